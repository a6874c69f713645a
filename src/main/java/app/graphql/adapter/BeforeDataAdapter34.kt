/*
 * Converts a RecentSearchesQuery.Range1 to and from JSON. It has a nullable "before" string and a
 * required "data" list whose entries may be null, each entry handled by TypenameRefAdapter4.
 * accept writes the two keys in a fixed order, while resolve reads them in any order by matching
 * names against OPTIONS and then builds the object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.RecentSearchesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

internal object BeforeDataAdapter34 : Resolver<RecentSearchesQuery.Range1> {
  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: RecentSearchesQuery.Range1) {
    writer.name("before")
    Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.before)
    writer.name("data")
    Adapters.list(Adapters.nullable(Adapters.obj(TypenameRefAdapter4, true))).accept(writer,
        customScalarAdapters, value.data)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RecentSearchesQuery.Range1 {
    var before: String? = null
    var data: List<RecentSearchesQuery.Data2?>? = null
    var index: Int
    while (true) {
      // selectName returns the matched name's position in OPTIONS, so 0 means "before" and 1 means
      // "data", and any other result ends the loop. If a key appears twice, the later value
      // overwrites the earlier one.
      index = reader.selectName(OPTIONS)
      when (index) {
        0 -> before = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
        1 -> data = Adapters.list(Adapters.nullable(Adapters.obj(TypenameRefAdapter4, true))).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing "data" key is reported by name through CoroutineFailures.fail, and the !! below
    // throws if that call returns. A missing "before" stays null.
    if (data == null) CoroutineFailures.fail(reader, "data")
    return RecentSearchesQuery.Range1(
        before = before,
        data = data!!
    )
  }

  private val OPTIONS = AbstractQueueBase.of("before", "data")
}
