/*
 * Reads and writes the result of the review-location save mutation, which is a single
 * review_location_save field passed to IdLocationAdapter through n4.b_2.d.
 */
package app.graphql.adapter

import app.graphql3.ReviewLocationSaveMutation

private val REVIEW_LOCATION_FIELD_NAMES = listOf("review_location_save")

object ReviewLocationSaveAdapter : n4.a_2<ReviewLocationSaveMutation.Data> {
  override fun a(
    reader: r4.f_2,
    customScalarAdapters: n4.a0_2,
  ): ReviewLocationSaveMutation.Data {
    var reviewLocationSave: ReviewLocationSaveMutation.ReviewLocationSaveResult? = null
    while (true) {
      // Any result other than 0 ends the loop, and if review_location_save appears twice the later
      // value wins.
      when (reader.a1(REVIEW_LOCATION_FIELD_NAMES)) {
        0 -> reviewLocationSave =
          n4.b_2.d(IdLocationAdapter).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // The property name matches the key string, and if the field was never read, n4.f_2.a is
    // called with that same key.
    return ReviewLocationSaveMutation.Data(
      review_location_save = reviewLocationSave ?: n4.f_2.a(reader, "review_location_save"),
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: ReviewLocationSaveMutation.Data,
  ) {
    writer.p0("review_location_save")
    n4.b_2.d(IdLocationAdapter).b(writer, customScalarAdapters, value.review_location_save)
  }
}
