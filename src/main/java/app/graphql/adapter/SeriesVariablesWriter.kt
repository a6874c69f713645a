/*
 * Writes the variables of SeriesSaveMutation as JSON name/value pairs. Four optional inputs are
 * written only when they hold Optional2.Present; in any other state the key is left out of the
 * output entirely. Three size values then follow on every call through
 * KeyScalarAdapter.writeValue.
 */
package app.graphql.adapter

import app.adapter2.CollectionInputAdapter
import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.SeriesSaveMutation
import com.apollographql.apollo3.api.json.JsonWriter

object SeriesVariablesWriter {
  fun write(
    writer: JsonWriter,
    value: SeriesSaveMutation,
    customScalarAdapters: CustomScalarAdapters,
    activateDeferValues: Boolean,
  ) {
    // A Present that holds null still gets its name written, with the value passed on to the
    // optional and nullable adapters. Only a value that is not Present skips the key.
    if (value.seriesId is app.coroutine.context.Optional2.Present<*>) {
      writer.name("seriesId")
      Adapters.optional(Adapters.nullableStringAdapter).accept(writer, customScalarAdapters,
          value.seriesId)
    }

    if (value.series is app.coroutine.context.Optional2.Present<*>) {
      writer.name("series")
      Adapters.optional(Adapters.nullable(Adapters.nonNullable(CollectionInputAdapter))).accept(writer,
          customScalarAdapters, value.series)
    }

    if (value.asUser is app.coroutine.context.Optional2.Present<*>) {
      writer.name("asUser")
      Adapters.optional(Adapters.nullableStringAdapter).accept(writer, customScalarAdapters,
          value.asUser)
    }

    if (value.asPage is app.coroutine.context.Optional2.Present<*>) {
      writer.name("asPage")
      Adapters.optional(Adapters.nullableStringAdapter).accept(writer, customScalarAdapters,
          value.asPage)
    }
    // These three sizes are always written, after whichever optional keys were present.
    writer.name("sizeSeriesCoverM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeSeriesCoverM)
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)

  }
}
