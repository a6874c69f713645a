/*
 * Holds a search item question's __typename, id and stat_target, with the question and its
 * QuestionFragment nested two levels down.
 */
package app.feed12

data class SearchItemQuestionFragment(
    val __typename: String,
    val id: String,
    val stat_target: String,
    val onSearchItemQuestion: OnSearchItemQuestion
) : n4.n0_2.a_2 {
    data class OnSearchItemQuestion(
        val question: Question
    )

    data class Question(
        val __typename: String,
        val questionFragment: QuestionFragment
    )
}
