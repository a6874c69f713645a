package app.hidden

import app.schema.FollowAction
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.view.user.AccountCacheView

/**
 * What the rows of a followers list (AccountCacheView, the list's ITEM_FOLLOW row) report to its
 * view model (FollowerUserViewModel, BrinoTixViewModel): a row's profile opened, a follow tapped.
 * The rows call them as their ActionListener.
 */
interface HiddenUserListener : AccountCacheView.ActionListener {
    fun onAuthorSelected(id: String, type: AuthorType)

    fun onViewDetached()

    fun onFollowClick(
        accountId: String,
        accountType: AuthorType,
        accountName: String,
        followAction: FollowAction,
        statTarget: String
    )

    fun onDaoUpdated(daoId: String)

    fun postProfileState(authorId: String, authorType: AuthorType)

    override fun onProfileClicked(accountId: String, type: AuthorType) = postProfileState(accountId, type)

    override fun onFollowChanged(accountId: String, authorType: AuthorType, displayName: String, action: FollowAction, statTarget: String) =
        onFollowClick(accountId, authorType, displayName, action, statTarget)

    override fun onOptionsClicked(pageId: String) {}
}
