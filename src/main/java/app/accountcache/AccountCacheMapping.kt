package app.accountcache

import com.branotix.core.authentication.ProfileInfo
import app.account4.toAccountModel
import app.feed12.ReactionSeriesFragment
import app.schema.FollowAction
import app.schema.ReactionActionEnum as ReactionType
import com.meltatra.longtunman.view.user.AccountCacheView

fun ReactionSeriesFragment.toAccountCacheItem(
    needVote: Boolean,
    needRecommendAccount: Boolean,
    reactionAction: ReactionType,
    statTarget: String
): AccountCacheView.AccountViewData {
    // The profile conversion runs here and again inside getAccountOwner.
    val accountInfo = getAccountInfo()
    // A null name becomes an empty string. The fifth AccountInfo field is always 0, and the VIP
    // and second recommend flags are always off.
    return AccountCacheView.AccountViewData(
        AccountCacheView.AccountInfo(
            accountInfo.id,
            accountInfo.type,
            accountInfo.name ?: "",
            accountInfo.alias,
            0,
            accountInfo.photoSize,
            accountInfo.pageOfficialAccount,
            accountInfo.verifiedTime
        ),
        null,
        getAccountOwner(),
        reactionAction,
        accountInfo.canFollow,
        AccountCacheView.VisibilityFlags(
            showVipIcon = false,
            showVoteIcon = needVote,
            showRecommendAccount = needRecommendAccount,
            showRecommendAccount2 = false,
        ),
        statTarget
    )
}

fun ReactionSeriesFragment.getAccountInfo(): ProfileInfo {
    return creator.profile.toAccountModel()
}

/**
 * Converts the creator profile again instead of reusing an earlier result.
 */
fun ReactionSeriesFragment.getAccountOwner(): FollowAction {
    return getAccountInfo().followAction
}
