package follow

import app.follow2.FollowSource
import app.schema.FollowAction
import com.branotix.core.model.AuthorType

/**
 * A list's follow requests: requestFollow publishes the account to follow or unfollow on the state
 * live data (FollowSource's, which the account-relation screen observes for every list it shows),
 * and the screen that observes it runs the request.
 */
interface FollowActions : FollowSource {
    fun requestFollow(
        accountId: String,
        accountType: AuthorType,
        accountName: String,
        followAction: FollowAction,
        statTarget: String
    )
}
