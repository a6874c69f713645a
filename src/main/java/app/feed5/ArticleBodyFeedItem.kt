/*
 * Presents one article's body as a sponsored feed section, built from an article fragment and
 * optional sponsor call-to-action data. The id and title are read once, at construction, from the
 * article model that ArticleFeedStats derives from the fragment. createItems takes the rows the
 * superclass builds and clears the block option dialog on paragraph rows. It then drops engagement
 * rows and empty-block rows, and adds a separator after a trailing paragraph or title.
 */
package app.feed5

import app.article.preview.ArticleFeedStats
import app.article.preview.getArticleId
import app.feed12.ArticleFragment
import app.feed12.SponsorFragment
import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import app.feed.view.FeedStatTargetView
import app.state.ViewState
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexView
import com.meltatra.longtunman.common.sponsor.view.FeedCoverSponsorCTAView
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import com.meltatra.longtunman.manager.data.ArticleCommentRepository
import java.util.UUID

class ArticleBodyFeedItem(
    private val articleFragment: ArticleFragment,
    private val sponsorCtaView: FeedCoverSponsorCTAView.CoverData?,
    articleManager: ArticleCommentRepository
) : ArticleFeedModel(articleManager) {

    override var sponsor: SponsorFragment? = null
    /**
     * Both values come from the same article model when the object is built, so later changes to
     * the model are not reflected here.
     */
    override val articleTitle: String = ArticleFeedStats.getArticleModel(getFeedConfig()).title
    override val itemId: String = ArticleFeedStats.getArticleModel(getFeedConfig()).getArticleId()
    // placeholder sponsor id
    override fun getStatus(): String? = "mockSponsorId"

    override var isQueuedFirst: Boolean = false
    override var isCollapsing: Boolean = false
    override var hasSeparator: Boolean = false
    override val isSponsored: Boolean = true
    override var viewMode: ViewState.Data.Mode? = null
    override var isExpanded: Boolean = false
    override val isCoverVisible: Boolean = true

    override fun getFeedConfig(): ArticleFragment {
        return articleFragment
    }

    override fun getSponsorCta(): FeedCoverSponsorCTAView.CoverData? {
        return sponsorCtaView
    }

    override fun createItems(): List<FeedItem> {
        // The superclass result is copied into a mutable list so that rows can be removed and
        // appended without changing the list the superclass returned.
        val items = super.createItems().toMutableList()

        // clear the block option dialog of paragraph items.
        val fullscreenItems = items
            .filter { it.itemType == FeedItemType.ARTICLE_BLOCK_PARAGRAPH }
        // The dialog is cleared on the view data object itself, so every holder of that object
        // sees it as null; paragraph rows whose data is not BlockViewData are left alone.
        fullscreenItems.forEach {
            val viewData = it.viewData
            if (viewData is NormeBexView.BlockViewData) {
                viewData.setBlockOptionDialog(null)
            }
        }

        // remove unused items.
        items.removeAll {
            // Removal runs before the last-row check, so a trailing empty block cannot hide the
            // paragraph before it.
            it.itemType == FeedItemType.FEED_ENGAGEMENT
                    || it.itemType == FeedItemType.ARTICLE_BLOCK_EMPTY
        }

        // For the rows [TITLE, PARAGRAPH, EMPTY], the EMPTY row is removed, the last row is
        // PARAGRAPH, and a separator is appended. An empty list gives null here, so both checks
        // are false and nothing is added.
        val lastFeed = items.lastOrNull()
        // The separator id ends in a random UUID, so each call to createItems gives a new
        // separator id.
        if (lastFeed?.containsAllTypes(
                FeedItemType.ARTICLE_BLOCK_PARAGRAPH
            ) == true
            || items.lastOrNull()?.containsAllTypes(FeedItemType.ARTICLE_TITLE) == true
        ) {
            // append separator
            items.add(
                FeedSingleDao(
                    "${itemId}||${FeedItemType.SEPARATOR}||${UUID.randomUUID()}",
                    FeedItemType.SEPARATOR,
                    FeedStatTargetView.Data(),
                    feedId = itemId
                )
            )
        }

        return items
    }
}
