/*
 * Reads and writes NavigationHeaderProfileWatcherQuery.Data1, an object with a string id and an
 * integer total. resolve pulls both keys through StringAdapter and IntAdapter, reports any that
 * stayed null through fail, and then builds the value. writeValue emits id and then total, and
 * accept just forwards to it.
 */
package app.graphql.adapter

import app.graphql3.NavigationHeaderProfileWatcherQuery
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.IntAdapter
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdTotalAdapter3 : Resolver<NavigationHeaderProfileWatcherQuery.Data1> {
  private val RESPONSE_NAMES = listOf(
    "id",
    "total"
  )

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NavigationHeaderProfileWatcherQuery.Data1
  ) {

    writeValue(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NavigationHeaderProfileWatcherQuery.Data1 {
    var id: String? = null
    var total: Int? = null
    // Keys may arrive in either order. Each match overwrites its local, so a repeated key keeps
    // its last value, and the loop stops once selectName gives an index other than 0 or 1.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.resolve(reader, customScalarAdapters)
        1 -> total = IntAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    if (id == null) {
      fail(reader, "id")
    }
    if (total == null) {
      fail(reader, "total")
    }
    return NavigationHeaderProfileWatcherQuery.Data1(
      id = id!!,
      total = total
    )
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NavigationHeaderProfileWatcherQuery.Data1
  ) {
    writer.name("id")
    StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("total")
    IntAdapter.accept(writer, customScalarAdapters, value.total)
  }
}
