/*
 * Turns one feed item JSON object into FeedItemSeriesFeedItemNorroVexFragment and back. read first
 * picks up the leading __typename, id and stat_target fields. For each type condition that matches
 * the resolved typename, it rewinds the reader and lets the matching fragment adapter re-read the
 * whole object. The series fragment is read for every typename. write emits the three scalar
 * fields, then lets each present fragment adapter add its own fields to the same object.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.matches
import app.coroutine.context.missingField
import app.coroutine.context.typeOf
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FeedItemAdapter48 {
  /**
   * A name's index here selects the branch in read's when, so reordering this list must be
   * mirrored in those branches.
   */
  private val RESPONSE_NAMES = listOf("__typename", "id", "stat_target")

  fun read(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    __typename: String
  ): FeedItemSeriesFeedItemNorroVexFragment {
    var __typename: String? = __typename
    var id: String? = null
    var stat_target: String? = null
    var onFeedItemArticle: FeedItem.OnFeedItemArticle? = null
    var onFeedItemPage: FeedItem.OnFeedItemPage? = null
    var onFeedItemUser: FeedItem.OnFeedItemUser? = null
    var onFeedItemSeries: FeedItem.OnFeedItemSeries? = null
    var onFeedItemQuestion: FeedItem.OnFeedItemQuestion? = null
    // The loop stops at the first selectName result outside 0 to 2. Anything after that is left
    // for the fragment adapters, which start again from the object's beginning.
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

    // These checks are separate ifs, not else-if, so one object can fill several fragments. Each
    // match needs its own rewind because the previous adapter left the reader past the object's
    // fields.
    if (typeOf("FeedItemArticle").matches(customScalarAdapters.types, __typename_,
            customScalarAdapters.fragmentTypes, null)) {
      reader.rewind()
      onFeedItemArticle = ArticleHolderAdapter.read(reader, customScalarAdapters)
    }
    if (typeOf("FeedItemPage").matches(customScalarAdapters.types, __typename_,
            customScalarAdapters.fragmentTypes, null)) {
      reader.rewind()
      onFeedItemPage = PageAdapter3.read(reader, customScalarAdapters)
    }
    if (typeOf("FeedItemUser").matches(customScalarAdapters.types, __typename_,
            customScalarAdapters.fragmentTypes, null)) {
      reader.rewind()
      onFeedItemUser = UserAdapter.read(reader, customScalarAdapters)
    }

    reader.rewind()
    onFeedItemSeries = SeriesAdapter2.read(reader, customScalarAdapters)
    if (typeOf("FeedItemQuestion").matches(customScalarAdapters.types, __typename_,
            customScalarAdapters.fragmentTypes, null)) {
      reader.rewind()
      onFeedItemQuestion = QuestionAdapter.read(reader, customScalarAdapters)
    }
    // The required-field checks run only after all fragment reads have consumed the object.
    if (id == null) missingField(reader, "id")
    if (stat_target == null) missingField(reader, "stat_target")

    return FeedItemSeriesFeedItemNorroVexFragment(__typename_, id, stat_target, onFeedItemArticle,
        onFeedItemPage, onFeedItemUser, onFeedItemSeries, onFeedItemQuestion)
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedItemSeriesFeedItemNorroVexFragment
  ) {
    // No beginObject or endObject is called here, so the caller must have opened the object and
    // closes it after the fragment adapters finish.
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("stat_target")
    StringAdapter.accept(writer, customScalarAdapters, value.stat_target)
    value.onFeedItemArticle?.run {
      ArticleHolderAdapter.accept(writer, customScalarAdapters, this)
    }
    value.onFeedItemPage?.run {
      PageAdapter3.accept(writer, customScalarAdapters, this)
    }
    value.onFeedItemUser?.run {
      UserAdapter.accept(writer, customScalarAdapters, this)
    }
    SeriesAdapter2.accept(writer, customScalarAdapters, value.onFeedItemSeries)
    value.onFeedItemQuestion?.run {
      QuestionAdapter.accept(writer, customScalarAdapters, this)
    }
  }
}
