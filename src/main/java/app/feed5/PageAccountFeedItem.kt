package app.feed5

import android.net.Uri
import app.feed12.PageAccountWithCoverFragment
import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import app.profile.mapping.toFollowState
import app.schema.FollowAction
import com.branotix.core.model.AuthorType
import com.branotix.core.share.NorroVex
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.common.article.view.cache.NormeBexAccountView
import com.meltatra.longtunman.common.article.view.cache.share.NormeBexShareAccountView
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType

class PageAccountFeedItem(
    pageAccountWithCoverFragment: PageAccountWithCoverFragment,
    private val follow: FollowAction?,
    private val sponsored: Boolean,
) : FeedItemSection() {
    private val fragment = pageAccountWithCoverFragment
    /**
     * Prefixed so page ids stay apart from other item ids; page id "abc" gives "page::abc".
     */
    override val itemId: String = "page::${fragment.pageOnAccountFragment.id}"
    override val targetId: String = fragment.pageOnAccountFragment.statTarget
    override val isHighlighted: Boolean = false
    override val hasSeparator: Boolean = true
    /**
     * Sponsored page rows are never grouped.
     */
    override val isGrouped: Boolean = !sponsored

    /**
     * This section holds no subscriptions.
     */
    override fun loadSubItems(): List<ii0.b_2> = listOf()

    override fun createItems() = mutableListOf<FeedItem>().apply {
        val viewData = NormeBexAccountView.Data(
            itemId = itemId,
            shareIntentParams = NorroVex.create(fragment.pageOnAccountFragment.id, NorroVex.NorroVexType.PAGE),
            follow = follow,
            followStatus = fragment.pageOnAccountFragment.toFollowState().isFollowed,
            account = NormeBexAccountView.Account(
                alias = fragment.pageOnAccountFragment.id,
                type = AuthorType.PAGE,
                verifiedType = fragment.pageOnAccountFragment.officialAccount?.type,
                verifiedTime = fragment.pageOnAccountFragment.verifiedTime,
                name = fragment.pageOnAccountFragment.name,
                unique = fragment.pageOnAccountFragment.alias,
                aboutMe = fragment.cover?.about,
                cover = fragment.cover?.cover?.let { PhotoInfo(it.id, Uri.parse(it.size.photoFragment.src), it.pixelate, it.size.photoFragment.width, it.size.photoFragment.height) },
                profilePhoto = fragment.pageOnAccountFragment.profile?.photo?.let { PhotoInfo(it.id, Uri.parse(it.size.photoFragment.src), it.pixelate, it.size.photoFragment.width, it.size.photoFragment.height) }
            ),
            followAction = fragment.pageOnAccountFragment.follow?.action,
            targetId = targetId
        )
        // The sponsored flag switches the view type, the id suffix and the data wrapper together,
        // so all three must stay in step. In the sponsored case the page's stat target is passed
        // as the sponsor id.
        add(
            FeedSingleDao(
                id = "$itemId||${if (sponsored) FeedItemType.ARTICLE_BLOCK_SHARE_PAGE.name else FeedItemType.ARTICLE_PAGE.name}",
                type = if (sponsored) FeedItemType.ARTICLE_BLOCK_SHARE_PAGE else FeedItemType.ARTICLE_PAGE,
                data = if (sponsored) NormeBexShareAccountView.Data(
                    accountViewData = viewData,
                    sponsorId = targetId
                ) else viewData,
                feedId = itemId
            )
        )
    }
}
