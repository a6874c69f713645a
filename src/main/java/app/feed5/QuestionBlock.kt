/*
 * Turns one question into two feed rows, an author row and a teaser content row, and
 * showAuthorInfo decides which row types they get. When it is true the section is grouped and uses
 * the question feed row types. Otherwise it uses the article-share question row types. It starts
 * no loads after creation.
 */
package app.feed5

import com.meltatra.longtunman.common.feed.view.FeedQuestionAuthorView
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import app.feed.question.asTeaserQuestion
import app.feed.question.toAuthorItem
import app.feed.question.toAuthorView
import app.feed.question.toTeaserListItem
import app.feed.question.toTeaserModel
import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import app.feed12.QuestionFragment
import io.reactivex.rxjava3.disposables.Disposable

class QuestionBlock(
        private val questionFragment: QuestionFragment,
        private val showAuthorInfo: Boolean
) : FeedItemSection() {
    /**
     * Example: a teaser question with id 42 gives the section id question::42, which prefixes both
     * row ids.
     */
    private val feedId = "question" + "::" + questionFragment.asTeaserQuestion().id
    private val feedLabel = questionFragment.asTeaserQuestion().stat_target
    /**
     * Grouping follows showAuthorInfo, and createItems branches on isGrouped, so this flag picks
     * the row layout.
     */
    private val isGroupedValue = showAuthorInfo
    private var isHighlightedValue = false
    private val hasSeparatorValue = true

    override fun createItems(): List<FeedItem> {
        val items = ArrayList<FeedItem>()

        // Grouped branch: an author row with its option and subscribe controls hidden, then the
        // teaser model built with the stat target; the early return keeps the other branch from
        // also running.
        if (isGrouped) {
            items += FeedSingleDao(
                    id = "${itemId}||${FeedItemType.QUESTION_AUTHOR}",
                    type = FeedItemType.QUESTION_AUTHOR,
                    data = questionFragment.toAuthorView(
                            FeedQuestionAuthorView.Config(
                                    showOption = false,
                                    showSubscribe = false
                            )
                    ),
                    feedId = itemId
            )
            items += FeedSingleDao(
                    id = "${itemId}||${FeedItemType.FEED_QUESTION_CONTENT}",
                    type = FeedItemType.FEED_QUESTION_CONTENT,
                    data = questionFragment.asTeaserQuestion().toTeaserModel(feedLabel),
                    feedId = itemId
            )

            return items
        }

        // Ungrouped branch: share-style author and teaser list rows, both built from the stat
        // target.
        items += FeedSingleDao(
                id = "${itemId}||${FeedItemType.ARTICLE_BLOCK_SHARE_QUESTION_AUTHOR}",
                type = FeedItemType.ARTICLE_BLOCK_SHARE_QUESTION_AUTHOR,
                data = questionFragment.toAuthorItem(feedLabel),
                feedId = itemId
        )
        items += FeedSingleDao(
                id = "${itemId}||${FeedItemType.ARTICLE_BLOCK_SHARE_QUESTION_CONTENT}",
                type = FeedItemType.ARTICLE_BLOCK_SHARE_QUESTION_CONTENT,
                data = questionFragment.asTeaserQuestion().toTeaserListItem(
                        feedLabel
                ),
                feedId = itemId
        )

        return items
    }

    override val itemId: String get() = feedId

    override val isGrouped: Boolean get() = isGroupedValue

    override val isHighlighted: Boolean get() = isHighlightedValue

    override val hasSeparator: Boolean get() = hasSeparatorValue

    override val targetId: String get() = feedLabel

    override fun loadSubItems(): List<Disposable> = emptyList()
}
