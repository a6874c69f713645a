package app.feed12

import app.coroutine.context.Fragment

/**
 * The branch of the concrete type is set; the other may be null.
 */
interface Owner : Fragment.Data {
    val onUser: OnUser?
    val onPage: OnPage?

    data class OnUser(
        val __typename: String,
        val userOnAccountShortFragment: UserOnAccountShortFragment
    )

    data class OnPage(
        val __typename: String,
        val pageOnAccountShortFragment: PageOnAccountShortFragment
    )
}
