/*
 * Account id and type for an edit-ban event, plus a mutable isHandle flag starting false.
 */
package app.author

import com.branotix.core.model.AuthorType

data class EditBanViewState(
    var isHandle: Boolean = false,
    val accountId: String,
    val accountType: AuthorType,
)
