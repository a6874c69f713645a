package app.account.follow

import app.schema.FollowAction
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.view.user.AccountCacheView

/**
 * What an account list's rows ask of their screen: follow or unfollow an account, a row's
 * selection, and the screen's detach ([AccountFollowPresenter] implements it). The list's account
 * rows (AccountCacheView) take it as their listener: a row's follow button follows or unfollows;
 * the empty list's row shows no button, so it has no action.
 */
interface FollowContract : AccountCacheView.ActionListener, EmptyUITemplateView.ActionListener {
    override fun onFollowChanged(accountId: String, authorType: AuthorType, displayName: String, action: FollowAction, statTarget: String) =
        follow(accountId, authorType, displayName, action, statTarget)

    override fun onProfileClicked(accountId: String, type: AuthorType) = Unit

    override fun onOptionsClicked(pageId: String) = Unit

    override fun onAction() = Unit

    fun onDetach()

    fun follow(
        accountId: String,
        accountType: AuthorType,
        accountName: String,
        followAction: FollowAction,
        statTarget: String
    )

    fun unfollow(authorId: String, authorType: AuthorType)

    fun onDaoSelected(daoId: String)
}
