package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.CodeSizesInput
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter

object CodeSizesInputAdapter {
  /**
   * Writes into an object the caller has already opened. Every key is always written.
   */
  fun write(writer: JsonWriter, value: CodeSizesInput, customScalarAdapters: CustomScalarAdapters, formatSkipSurveys: Boolean) {
    // The "code" key carries value.code2.
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code2)

    writer.name("sizePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)

    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
  }
}
