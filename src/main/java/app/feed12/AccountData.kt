/*
 * Models data whose nullable onPage pairs a type name with a PageOnAccount fragment; OnUser pairs
 * a type name with a user fragment.
 */
package app.feed12

import app.coroutine.context.n0_2

interface AccountData : n0_2.a_2 {
  val onPage: OnPage?

  data class OnPage(
    val __typename: String,
    val pageOnAccountFragment: PageOnAccount,
  )

  data class OnUser(
    val __typename: String,
    val userOnAccountFragment: UserOnAccountFragment
  )

}
