/*
 * Reads and writes one range of SearchTopicQuery results. The outer adapter takes the before
 * cursor and the data list, and each list item goes to the private ItemAdapter. ItemAdapter reads
 * __typename, rewinds the object and passes it whole to SearchItemUnionAdapter.a, storing the
 * result as searchItemFragment. Writing follows the same path, with SearchItemUnionAdapter.b after
 * the __typename.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.SearchItemUnionAdapter
import app.graphql3.SearchTopicQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The range of a topic search: an optional before cursor and the required list of items.
 */
object BeforeDataAdapter28 : Resolver<SearchTopicQuery.Range> {
  private val RESPONSE_NAMES = listOf("before", "data")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchTopicQuery.Range {
    var before: String? = null
    var data: List<SearchTopicQuery.Data1>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> before = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
        // Each item is wrapped as Adapters.obj(ItemAdapter, true), and ItemAdapter rewinds the
        // reader inside that object.
        1 -> data = Adapters.list(Adapters.obj(ItemAdapter, true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    return SearchTopicQuery.Range(
        before = before,
        data = data ?: CoroutineFailures.fail(reader, "data"),
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchTopicQuery.Range) {
    writer.name("before")
    Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.before)
    writer.name("data")
    Adapters.list(Adapters.obj(ItemAdapter, true)).accept(writer, customScalarAdapters, value.data)
  }

  /** One item: its __typename and the SearchItemFragment fields in the same object. */
  private object ItemAdapter : Resolver<SearchTopicQuery.Data1> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchTopicQuery.Data1 {
      var typename: String? = null
      // The loop stops at the first result other than 0, leaving whatever follows for the read
      // after the rewind.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
      }
      // Without the rewind, SearchItemUnionAdapter.a would start after the fields this loop has
      // already taken, __typename among them.
      reader.rewind()
      val fragment = SearchItemUnionAdapter.a(reader, customScalarAdapters)
      return SearchTopicQuery.Data1(
          __typename = typename ?: CoroutineFailures.fail(reader, "__typename"),
          searchItemFragment = fragment,
      )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchTopicQuery.Data1) {
      writer.name("__typename")
      Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
      SearchItemUnionAdapter.b(writer, customScalarAdapters, value.searchItemFragment)
    }
  }
}
