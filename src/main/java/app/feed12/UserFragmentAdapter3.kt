/*
 * Reads and writes FeedItemPopularPremiumChild objects whose __typename the caller has already
 * read. read collects __typename, id and stat_target, then rewinds so fragment adapters can parse
 * the same object: the article fragment every time, and the sponsor fragment only when its type
 * condition holds. write emits the three fields, then the fragment fields in the same order.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.evaluate
import app.coroutine.context.missingField
import app.coroutine.context.possibleTypes
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserFragmentAdapter3 {
  private val fieldNames = listOf(
    "__typename",
    "id",
    "stat_target"
  )

  fun read(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    typename: String
  ): FeedItemPopularPremiumChild {
    // Starts from the caller's typename. A __typename field met in the loop replaces it.
    var typename: String? = typename
    var id: String? = null
    var statTarget: String? = null
    var onFeedItemArticle: FeedItemArticleTypes.OnFeedItemArticle? = null
    var onFeedItemArticleSponsor: FeedItemArticleTypes.OnFeedItemArticleSponsor? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> typename = StringAdapter.resolve(reader, customScalarAdapters)
        1 -> id = StringAdapter.resolve(reader, customScalarAdapters)
        2 -> statTarget = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Besides the check, checkNotNull smart-casts typename to a non-null String for the calls
    // below.
    checkNotNull(typename) {
      "__typename was not found"
    }
    // Fragments read their fields from the start of the same object
    reader.rewind()
    onFeedItemArticle = ArticleWrapperAdapter5.resolve(reader, customScalarAdapters)
    // The sponsor fragment is parsed only when the FeedItemArticleSponsor condition evaluates true
    // for this typename, the adapters' false variables and the deferred fragment ids. Otherwise
    // onFeedItemArticleSponsor stays null. The second rewind is needed because the article adapter
    // has already moved the reader forward.
    if (possibleTypes("FeedItemArticleSponsor").evaluate(customScalarAdapters.falseVariables, typename,
        customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onFeedItemArticleSponsor = ArticleAdapter15.resolve(reader, customScalarAdapters)
    }
    return FeedItemPopularPremiumChild(
      typename = typename,
      id = id ?: missingField(reader, "id"),
      statTarget = statTarget ?: missingField(reader, "stat_target"),
      onFeedItemArticle = onFeedItemArticle,
      onFeedItemArticleSponsor = onFeedItemArticleSponsor,
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedItemPopularPremiumChild
  ) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.typename)
    writer.name("id")
    StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("stat_target")
    StringAdapter.accept(writer, customScalarAdapters, value.statTarget)
    ArticleWrapperAdapter5.toJson(writer, customScalarAdapters, value.onFeedItemArticle)
    // Mirrors read: a null sponsor part writes nothing extra.
    if (value.onFeedItemArticleSponsor != null) {
      ArticleAdapter15.write(writer, customScalarAdapters, value.onFeedItemArticleSponsor)
    }
  }
}
