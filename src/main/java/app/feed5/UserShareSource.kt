/*
 * Builds the feed rows for sharing a user account: a separator row followed by a share-user block
 * whose data comes from ArticleShareMapper. Both the "user::" item id and the stat target come
 * from the nested userOnAccountFragment. The same item id is passed into the share data and set as
 * every row's feedId. No sub-items are loaded.
 */
package app.feed5

import app.article.mapper.ArticleShareMapper
import app.feed.view.FeedStatTargetView
import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import app.schema.FollowAction
import com.branotix.core.share.NorroVex
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import app.feed12.UserAccountWithCoverFragment
import io.reactivex.rxjava3.disposables.Disposable

class UserShareSource(
    private val userFragment: UserAccountWithCoverFragment,
    private val shareParams: FollowAction,
) : FeedItemSection() {

    override fun createItems(): List<FeedItem> {
        val dataSource = ArticleShareMapper.toUserShareData(
            userFragment = userFragment,
            feedId = itemId,
            targetId = targetId,
            referringUrl = NorroVex.CREATOR.create(
                userFragment.userOnAccountFragment.id,
                NorroVex.NorroVexType.USER
            ),
            shareParams = shareParams
        )
        // The separator is added first, so it comes before the share block in the returned list.
        val result = mutableListOf<FeedItem>()
        // The separator row carries a placeholder stat target rather than the user's.
        result += FeedSingleDao(
            id = "$itemId||${FeedItemType.SEPARATOR}",
            type = FeedItemType.SEPARATOR,
            data = FeedStatTargetView.Data("::NoStatTarget::"),
            feedId = itemId
        )
        result += FeedSingleDao(
            id = "$itemId||${FeedItemType.ARTICLE_BLOCK_SHARE_USER}",
            type = FeedItemType.ARTICLE_BLOCK_SHARE_USER,
            data = dataSource,
            feedId = itemId
        )
        return result
    }

    override val itemId: String
        get() = "user::${userFragment.userOnAccountFragment.id}"

    override val isHighlighted: Boolean
        get() = false

    override val targetId: String
        get() = userFragment.userOnAccountFragment.statTarget

    override fun loadSubItems(): List<Disposable> {
        return emptyList()
    }

    override val hasSeparator: Boolean
        get() = true

    override val isGrouped: Boolean
        get() = true
}
