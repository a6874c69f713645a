/*
 * Writes the two optional fields of a PageOptionsInput as keys of an enclosing input object, which
 * the caller opens and closes. Any field whose Optional is not Present is skipped.
 */
package app.adapter2

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import app.schema.PageOptionsInput

object PinnedSettingsInputAdapter : Adapter<PageOptionsInput> {
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PageOptionsInput,
  ) {
    if (value.article_pinned is Optional.Present<*>) {
      writer.name("article_pinned")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.article_pinned)
    }
    if (value.show_monetize_ad is Optional.Present<*>) {
      writer.name("show_monetize_ad")
      // Present(false) writes false, Present(null) writes null, and an absent value writes no key,
      // so the server can tell the three cases apart.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.show_monetize_ad)
    }
  }

  /**
   * Decoding is rejected because this type is only ever sent.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageOptionsInput = throw IllegalStateException("Input type used in output position")

}
