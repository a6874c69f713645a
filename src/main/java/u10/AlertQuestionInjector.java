package u10;

import com.meltatra.longtunman.feature.question.alertQuestion.activity.AlertQuestionActivity;

public interface AlertQuestionInjector {

    /**
     * The injection call AlertQuestionActivityBase makes once its context is available, following the
     * pattern of the other injector interfaces.
     */
    void injectAlertQuestionActivity(AlertQuestionActivity alertQuestionActivity);
}
