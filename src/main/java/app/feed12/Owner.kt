package app.feed12

import app.coroutine.context.Fragment

/**
 * Implementers must supply both onUser and onPage; neither may be null.
 */
interface Owner : Fragment.Data {
    val onUser: OnUser
    val onPage: OnPage

    data class OnUser(
        val __typename: String,
        val userOnAccountShortFragment: UserOnAccountShortFragment
    )

    data class OnPage(
        val __typename: String,
        val pageOnAccountShortFragment: PageOnAccountShortFragment
    )
}
