package app.feed5

import context.ContextProvider
import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType

/**
 * A section of one group header row (the reading feed's "more answers" and "related posts"
 * headers): its title from [titleRes] with [icon], no action button and no stat target.
 */
abstract class GroupHeaderSection(
    private val contextProvider: ContextProvider,
    final override val itemId: String,
    private val titleRes: Int,
    private val icon: Int,
) : FeedItemSection() {

    override fun createItems(): List<FeedItem> = listOf(
        FeedSingleDao(
            id = "$itemId||${FeedItemType.GROUP_HEADER}",
            type = FeedItemType.GROUP_HEADER,
            data = SectionHeaderView.Data(
                title = SectionHeaderView.Data.Title.NotSupportLocalizationTitle(
                    text = contextProvider.context.getString(titleRes),
                    icon = icon
                ),
                actionButton = null,
                statTarget = targetId
            ),
            feedId = itemId
        )
    )

    override val targetId: String = "::NoStatTarget::"
    override val isHighlighted: Boolean = false
    override val isGrouped: Boolean = false
    override val hasSeparator: Boolean = false
}
