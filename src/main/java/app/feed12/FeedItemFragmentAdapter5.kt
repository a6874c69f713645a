/*
 * Builds a FeedItemPageFragment from one JSON object in two passes. First it reads the shared
 * fields __typename, id and stat_target. Then it rewinds the reader and lets each inline-fragment
 * adapter parse the same object again. The Page fragment is parsed every time, and the Article,
 * User, Series and Question fragments only when TypeConditions.take accepts the type name. write
 * mirrors this: it writes the shared fields, then lets each present fragment adapter add its
 * fields to the same object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FeedItemFragmentAdapter5 {
  /**
   * The typename argument seeds _typename, and a "__typename" key found in the object replaces it.
   */
  fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): FeedItemPageFragment {
    var _typename: String? = typename
    var id: String? = null
    var statTarget: String? = null
    var onFeedItemArticle: FeedItem.OnFeedItemArticle? = null
    var onFeedItemPage: FeedItem.OnFeedItemPage? = null
    var onFeedItemUser: FeedItem.OnFeedItemUser? = null
    var onFeedItemSeries: FeedItem.OnFeedItemSeries? = null
    var onFeedItemQuestion: FeedItem.OnFeedItemQuestion? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String?
        1 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String?
        2 -> statTarget = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String?
        else -> break
      }
    }
    // checkNotNull throws IllegalStateException with this message when _typename is null. Since
    // the argument is non-null, that can only follow from the object's own __typename being read
    // as null.
    checkNotNull(_typename) { "__typename was not found" }
    // every fragment is read again from the start of the same object
    if (TypeConditions.take(TypeConditions.possibleTypes("FeedItemArticle"), customScalarAdapters.adapters, _typename, customScalarAdapters.variables, null)) {
      // The rewind sits inside the condition, so a fragment that does not apply leaves the reader
      // where it is.
      reader.rewind()
      onFeedItemArticle = ArticleHolderAdapter.resolve(reader, customScalarAdapters)
    }
    reader.rewind()
    // Page has no type condition, so PageAdapter3 parses every object this adapter reads.
    onFeedItemPage = PageAdapter3.resolve(reader, customScalarAdapters)
    if (TypeConditions.take(TypeConditions.possibleTypes("FeedItemUser"), customScalarAdapters.adapters, _typename, customScalarAdapters.variables, null)) {
      reader.rewind()
      onFeedItemUser = UserAdapter.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.take(TypeConditions.possibleTypes("FeedItemSeries"), customScalarAdapters.adapters, _typename, customScalarAdapters.variables, null)) {
      reader.rewind()
      onFeedItemSeries = SeriesAdapter2.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.take(TypeConditions.possibleTypes("FeedItemQuestion"), customScalarAdapters.adapters, _typename, customScalarAdapters.variables, null)) {
      reader.rewind()
      onFeedItemQuestion = QuestionAdapter.resolve(reader, customScalarAdapters)
    }
    // id and stat_target are checked only after all fragments have been parsed. The failure for
    // statTarget uses the JSON key stat_target.
    if (id == null) {
      CoroutineFailures.fail(reader, "id")
    }
    if (statTarget == null) {
      CoroutineFailures.fail(reader, "stat_target")
    }
    return FeedItemPageFragment(
      _typename,
      id,
      statTarget,
      onFeedItemArticle,
      onFeedItemPage,
      onFeedItemUser,
      onFeedItemSeries,
      onFeedItemQuestion
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FeedItemPageFragment
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("stat_target")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename)
    // An absent optional fragment writes nothing, so its fields are left out of the object.
    if (value.onFeedItemArticle != null) {
      ArticleHolderAdapter.toJson(writer, customScalarAdapters, value.onFeedItemArticle)
    }
    PageAdapter3.write(writer, customScalarAdapters, value.onFeedItemPage)
    if (value.onFeedItemUser != null) {
      UserAdapter.accept(writer, customScalarAdapters, value.onFeedItemUser)
    }
    if (value.onFeedItemSeries != null) {
      SeriesAdapter2.accept(writer, customScalarAdapters, value.onFeedItemSeries)
    }
    if (value.onFeedItemQuestion != null) {
      QuestionAdapter.toJson(writer, customScalarAdapters, value.onFeedItemQuestion)
    }
  }

  private val RESPONSE_NAMES: List<String> = listOf<String>("__typename", "id", "stat_target")
}
