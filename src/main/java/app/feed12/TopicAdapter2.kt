/*
 * Converts an object holding a single topic field to and from SearchItem2.OnSearchItemTopic. The
 * topic object itself is handled by TypenameWrapperAdapter2 passed through Adapters.c with true,
 * built the same way on both read and write.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TopicAdapter2 : Resolver<SearchItem2.OnSearchItemTopic> {
  private val NAMES = listOf<String>("topic")

  override fun resolve(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): SearchItem2.OnSearchItemTopic {
    var topic: SearchItem2.Topic? = null
    while (true) {
      when (reader.a1(NAMES)) {
        // If the key appears more than once, the last topic value read is kept.
        0 -> topic = Adapters.c(TypenameWrapperAdapter2, true).resolve(reader,
            customScalarAdapters) as SearchItem2.Topic
        else -> break
      }
    }
    // A missing topic key is reported to CoroutineFailures.fail under "topic" before the wrapper
    // is built.
    if (topic == null) {
      CoroutineFailures.fail(reader, "topic")
    }
    return SearchItem2.OnSearchItemTopic(topic)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: SearchItem2.OnSearchItemTopic) {
    writer.p0("topic")
    Adapters.c(TypenameWrapperAdapter2, true).accept(writer, customScalarAdapters, value.topic)
  }
}
