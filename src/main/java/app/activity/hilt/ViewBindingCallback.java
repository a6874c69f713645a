package app.activity.hilt;

/**
 * Injector entry point for {@link QuestionAlertFragment}.
 */
public interface ViewBindingCallback {

    /**
     * Injects the dependencies of the given fragment.
     */
    void onViewBound(QuestionAlertFragment fragment);
}
