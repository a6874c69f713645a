package app.graphql.adapter

import app.adapter2.RawTextAdapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.IntAdapter
import app.coroutine.context.NullableStringAdapter
import app.coroutine.context.Optional2
import app.coroutine.context.present
import app.graphql3.ZalveRenSecurityQuery
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of ZalveRenSecurityQuery. limit and mode are always written. before and
 * keyword are written only when Present, so an Absent value leaves its key out of the JSON.
 */
object ListFilterWriter {
  fun write(
    __writer: JsonWriter,
    _value: ZalveRenSecurityQuery,
    __customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    __writer.name("limit")
    IntAdapter.writeValue(__writer, __customScalarAdapters, _value.limit)
    if (_value.before is Optional2.Present<*>) {
      __writer.name("before")
      // The inner adapter is nullable, so a Present value that holds null is still written, as
      // null.
      present(NullableStringAdapter).writeValue(__writer, __customScalarAdapters, _value.before as Optional2.Present<*>)
    }
    __writer.name("mode")
    RawTextAdapter.toJson(__writer, __customScalarAdapters, _value.mode)
    if (_value.keyword is Optional2.Present<*>) {
      __writer.name("keyword")
      present(NullableStringAdapter).writeValue(__writer, __customScalarAdapters, _value.keyword as Optional2.Present<*>)
    }
  }
}
