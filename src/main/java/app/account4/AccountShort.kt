/*
 * Minimal account identity: id, author type, and optional name and official-account type.
 */
package app.account4

import com.branotix.core.model.AuthorType
import app.schema.PageOfficialAccountTypeEnum

data class AccountShort(
    val id: String,
    val type: AuthorType,
    val name: String?,
    val pageOfficialAccount: PageOfficialAccountTypeEnum?,
)
