/*
 * Extends FollowActions with an unhide call and defines the two states, each holding an id, an
 * author type and an isHandle flag starting false.
 */
package app.hidden

import com.branotix.core.model.AuthorType
import follow.FollowActions

interface HiddenUserActions : FollowActions {
    /**
     * Request to unhide given author with its unique id
     */
    fun unhideUser(id: String, type: AuthorType)

    data class UnhideViewState(
        var isHandle: Boolean = false,
        val id: String,
        val type: AuthorType
    )

    data class ProfileViewState(
        var isHandle: Boolean = false,
        val id: String,
        val type: AuthorType
    )

}
