package app.feed5

import app.feed.question.asTeaserQuestion
import app.feed12.QuestionFragment
import app.question.QuestionDataSource
import com.meltatra.longtunman.common.feed.view.FeedQuestionAuthorView

/**
 * A question of a question list (a topic's or a location's questions) as a feed section: the
 * author row and the teaser, keyed by the question.
 */
class QuestionAuthorItem(
    fragment: QuestionFragment,
    questionManager: QuestionDataSource,
    override val authorConfig: FeedQuestionAuthorView.Config = FeedQuestionAuthorView.Config()
) : QuestionAuthorItem2(fragment, questionManager) {

    override val itemId: String = fragment.asTeaserQuestion().id

    override val targetId: String = fragment.asTeaserQuestion().stat_target
}
