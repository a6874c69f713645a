package app.account.follow

import app.schema.FollowAction
import com.branotix.core.model.AuthorType

/**
 * What an account list's rows ask of their screen: follow or unfollow an account, a row's
 * selection, and the screen's detach ([AccountFollowPresenter] implements it).
 */
interface FollowContract {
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
