/*
 * Converts the Range of ArticlesPageSeriesQuery between JSON and Kotlin. A Range holds a required
 * list of data entries, any of which may be null, plus an optional before cursor. Entries that are
 * present go through TypenameWithMetaAdapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ArticlesPageSeriesQuery
import r4.JsonReader
import r4.JsonWriter

object DataBeforeAdapter : Resolver<ArticlesPageSeriesQuery.Range> {
  private val DATA_BEFORE_KEYS = listOf("data", "before")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArticlesPageSeriesQuery.Range {
    var data: List<ArticlesPageSeriesQuery.Data1?>? = null
    var before: String? = null
    while (true) {
      when (reader.selectName(DATA_BEFORE_KEYS)) {
        // Here nullable wraps each element rather than the list. A null entry inside the array is
        // kept as null, while the array itself must appear, as the check after the loop requires.
        0 -> data = Adapters.list(Adapters.nullable(Adapters.obj(TypenameWithMetaAdapter, true))).resolve(reader,
            customScalarAdapters)
        1 -> before = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    if (data == null) CoroutineFailures.fail(reader, "data")

    return ArticlesPageSeriesQuery.Range(data = data, before = before)
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticlesPageSeriesQuery.Range
  ) = write(writer, customScalarAdapters, value)

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: ArticlesPageSeriesQuery.Range) {
    writer.name("data")
    Adapters.list(Adapters.nullable(Adapters.obj(TypenameWithMetaAdapter, true))).write(writer, customScalarAdapters,
        value.data)
    // The before cursor is written after data, which is the reverse of BeforeDataAdapter5. A null
    // cursor goes through NullableStringAdapter.
    writer.name("before")
    Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.before)
  }
}
