package app.feed5

import app.question.QuestionDataSource
import app.feed12.FeedItemQuestionFragment

/**
 * The id and stats target come from the outer feed item, not from the question passed to the base
 * class.
 */
class QuestionSection(
    fragment: FeedItemQuestionFragment,
    questionManager: QuestionDataSource
) : QuestionAuthorItem2(fragment.question.question.questionFragment, questionManager) {

    private val fragmentId = fragment.id
    private val statsInfo = fragment.stat_target

    override val targetId: String
        get() = statsInfo

    override val itemId: String
        get() = fragmentId
}
