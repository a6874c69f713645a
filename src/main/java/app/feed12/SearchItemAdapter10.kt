/*
 * Reads a polymorphic search item into SearchItemPageSearchItemFragment and writes it back.
 * fromJson first scans the object for __typename, id and stat_target. Then, for each type
 * condition that matches the typename, it rewinds the reader and lets that fragment's adapter read
 * the same object again, while the page fragment is read whatever the type. toJson writes the
 * three scalar fields and then the fields of each non-null fragment into the same object. The
 * typename comes from the caller rather than through a Resolver interface.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.TypeConditions
import app.coroutine.context.fail
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object SearchItemAdapter10 {
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "stat_target")

  /**
   * The typename parameter seeds the local of the same name, so a typename already read by the
   * caller is kept unless the object itself repeats __typename.
   */
  fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    typename: String,
  ): SearchItemPageSearchItemFragment {
    var typename: String? = typename
    var id: String? = null
    var stat_target: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.resolve(reader, customScalarAdapters)
        1 -> id = StringAdapter.resolve(reader, customScalarAdapters)
        2 -> stat_target = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    typename = checkNotNull(typename) { "__typename was not found" }
    val __typename: String = typename
    // Each fragment is read again from the start of the object.
    return SearchItemPageSearchItemFragment(
      __typename = __typename,
      onSearchItemUser = if (
        TypeConditions.evaluate(TypeConditions.possibleTypes("SearchItemUser"),
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)
      ) {
        reader.rewind()
        UserWrapperAdapter2.resolve(reader, customScalarAdapters)
      } else null,
      onSearchItemPage = run {
        reader.rewind()
        PageAdapter7.resolve(reader, customScalarAdapters)
      },
      onSearchItemPageSponsor = if (
        TypeConditions.evaluate(TypeConditions.possibleTypes("SearchItemPageSponsor"),
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)
      ) {
        reader.rewind()
        PageDataAdapter2.resolve(reader, customScalarAdapters)
      } else null,
      onSearchItemTopSearch = if (
        TypeConditions.evaluate(TypeConditions.possibleTypes("SearchItemTopSearch"),
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)
      ) {
        reader.rewind()
        KeywordAdapter.resolve(reader, customScalarAdapters)
      } else null,
      onSearchItemTopic = if (
        TypeConditions.evaluate(TypeConditions.possibleTypes("SearchItemTopic"),
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)
      ) {
        reader.rewind()
        TopicAdapter2.resolve(reader, customScalarAdapters)
      } else null,
      onSearchItemArticle = if (
        TypeConditions.evaluate(TypeConditions.possibleTypes("SearchItemArticle"),
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)
      ) {
        reader.rewind()
        TeaserArticleAdapter.resolve(reader, customScalarAdapters)
      } else null,
      onSearchItemQuestion = if (
        TypeConditions.evaluate(TypeConditions.possibleTypes("SearchItemQuestion"),
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)
      ) {
        reader.rewind()
        SearchItemOnQuestionAdapter.resolve(reader, customScalarAdapters)
      } else null,
      onSearchItemVoucher = if (
        TypeConditions.evaluate(TypeConditions.possibleTypes("SearchItemVoucher"),
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)
      ) {
        reader.rewind()
        VoucherAdapter3.resolve(reader, customScalarAdapters)
      } else null,
      id = id ?: fail(reader, "id"),
      stat_target = stat_target ?: fail(reader, "stat_target")
    )
  }

  /**
   * Opens no object itself, so the fragments' fields land in the same object as __typename, id and
   * stat_target.
   */
  fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SearchItemPageSearchItemFragment,
  ) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("stat_target")
    StringAdapter.accept(writer, customScalarAdapters, value.stat_target)
    // Fragments are written in the same order fromJson reads them, and a null fragment, one whose
    // type condition did not match, is skipped.
    if (value.onSearchItemUser != null) {
      UserWrapperAdapter2.writeValue(writer, customScalarAdapters, value.onSearchItemUser)
    }
    PageAdapter7.write(writer, customScalarAdapters, value.onSearchItemPage)
    if (value.onSearchItemPageSponsor != null) {
      PageDataAdapter2.toJson(writer, customScalarAdapters, value.onSearchItemPageSponsor)
    }
    if (value.onSearchItemTopSearch != null) {
      KeywordAdapter.toJson(writer, customScalarAdapters, value.onSearchItemTopSearch)
    }
    if (value.onSearchItemTopic != null) {
      TopicAdapter2.toJson(writer, customScalarAdapters, value.onSearchItemTopic)
    }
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
