/*
 * Account id and type for opening a profile, with a mutable isHandle flag.
 */
package app.author

import com.branotix.core.model.AuthorType

data class OpenProfileViewState(
    var isHandle: Boolean = false,
    val accountId: String,
    val accountType: AuthorType
)
