/*
 * Carries a picked account's id and author type with a mutable flag.
 */
package selectaccount

import com.branotix.core.model.AuthorType

data class SelectAccountData(
    var isHandle: Boolean = false,
    val accountId: String,
    val accountType: AuthorType
)
