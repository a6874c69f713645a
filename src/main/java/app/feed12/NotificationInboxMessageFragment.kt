/*
 * Holds a notification's receiver as one of three variants. UserReceiver requires onUser,
 * PageReceiver requires onPage, and OtherReceiver leaves both optional, so code matching on the
 * sealed Receiver knows which branch is guaranteed non-null.
 */
package app.feed12

import com.apollographql.apollo3.api.Fragment

data class NotificationInboxMessageFragment(
    val receiver: Receiver,
) : Fragment.Data {
    sealed interface Receiver

    data class OtherReceiver(
        val __typename: String,
        val onUser: OnUser?,
        val onPage: OnPage?,
    ) : Receiver

    data class OnPage(
        val __typename: String,
        val pageOnAccountFragment: PageOnAccount,
    )

    data class OnUser(
        val __typename: String,
        val userOnAccountFragment: UserOnAccountFragment,
    )

    data class PageReceiver(
        val __typename: String,
        val onUser: OnUser?,
        val onPage: OnPage,
    ) : Receiver

    data class UserReceiver(
        val __typename: String,
        val onUser: OnUser,
        val onPage: OnPage?,
    ) : Receiver
}
