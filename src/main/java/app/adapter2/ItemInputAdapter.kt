/*
 * Writes a BlockInput as the body of a GraphQL input object, with one key for each field whose
 * Optional is Present, in a fixed order from id to speaker. Absent fields produce no key at all,
 * while Present(null) produces the key with a JSON null, so the two states reach the server
 * differently. Most fields are nullable strings, photos and contents are nullable string lists,
 * and mode and cta go through RawEmailAdapter and CallToActionAdapter. The caller must open and
 * close the surrounding JSON object.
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
import app.schema.BlockInput

object ItemInputAdapter : Adapter<BlockInput> {
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BlockInput,
  ) {
    if (value.id is Optional.Present<*>) {
      writer.name("id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.id)
    }
    if (value.mode is Optional.Present<*>) {
      writer.name("mode")
      // nullable() lets Present(null) be written as null, so the inner RawEmailAdapter only
      // receives non-null values.
      RawEmailAdapter.nullable().present().toJson(writer, customScalarAdapters, value.mode)
    }
    if (value.content is Optional.Present<*>) {
      writer.name("content")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.content)
    }
    if (value.photo is Optional.Present<*>) {
      writer.name("photo")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.photo)
    }
    if (value.photos is Optional.Present<*>) {
      writer.name("photos")
      // For example, Present(listOf("a", "b")) writes "photos": ["a","b"], Present(null) writes
      // "photos": null, and Absent writes nothing.
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.photos)
    }
    if (value.uri is Optional.Present<*>) {
      writer.name("uri")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.uri)
    }
    if (value.url is Optional.Present<*>) {
      writer.name("url")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.url)
    }
    if (value.externalLink is Optional.Present<*>) {
      // The JSON key is external_link, not the Kotlin property name externalLink.
      writer.name("external_link")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.externalLink)
    }
    if (value.cta is Optional.Present<*>) {
      writer.name("cta")
      CallToActionAdapter.nullable().present().toJson(writer, customScalarAdapters, value.cta)
    }
    if (value.contents is Optional.Present<*>) {
      writer.name("contents")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.contents)
    }
    if (value.prefix is Optional.Present<*>) {
      writer.name("prefix")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.prefix)
    }
    if (value.speaker is Optional.Present<*>) {
      writer.name("speaker")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.speaker)
    }
  }

  /**
   * Reading a BlockInput from JSON is not supported and always throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BlockInput = throw IllegalStateException("Input type used in output position")
}
