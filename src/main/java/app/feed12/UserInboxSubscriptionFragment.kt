/*
 * Holds a typename, an optional unread count and a nested account fragment.
 */
package app.feed12

import com.apollographql.apollo3.api.Fragment

data class UserInboxSubscriptionFragment(
  val __typename: String,
  val inbox_subscription_unread_count: Int?,
  val userOnAccountFragment: UserOnAccountFragment
) : Fragment.Data
