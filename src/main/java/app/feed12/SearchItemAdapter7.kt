/*
 * Reads and writes a polymorphic search item made of three shared scalar fields plus up to eight
 * type-specific parts, each parsed by its own adapter. readItem first scans the object for the
 * scalars. Then, for every type condition that TypeConditions.matches accepts, it rewinds and lets
 * that part's adapter re-read the same object. writeItem writes the scalars, then lets each
 * non-null part's adapter add its fields to that object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object SearchItemAdapter7 {
  /**
   * Index order must match readItem's when branches: 0 is __typename, 1 is id and 2 is
   * stat_target.
   */
  private val RESPONSE_NAMES = AbstractQueueBase.of(
    "__typename",
    "id",
    "stat_target"
  )

  /**
   * The typename parameter seeds the local variable, so a caller can pass a typename it already
   * knows. A __typename key met in the loop replaces it.
   */
  fun readItem(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
      typename: String?): OtherSearchItemFragment{
    var typename: String? = typename
    var id: String? = null
    var stat_target: String? = null
    var onSearchItemUser: SearchItem2.OnSearchItemUser? = null
    var onSearchItemPage: SearchItem2.OnSearchItemPage? = null
    var onSearchItemPageSponsor: SearchItem2.OnSearchItemPageSponsor? = null
    var topSearch: SearchItem2.OnSearchItemTopSearch? = null
    var topic: SearchItem2.OnSearchItemTopic? = null
    var onSearchItemArticle: SearchItem2.OnSearchItemArticle? = null
    var question: SearchItem2.OnSearchItemQuestion? = null
    var voucher: SearchItem2.OnSearchItemVoucher? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        2 -> stat_target = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // check throws IllegalStateException with this message when neither the parameter nor the JSON
    // supplied a typename. This happens before any part is parsed.
    check(typename != null) {
      "__typename was not found"
    }
    // The conditions are tested independently, not as exclusive alternatives. If two match, the
    // reader is rewound twice and both parts are filled. Each rewind is needed because the scan
    // and any earlier part read have already consumed the object.
    if (TypeConditions.matches(TypeConditions.of("SearchItemUser"), customScalarAdapters.contextStatus, typename, customScalarAdapters.contextData, null)) {
      reader.rewind()
      onSearchItemUser = UserWrapperAdapter2.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.matches(TypeConditions.of("SearchItemPage"), customScalarAdapters.contextStatus, typename, customScalarAdapters.contextData, null)) {
      reader.rewind()
      onSearchItemPage = PageAdapter7.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.matches(TypeConditions.of("SearchItemPageSponsor"), customScalarAdapters.contextStatus, typename, customScalarAdapters.contextData, null)) {
      reader.rewind()
      onSearchItemPageSponsor = PageDataAdapter2.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.matches(TypeConditions.of("SearchItemTopSearch"), customScalarAdapters.contextStatus, typename, customScalarAdapters.contextData, null)) {
      reader.rewind()
      topSearch = KeywordAdapter.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.matches(TypeConditions.of("SearchItemTopic"), customScalarAdapters.contextStatus, typename, customScalarAdapters.contextData, null)) {
      reader.rewind()
      topic = TopicAdapter2.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.matches(TypeConditions.of("SearchItemArticle"), customScalarAdapters.contextStatus, typename, customScalarAdapters.contextData, null)) {
      reader.rewind()
      onSearchItemArticle = TeaserArticleAdapter.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.matches(TypeConditions.of("SearchItemQuestion"), customScalarAdapters.contextStatus, typename, customScalarAdapters.contextData, null)) {
      reader.rewind()
      question = SearchItemOnQuestionAdapter.resolve(reader, customScalarAdapters)
    }
    if (TypeConditions.matches(TypeConditions.of("SearchItemVoucher"), customScalarAdapters.contextStatus, typename, customScalarAdapters.contextData, null)) {
      reader.rewind()
      voucher = VoucherAdapter3.resolve(reader, customScalarAdapters)
    }

    // id and stat_target are checked only after every matching part adapter has run.
    if(id == null) CoroutineFailures.fail(reader, "id")
    if(stat_target == null) CoroutineFailures.fail(reader, "stat_target")

    return OtherSearchItemFragment(
      __typename = typename,
      id = id,
      stat_target = stat_target,
      onSearchItemUser = onSearchItemUser,
      onSearchItemPage = onSearchItemPage,
      onSearchItemPageSponsor = onSearchItemPageSponsor,
      onSearchItemTopSearch = topSearch,
      onSearchItemTopic = topic,
      onSearchItemArticle = onSearchItemArticle,
      onSearchItemQuestion = question,
      onSearchItemVoucher = voucher,
    )
  }

  fun writeItem(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: OtherSearchItemFragment) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.getItemTypename())
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("stat_target")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename)

    // Parts are written into the current object rather than under keys of their own, in the same
    // order readItem tests them. Several non-null parts therefore merge into one object alongside
    // the three scalars.
    if (value.getOnSearchItemUser() != null) {
      UserWrapperAdapter2.writeValue(writer, customScalarAdapters, value.getOnSearchItemUser()!!)
    }
    if (value.getOnSearchItemPage() != null) {
      PageAdapter7.write(writer, customScalarAdapters, value.getOnSearchItemPage()!!)
    }
    if (value.getOnSearchItemPageSponsor() != null) {
      PageDataAdapter2.toJson(writer, customScalarAdapters, value.getOnSearchItemPageSponsor()!!)
    }
    if (value.topSearch != null) {
      KeywordAdapter.toJson(writer, customScalarAdapters, value.topSearch!!)
    }
    if (value.asTopic() != null) {
      TopicAdapter2.toJson(writer, customScalarAdapters, value.asTopic()!!)
    }
    if (value.getOnSearchItemArticle() != null) {
      TeaserArticleAdapter.toJson(writer, customScalarAdapters, value.getOnSearchItemArticle()!!)
    }
    if (value.question != null) {
      SearchItemOnQuestionAdapter.toJson(writer, customScalarAdapters, value.question!!)
    }
    if (value.voucher != null) {
      VoucherAdapter3.write(writer, customScalarAdapters, value.voucher!!)
    }
  }
}
