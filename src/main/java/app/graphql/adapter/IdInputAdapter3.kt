/*
 * Writes the single required "id" variable of NotificationAcknowledgeMutation as a string pair;
 * the caller opens and closes the surrounding JSON object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.NotificationAcknowledgeMutation
import com.apollographql.apollo3.api.json.JsonWriter

object IdInputAdapter3 {
  fun toJson(
    writer: JsonWriter,
    `value`: NotificationAcknowledgeMutation,
    customScalarAdapters: CustomScalarAdapters,
    toJsonWithDefaults: Boolean
  ) {
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
  }
}
