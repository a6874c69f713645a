package app.feed5

import app.feature.contract.AccountSource
import app.feature.contract.StatusListener
import app.feature.contract.ToggleListener
import app.feed.dao.FeedItem
import app.feed.view.AccountHiddenView
import app.feed.view.SponsorBannerView
import app.feed12.FeedItemPageSponsorFragment
import app.feed9.FeedSingleDao
import app.menu.LorvaRenMenuProvider
import app.profile.mapping.toAccountCacheData
import app.profile.mapping.toSponsorViewData
import app.sponsor.PageSponsorLayout
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType

/**
 * The listener callbacks set flags that createItems reads. A change shows only when the items are
 * next created.
 */
class SponsorAuthorSection(
    private val fragment: FeedItemPageSponsorFragment
) : FeedItemSection(), AccountSource, ToggleListener, StatusListener {

    private var sponsorHidden = false
    private var accountHidden = false

    /**
     * A hidden sponsor takes precedence over a hidden account. When neither is hidden, the section
     * emits an author row followed by a sponsor row.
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
                        SponsorBannerView.Data.Mode.SPONSOR,
                        targetId
                    ),
                    feedId = itemId
                )
            )
        } else if (accountHidden) {
            // The hidden-account row keeps the page name, using an empty string when the name is
            // null.
            val authorFragment = fragment.pageSponsor.author.pageFragment

            add(
                FeedSingleDao(
                    id = "$itemId||ACCOUNT_HIDDEN",
                    type = FeedItemType.ACCOUNT_HIDDEN,
                    data = AccountHiddenView.Data(
                        itemId = itemId,
                        accountId = authorFragment.page.id,
                        accountType = AuthorType.PAGE,
                        accountName = authorFragment.page.name.orEmpty(),
                        feedId = targetId
                    ),
                    feedId = itemId
                )
            )
        } else {
            // Both visible rows use the author's page id as their id suffix.
            val authorFragment = fragment.pageSponsor.author.pageFragment
            val authorId = authorFragment.page.id
            val statTarget = targetId

            add(
                FeedSingleDao(
                    id = "$itemId||PAGE_SPONSOR_AUTHOR||$authorId",
                    type = FeedItemType.PAGE_SPONSOR_AUTHOR,
                    data = authorFragment.toAccountCacheData(
                        hasStatAction = true,
                        detailFix = null,
                        openProfile = true,
                        openFollow = true,
                        hasFollow = true,
                        feedId = statTarget
                    ),
                    feedId = itemId
                )
            )
            add(
                FeedSingleDao(
                    id = "$itemId||PAGE_SPONSOR||$authorId",
                    type = FeedItemType.PAGE_SPONSOR,
                    data = PageSponsorLayout.SponsorData(
                        sponsorViewData = authorFragment.toSponsorViewData(
                            statTargetId = statTarget
                        ),
                        feedItemId = statTarget
                    ),
                    feedId = itemId
                )
            )
        }
    }

    override fun loadSubItems(): List<ii0.b_2> = emptyList()

    override val hasSeparator: Boolean = true
    override val isGrouped: Boolean = true
    override val itemId: String = fragment.id
    override val targetId: String = fragment.statTarget
    /**
     * This is evaluated at construction, so a null sponsorItem throws a NullPointerException when
     * the section is created.
     */
    override val sponsorId: String = fragment.pageSponsor.sponsor.sponsorItem!!.id
    override val isHighlighted: Boolean = true

    /**
     * The menu data is built from this fragment's page author with type PAGE, using an empty name
     * when the name is null.
     */
    override fun getAccountLoader(id: String) : LorvaRenMenuProvider.HideMenuData = LorvaRenMenuProvider.HideMenuData(
        item = LorvaRenMenuProvider.HideMenuData.FeedItem(
            id = fragment.id,
            sponsorId = fragment.pageSponsor.sponsor.sponsorItem!!.id,
            author = LorvaRenMenuProvider.HideMenuData.FeedItem.AuthorInfo(id = fragment.pageSponsor.author.pageFragment.page.id, type = AuthorType.PAGE, name = fragment.pageSponsor.author.pageFragment.page.name ?: "")
        ),
        statTargetId = targetId
    )

    /**
     * Every call sets the flag, whatever sponsorId is passed.
     */
    override fun onStatusChanged(hidden: Boolean, sponsorId: String) {
        sponsorHidden = hidden
    }

    /**
     * When checked is true, the account-hidden row appears on the next rebuild, unless the sponsor
     * is hidden.
     */
    override fun onToggle(checked: Boolean) {
        accountHidden = checked
    }
}
