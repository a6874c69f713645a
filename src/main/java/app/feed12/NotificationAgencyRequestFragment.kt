/*
 * Holds an agency whose __typename is kept beside its AgencyPageBusinessFragment data.
 */
package app.feed12

import app.coroutine.context.ContextStatus

data class NotificationAgencyRequestFragment(
  val agency: Agency
) : ContextStatus.Key {
  data class Agency(
    val __typename: String,
    val agencyPageBusinessFragment: AgencyPageBusinessFragment
  )
}
