/*
 * Wraps a page account from the feed into one account row, and switches to a share-style row when
 * the page is sponsored. The constructor fragment supplies the page, while the follow action and
 * the sponsored flag are fixed at construction, so a different sponsor state needs a new instance.
 * Sponsored sections are not grouped, and no sub-items are loaded.
 */
package app.feed5

import android.net.Uri
import app.feed12.PageAccountWithCoverFragment
import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import app.schema.FollowAction
import com.branotix.core.model.AuthorType
import com.branotix.core.share.NorroVex
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.common.article.view.cache.NormeBexAccountView
import com.meltatra.longtunman.common.article.view.cache.share.NormeBexShareAccountView
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import io.reactivex.rxjava3.disposables.Disposable

class PageAccountFeedItem(
    pageAccountWithCoverFragment: PageAccountWithCoverFragment,
    private val follow: FollowAction?,
    private val sponsored: Boolean,
) : FeedItemSection() {
    private val fragment = pageAccountWithCoverFragment
    /**
     * A page with id 42 gives `page::42`, and its single row id then becomes
     * `page::42||ARTICLE_PAGE`, or `page::42||ARTICLE_BLOCK_SHARE_PAGE` when sponsored.
     */
    override val itemId: String = "page::${fragment.pageOnAccountFragment.id}"
    override val targetId: String = fragment.pageOnAccountFragment.stat_target
    override val isHighlighted: Boolean = false
    override val hasSeparator: Boolean = true
    override val isGrouped: Boolean = !sponsored

    override fun loadSubItems(): List<Disposable> = listOf()

    override fun createItems() = mutableListOf<FeedItem>().apply {
        val page = fragment.pageOnAccountFragment
        // Follow ability defaults to false when the page has no auth data. The cover comes from
        // the outer fragment's profile, while the avatar comes from the page's own profile. Both
        // use the medium size, and each is null when absent.
        val viewData = NormeBexAccountView.Data(
            feedId = itemId,
            norroVex = NorroVex.create(page.id, NorroVex.NorroVexType.PAGE),
            mockFollowAction = follow,
            _canFollow = page.auth?.can_follow ?: false,
            _account = NormeBexAccountView.Account(
                id = page.id,
                type = AuthorType.PAGE,
                pageOfficialAccount = page.official_account?.type,
                accountVerifiedTime = page.verified_time,
                name = page.name,
                alias = page.alias,
                about = fragment.profile?.about,
                coverM = fragment.profile?.cover?.let { PhotoInfo(it.id, Uri.parse(it.sizeM.photoFragment.src), it.pixelate, it.sizeM.photoFragment.width, it.sizeM.photoFragment.height) },
                photoM = page.profile?.photo?.let { PhotoInfo(it.id, Uri.parse(it.sizeM.photoFragment.src), it.pixelate, it.sizeM.photoFragment.width, it.sizeM.photoFragment.height) }
            ),
            _followAction = page.follow?.action,
            statTarget = targetId
        )
        // The sponsored flag switches the view type, the id suffix and the data wrapper together,
        // so all three must stay in step. In the sponsored case the wrapper carries the page's stat
        // target.
        add(
            FeedSingleDao(
                id = "$itemId||${if (sponsored) FeedItemType.ARTICLE_BLOCK_SHARE_PAGE.name else FeedItemType.ARTICLE_PAGE.name}",
                type = if (sponsored) FeedItemType.ARTICLE_BLOCK_SHARE_PAGE else FeedItemType.ARTICLE_PAGE,
                data = if (sponsored) NormeBexShareAccountView.Data(
                    normeBexAccountView = viewData,
                    statTarget = targetId
                ) else viewData,
                feedId = itemId
            )
        )
    }
}
