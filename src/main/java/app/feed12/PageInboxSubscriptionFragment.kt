package app.feed12

import com.apollographql.apollo3.api.Fragment

/**
 * The unread count may be null. The account fragment is always present.
 */
data class PageInboxSubscriptionFragment(
    val __typename: String,
    val inbox_subscription_unread_count: Int?,
    val pageOnAccountFragment: PageOnAccount,
) : Fragment.Data
