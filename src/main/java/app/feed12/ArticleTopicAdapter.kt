/*
 * Converts the article and topic parts of a FeedQueryData.OnFeedItemArticleTopic between JSON and
 * objects. resolve reads both keys through FeedItemRefAdapter and TypenameAdapter14, each wrapped
 * by Adapters.withNullability, and write emits them through the same wrapped adapters.
 * FeedItemAdapter16 calls resolve and write directly to fill and emit the articleTopic part of a
 * FeedItemQuestionFragment.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object ArticleTopicAdapter : Resolver<FeedQueryData.OnFeedItemArticleTopic> {
  private val RESPONSE_NAMES: List<String> = listOf("article", "topic")

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FeedQueryData.OnFeedItemArticleTopic {
    var _article: FeedQueryData.Article1? = null
    var _topic: FeedQueryData.Topic? = null
    while(true) {
      // Index 0 is article and index 1 is topic, matching RESPONSE_NAMES. Any other selectName
      // result ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _article = Adapters.withNullability(FeedItemRefAdapter, true).resolve(reader,
            customScalarAdapters)
        1 -> _topic = Adapters.withNullability(TypenameAdapter14, true).resolve(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Either part that is still null after the loop is reported through failMissingField under its
    // JSON name.
    if (_article == null) {
      CoroutineFailures.failMissingField(reader, "article")
    }
    if (_topic == null) {
      CoroutineFailures.failMissingField(reader, "topic")
    }
    return FeedQueryData.OnFeedItemArticleTopic(
      article = _article,
      topic = _topic)
  }

  /**
   * accept only forwards to write. write stays public so that FeedItemAdapter16.toJson can put
   * these two fields into the object it is already writing.
   */
  public override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: FeedQueryData.OnFeedItemArticleTopic) = write(writer, customScalarAdapters, value)

  /**
   * No object is opened or closed here, so article and topic become fields of whatever object the
   * writer is currently in.
   */
  public fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FeedQueryData.OnFeedItemArticleTopic,
  ) {
    writer.name("article")
    Adapters.withNullability(FeedItemRefAdapter, true).write(writer, customScalarAdapters,
        value.article)

    writer.name("topic")
    Adapters.withNullability(TypenameAdapter14, true).write(writer, customScalarAdapters,
        value.topic)

  }
}
