/*
 * Converts the ShareQuestionQuery Range page between JSON and the model. resolve collects keys
 * into locals in any order and checks data only after the object ends, while accept forwards to
 * write, which emits before and then data. Each element of data is read and written by
 * TypenameFragmentAdapter13 through the same list, nullable and obj wrapper chain in both
 * directions.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.graphql3.ShareQuestionQuery.Range
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * before is an optional string and data a required list of nullable Edge items. Branch indices follow
 * RESPONSE_NAMES.
 */
object CursorPageAdapter4 : Resolver<Range> {
  private val RESPONSE_NAMES = listOf("before", "data")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Range) {
    write(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Range {
    var before: String? = null
    var data: List<app.graphql3.ShareQuestionQuery.Edge?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> before = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
        // This chain is repeated in write, so a change here must be made there too, because both
        // describe the same list shape.
        1 -> data = Adapters.list(Adapters.nullable(Adapters.obj(TypenameFragmentAdapter13, true))).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    return Range(
      before = before,
      data = data ?: fail(reader, "data"),
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Range,
  ) {
    writer.name("before")
    Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.before)
    writer.name("data")
    Adapters.list(Adapters.nullable(Adapters.obj(TypenameFragmentAdapter13, true))).write(writer, customScalarAdapters, value.data)
  }
}
