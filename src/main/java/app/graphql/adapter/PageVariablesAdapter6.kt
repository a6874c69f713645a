/*
 * Serializes the DraftSeriesQuery variables in a fixed order. pageId goes out as a string. The
 * optional before and limit appear only when each is Optional2.Present. sizeSeriesCoverM is
 * written through KeyScalarAdapter.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.Adapters.IdAdapter
import app.coroutine.context.Adapters.IntAdapter as IntOptionAdapter
import app.coroutine.context.Adapters.StringAdapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.DraftSeriesQuery
import com.apollographql.apollo3.api.json.JsonWriter

object PageVariablesAdapter6 {
  fun write(
    writer: JsonWriter,
    value: DraftSeriesQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("pageId")
    StringAdapter.accept(writer, customScalarAdapters, value.pageId)

    // Presence is checked before the name is written, so an absent before or limit leaves no trace
    // in the JSON. With both absent, the output holds just pageId and sizeSeriesCoverM.
    if (value.before is Optional2.Present<*>) {
      writer.name("before")
      Adapters.optional(IdAdapter).write(writer, customScalarAdapters, value.before)
    }
    if (value.limit is Optional2.Present<*>) {
      writer.name("limit")
      Adapters.optional(IntOptionAdapter).write(writer, customScalarAdapters, value.limit)
    }
    writer.name("sizeSeriesCoverM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeSeriesCoverM)
  }
}
