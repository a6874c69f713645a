/*
 * Pairs a nullable unread count with a page-on-account fragment.
 */
package app.feed12

import com.apollographql.apollo3.api.Fragment

data class PageInboxSubscriptionFragment(
    val __typename: String,
    val unreadCount: Int?,
    val pageOnAccountFragment: PageOnAccount,
) : Fragment.Data
