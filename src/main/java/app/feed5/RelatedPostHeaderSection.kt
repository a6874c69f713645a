package app.feed5

import context.ContextProvider
import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType

/**
 * The "related posts" header of the reading feed's relate page: one group header row that the feed
 * repository puts before the first question or sponsored row of the first page.
 */
class RelatedPostHeaderSection(
    private val contextProvider: ContextProvider
) : FeedItemSection() {

    override fun createItems(): List<FeedItem> = listOf(
        FeedSingleDao(
            id = "$itemId||${FeedItemType.GROUP_HEADER}",
            type = FeedItemType.GROUP_HEADER,
            data = SectionHeaderView.Data(
                title = SectionHeaderView.Data.Title.NotSupportLocalizationTitle(
                    text = contextProvider.context.getString(R.string.article__related_post_title),
                    icon = R.drawable.sym_bsq_recommend_filled
                ),
                actionButton = null,
                statTarget = targetId
            ),
            feedId = itemId
        )
    )

    override val itemId: String = "RELATED_POST_HEADER"
    override val targetId: String = "::NoStatTarget::"
    override val isHighlighted: Boolean = false
    override val isGrouped: Boolean = false
    override val hasSeparator: Boolean = false
}
