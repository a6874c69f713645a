/*
 * Writes the "sizeProfilePhotoS" variable of CurrentBusinessDeleteMutation. The value is encoded
 * by KeyScalarAdapter, not by a plain string adapter.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.CurrentBusinessDeleteMutation
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter

internal object ProfilePhotoSizeInputAdapter {
  fun write(writer: JsonWriter, value: CurrentBusinessDeleteMutation, customScalarAdapters: CustomScalarAdapters, indent: Boolean) {
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizeProfilePhotoS)
  }
}
