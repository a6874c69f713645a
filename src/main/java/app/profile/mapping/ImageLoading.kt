/*
 * Builds the AccountCacheView.Data an account row needs from a PageOnAccount. The account's
 * identity, counts and follow state come from the page. The six display flags and the stat target
 * are passed in by the caller and copied unchanged into ViewUIData, so the mapping itself decides
 * nothing about what the row shows.
 */
package app.profile.mapping

import app.feed12.PageOnAccount
import app.schema.FollowAction
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.view.user.AccountCacheView
import pageprofile.PageMapper

/**
 * A page on an account as an account row of a page list (the page selector), with its small
 * profile photo. The flags are in the order AccountCacheView.ViewUIData declares them.
 */
object ImageLoading {
    /**
     * The author type is always AuthorType.PAGE. The small photo comes from PageMapper.getPhotoS.
     * Missing values get fixed defaults: a page whose name, follow and auth are all null maps to
     * name "", followAction none and canFollow false. followers and star are read without a null
     * check, so the page must carry both.
     */
    fun mapPage(
        page: PageOnAccount,
        showSponsorUI: Boolean,
        showFollowUI: Boolean,
        showFollowerCount: Boolean,
        showStarredCount: Boolean,
        showAccountDetail: Boolean,
        showOptions: Boolean,
        statTarget: String,
    ): AccountCacheView.Data = AccountCacheView.Data(
        account = AccountCacheView.Account(
            id = page.id,
            type = AuthorType.PAGE,
            name = page.name ?: "",
            alias = page.alias,
            follower = page.followers.count,
            photoSizeS = PageMapper.getPhotoS(page),
            pageOfficialAccount = page.official_account?.type,
            accountVerifiedTime = page.verified_time
        ),
        starPostCount = page.star.count,
        followAction = page.follow?.action ?: FollowAction.none,
        canFollow = page.auth?.can_follow ?: false,
        viewInfo = AccountCacheView.ViewUIData(
            showSponsorUI = showSponsorUI,
            showFollowUI = showFollowUI,
            showFollowerCount = showFollowerCount,
            showStarredCount = showStarredCount,
            showAccountDetail = showAccountDetail,
            showOptions = showOptions
        ),
        statTarget = statTarget
    )
}
