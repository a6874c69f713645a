/*
 * Holds reviews for a location: Reviews pairs a count with a Range of Data entries, and each Data
 * or optional Review wraps a ReviewLocationFragment.
 */
package app.feed12

data class LocationWithReviewsFragment(
  val __typename: String,
  val reviews: Reviews,
  val review: Review?,
  val locationFragment: LocationFragment) : n4.n0_2.a_2 {

  data class Data(
    val __typename: String,
    val reviewLocationFragment: ReviewLocationFragment
  )

  data class Range(
    val data: List<Data>
  )

  data class Review(
    val __typename: String,
    val reviewLocationFragment: ReviewLocationFragment
  )

  data class Reviews(
    val count: Int,
    val range: Range
  )
}
