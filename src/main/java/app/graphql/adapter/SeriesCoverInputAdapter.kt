/*
 * Writes the variables of SeriesWatcherQuery as JSON fields. It writes seriesId, then asUser and
 * asPage only when each is Present, then three image sizes through KeyScalarAdapter. Only names
 * and values are written, so the enclosing object must already be open.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.SeriesWatcherQuery
import com.apollographql.apollo3.api.json.JsonWriter

object SeriesCoverInputAdapter {
  fun writeInput(
    writer: JsonWriter,
    `value`: SeriesWatcherQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("seriesId")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.seriesId)
    // asUser and asPage are tested separately, so either, both or neither may appear. An absent
    // one leaves its key out of the JSON.
    if (value.asUser is Optional2.Present<*>) {
      writer.name("asUser")
      Adapters.optional(Adapters.NullableStringAdapter).writeValue(writer, customScalarAdapters,
          value.asUser)
    }
    if (value.asPage is Optional2.Present<*>) {
      writer.name("asPage")
      Adapters.optional(Adapters.NullableStringAdapter).writeValue(writer, customScalarAdapters,
          value.asPage)
    }
    // The three size variables are written unconditionally, after the optional ones.
    writer.name("sizeSeriesCoverM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeSeriesCoverM)
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
  }
}
