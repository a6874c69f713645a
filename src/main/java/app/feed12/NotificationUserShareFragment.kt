/*
 * Holds one shared user, paired with its type name and UserOnAccountFragment.
 */
package app.feed12

data class NotificationUserShareFragment(
  val user: User
) : n4.n0_2.a_2 {
  data class User(
    val __typename: String,
    val userOnAccountFragment: UserOnAccountFragment
  )
}
