/*
 * Writes the only variable of CurrentUserBusinessPrepareMutation, sizeProfilePhotoS, as one JSON
 * name/value pair encoded by KeyScalarAdapter.writeValue.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.CurrentUserBusinessPrepareMutation
import com.apollographql.apollo3.api.json.JsonWriter

object ProfilePhotoVariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: CurrentUserBusinessPrepareMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ): Unit {
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
  }
}
