/*
 * Converts CurrentUserBusinessesQuery.CurrentuserBusinesses to and from JSON, handing the nested
 * range object to DataListAdapter6 in both directions.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.CurrentUserBusinessesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * currentuser_businesses of CurrentUserBusinessesQuery: its one required field, range, read by
 * DataListAdapter6.
 */
object RangeAdapter10 : Resolver<CurrentUserBusinessesQuery.CurrentuserBusinesses> {
  private val RESPONSE_NAMES = listOf("range")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CurrentUserBusinessesQuery.CurrentuserBusinesses {
    var range: CurrentUserBusinessesQuery.Range? = null
    // selectName gives 0 for range, and any other value breaks out, so reading stops at the first
    // result that is not range.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> range = Adapters.obj(DataListAdapter6).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // range has no default: if the key never appeared, CoroutineFailures.fail is given the reader
    // and the name range.
    return CurrentUserBusinessesQuery.CurrentuserBusinesses(range ?: CoroutineFailures.fail(reader, "range"))
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: CurrentUserBusinessesQuery.CurrentuserBusinesses) {
    writer.name("range")
    Adapters.obj(DataListAdapter6).accept(writer, customScalarAdapters, value.range)
  }
}
