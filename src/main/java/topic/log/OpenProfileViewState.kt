/*
 * Carries which profile to open, by id and author type, plus an isHandle flag.
 */
package topic.log

import com.branotix.core.model.AuthorType

data class OpenProfileViewState(
    var isHandle: Boolean = false,
    val id: String,
    val type: AuthorType
)
