/*
 * Reads and writes a Block2.Photos.Range as JSON with one field, "data", a list whose elements go
 * through ImageSizesAdapter3 and may not be null. resolve collects the field, and accept writes it
 * back through writeFields.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.coroutine.context.list
import app.coroutine.context.nonNull
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object DataResponseAdapter2 : Resolver<Block2.Photos.Range> {
  private val RESPONSE_KEYS: List<String> = listOf("data")

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Block2.Photos.Range,
  ) {
    writeFields(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Block2.Photos.Range {
    var data: List<Block2.Image>? = null
    // The loop ends as soon as selectName returns anything other than 0, and a repeated "data" key
    // keeps the last list read.
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> data = list(nonNull(ImageSizesAdapter3, false)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing "data" key fails the read instead of producing an empty list.
    return Block2.Photos.Range(data ?: fail(reader, "data"))
  }

  /**
   * Emits only the name/value pair and opens no object of its own.
   */
  fun writeFields(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Block2.Photos.Range,
  ) {
    writer.name("data")
    list(nonNull(ImageSizesAdapter3, false)).accept(writer, customScalarAdapters, value.data)
  }
}
