package question.contract

import app.question.view.QuestionItemView
import app.schema.QuestionSubscribeAction

/**
 * What the question-alert list asks of its presenter (QuestionDetailPresenter): a tapped question
 * is opened and dismissed from the alerts, a subscription change is sent on. The list's rows
 * (QuestionItemView) report both through their QuestionListener, which this is.
 */
interface QuestionDetailContract : QuestionItemView.QuestionListener {
    fun detach()

    fun dismissQuestion(questionId: String)

    fun subscribe(questionId: String, action: QuestionSubscribeAction, statTarget: String)

    override fun onQuestionSelected(questionId: String) = dismissQuestion(questionId)

    override fun onSubscribeChanged(questionId: String, subscribeAction: QuestionSubscribeAction, statTarget: String) =
        subscribe(questionId, subscribeAction, statTarget)
}
