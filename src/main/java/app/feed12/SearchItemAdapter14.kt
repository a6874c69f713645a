/*
 * Parses and writes a search item that can match several type conditions at once, as
 * SearchItemTopicFragment2. parse first reads the __typename, id and stat_target keys. Then, for
 * each condition that TypeConditions.evaluate accepts for the type name, it rewinds the reader and
 * lets that condition's adapter read the whole object again, so one JSON object feeds several
 * parts. write emits the three keys and then each present part's fields into the same object, in
 * the order parse reads them.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object SearchItemAdapter14 {
  /**
   * The index of each name is what the when in parse matches on: 0 is __typename, 1 is id and 2 is
   * stat_target.
   */
  private val fieldNames = AbstractQueueBase.listOf(*arrayOf(
    "__typename",
    "id",
    "stat_target"
  ))

  /**
   * The type name passed in by the caller is the starting value; a __typename key found in the
   * object replaces it.
   */
  fun parse(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, __typename: String):
      SearchItemTopicFragment2 {
    var id: String? = null
    var statTarget: String? = null
    var typename: String? = __typename
    var onSearchItemUser: SearchItem2.OnSearchItemUser? = null
    var onSearchItemPage: SearchItem2.OnSearchItemPage? = null
    var onSearchItemPageSponsor: SearchItem2.OnSearchItemPageSponsor? = null
    var topSearch: SearchItem2.OnSearchItemTopSearch? = null
    var topic: SearchItem2.OnSearchItemTopic? = null
    var onSearchItemArticle: SearchItem2.OnSearchItemArticle? = null
    var question: SearchItem2.OnSearchItemQuestion? = null
    var voucher: SearchItem2.OnSearchItemVoucher? = null
    // The loop stops at the first selectName result outside 0 to 2; the part adapters read the
    // rest of the object after each rewind.
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        2 -> statTarget = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // Every conditional block follows the same pattern: rewind to the start of the object, then
    // let one adapter read it. Skipping the rewind would leave the reader wherever the previous
    // read ended. A part whose condition is not met stays null and is then omitted by write.
    if (TypeConditions.evaluate(TypeConditions.possibleTypes("SearchItemUser"), customScalarAdapters.falseVariables,
          typename, customScalarAdapters.deferredFragmentIds, null)) {
      reader.rewind()
      onSearchItemUser = UserWrapperAdapter2.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.evaluate(TypeConditions.possibleTypes("SearchItemPage"), customScalarAdapters.falseVariables,
          typename, customScalarAdapters.deferredFragmentIds, null)) {
      reader.rewind()
      onSearchItemPage = PageAdapter7.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.evaluate(TypeConditions.possibleTypes("SearchItemPageSponsor"), customScalarAdapters.falseVariables,
          typename, customScalarAdapters.deferredFragmentIds, null)) {
      reader.rewind()
      onSearchItemPageSponsor = PageDataAdapter2.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.evaluate(TypeConditions.possibleTypes("SearchItemTopSearch"), customScalarAdapters.falseVariables,
          typename, customScalarAdapters.deferredFragmentIds, null)) {
      reader.rewind()
      topSearch = KeywordAdapter.resolve(reader, customScalarAdapters)
    }
    // The topic part has no type condition, so it is read for every item whatever its type name,
    // and write emits it unconditionally as well.
    reader.rewind()
    topic = TopicAdapter2.resolve(reader, customScalarAdapters)
    if (TypeConditions.evaluate(TypeConditions.possibleTypes("SearchItemArticle"), customScalarAdapters.falseVariables,
          typename, customScalarAdapters.deferredFragmentIds, null)) {
      reader.rewind()
      onSearchItemArticle = TeaserArticleAdapter.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.evaluate(TypeConditions.possibleTypes("SearchItemQuestion"), customScalarAdapters.falseVariables,
          typename, customScalarAdapters.deferredFragmentIds, null)) {
      reader.rewind()
      question = SearchItemOnQuestionAdapter.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.evaluate(TypeConditions.possibleTypes("SearchItemVoucher"), customScalarAdapters.falseVariables,
          typename, customScalarAdapters.deferredFragmentIds, null)) {
      reader.rewind()
      voucher = VoucherAdapter3.resolve(reader, customScalarAdapters)
    }
    // id and stat_target are checked only after all parts have been read, and a missing one is
    // reported under its JSON name.
    if (id == null) {
      CoroutineFailures.fail(reader, "id")
    }
    if (statTarget == null) {
      CoroutineFailures.fail(reader, "stat_target")
    }
    return SearchItemTopicFragment2(
      __typename = typename,
      id = id,
      statTarget = statTarget,
      onSearchItemUser = onSearchItemUser,
      onSearchItemPage = onSearchItemPage,
      onSearchItemPageSponsor = onSearchItemPageSponsor,
      onSearchItemTopSearch = topSearch,
      onSearchItemTopic = topic,
      onSearchItemArticle = onSearchItemArticle,
      onSearchItemQuestion = question,
      onSearchItemVoucher = voucher
    )
  }

  /**
   * Writes the three scalar keys first, then each part's fields with no key of their own, so they
   * merge into the same object; a null part writes nothing.
   */
  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchItemTopicFragment2) {
    writer.name("__typename")
    Adapters.StringAdapter.writeValue(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    Adapters.StringAdapter.writeValue(writer, customScalarAdapters, value.id)
    writer.name("stat_target")
    Adapters.StringAdapter.writeValue(writer, customScalarAdapters, value.statTarget)
    if (value.onSearchItemUser != null) {
      UserWrapperAdapter2.writeValue(writer, customScalarAdapters, value.onSearchItemUser)
    }
    if (value.onSearchItemPage != null) {
      PageAdapter7.write(writer, customScalarAdapters, value.onSearchItemPage)
    }
    if (value.onSearchItemPageSponsor != null) {
      PageDataAdapter2.toJson(writer, customScalarAdapters, value.onSearchItemPageSponsor)
    }
    if (value.onSearchItemTopSearch != null) {
      KeywordAdapter.toJson(writer, customScalarAdapters, value.onSearchItemTopSearch)
    }
    // Unlike the other parts, topic is written without a null check, matching parse, which always
    // fills it.
    TopicAdapter2.toJson(writer, customScalarAdapters, value.onSearchItemTopic)
    if (value.onSearchItemArticle != null) {
      TeaserArticleAdapter.toJson(writer, customScalarAdapters, value.onSearchItemArticle)
    }
    if (value.onSearchItemQuestion != null) {
      SearchItemOnQuestionAdapter.toJson(writer, customScalarAdapters, value.onSearchItemQuestion)
    }
    if (value.onSearchItemVoucher != null) {
      VoucherAdapter3.write(writer, customScalarAdapters, value.onSearchItemVoucher)
    }
  }
}
