/*
 * Writes the variables of LocationReviewQuery as name/value pairs into an object that the caller
 * has begun. The id goes out as a plain string, followed by the profile photo and photo sizes
 * through KeyScalarAdapter. All three are always written, in this order.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.LocationReviewQuery
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter

object PhotoInputWriter {

  fun writePhotoInput(writer: JsonWriter,
                      value: LocationReviewQuery,
                      customScalarAdapters: CustomScalarAdapters,
                      isAnyPresent: Boolean) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)

    writer.name("sizePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)

  }
}
