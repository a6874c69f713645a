/*
 * Contract for passing in the text that drives a question search.
 */
package question

interface QuestionSearchView {

    data class QuestionDetailViewState(
        var isHandle: Boolean = false,
        val questionId: String,
    )

    fun setSearchText(text: String)
}
