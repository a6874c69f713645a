/*
 * Converts LocationReviewQuery.Location to and from its review field, passing it to
 * TypenamedPhotoAdapter wrapped by n4.b_2.c with true and then by n4.b_2.b.
 */
package app.graphql.adapter

import app.graphql3.LocationReviewQuery

/**
 * An adapter for the [LocationReviewQuery.Location] object.
 */
object ReviewAdapter : n4.a_2<LocationReviewQuery.Location> {
  private val RESPONSE_NAMES = listOf("review")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): LocationReviewQuery.Location {
    var _review: LocationReviewQuery.Review? = null

    loop@ while (true) {
      @Suppress("NON_EXHAUSTIVE_WHEN") when (reader.a1(RESPONSE_NAMES)) {
        0 -> _review = n4.b_2.b(n4.b_2.c(TypenamedPhotoAdapter, true)).a(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // The review field has no n4.f_2.a fallback, so a Location built without that field carries a
    // null review.
    return LocationReviewQuery.Location(
        review = _review
    )
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: LocationReviewQuery.Location) {
    writer.p0("review")
    n4.b_2.b(n4.b_2.c(TypenamedPhotoAdapter, true)).b(writer, customScalarAdapters, value.review)
  }
}
