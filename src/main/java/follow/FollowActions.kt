package follow

import androidx.lifecycle.j0_2
import app.schema.FollowAction
import com.branotix.core.model.AuthorType

/**
 * A list's follow requests: requestFollow publishes the account to follow or unfollow on the state
 * live data, and the screen that observes it runs the request.
 */
interface FollowActions {
    fun getStateLiveData(): j0_2<FollowViewState>

    fun requestFollow(
        accountId: String,
        accountType: AuthorType,
        accountName: String,
        followAction: FollowAction,
        statTarget: String
    )

    data class FollowViewState(
        val accountId: String,
        val accountType: AuthorType,
        val accountName: String,
        val followAction: FollowAction,
        val statTarget: String
    )
}
