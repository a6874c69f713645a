package app.question.create;

import androidx.fragment.app.Fragment;
import com.meltatra.longtunman.feature.question.createQuestion.activity.CreateQuestionActivity;
import com.meltatra.longtunman.feature.question.createQuestion.model.CreateQuestionFlowData;
import io.reactivex.rxjava3.core.Single;

/**
 * The question composer's flow, as its screens see it (CreateQuestionViewModel is it): the
 * question being written, loading it, replacing it, and moving between the composer's screens.
 */
public interface CreateQuestionContract {
    CreateQuestionFlowData getData();

    String getQuestionId();

    void updateData(CreateQuestionFlowData data);

    Single<CreateQuestionFlowData> loadInitialData();

    void onFragmentChanged(CreateQuestionActivity activity, Fragment currentFragment);

    void onDestroy();

    void showTopicSummary(CreateQuestionActivity activity);

    void showTopicSheet(CreateQuestionActivity activity);

    void showCategoryMenu(CreateQuestionActivity activity);

    void saveState();
}
