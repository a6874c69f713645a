package app.feed12

import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.possibleTypes

object FeedItemArticleSponsorAdapter {
  private val RESPONSE_NAMES = listOf("__typename", "id", "stat_target")

  fun readFields(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, __typename: String): FeedItemArticleFeedItemArticleSuggestChildFragment {
    // Starts from the caller's __typename. A "__typename" field in the object overrides it.
    var __typename: String? = __typename
    var id: String? = null
    var stat_target: String? = null

    var onFeedItemArticle: FeedItemFragment.OnFeedItemArticle? = null
    var onFeedItemArticleSponsor: FeedItemFragment.OnFeedItemArticleSponsor? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> stat_target = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Throws IllegalStateException if no __typename is available, because the possibleTypes check
    // below needs one.
    check(__typename != null) {
      "__typename was not found"
    }

    // Each fragment reads the whole object from its first field, so the reader goes back before
    // every fragment read. This fragment is read for every __typename.
    reader.rewind()
    onFeedItemArticle = ArticleFieldAdapter2.resolve(reader, customScalarAdapters)

    // Sponsor details are read only when the __typename matches "FeedItemArticleSponsor" under the
    // current false variables and deferred fragment ids. Otherwise onFeedItemArticleSponsor stays
    // null.
    if (possibleTypes("FeedItemArticleSponsor").evaluate(
            customScalarAdapters.falseVariables,
            __typename,
            customScalarAdapters.deferredFragmentIdentifiers,
            null,
        )) {
      
      reader.rewind()
      onFeedItemArticleSponsor = ArticleFeedItemAdapter.resolve(reader, customScalarAdapters)
    }

    return FeedItemArticleFeedItemArticleSuggestChildFragment(
        __typename = __typename,
        id = id ?: missingField(reader, "id"),
        stat_target = stat_target ?: missingField(reader, "stat_target"),
        onFeedItemArticle = onFeedItemArticle,
        onFeedItemArticleSponsor = onFeedItemArticleSponsor,
    )
  }

  fun writeFields(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedItemArticleFeedItemArticleSuggestChildFragment) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("stat_target")
    StringAdapter.toJson(writer, customScalarAdapters, value.stat_target)
    ArticleFieldAdapter2.toJson(writer, customScalarAdapters, value.onFeedItemArticle)
    // Null details add no fields, mirroring the conditional read.
    if (value.onFeedItemArticleSponsor != null) {
      ArticleFeedItemAdapter.toJson(writer, customScalarAdapters, value.onFeedItemArticleSponsor)
    }
  }
}
