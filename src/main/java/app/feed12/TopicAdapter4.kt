/*
 * Reads and writes the object that carries a search result's topic. The nested topic is delegated
 * to ArticleTypenameAdapter through Adapters.wrap with its flag set to true. resolve requires the
 * "topic" key and reports its absence to CoroutineFailures.fail. writeValue writes only that name
 * into an object the caller has already opened.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object TopicAdapter4 : Resolver<SearchItemTopicFragment.OnSearchItemTopic> {
  private val RESPONSE_NAMES = AbstractQueueBase.one("topic")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchItemTopicFragment.OnSearchItemTopic {
    var _topic: SearchItemTopicFragment.Topic? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A repeated "topic" key is read again and replaces the earlier value.
        0 -> _topic = Adapters.wrap(ArticleTypenameAdapter, true).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The final value read by the loop is what the check and the constructor use.
    val topic = _topic

    if (topic == null) {
      CoroutineFailures.fail(reader, "topic")
    }

    return SearchItemTopicFragment.OnSearchItemTopic(
      topic = topic!!
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchItemTopicFragment.OnSearchItemTopic) {
    writeValue(writer, customScalarAdapters, value)
  }
  
  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchItemTopicFragment.OnSearchItemTopic) {
    writer.name("topic")
    Adapters.wrap(ArticleTypenameAdapter, true).accept(writer, customScalarAdapters, value.topic)
  }
}
