package accountactions

import app.schema.FollowAction
import com.branotix.core.model.AuthorType

/** A follow or unfollow asked of a list row, handed to the screen's [AccountInteractor]. */
object AccountFollowUtil {
    fun follow(
        accountInteractor: AccountInteractor,
        accountId: String,
        authorType: AuthorType,
        accountName: String,
        followAction: FollowAction,
        statTarget: String
    ) {
        accountInteractor.toggleFollow(accountId, authorType, accountName, followAction, statTarget, null)
    }
}
