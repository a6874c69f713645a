/*
 * Reads and writes an object whose shared fields are followed by fragment fields chosen by
 * __typename. read scans __typename, id and stat_target, then rewinds so the fragment adapters
 * reread the same object; write emits the shared fields and lets those adapters add theirs.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.possibleTypes

object FeedItemAdapter52 {
  private val RESPONSE_NAMES = listOf(
    "__typename",
    "id",
    "stat_target"
  )
  fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): FeedItemArticleFragment2 {
    // Seeded with the caller's typename, so the check below passes even when the loop meets no
    // __typename.
    var typename_: String? = typename
    var id: String? = null
    var stat_target: String? = null
    var onFeedItemArticle: FeedItemData.OnFeedItemArticle? = null
    var onFeedItemArticleSponsor: FeedItemData.OnFeedItemArticleSponsor? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> stat_target = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    check(typename_ != null) { "__typename was not found" }
    // The reader is rewound so each fragment adapter reads the object from its start
    reader.rewind()
    // The article fragment is always read, whatever the typename.
    onFeedItemArticle = ArticleAdapter5.fromJson(reader, customScalarAdapters)
    // Read only when the typename passes the possibleTypes check: "FeedItemArticleSponsor" fills
    // both fragments, and any other typename leaves onFeedItemArticleSponsor null.
    if (possibleTypes("FeedItemArticleSponsor").evaluate(
        customScalarAdapters.falseVariables, typename_, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onFeedItemArticleSponsor = ArticleSponsorAdapter.fromJson(reader, customScalarAdapters)
    }
    return FeedItemArticleFragment2(
      __typename = typename_,
      id = id ?: missingField(reader, "id"),
      stat_target = stat_target ?: missingField(reader, "stat_target"),
      onFeedItemArticle = onFeedItemArticle,
      onFeedItemArticleSponsor = onFeedItemArticleSponsor,
    )
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedItemArticleFragment2) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("stat_target")
    StringAdapter.toJson(writer, customScalarAdapters, value.stat_target)
    ArticleAdapter5.toJson(writer, customScalarAdapters, value.onFeedItemArticle)
    // No name is written before the fragments; their adapters write their own fields into this
    // object, and the sponsor part is skipped when null.
    if (value.onFeedItemArticleSponsor != null) {
      ArticleSponsorAdapter.toJson(writer, customScalarAdapters, value.onFeedItemArticleSponsor)
    }
  }
}
