package app.activity.hilt;

import app.menu.MarkAllReadMenuProvider;
import app.question.QuestionRepository;

/**
 * Injection helper that sets the dependencies of a {@link QuestionAlertFragment}.
 */
public abstract class ActivityInjector {

    /**
     * Populate the host fragment with a {@link QuestionRepository} instance.
     *
     * @param fragment target host fragment
     * @param questionManager repository instance
     */
    public static void setQuestionManager(QuestionAlertFragment fragment, QuestionRepository questionManager) {
        // Writes the fragment's questionManager field directly, with no null check.
        fragment.questionManager = questionManager;
    }

    /**
     * Populate the host fragment with a {@link MarkAllReadMenuProvider}.
     *
     * @param fragment target host fragment
     * @param alertOptionsDialog menu provider
     */
    public static void setAlertOptionsDialog(QuestionAlertFragment fragment, MarkAllReadMenuProvider alertOptionsDialog) {
        // The menu provider is stored in the fragment's alertOptionsDialog field as given.
        fragment.alertOptionsDialog = alertOptionsDialog;
    }
}
