/*
 * Reads a QuestionMenuFeedQuery.FeedItemNode in two passes over the same object. The first pass
 * picks out __typename. The reader is then rewound and the whole object is handed to
 * FeedItemAdapter42 for the fragment fields, so the reader passed in must support that replay.
 * toJson writes __typename and then lets the fragment adapter add its fields to the same open
 * object.
 */
package app.graphql.adapter

import app.feed12.FeedItemAdapter42
import app.graphql3.QuestionMenuFeedQuery
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object TypenameNodeAdapter8 : Adapter<QuestionMenuFeedQuery.FeedItemNode> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionMenuFeedQuery.FeedItemNode {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Go back to the start of the object so the fragment adapter reads it again
    reader.rewind()
    val feedItemFragment = FeedItemAdapter42.fromJson(reader, customScalarAdapters)
    // This check runs after the fragment is read, so a missing __typename still fails, only later.
    if (typename == null) {
      missingField(reader, "__typename")
    }
    return QuestionMenuFeedQuery.FeedItemNode(
      __typename = typename,
      feedItemFragment = feedItemFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: QuestionMenuFeedQuery.FeedItemNode
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    FeedItemAdapter42.toJson(writer, customScalarAdapters, value.feedItemFragment)
  }

  private val RESPONSE_NAMES = listOf("__typename")
}
