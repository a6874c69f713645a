/*
 * Converts SeriesSaveMutation.Data, whose only field "series_save" is a nullable object handled by
 * TypenameAndFragmentAdapter4.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SeriesSaveMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

internal object SeriesSaveAdapter : Resolver<SeriesSaveMutation.Data> {
  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: SeriesSaveMutation.Data) {
    writer.name("series_save")
    Adapters.nullable(Adapters.obj(TypenameAndFragmentAdapter4,
        true)).accept(writer, customScalarAdapters, value.series_save)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SeriesSaveMutation.Data {
    var seriesSave: SeriesSaveMutation.SeriesSave? = null
    // The local name seriesSave differs from both the JSON key and the series_save property. A
    // repeated key keeps its last value, and a missing one leaves null, which is passed on without
    // a failure check.
    while(reader.selectName(OPTIONS) == 0) {
      seriesSave = Adapters.nullable(Adapters.obj(TypenameAndFragmentAdapter4,
          true)).resolve(reader, customScalarAdapters)
    }

    return SeriesSaveMutation.Data(
        series_save = seriesSave
    )
  }

  private val OPTIONS = AbstractQueueBase.of("series_save")
}
