/*
 * Data holder pairing a type name with an optional subscription part and a required PageOnAccount
 * fragment.
 */
package app.feed12

data class PageMeldeTraSubscriptionFragment(
  val __typename: String,
  val qualify_extend_subscription: Qualify_extend_subscription?,
  val pageOnAccountFragment: PageOnAccount,
) : n4.n0_2.a_2 {
  data class Qualify_extend_subscription(
    val __typename: String,
    val meldeTraSubscriptionFragment: MeldeTraSubscriptionFragment,
  )
}
