package question.contract

import app.question.view.QuestionItemView
import app.schema.QuestionSubscribeAction
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView

/**
 * What the question-alert list asks of its presenter (QuestionDetailPresenter): a tapped question
 * is opened and dismissed from the alerts, a subscription change is sent on. The list's rows
 * (QuestionItemView) report both through their QuestionListener, which this is; the row shown with
 * no alerts has no button, so it has no action.
 */
interface QuestionDetailContract : QuestionItemView.QuestionListener, EmptyUITemplateView.ActionListener {
    fun detach()

    fun dismissQuestion(questionId: String)

    fun subscribe(questionId: String, action: QuestionSubscribeAction, statTarget: String)

    override fun onQuestionSelected(questionId: String) = dismissQuestion(questionId)

    override fun onSubscribeChanged(questionId: String, subscribeAction: QuestionSubscribeAction, statTarget: String) =
        subscribe(questionId, subscribeAction, statTarget)

    override fun onAction() {}
}
