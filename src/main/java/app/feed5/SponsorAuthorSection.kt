/*
 * Builds the feed rows for a page-sponsor item and reacts to hide actions. onStatusChanged and
 * onToggle set private flags, and the next createItems call reads them to choose among a
 * sponsor-hidden placeholder, an account-hidden placeholder, or the normal author and sponsor
 * rows. The flags change what is emitted only once createItems runs again. getAccountLoader and
 * getStatus expose the sponsor id and the page author for the hide menu.
 */
package app.feed5

import app.feature.contract.AccountSource
import app.feature.contract.StatusListener
import app.feature.contract.ToggleListener
import app.feed.dao.FeedItem
import app.feed.view.HiddenUserView
import app.feed.view.SponsorBannerView
import app.feed12.FeedItemPageSponsorFragment
import app.feed12.PageAccountWithCoverFragment
import app.schema.FollowAction
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.common.page.view.profile.PageSponsorView
import app.feed9.FeedSingleDao
import app.menu.LorvaRenMenuProvider
import app.page.toPageAccountView
import android.net.Uri
import app.sponsor.PageSponsorLayout
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import io.reactivex.rxjava3.disposables.Disposable

class SponsorAuthorSection(
    private val fragment: FeedItemPageSponsorFragment
) : FeedItemSection(), AccountSource, ToggleListener, StatusListener {

    /**
     * Set by onStatusChanged; it takes precedence over accountHidden in createItems.
     */
    private var sponsorHidden = false
    /**
     * Set by onToggle; it is only consulted when sponsorHidden is false.
     */
    private var accountHidden = false

    /**
     * Emits exactly one row when either flag is set and two rows otherwise; sponsorHidden is
     * checked first.
     */
    override fun createItems(): List<FeedSingleDao> = mutableListOf<FeedSingleDao>().apply {
        if (sponsorHidden) {
            add(
                FeedSingleDao(
                    id = "$itemId||${FeedItemType.SPONSOR_HIDDEN}",
                    type = FeedItemType.SPONSOR_HIDDEN,
                    data = SponsorBannerView.Data(
                        itemId,
                        sponsorId,
                        null,
                        SponsorBannerView.Data.BannerType.SPONSOR,
                        targetId
                    ),
                    feedId = itemId
                )
            )
        } else if (accountHidden) {
            // Only the page id and name are needed for the placeholder; a null name becomes an
            // empty string.
            val authorFragment = fragment.pageSponsor.page.pageAccountWithCoverFragment.pageOnAccountFragment

            add(
                FeedSingleDao(
                    id = "$itemId||ACCOUNT_HIDDEN",
                    type = FeedItemType.ACCOUNT_HIDDEN,
                    data = HiddenUserView.HiddenUserData(
                        feedId = itemId,
                        accountId = authorFragment.id,
                        accountType = AuthorType.PAGE,
                        accountName = authorFragment.name.orEmpty(),
                        statTarget = targetId
                    ),
                    feedId = itemId
                )
            )
        } else {
            // Both rows below share authorId in their ids: item "f1" and page "p2" give
            // "f1||PAGE_SPONSOR_AUTHOR||p2" and "f1||PAGE_SPONSOR||p2".
            val authorFragment = fragment.pageSponsor.page.pageAccountWithCoverFragment
            val authorId = authorFragment.pageOnAccountFragment.id
            val statTarget = targetId

            add(
                FeedSingleDao(
                    id = "$itemId||PAGE_SPONSOR_AUTHOR||$authorId",
                    type = FeedItemType.PAGE_SPONSOR_AUTHOR,
                    data = authorFragment.pageOnAccountFragment.toPageAccountView(
                        redirectToPage = true,
                        showFollowButton = true,
                        fromManagePage = false,
                        isVerified = true,
                        statTarget = statTarget
                    ),
                    feedId = itemId
                )
            )
            // The sponsor card passes the same statTarget both to its inner view data and to its
            // layout.
            add(
                FeedSingleDao(
                    id = "$itemId||PAGE_SPONSOR||$authorId",
                    type = FeedItemType.PAGE_SPONSOR,
                    data = PageSponsorLayout.Data(
                        data = authorFragment.toSponsorViewData(
                            statTargetId = statTarget
                        ),
                        statTarget = statTarget
                    ),
                    feedId = itemId
                )
            )
        }
    }

    override fun loadSubItems(): List<Disposable> = emptyList()

    override val hasSeparator: Boolean = true
    override val isGrouped: Boolean = true
    override val itemId: String = fragment.id
    override val targetId: String = fragment.statTarget
    /**
     * Evaluated at construction, so the fragment must carry a sponsor in sponsor_purchase; a null
     * there throws NullPointerException while the section is being built.
     */
    val sponsorId: String = fragment.pageSponsor.sponsor_purchase.sponsor!!.id

    /**
     * Reports the sponsor id as this section's status.
     */
    override fun getStatus(): String = sponsorId
    override val isHighlighted: Boolean = true

    /**
     * Builds the hide-menu data from the fragment's own id, the sponsor id and the page author,
     * replacing a null page name with an empty string.
     */
    override fun getAccountLoader(id: String) : LorvaRenMenuProvider.HideMenuData = LorvaRenMenuProvider.HideMenuData(
        feed = LorvaRenMenuProvider.HideMenuData.FeedItem(
            feedId = fragment.id,
            sponsorId = sponsorId,
            author = LorvaRenMenuProvider.HideMenuData.FeedItem.AuthorInfo(id = fragment.pageSponsor.page.pageAccountWithCoverFragment.pageOnAccountFragment.id, type = AuthorType.PAGE, name = fragment.pageSponsor.page.pageAccountWithCoverFragment.pageOnAccountFragment.name ?: "")
        ),
        statTarget = targetId
    )

    /**
     * Only records the flag; the rows change on the next createItems call.
     */
    override fun onStatusChanged(hidden: Boolean, sponsorId: String) {
        sponsorHidden = hidden
    }

    /**
     * A checked toggle marks the page account hidden for the next createItems call.
     */
    override fun onToggle(checked: Boolean) {
        accountHidden = checked
    }
}

/**
 * The page of a page-sponsor feed item as the sponsor card shows it: the cover at full-screen size and
 * the medium profile photo; a null name becomes "" and a missing follow state none.
 */
private fun PageAccountWithCoverFragment.toSponsorViewData(statTargetId: String): PageSponsorView.Data {
    val page = pageOnAccountFragment
    return PageSponsorView.Data(
        _page = PageSponsorView.Data.Page(
            id = page.id,
            name = page.name ?: "",
            username = page.alias,
            about = profile?.about,
            coverFullScreen = profile?.cover?.let {
                // Only the full-screen size of the cover is used; a missing profile or cover
                // leaves coverFullScreen null.
                val size = it.sizeFullscreen.photoFragment
                PhotoInfo(it.id, Uri.parse(size.src), it.pixelate, size.width, size.height)
            },
            profilePhotoM = pageprofile.PageMapper.getPhotoM(page),
            pageOfficialAccount = page.official_account?.type,
            accountVerifiedTime = page.verified_time
        ),
        _followAction = page.follow?.action ?: FollowAction.none,
        canFollow = page.auth?.can_follow ?: true,
        statTarget = statTargetId
    )
}
