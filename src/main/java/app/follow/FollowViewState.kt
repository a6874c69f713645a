/*
 * Carries one follow request, from a list row's follow action, to the screen's observer.
 */
package app.follow

import app.schema.FollowAction
import com.branotix.core.model.AuthorType

data class FollowViewState(
    val accountId: String,
    val accountType: AuthorType,
    val accountName: String,
    val action: FollowAction,
    val statTarget: String
)
