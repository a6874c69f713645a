/*
 * Writes the single key variable of AudioSaveMutation as a string name/value pair into a JSON
 * object that the caller has already begun and will close.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.AudioSaveMutation
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Helper adapter implementation for [app.graphql3.AudioSaveMutation] type.
 */
internal object KeyInputAdapter {
    fun writeValue(
      writer: JsonWriter,
      value: AudioSaveMutation,
      customScalarAdapters: CustomScalarAdapters,
      indented: Boolean
    ) {
      writer.name("key")
      Adapters.StringAdapter.accept(writer, customScalarAdapters, value.key)
    }
}
