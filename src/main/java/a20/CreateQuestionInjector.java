package a20;

import com.meltatra.longtunman.feature.question.createQuestion.activity.CreateQuestionActivity;

public interface CreateQuestionInjector {

    /**
     * The injection call CreateQuestionActivityBase makes once its context is available, following the
     * pattern of the other injector interfaces.
     */
    void injectCreateQuestionActivity(CreateQuestionActivity createQuestionActivity);
}
