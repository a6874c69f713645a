/*
 * Emits two name/value pairs through the given writer, businessId first and then
 * sizeProfilePhotoS. It opens and closes no object itself, so the caller must frame the object
 * around it.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.graphql3.CurrentUserRejectBusinessMutation
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the `businessId` and `sizeProfilePhotoS` GraphQL fields
 * for [CurrentUserRejectBusinessMutation].
 */
object BusinessSizeWriter {
  fun writeBusinessFields(
    writer: JsonWriter,
    value: CurrentUserRejectBusinessMutation,
    customScalarAdapters: CustomScalarAdapters,
    forceJsonNull: Boolean,
  ) {
    // Field 1: businessId (type: String)
    writer.name("businessId")
    // writer.name must come right before its value, so each name and value pair has to stay
    // together.
    StringAdapter.accept(writer, customScalarAdapters, value.businessId)

    // Field 2: sizeProfilePhotoS
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
  }
}
