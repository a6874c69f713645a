/*
 * Holds ten nullable Int counters, from bookmark to share, as an n4.n0_2.a_2.
 */
package app.feed12

data class StatSponsorClickFragment(
  val bookmark: Int?,
  val comment: Int?,
  val diamond: Int?,
  val follow: Int?,
  val link: Int?,
  val others: Int?,
  val photo: Int?,
  val profile: Int?,
  val reaction: Int?,
  val share: Int?
) : n4.n0_2.a_2
