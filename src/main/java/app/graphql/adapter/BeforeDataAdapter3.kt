/*
 * Converts between a JSON object with the keys before and data and a TopicQuestionsQuery.Range, in
 * both directions. resolve walks the object's keys, keeping before as an optional string and data
 * as a list whose items are read through TypenameAndStatsAdapter, and calls CoroutineFailures.fail
 * when data never appeared. accept forwards to write, which emits both keys with the same element
 * adapter, so a value written here reads back through resolve.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.TopicQuestionsQuery
import r4.JsonReader
import r4.JsonWriter

@Suppress("REDUNDANT_PROJECTION")
public object BeforeDataAdapter3 : Resolver<TopicQuestionsQuery.Range> {
  /**
   * The order matters: the index returned by selectName is matched against these positions, 0 for
   * before and 1 for data.
   */
  private val RESPONSE_NAMES: List<String> = listOf("before", "data")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicQuestionsQuery.Range {
    var before: String? = null
    var data: List<TopicQuestionsQuery.QuestionItem>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> before = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
        1 -> data =
          Adapters.list(Adapters.objectAdapter(TypenameAndStatsAdapter, true)).resolve(reader,
              customScalarAdapters)
        else -> break
      }
    }
    if (data == null) {
      CoroutineFailures.fail(reader, "data")
    }
    return TopicQuestionsQuery.Range(
      before = before,
      data = data
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TopicQuestionsQuery.Range,
  ) {
    write(writer, customScalarAdapters, `value`)
  }

  public fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TopicQuestionsQuery.Range,
  ) {
    writer.name("before")
    Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.before)
    writer.name("data")
    Adapters.list(Adapters.objectAdapter(TypenameAndStatsAdapter, true)).write(writer,
        customScalarAdapters, `value`.data)
  }
}
