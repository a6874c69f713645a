package app.accountview

import com.branotix.core.authentication.ProfileInfo
import app.account4.toAccountModel
import app.feed12.ReactionCommentArticle
import app.schema.FollowAction
import app.schema.ReactionActionEnum
import com.meltatra.longtunman.view.user.AccountCacheView

/**
 * Builds a row for the item's creator. The count is fixed at 0 and hidden, and reactions are
 * disabled, whatever the caller passes.
 */
fun ReactionCommentArticle.toAccountCacheView(
    showFollow: Boolean,
    showTip: Boolean,
    reactionAction: ReactionActionEnum,
    statTarget: String
): AccountCacheView.AccountViewData {
    // Each getAccount call converts the creator again. The id argument below calls it a second
    // time.
    val account = this.getAccount()
    return AccountCacheView.AccountViewData(
        account = AccountCacheView.AccountInfo(
            id = account.id,
            type = account.type,
            name = account.name.orEmpty(),
            picture = account.picture,
            num = 0,
            verified = account.verified,
            menu = account.menu,
            note = account.note
        ),
        id = this.getAccountOwner(),
        joinRequestRow = null,
        menuAction = reactionAction,
        showJoinRequest = account.showJoinRequest,
        visibility = AccountCacheView.VisibilityFlags(
            showNum = false,
            showFollow = showFollow,
            showTip = showTip,
            allowReaction = false
        ),
        statTarget = statTarget
    )
}

/**
 * Nothing is cached: every call rebuilds a ProfileInfo from the creator's compact form.
 */
fun ReactionCommentArticle.getAccount(): ProfileInfo {
    return toAccountModel(this.getCreator().getCreatorCompact())
}

fun ReactionCommentArticle.getAccountOwner(): FollowAction {
    return this.getAccount().followAction
}

fun ReactionCommentArticle.getReactionAction(): ReactionActionEnum? {
    return this.getAction()
}
