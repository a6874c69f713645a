/*
 * Converts the popular-topic part of a feed item, a single required list of topics, between JSON
 * and OnFeedItemPopularTopic.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object TopicsAdapter : Resolver<FeedQueryData.OnFeedItemPopularTopic> {
  internal val RESPONSE_NAMES: List<String> = listOf("topics")

  public override fun resolve(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): FeedQueryData.OnFeedItemPopularTopic {
    var topics: List<FeedQueryData.Topic2?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The adapter has three layers: list, then nullable, then nonNull around TopicStatAdapter.
        // Entries are typed Topic2?, while the list itself is checked below.
        0 -> topics = Adapters.list(Adapters.nullable(Adapters.nonNull(TopicStatAdapter, false))).resolve(reader,
            customScalarAdapters)
        else -> break
      }
    }
    if (topics == null) CoroutineFailures.fail(reader, "topics")
    return FeedQueryData.OnFeedItemPopularTopic(
      topics = topics
    )
  }

  public override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FeedQueryData.OnFeedItemPopularTopic,
  ) {
    writer.name("topics")
    // Uses the same three-layer composition as resolve.
    Adapters.list(Adapters.nullable(Adapters.nonNull(TopicStatAdapter, false))).write(writer, customScalarAdapters,
        value.topics)
  }
}
