package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.TypeConditions
import app.coroutine.context.fail
import json.JsonReader
import json.JsonWriter

internal object SearchItemAdapter10 {
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "stat_target")

  /**
   * The __typename already read by the caller seeds the value. The object is then scanned once for
   * its own scalar fields before any fragment is parsed.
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
        // A __typename found inside the object replaces the value passed in.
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
      user = if (
        TypeConditions.matches(
          upstreamType = TypeConditions.typeSet("SearchItemUser"),
          context = customScalarAdapters.context,
          mergedObject = __typename,
          objectType = customScalarAdapters.status,
          cacheEntity = null
        )
      ) {
        reader.rewind()
        UserWrapperAdapter2.resolve(reader, customScalarAdapters)
      } else null,
      page = run {
        // Page has no type condition, so it is always parsed and never null. A missing or
        // malformed page fails the whole item.
        reader.rewind()
        PageAdapter7.resolve(reader, customScalarAdapters)
      },
      sponsor = if (
        TypeConditions.matches(
          upstreamType = TypeConditions.typeSet("SearchItemPageSponsor"),
          context = customScalarAdapters.context,
          mergedObject = __typename,
          objectType = customScalarAdapters.status,
          cacheEntity = null
        )
      ) {
        reader.rewind()
        PageDataAdapter2.resolve(reader, customScalarAdapters)
      } else null,
      topSearch = if (
        TypeConditions.matches(
          upstreamType = TypeConditions.typeSet("SearchItemTopSearch"),
          context = customScalarAdapters.context,
          mergedObject = __typename,
          objectType = customScalarAdapters.status,
          cacheEntity = null
        )
      ) {
        reader.rewind()
        KeywordAdapter.resolve(reader, customScalarAdapters)
      } else null,
      asTopic = if (
        TypeConditions.matches(
          upstreamType = TypeConditions.typeSet("SearchItemTopic"),
          context = customScalarAdapters.context,
          mergedObject = __typename,
          objectType = customScalarAdapters.status,
          cacheEntity = null
        )
      ) {
        reader.rewind()
        TopicAdapter2.resolve(reader, customScalarAdapters)
      } else null,
      article = if (
        TypeConditions.matches(
          upstreamType = TypeConditions.typeSet("SearchItemArticle"),
          context = customScalarAdapters.context,
          mergedObject = __typename,
          objectType = customScalarAdapters.status,
          cacheEntity = null
        )
      ) {
        reader.rewind()
        TeaserArticleAdapter.resolve(reader, customScalarAdapters)
      } else null,
      question = if (
        TypeConditions.matches(
          upstreamType = TypeConditions.typeSet("SearchItemQuestion"),
          context = customScalarAdapters.context,
          mergedObject = __typename,
          objectType = customScalarAdapters.status,
          cacheEntity = null
        )
      ) {
        reader.rewind()
        QuestionAdapter.resolve(reader, customScalarAdapters)
      } else null,
      voucher = if (
        TypeConditions.matches(
          upstreamType = TypeConditions.typeSet("SearchItemVoucher"),
          context = customScalarAdapters.context,
          mergedObject = __typename,
          objectType = customScalarAdapters.status,
          cacheEntity = null
        )
      ) {
        reader.rewind()
        VoucherAdapter3.resolve(reader, customScalarAdapters)
      } else null,
      id = id ?: fail(reader, "id"),
      stat_target = stat_target ?: fail(reader, "stat_target")
    )
  }

  /**
   * The three scalar fields and each fragment's fields all go into one flat object. Fragments that
   * are null are skipped, but page is always written.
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
    if (value.user != null) {
      UserWrapperAdapter2.writeValue(writer, customScalarAdapters, value.user)
    }
    PageAdapter7.write(writer, customScalarAdapters, value.page)
    if (value.sponsor != null) {
      PageDataAdapter2.write(writer, customScalarAdapters, value.sponsor)
    }
    if (value.topSearch != null) {
      KeywordAdapter.write(writer, customScalarAdapters, value.topSearch)
    }
    if (value.asTopic != null) {
      TopicAdapter2.write(writer, customScalarAdapters, value.asTopic)
    }
    if (value.article != null) {
      TeaserArticleAdapter.write(writer, customScalarAdapters, value.article)
    }
    if (value.question != null) {
      QuestionAdapter.write(writer, customScalarAdapters, value.question)
    }
    if (value.voucher != null) {
      VoucherAdapter3.write(writer, customScalarAdapters, value.voucher)
    }
  }
}
