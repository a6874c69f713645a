package similarquestions;

import com.meltatra.longtunman.feature.question.similarQuestions.activity.SimilarQuestionsActivity;

/**
 * The component's side of the screen's injection: the base casts its component to this and hands
 * itself over to have its fields set.
 */
public interface SimilarQuestionsComponent {
    void injectSimilarQuestionsActivity(SimilarQuestionsActivity target);
}
