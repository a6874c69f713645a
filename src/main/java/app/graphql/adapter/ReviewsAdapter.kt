/*
 * Handles LocationReviewsQuery.Location, with a required id and a required reviews object. Reading
 * loops over the keys in RESPONSE_NAMES, and writing emits id and then reviews. reviews goes
 * through CountRangeAdapter7 wrapped by n4.b_2.c with false, where most other adapters here pass
 * true.
 */
package app.graphql.adapter

import app.graphql3.LocationReviewsQuery

object ReviewsAdapter : n4.a_2<LocationReviewsQuery.Location> {
  private val RESPONSE_NAMES: List<String> = listOf("id", "reviews")

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: LocationReviewsQuery.Location
  ) = write(writer, customScalarAdapters, value)

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      LocationReviewsQuery.Location {
    var id: String? = null
    var reviews: LocationReviewsQuery.Reviews? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
        // write builds the same n4.b_2.c(CountRangeAdapter7, false) chain; changing the flag in
        // only one place makes read and write disagree.
        1 -> reviews =
            n4.b_2.c(CountRangeAdapter7,
                false).a(reader, customScalarAdapters)

        else -> break
      }
    }

    // A missing id or reviews falls back to n4.f_2.a with that field name instead of becoming
    // null.
    return LocationReviewsQuery.Location(
      id = id ?: n4.f_2.a(reader, "id"),
      reviews = reviews ?: n4.f_2.a(reader, "reviews")
    )
  }

  fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: LocationReviewsQuery.Location
  ) {
    val id = value.id
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, id)
    val reviews = value.reviews
    writer.p0("reviews")
    n4.b_2.c(CountRangeAdapter7,
        false).b(writer, customScalarAdapters, reviews)
  }
}
