/*
 * Immutable value pairing an id with a page, whose typename travels beside its nested
 * profile-photo fragment.
 */
package app.feed12

import app.coroutine.context.ContextStatus

data class AgencyPageShortFragment(
    val id: String,
    val page: Page
) : ContextStatus.ContextStatusKey {
    data class Page(
        val __typename: String,
        val pageOnAccountShortWithProfilePhotoFragment: PageOnAccountShortWithProfilePhotoFragment
    )
}
