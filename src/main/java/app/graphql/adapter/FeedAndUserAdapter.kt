/*
 * Converts the top-level Data of FeedQuestionQuery to and from JSON. It holds a required feed
 * object read by RangeWrapperAdapter17 and a nullable user object read by
 * QuestionSubscribeCountAdapter. Fields are collected in whatever order they arrive, checked, and
 * then passed to the Data constructor. Writing emits feed before user.
 */
package app.graphql.adapter

import app.graphql3.FeedQuestionQuery
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object FeedAndUserAdapter: Adapter<FeedQuestionQuery.Data> {
  private val RESPONSE_NAMES = listOf("feed", "user")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedQuestionQuery.Data {
    var feed: FeedQuestionQuery.Feed? = null
    var user: FeedQuestionQuery.User? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> feed = RangeWrapperAdapter17.obj().fromJson(reader, customScalarAdapters)
        // nullable() lets a JSON null for user come through as a Kotlin null, so the object
        // adapter never sees it.
        1 -> user = QuestionSubscribeCountAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // feed is the one required field; if it never appeared, missingField throws and no Data is
    // built.
    if (feed == null) {
      missingField(reader, RESPONSE_NAMES[0])
    }

    return FeedQuestionQuery.Data(
      feed = feed,
      user = user
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedQuestionQuery.Data) {
    writer.name("feed")
    RangeWrapperAdapter17.obj().toJson(writer, customScalarAdapters, value.feed)

    writer.name("user")
    QuestionSubscribeCountAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.user)
  }
}
