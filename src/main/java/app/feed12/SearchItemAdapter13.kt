/*
 * Maps a polymorphic search result object to SearchItemTopSearchSearchItemFragment and back.
 * readSearchItem first collects __typename, id and stat_target. Then, for each of seven type
 * conditions on __typename, it rewinds the reader and re-reads the whole object through that
 * type's adapter, leaving the slot null when the condition fails. The KeywordAdapter pass runs
 * whatever the type, so the reader must support rewinding to the start of the current object.
 * writeSearchItem emits the three plain fields, then appends each present fragment's fields into
 * the same object in the order the reads run.
 */
package app.feed12

import app.feed12.SearchItem2.OnSearchItemVoucher
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SearchItemAdapter13 {
  /**
   * These positions are what the when branches match: 0 is __typename, 1 is id and 2 is
   * stat_target. The failure calls look names up by the same index.
   */
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "stat_target")

  fun readSearchItem(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    __typename: String,
  ): SearchItemTopSearchSearchItemFragment {
    var onSearchItemVoucher: OnSearchItemVoucher? = null
    var id: String? = null
    var stat_target: String? = null
    // Starts from the __typename the caller already read; a __typename field met in the loop
    // overwrites it.
    var __typename: String? = __typename
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        2 -> stat_target = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    check(__typename != null) {
      "__typename was not found"
    }
    // Each check combines __typename with the possibleTypes and fragmentTypes held by
    // customScalarAdapters. Every matching branch rewinds first, because the previous pass left
    // the reader somewhere inside the object.
    val onSearchItemUser =
        if (TypeConditions.evaluate(TypeConditions.compiledType("SearchItemUser"),
            customScalarAdapters.possibleTypes, __typename, customScalarAdapters.fragmentTypes,
            null)) {
          reader.rewind()
          UserWrapperAdapter2.resolve(reader, customScalarAdapters)
        } else {
          null
        }
    val onSearchItemPage =
        if (TypeConditions.evaluate(TypeConditions.compiledType("SearchItemPage"),
            customScalarAdapters.possibleTypes, __typename, customScalarAdapters.fragmentTypes,
            null)) {
          reader.rewind()
          PageAdapter7.resolve(reader, customScalarAdapters)
        } else {
          null
        }
    val onSearchItemPageSponsor =
        if (TypeConditions.evaluate(TypeConditions.compiledType("SearchItemPageSponsor"),
            customScalarAdapters.possibleTypes, __typename, customScalarAdapters.fragmentTypes,
            null)) {
          reader.rewind()
          PageDataAdapter2.resolve(reader, customScalarAdapters)
        } else {
          null
        }
    // Unlike the passes around it, this rewind and KeywordAdapter read are not guarded by a type
    // condition, so the keyword fields are read for every __typename.
    reader.rewind()
    val topSearch = KeywordAdapter.resolve(reader, customScalarAdapters)
    val onSearchItemTopic =
        if (TypeConditions.evaluate(TypeConditions.compiledType("SearchItemTopic"),
            customScalarAdapters.possibleTypes, __typename, customScalarAdapters.fragmentTypes,
            null)) {
          reader.rewind()
          TopicAdapter2.resolve(reader, customScalarAdapters)
        } else {
          null
        }
    val onSearchItemArticle =
        if (TypeConditions.evaluate(TypeConditions.compiledType("SearchItemArticle"),
            customScalarAdapters.possibleTypes, __typename, customScalarAdapters.fragmentTypes,
            null)) {
          reader.rewind()
          TeaserArticleAdapter.resolve(reader, customScalarAdapters)
        } else {
          null
        }
    val onSearchItemQuestion =
        if (TypeConditions.evaluate(TypeConditions.compiledType("SearchItemQuestion"),
            customScalarAdapters.possibleTypes, __typename, customScalarAdapters.fragmentTypes,
            null)) {
          reader.rewind()
          SearchItemOnQuestionAdapter.resolve(reader, customScalarAdapters)
        } else {
          null
        }
    // This assigns into the var declared at the top rather than a local val. The outcome is the
    // same as the other branches: null unless the SearchItemVoucher condition holds.
    if (TypeConditions.evaluate(TypeConditions.compiledType("SearchItemVoucher"),
        customScalarAdapters.possibleTypes, __typename, customScalarAdapters.fragmentTypes,
        null)) {
      reader.rewind()
      onSearchItemVoucher = VoucherAdapter3.resolve(reader, customScalarAdapters)
    } else {
      onSearchItemVoucher = null
    }

    // id and stat_target are required: a missing one reaches CoroutineFailures.fail with its name,
    // so RESPONSE_NAMES[2] gives "stat_target". The type-conditioned fragment slots may be null.
    return SearchItemTopSearchSearchItemFragment(
        __typename = __typename,
        id = id ?: CoroutineFailures.fail(reader, RESPONSE_NAMES[1]),
        statTarget = stat_target ?: CoroutineFailures.fail(reader, RESPONSE_NAMES[2]),
        onSearchItemUser = onSearchItemUser,
        onSearchItemPage = onSearchItemPage,
        onSearchItemPageSponsor = onSearchItemPageSponsor,
        onSearchItemTopSearch = topSearch,
        onSearchItemTopic = onSearchItemTopic,
        onSearchItemArticle = onSearchItemArticle,
        onSearchItemQuestion = onSearchItemQuestion,
        onSearchItemVoucher = onSearchItemVoucher
    )
  }

  fun writeSearchItem(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SearchItemTopSearchSearchItemFragment,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.getObjectTypename())

    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)

    writer.name("stat_target")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.getStatTarget())

    // Each fragment is written only when present, so its fields land in the current object next to
    // id and stat_target, following the same order as readSearchItem.
    if (value.getOnSearchItemUser() != null) {
      UserWrapperAdapter2.writeValue(writer, customScalarAdapters, value.getOnSearchItemUser()!!)
    }
    if (value.getOnSearchItemPage() != null) {
      PageAdapter7.write(writer, customScalarAdapters, value.getOnSearchItemPage()!!)
    }
    if (value.getOnSearchItemPageSponsor() != null) {
      PageDataAdapter2.toJson(writer, customScalarAdapters, value.getOnSearchItemPageSponsor()!!)
    }
    // topSearch must be non-null here. Unlike the guarded fragments around it, the !! throws a
    // NullPointerException if it is null, after the earlier fields have already been written.
    KeywordAdapter.toJson(writer, customScalarAdapters, value.topSearch!!)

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
