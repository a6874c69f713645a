/*
 * Implements the follow contract by sending follow and unfollow requests through AccountFollowUtil
 * with the injected interactor, and profile clicks straight to the interactor. Detaching and DAO
 * selection do nothing, and the presenter keeps no state beyond the interactor.
 */
package app.account.follow

import accountactions.AccountFollowUtil
import accountactions.AccountInteractor
import app.schema.FollowAction
import com.branotix.core.model.AuthorType

class AccountFollowPresenter(
    private val accountInteractor: AccountInteractor,
) : FollowContract {

    override fun onDetach() = Unit

    override fun follow(
        accountId: String,
        accountType: AuthorType,
        accountName: String,
        followAction: FollowAction,
        statTarget: String
    ) {
        AccountFollowUtil.follow(
            accountInteractor = accountInteractor,
            accountId = accountId,
            authorType = accountType,
            accountName = accountName,
            followAction = followAction,
            statTarget = statTarget
        )
    }

    override fun unfollow(authorId: String, authorType: AuthorType) {
        // Unfollowing uses the same follow call with an empty account name, FollowAction.none and
        // an empty stat target, so it has no separate path of its own.
        AccountFollowUtil.follow(accountInteractor, authorId, authorType, "", FollowAction.none, "")
    }

    override fun onDaoSelected(daoId: String) = Unit

    /** A row's photo, name or badge: the account's profile. */
    override fun onProfileClicked(accountId: String, type: AuthorType) = accountInteractor.openAccountProfile(accountId, type)
}
