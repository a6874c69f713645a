/*
 * Reads and writes a polymorphic search item. read first collects __typename and id, then rewinds
 * the reader and parses each inline fragment whose type condition matches. write emits the shared
 * fields and then any fragment the value carries. The object is not a Resolver: read takes a
 * typename the caller already knows and returns an AccountSuggestItem.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import app.coroutine.context.fail
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object SearchItemAdapter8 {
  private val FIELD_NAMES = AbstractQueueBase.fieldNames("__typename", "id")

  /**
   * The typename argument seeds __typename, so the object may leave it out. A __typename key in
   * the JSON replaces the seed.
   */
  fun read(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    typename: String
  ): AccountSuggestItem {
    var __typename: String? = typename
    var id: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    if (__typename == null) throw IllegalStateException("__typename was not found")

    // Each inline fragment is read only when the type condition matches.
    var onSearchItemPage: SearchItem3.OnSearchItemPage? = null

    // The match uses the context status and key held by customScalarAdapters together with
    // __typename. On a match, the reader is rewound so that StatTargetPageAdapter reads the object
    // from its first field.
    if (TypeConditions.of("SearchItemPage").matches(customScalarAdapters.contextStatus, __typename, customScalarAdapters.contextStatusKey, null)) {
      reader.rewind()
      onSearchItemPage = StatTargetPageAdapter.resolve(reader, customScalarAdapters)
    }

    var onSearchItemPageSponsor: SearchItem3.OnSearchItemPageSponsor? = null

    // This is checked independently of the page condition, so both fragments can be filled. Each
    // branch rewinds for itself because the earlier passes have already consumed the fields.
    if (TypeConditions.of("SearchItemPageSponsor").matches(customScalarAdapters.contextStatus, __typename, customScalarAdapters.contextStatusKey, null)) {
      reader.rewind()
      onSearchItemPageSponsor = StatAdapter.resolve(reader, customScalarAdapters)
    }
    // id is checked only after the fragment reads, so a missing id is reported after those reads
    // have run.
    if (id == null) fail(reader, "id")

    return AccountSuggestItem(
      __typename = __typename,
      id = id,
      onSearchItemPage = onSearchItemPage,
      onSearchItemPageSponsor = onSearchItemPageSponsor
    )
  }

  /**
   * The fragment fields are written flat, after __typename and id, into the same object. The page
   * fragment is written through StatTargetPageAdapter.write, and the sponsor through
   * StatAdapter.accept.
   */
  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AccountSuggestItem
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    val onSearchItemPage = value.asOnSearchItemPage()
    if (onSearchItemPage != null)
      StatTargetPageAdapter.write(writer, customScalarAdapters, onSearchItemPage)
    val onSearchItemPageSponsor = value.asOnSearchItemPageSponsor()
    if (onSearchItemPageSponsor != null)
      StatAdapter.accept(writer, customScalarAdapters, onSearchItemPageSponsor)
  }
}
