/*
 * Reads and writes OtherFeedArticleEngagedItemFragment, whose three string fields sit in the same
 * JSON object as an optional FeedItemArticle inline fragment. fromJson scans the string keys
 * first. If the type condition holds, it rewinds the reader and lets ArticleAdapter7 parse that
 * same object again. toJson mirrors this by writing the strings and then letting ArticleAdapter7
 * write into the same object.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.evaluate
import app.coroutine.context.missingField
import app.coroutine.context.possibleTypes
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object OtherFeedArticleEngagedItemFragmentAdapter {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
    "id",
    "stat_target",
  )

  public fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    typename: String,
  ): OtherFeedArticleEngagedItemFragment {
    // The caller's typename is the starting value, and a __typename key in the object overrides
    // it.
    var typename: String? = typename
    var onFeedItemArticle: FeedItem2.OnFeedItemArticle? = null
    var itemId: String? = null
    var stat_target: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> itemId = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> stat_target = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Besides acting as a guard, check smart-casts typename to String for the type evaluation and
    // the constructor.
    check(typename != null) {
      "__typename was not found"
    }

    // The inline fragment is read again from the start of the same object when its type matches
    if (possibleTypes("FeedItemArticle").evaluate(customScalarAdapters.falseVariables, typename,
        customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onFeedItemArticle = ArticleAdapter7.fromJson(reader, customScalarAdapters)
    }
    // A missing id or stat_target is reported only after the inline fragment has been read.
    if (itemId == null) {
      itemId = missingField(reader, "id")
    }

    if (stat_target == null) {
      stat_target = missingField(reader, "stat_target")
    }

    return OtherFeedArticleEngagedItemFragment(
      __typename = typename,
      id = itemId,
      stat_target = stat_target,
      onFeedItemArticle = onFeedItemArticle,
    )
  }

  public fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OtherFeedArticleEngagedItemFragment,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("stat_target")
    StringAdapter.toJson(writer, customScalarAdapters, value.stat_target)
    // No name is written before the fragment, so its fields land flat beside __typename, id and
    // stat_target, which matches the rewind on the read side. A null fragment adds nothing.
    if (value.onFeedItemArticle != null) {
      ArticleAdapter7.toJson(writer, customScalarAdapters, value.onFeedItemArticle)
    }
  }
}
