/*
 * Holds a chosen profile's id and author type, plus a mutable isHandle flag.
 */
package app.constants

import com.branotix.core.model.AuthorType

data class ProfileViewState(var isHandle: Boolean = false,
                            val id: String,
                            val type: AuthorType)
