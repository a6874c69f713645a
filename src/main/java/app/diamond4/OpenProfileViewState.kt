/*
 * Names an account to open by id and type. isHandle is its only mutable field and starts false.
 */
package app.diamond4

import com.branotix.core.model.AuthorType

data class OpenProfileViewState(var isHandle: Boolean = false, val accountId: String, val accountType: AuthorType)
