/*
 * Supplies the settings that ArticleFeedModel needs to render a pinned article. The article comes
 * from the fragment, author follow and the author badge are off, and isReady always returns true.
 * A pin header with a localized title is produced only while isHeaderFirst remains true.
 */
package app.feed5

import app.feed12.ArticleFragment
import app.feed12.FeedItemArticlePinnedFeedItemFragment
import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import app.menu.ArticleMenu
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import com.meltatra.longtunman.manager.data.ArticleCommentRepository
import context.ContextProvider

class PinnedPostSection(
    private val fragment: FeedItemArticlePinnedFeedItemFragment, private val contextProvider: ContextProvider,
        articleManager: ArticleCommentRepository,
) : ArticleFeedModel(articleManager) {
    /**
     * Because this is a var, setting it to false makes createHeader return null, and the pinned
     * article then appears without its header.
     */
    override var isHeaderFirst = true
    /**
     * Returns no header unless it comes first. Otherwise it builds the pinned-post header,
     * using feedId, the feed item's stat target, as its statTarget.
     */
    override fun createHeader(): FeedItem? {
        return if (!isHeaderFirst) {
            null
        } else {
            FeedSingleDao(
                id = "$itemId||GROUP_HEADER_WITHOUT_PADDING",
                type = FeedItemType.GROUP_HEADER_WITHOUT_PADDING,
                data = SectionHeaderView.Data(
                    SectionHeaderView.Data.Title.NotSupportLocalizationTitle(
                        text = contextProvider.context.getString(R.string.feed__pinned_post),
                        icon = R.drawable.ic_menu20_pin
                    ),
                    actionButton = null,
                    statTarget = feedId
                ),
                feedId = itemId
            )
        }
    }
    override val showsAuthorFollow: Boolean = false
    override val showsAuthorBadge: Boolean = false
    /**
     * No engagement topic is supplied for pinned posts.
     */
    override val engagementStyle: ArticleMenu.ArticleMenuData.Topic? = null
    override val hasQuestion: Boolean = true
    override fun isReady(): Boolean = true
    override val itemId: String = fragment.id
    override fun getStatus(): String? = null
    /**
     * The feed item's stat target. It is reused as the header statTarget.
     */
    override val feedId: String = fragment.stat_target
    /**
     * feedEntry is null here; the article reaches the base class through feedConfig instead.
     */
    override val feedEntry: app.feed12.FeedItem? = null
    override val feedConfig: ArticleFragment = fragment.onFeedItemArticlePinned.article.articleFragment
}
