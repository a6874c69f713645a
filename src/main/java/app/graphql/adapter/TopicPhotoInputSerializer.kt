/*
 * Writes the TopicQuery variables into an object the caller has opened: topicId as a string, then
 * the medium and small profile photo sizes through KeyScalarAdapter, all three every time and in
 * that order.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.TopicQuery
import com.apollographql.apollo3.api.json.JsonWriter

public object TopicPhotoInputSerializer {
  public fun write(
    writer: JsonWriter,
    `value`: TopicQuery,
    customScalarAdapters: CustomScalarAdapters,
    emitDefaults: Boolean,
  ) {
    writer.name("topicId")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.topicId)
    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
  }
}
