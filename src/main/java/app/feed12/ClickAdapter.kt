/*
 * Reads and writes QuestionFragment.Stat, whose single required click field is a nested object
 * handled by ShareAdapter4 through obj().
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.missingField
import app.coroutine.context.obj
import r4.JsonReader
import r4.JsonWriter

internal object ClickAdapter : Adapter<QuestionFragment.Stat> {
  private val RESPONSE_NAMES = listOf("click")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionFragment.Stat {
    var click: QuestionFragment.Click? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The loop ends as soon as selectName returns an index outside RESPONSE_NAMES.
        0 -> click = ShareAdapter4.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If click is required but the key never matched, missingField handles the case before a Stat
    // is built.
    if (click == null) {
      missingField(reader, "click")
    }

    return QuestionFragment.Stat(
        click = click
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionFragment.Stat) {
    writer.name("click")
    ShareAdapter4.obj().toJson(writer, customScalarAdapters, value.click)
  }
}
