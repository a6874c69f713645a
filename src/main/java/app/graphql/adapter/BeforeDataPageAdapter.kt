/*
 * Reads and writes QuestionArticlesQuery.Range, pairing an optional before string with a required
 * data list. Each list element is handled by InboxCount. The read loop takes the two keys in any
 * order, and the write side always emits before ahead of data.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.QuestionArticlesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BeforeDataPageAdapter : Resolver<QuestionArticlesQuery.Range> {
  private val RESPONSE_NAMES = listOf("before", "data")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionArticlesQuery.Range {
    var before : String? = null
    var data : List<QuestionArticlesQuery.Datum>? = null

    // For {"data": [], "before": "p"} the loop gets index 1 and then index 0, then -1 at the end
    // of the object. That leaves data as an empty list and before as "p".
    loop@while (true) {
      val index = reader.selectName(RESPONSE_NAMES)
      when (index) {
        0 -> before = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
        1 -> data = Adapters.list(Adapters.obj(InboxCount, true)).resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Only data is checked: a null or absent before is kept as null, while a null data goes to
    // CoroutineFailures.fail with the key name.
    val _data = data
    if (_data == null) {
      CoroutineFailures.fail(reader, "data")
    }

    return QuestionArticlesQuery.Range(
      before = before,
      data = _data
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionArticlesQuery.Range) = write(writer, customScalarAdapters, value)
  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: QuestionArticlesQuery.Range
  ) {
    writer.name("before")
    Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.before)

    writer.name("data")
    Adapters.list(Adapters.obj(InboxCount, true)).write(writer, customScalarAdapters, value.data)
  }
}
