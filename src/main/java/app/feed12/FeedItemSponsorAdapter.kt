/*
 * Converts a feed item with an article fragment and an optional sponsor fragment between JSON and
 * FeedItemArticleFeedItemPopularTopPickChildFragment. read takes the leading __typename, id and
 * stat_target, then rewinds so ArticleWrapperAdapter can re-read the object from its start. It
 * rewinds again for ArticleAdapter3 only when the typename matches FeedItemArticleSponsor. write
 * repeats that order into an object the caller has already opened.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.matches
import app.coroutine.context.missingField
import app.coroutine.context.typeOf
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FeedItemSponsorAdapter {
  private val RESPONSE_NAMES = listOf("__typename", "id", "stat_target")

  fun read(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    __typename: String
  ): FeedItemArticleFeedItemPopularTopPickChildFragment {
    // Starts from the caller's __typename, so the object still resolves when its own __typename
    // field is not among the scanned names.
    var __typename: String? = __typename
    var id: String? = null
    var stat_target: String? = null
    var onFeedItemArticle: FeedItemFragments.OnFeedItemArticle? = null
    var onFeedItemArticleSponsor: FeedItemFragments.OnFeedItemArticleSponsor? = null
    // Stops at the first selectName result outside 0 to 2, so only the leading scalar fields are
    // consumed before the fragments are read.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.resolve(reader, customScalarAdapters)
        1 -> id = StringAdapter.resolve(reader, customScalarAdapters)
        2 -> stat_target = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    val __typename_ = __typename
    check(__typename_ != null) { "__typename was not found" }

    reader.rewind()
    // This fragment is read whatever the __typename is. Only the sponsor fragment below depends on a
    // type match.
    onFeedItemArticle = ArticleWrapperAdapter.read(reader, customScalarAdapters)
    if (typeOf("FeedItemArticleSponsor").matches(customScalarAdapters.types, __typename_,
            customScalarAdapters.fragmentTypes, null)) {
      // A second rewind is needed because the wrapper adapter has already moved the reader past
      // the object's fields.
      reader.rewind()
      onFeedItemArticleSponsor = ArticleAdapter3.read(reader, customScalarAdapters)
    }
    // id and stat_target are checked only after both fragment reads.
    if (id == null) missingField(reader, "id")
    if (stat_target == null) missingField(reader, "stat_target")

    return FeedItemArticleFeedItemPopularTopPickChildFragment(__typename_, id, stat_target,
        onFeedItemArticle, onFeedItemArticleSponsor)
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedItemArticleFeedItemPopularTopPickChildFragment
  ) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("stat_target")
    StringAdapter.accept(writer, customScalarAdapters, value.stat_target)
    ArticleWrapperAdapter.accept(writer, customScalarAdapters, value.onFeedItemArticle)
    value.onFeedItemArticleSponsor?.run {
      // This nested adapter is called through write, while ArticleWrapperAdapter above is called
      // through accept.
      ArticleAdapter3.write(writer, customScalarAdapters, this)
    }
  }
}
