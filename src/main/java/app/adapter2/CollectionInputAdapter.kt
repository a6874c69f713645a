/*
 * Writes a SeriesInput as the fields of a GraphQL input object. A key is written only when its
 * Optional is Present, so an absent field is left out while Present(null) is sent as an explicit
 * null. Property names change on the way out: name becomes title, description becomes introduction
 * and coverPhoto becomes cover. The enclosing object is not opened or closed here, so the caller
 * must do that around toJson.
 */
package app.adapter2

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import app.schema.SeriesInput

object CollectionInputAdapter : Adapter<SeriesInput> {
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SeriesInput,
  ) {
    if (value.name is Optional.Present<*>) {
      writer.name("title")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.name)
    }
    if (value.description is Optional.Present<*>) {
      writer.name("introduction")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.description)
    }
    if (value.coverPhoto is Optional.Present<*>) {
      writer.name("cover")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.coverPhoto)
    }
    if (value.articles is Optional.Present<*>) {
      writer.name("articles")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.articles)
    }
  }


  /**
   * Input types are only ever sent, so reading one back is rejected with an exception.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesInput = throw IllegalStateException("Input type used in output position")

}
