/*
 * Reads and writes a feed item whose shape depends on its __typename, producing
 * OtherFeedItemPopularPremiumChildFragment. The caller passes in a typename that has already been
 * read. The shared fields are read first. Then, for each type condition that matches, the reader
 * is rewound and the whole object is parsed again by that type's adapter. Writing emits the shared
 * fields and then hands off to the adapter of each non-null type-specific part.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.possibleTypes

object FeedItemAdapter38 {

  /**
   * The order fixes the indices matched in the when below: 0 is __typename, 1 is id and 2 is
   * stat_target.
   */
  private val RESPONSE_NAMES = listOf(
    "__typename",
    "id",
    "stat_target"
  )

  fun parseFeedItem(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
      typename: String
  ): OtherFeedItemPopularPremiumChildFragment {
    // Starts from the caller's typename, and a __typename key found in the object overwrites it.
    var typename: kotlin.String? = typename
    var id: kotlin.String? = null
    var stat_target: kotlin.String? = null
    var onFeedItemArticle: FeedItemArticleTypes.OnFeedItemArticle? = null
    var onFeedItemArticleSponsor: FeedItemArticleTypes.OnFeedItemArticleSponsor? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> stat_target = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // If no typename is available by this point, parsing stops here before any type condition is
    // checked.
    val type = typename ?: throw IllegalStateException("__typename was not found")
    // Each matching fragment re-reads the same object from the start
    if (possibleTypes("FeedItemArticle").evaluate(customScalarAdapters.falseVariables, type, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onFeedItemArticle = ArticleWrapperAdapter5.fromJson(reader, customScalarAdapters)
    }
    // This is checked independently of the first condition, so one object can fill both fragment
    // fields, and a type that does not match leaves its field null.
    if (possibleTypes("FeedItemArticleSponsor").evaluate(customScalarAdapters.falseVariables, type, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onFeedItemArticleSponsor = ArticleAdapter15.fromJson(reader, customScalarAdapters)
    }

    return OtherFeedItemPopularPremiumChildFragment(
      __typename = type,
      id = id ?: missingField(reader, "id"),
      stat_target = stat_target ?: missingField(reader, "stat_target"),
      onFeedItemArticle = onFeedItemArticle,
      onFeedItemArticleSponsor = onFeedItemArticleSponsor
    )
  }

  fun writeFeedItem(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OtherFeedItemPopularPremiumChildFragment
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("stat_target")
    StringAdapter.toJson(writer, customScalarAdapters, value.stat_target)
    // A null part writes nothing, which mirrors the type checks in parseFeedItem.
    if (value.onFeedItemArticle != null) {
      ArticleWrapperAdapter5.toJson(writer, customScalarAdapters, value.onFeedItemArticle)
    }
    if (value.onFeedItemArticleSponsor != null) {
      ArticleAdapter15.toJson(writer, customScalarAdapters, value.onFeedItemArticleSponsor)
    }
  }
}
