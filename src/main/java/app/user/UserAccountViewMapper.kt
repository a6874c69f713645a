package app.user

import app.feed12.UserOnAccountFragment
import app.schema.FollowAction
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.view.user.AccountCacheView
import userprofile.UserMapper

/**
 * A user as an account row (AccountCacheView) of the search lists: redirectToPage marks a
 * sponsored result, showFollowButton shows the follow button, fromManagePage the account's detail
 * line; without isVerified the verified badge is left off.
 */
fun UserOnAccountFragment.toUserAccountView(
    redirectToPage: Boolean,
    showFollowButton: Boolean,
    fromManagePage: Boolean,
    isVerified: Boolean,
    statTarget: String,
): AccountCacheView.Data = AccountCacheView.Data(
    account = AccountCacheView.Account(
        id = id,
        type = AuthorType.USER,
        name = name ?: "",
        alias = alias,
        follower = followers.count,
        photoSizeS = UserMapper.getPhotoS(this),
        pageOfficialAccount = null,
        accountVerifiedTime = verifiedTime.takeIf { isVerified }
    ),
    starPostCount = star.count,
    followAction = follow?.action ?: FollowAction.none,
    canFollow = auth?.canFollow == true,
    viewInfo = AccountCacheView.ViewUIData(
        showSponsorUI = redirectToPage,
        showFollowUI = showFollowButton,
        showAccountDetail = fromManagePage,
        showOptions = false
    ),
    statTarget = statTarget
)
