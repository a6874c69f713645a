/*
 * Dismissal event for one question; observers can set isHandle once consumed.
 */
package question.view

data class QuestionDetailViewState(
    var isHandle: Boolean = false,
    val questionId: String
)
