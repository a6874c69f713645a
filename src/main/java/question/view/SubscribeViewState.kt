/*
 * Subscribe request event from the presenter; observers can set isHandle once consumed.
 */
package question.view

import app.schema.QuestionSubscribeAction

data class SubscribeViewState(
    var isHandle: Boolean = false,
    val questionId: String,
    val action: QuestionSubscribeAction,
    val statTarget: String
)
