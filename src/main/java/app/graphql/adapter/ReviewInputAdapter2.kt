/*
 * Writes three variables of ReviewLocationDeleteMutation: the review id as a string, and two size
 * values through KeyScalarAdapter.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.ReviewLocationDeleteMutation
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter

internal object ReviewInputAdapter2 {

  /**
   * The fields are written in a fixed order: reviewId, then sizeProfilePhotoS, then sizePhotoM.
   */
  fun write(writer: JsonWriter, value: ReviewLocationDeleteMutation, customScalarAdapters: CustomScalarAdapters, indent: Boolean) {
    writer.name("reviewId")
    StringAdapter.toJson(writer, customScalarAdapters, value.reviewId)
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizeProfilePhotoS)
    writer.name("sizePhotoM")
    KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizePhotoM)
  }
}
