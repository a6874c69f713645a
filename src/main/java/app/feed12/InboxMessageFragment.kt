/*
 * Holds one inbox message with its creation time, optional photo and the origin of its
 * subscription, whose page or user details are nested fragments.
 */
package app.feed12

import app.coroutine.context.n0_2
import java.util.Calendar

data class InboxMessageFragment(
	val id: String,
	val content: String?,
	val created_time: Calendar,
	val photo: Photo?,
	val inbox_subscription: Inbox_subscription
) : n0_2.a_2 {
	data class Inbox_subscription(
		val origin: Origin
	)

	data class Photo(
		val id: String,
		val pixelate: String,
		val sizeM: SizeM
	)

	data class SizeM(
		val __typename: String,
		val photoFragment: PhotoFragment
	)

	data class OnUser(
		val __typename: String,
		val userInboxSubscriptionFragment: UserInboxSubscriptionFragment
	)

	data class OnPage(
		val __typename: String,
		val pageInboxSubscriptionFragment: PageInboxSubscriptionFragment
	)

	/**
	 * The three origin shapes differ only in nullability: PageOrigin requires onPage, UserOrigin
	 * requires onUser, and OtherOrigin requires neither.
	 */
	sealed interface Origin

	data class OtherOrigin(
		val __typename: String,
		val onPage: OnPage?,
		val onUser: OnUser?
	) : Origin

	data class PageOrigin(
		val __typename: String,
		val onPage: OnPage,
		val onUser: OnUser?
	) : Origin

	data class UserOrigin(
		val __typename: String,
		val onPage: OnPage?,
		val onUser: OnUser
	) : Origin
}
