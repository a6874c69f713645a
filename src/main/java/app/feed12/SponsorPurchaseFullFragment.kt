/*
 * Holds a type name plus sponsor purchase detail and stat-sponsor fragments.
 */
package app.feed12

data class SponsorPurchaseFullFragment(
  val __typename: String,
  val sponsorPurchaseDetailFragment: SponsorPurchaseDetailFragment,
  val sponsorPurchaseStatSponsorFragment: SponsorPurchaseStatSponsorFragment,
) : n4.n0_2.a_2
