/*
 * Handles QuestionTeaserFragment.Photos, whose single required range field is a nested object
 * parsed by DataListAdapter5 through obj().
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.missingField
import app.coroutine.context.obj
import r4.JsonReader
import r4.JsonWriter

internal object RangeAdapter : Adapter<QuestionTeaserFragment.Photos> {
  private val RESPONSE_NAMES = listOf("range")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionTeaserFragment.Photos {
    var range: QuestionTeaserFragment.Range? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() wraps DataListAdapter5 so it reads the full nested object found under the range
        // key.
        0 -> range = DataListAdapter5.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A JSON object that lacks range is passed to missingField before any Photos is built.
    if (range == null) {
      missingField(reader, "range")
    }

    return QuestionTeaserFragment.Photos(
        range = range
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionTeaserFragment.Photos) {
    writer.name("range")
    DataListAdapter5.obj().toJson(writer, customScalarAdapters, value.range)
  }
}
