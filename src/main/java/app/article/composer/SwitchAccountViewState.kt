/*
 * Records the selected author id and author type, with a mutable isHandle flag.
 */
package app.article.composer

import com.branotix.core.model.AuthorType

data class SwitchAccountViewState(
    var isHandle: Boolean = false,
    val selectedAuthorId: String,
    val selectedAuthorType: AuthorType
)
