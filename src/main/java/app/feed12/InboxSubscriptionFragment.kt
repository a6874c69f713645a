/*
 * Holds one inbox subscription as an immutable value: its id, creation time, status, unread count,
 * optional send permission, last and last-seen messages, and its target and origin. Target and
 * Origin each have three data-class variants here, and which of the page or user fragment is
 * non-null tells the variants apart.
 */
package app.feed12

import app.schema.InboxSubscriptionStatus
import java.util.Calendar
import app.coroutine.context.n0_2

data class InboxSubscriptionFragment (val id: String, val created_time: Calendar, val status: InboxSubscriptionStatus, val unread_count: Int, val auth: Auth?, val last_message: Last_message?, val last_seen_message: Last_seen_message?, val target: Target, val origin: Origin) : n0_2.a_2 {
	/**
	 * PageOrigin requires onPage, UserOrigin requires onUser, and OtherOrigin lets both be null,
	 * so a type check on an Origin says which fragment is guaranteed present.
	 */
	interface Origin

	interface Target

	data class Auth(val can_message_send: Boolean)

	/**
	 * Last_message and Last_seen_message share one shape, a type name plus an
	 * InboxMessageFragment.
	 */
	data class Last_message(val __typename: String, val inboxMessageFragment: InboxMessageFragment)

	data class Last_seen_message(val __typename: String, val inboxMessageFragment: InboxMessageFragment)

	data class OtherOrigin(val __typename: String, val onPage: OnPage1?, val onUser: OnUser1?) : Origin

	data class OtherTarget(val __typename: String, val onPage: OnPage?, val onUser: OnUser?) : Target

	data class OnPage1(val __typename: String, val pageInboxSubscriptionFragment: PageInboxSubscriptionFragment)

	data class OnUser1(val __typename: String, val userInboxSubscriptionFragment: UserInboxSubscriptionFragment)

	data class PageOrigin(val __typename: String, val onPage: OnPage1, val onUser: OnUser1?) : Origin

	data class PageTarget(val __typename: String, val onPage: OnPage, val onUser: OnUser?) : Target

	data class OnPage(val __typename: String, val pageInboxSubscriptionFragment: PageInboxSubscriptionFragment)

	data class OnUser(val __typename: String, val userInboxSubscriptionFragment: UserInboxSubscriptionFragment)

	data class UserOrigin(val __typename: String, val onPage: OnPage1?, val onUser: OnUser1) : Origin

	data class UserTarget(val __typename: String, val onPage: OnPage?, val onUser: OnUser) : Target
}
