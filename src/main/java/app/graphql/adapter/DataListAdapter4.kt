/*
 * Reads and writes ExploreMenusQuery.Range, whose only field, data, is a list handled element by
 * element through TypenameWithFragmentAdapter. resolve keeps only the data key and reports its
 * absence through reader.fail. writeValue writes the same key with the same adapter chain.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.coroutine.context.list
import app.coroutine.context.withNullability
import app.graphql3.ExploreMenusQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DataListAdapter4 : Resolver<ExploreMenusQuery.Range> {

  private val RESPONSE_NAMES = listOf("data")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExploreMenusQuery.Range) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExploreMenusQuery.Range {
    var data: List<ExploreMenusQuery.Data1?>? = null

    // The loop runs until selectName returns anything but 0; a repeated data key overwrites the
    // list read before it.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> data = TypenameWithFragmentAdapter.withNullability(true).list().resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    if (data == null) reader.fail("data")
    return ExploreMenusQuery.Range(data)
  }

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExploreMenusQuery.Range) {
    writer.name("data")
    TypenameWithFragmentAdapter.withNullability(true).list().writeValue(writer, customScalarAdapters, value.data)
  }
}
