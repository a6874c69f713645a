/*
 * Writes the variables of SeriesArticlesQuery as name and value pairs into an object the caller
 * has opened. seriesId, loadSeriesArticlesPreview and four size values are written
 * unconditionally. limit and beforeId are optional and are written only when Present.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.BooleanAdapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.NullableIntAdapter
import app.coroutine.context.NullableStringAdapter
import app.coroutine.context.Optional2
import app.coroutine.context.StringAdapter
import app.coroutine.context.present
import app.graphql3.SeriesArticlesQuery
import com.apollographql.apollo3.api.json.JsonWriter

object SeriesArticlesFilterWriter {
  fun write(
    __writer: JsonWriter,
    _value: SeriesArticlesQuery,
    __customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    __writer.name("seriesId")
    StringAdapter.writeValue(__writer, __customScalarAdapters, _value.seriesId)
    // Example: with limit Absent and beforeId Present, the keys are seriesId, beforeId,
    // loadSeriesArticlesPreview, then the size keys. An Absent value drops its key rather than
    // writing null.
    if (_value.limit is Optional2.Present<*>) {
      __writer.name("limit")
      present(NullableIntAdapter).writeValue(__writer, __customScalarAdapters, _value.limit as Optional2.Present<*>)
    }
    if (_value.beforeId is Optional2.Present<*>) {
      __writer.name("beforeId")
      present(NullableStringAdapter).writeValue(__writer, __customScalarAdapters, _value.beforeId as Optional2.Present<*>)
    }
    // The keys from here on are always written, in this fixed order, whatever the optional values
    // held.
    __writer.name("loadSeriesArticlesPreview")
    BooleanAdapter.writeValue(__writer, __customScalarAdapters, _value.loadSeriesArticlesPreview)
    __writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(__writer, __customScalarAdapters, _value.sizeProfilePhotoS)
    __writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(__writer, __customScalarAdapters, _value.sizeProfilePhotoM)
    __writer.name("sizePostTeaserM")
    KeyScalarAdapter.writeValue(__writer, __customScalarAdapters, _value.sizePostTeaserM)
    __writer.name("sizePhotoM")
    KeyScalarAdapter.writeValue(__writer, __customScalarAdapters, _value.sizePhotoM)
  }
}
