/*
 * Converts QuestionTopicsQuery.Range between JSON and Kotlin. It has an optional "before" string
 * and a required "data" list, and each list element goes through TypenameEntityAdapter inside
 * Adapters.obj and Adapters.list.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.QuestionTopicsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Response adapter for QuestionTopicsQuery.Range */
public object CursorPageAdapter8 : Resolver<QuestionTopicsQuery.Range> {
  private val RESPONSE_NAMES: List<String> = listOf("before", "data")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      QuestionTopicsQuery.Range {
    var before: String? = null
    var data: List<QuestionTopicsQuery.TopicNode>? = null
    // The label lets the else branch leave the while loop directly. Because selectName reports
    // which name matched, "before" and "data" may arrive in either order.
    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> before = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
        1 -> data = Adapters.list(Adapters.obj(TypenameEntityAdapter, true)).resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // before may stay null, but data must have been read; if it was not, the value comes from
    // CoroutineFailures.fail with "data".
    return QuestionTopicsQuery.Range(
      before = before,
      data = data ?: CoroutineFailures.fail(reader, "data")
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: QuestionTopicsQuery.Range,
  ) {
    writer.name("before")
    Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.before)
    writer.name("data")
    Adapters.list(Adapters.obj(TypenameEntityAdapter, true)).accept(writer, customScalarAdapters, value.data)
  }
}
