package app.question.presenter

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.schema.QuestionSubscribeAction
import com.meltatra.longtunman.feature.composer.post.util.Category
import com.meltatra.longtunman.feature.topic.data.TopicData

/**
 * What a screen asks of a question: report, subscribe, create, edit, delete, open it, and mark
 * the list read. QuestionPresenter does it for its host activity.
 */
interface QuestionActions {
    fun reportQuestion(questionId: String, statTarget: String)

    fun showCreatedSnackbar(questionId: String)

    fun updateSubscription(questionId: String, action: QuestionSubscribeAction, showAction: Boolean = true)

    fun openSimilarQuestions(datas: Array<TopicData>?, category: Category?)

    fun openCreateQuestion(questionId: String)

    fun confirmDelete(questionId: String)

    fun fetchQuestionList()

    fun openDetailScreen(questionId: String)

    /**
     * The host that registered the similar-questions launcher, whose result comes back to it.
     */
    interface ResultLauncherHost {
        fun similarQuestionsLauncher(): ActivityResultLauncher<Intent>
    }
}
