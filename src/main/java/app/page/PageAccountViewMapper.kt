package app.page

import app.feed12.PageOnAccountFragment
import app.schema.FollowAction
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.view.user.AccountCacheView
import pageprofile.PageMapper

/**
 * A page as an account row (AccountCacheView) of the search lists, with the same flags as
 * [app.user.toUserAccountView]: a sponsored page result (redirectToPage) shows the sponsor part.
 */
fun PageOnAccountFragment.toPageAccountView(
    redirectToPage: Boolean,
    showFollowButton: Boolean,
    fromManagePage: Boolean,
    isVerified: Boolean,
    statTarget: String,
): AccountCacheView.Data = AccountCacheView.Data(
    account = AccountCacheView.Account(
        id = id,
        type = AuthorType.PAGE,
        name = name ?: "",
        alias = alias,
        follower = followers.count,
        photoSizeS = PageMapper.getPhotoS(this),
        pageOfficialAccount = official_account?.type,
        accountVerifiedTime = verified_time.takeIf { isVerified }
    ),
    starPostCount = star.count,
    followAction = follow?.action ?: FollowAction.none,
    canFollow = auth?.can_follow == true,
    viewInfo = AccountCacheView.ViewUIData(
        showSponsorUI = redirectToPage,
        showFollowUI = showFollowButton,
        showAccountDetail = fromManagePage,
        showOptions = false
    ),
    statTarget = statTarget
)
