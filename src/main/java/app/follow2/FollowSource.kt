/*
 * Exposes follow view state through MutableLiveData: the account's id, type and name, the follow
 * action, a stat target and a mutable isHandle flag.
 */
package app.follow2

import androidx.lifecycle.MutableLiveData
import app.schema.FollowAction
import com.branotix.core.model.AuthorType

interface FollowSource {

    data class FollowViewState(
        var isHandle: Boolean = false,
        val accountId: String,
        val accountType: AuthorType,
        val accountName: String,
        val action: FollowAction,
        val statTarget: String
    )

    fun getStateLiveData(): MutableLiveData<FollowViewState>

}
