package questiondetail;

import com.meltatra.longtunman.feature.question.questionDetail.activity.QuestionDetailActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface QuestionDetailComponent {
    void injectQuestionDetailActivity(QuestionDetailActivity target);
}
