package app.feed5

import context.ContextProvider
import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType

/**
 * The "more answers" header of the reading feed: one group header row above the question's other
 * answers. The reading screen also recognises the section by its type to title its sticky header.
 */
class MoreAnswerHeaderSection(
    private val contextProvider: ContextProvider
) : FeedItemSection() {

    override fun createItems(): List<FeedItem> = listOf(
        FeedSingleDao(
            id = "$itemId||${FeedItemType.GROUP_HEADER}",
            type = FeedItemType.GROUP_HEADER,
            data = SectionHeaderView.Data(
                title = SectionHeaderView.Data.Title.NotSupportLocalizationTitle(
                    text = contextProvider.context.getString(R.string.article__more_answer_title),
                    icon = R.drawable.ic_question
                ),
                actionButton = null,
                statTarget = targetId
            ),
            feedId = itemId
        )
    )

    override val itemId: String = "MORE_ANSWER_HEADER"
    override val targetId: String = "::NoStatTarget::"
    override val isHighlighted: Boolean = false
    override val isGrouped: Boolean = false
    override val hasSeparator: Boolean = false
}
