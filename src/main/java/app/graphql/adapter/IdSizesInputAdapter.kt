/*
 * Writes the variables of QuestionDeleteMutation into a JSON object that the caller has opened:
 * the string id, then three size values, each serialized by KeyScalarAdapter. Every key is written
 * unconditionally and in a fixed order, and nothing here begins or ends the object.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.QuestionDeleteMutation
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Helper adapter implementation for [app.graphql3.QuestionDeleteMutation] type.
 */
internal object IdSizesInputAdapter {
    fun writeValue(
      writer: JsonWriter,
      value: QuestionDeleteMutation,
      customScalarAdapters: CustomScalarAdapters,
      indented: Boolean
    ) {
      writer.name("id")
      Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
      writer.name("sizePostTeaserM")
      KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePostTeaserM)
      writer.name("sizeProfilePhotoS")
      KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
      writer.name("sizeProfilePhotoM")
      KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
    }
}
