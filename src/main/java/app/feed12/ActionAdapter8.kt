/*
 * Converts the Hide object, which has a single "action" field, between JSON and
 * QuestionFeedItemFragment.Hide, passing the action through CodeScalarAdapter both ways. resolve
 * reads the fields of an object that is already open, and write emits only the field name and its
 * value, so the caller opens and closes the object.
 */
package app.feed12

import app.adapter2.CodeScalarAdapter
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.HideAction
import app.util.AbstractQueueBase

object ActionAdapter8 :Resolver<QuestionFeedItemFragment.Hide>{
  private val RESPONSE_KEYS = AbstractQueueBase.keysOf("action")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionFeedItemFragment.Hide {
    var action: HideAction? = null
    // There is only one key, so selectName yields 0 for "action" and any other result ends the
    // loop. A repeated "action" keeps its last value.
    while(true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> action = CodeScalarAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    if (action == null) {
      CoroutineFailures.fail(reader, "action")
    }
    return QuestionFeedItemFragment.Hide(
        action = action
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: QuestionFeedItemFragment.Hide,
  ) = write(writer, customScalarAdapters, value)

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionFeedItemFragment.Hide) {
    writer.name("action")
    CodeScalarAdapter.writeValue(writer, customScalarAdapters, value.action)
  }
}
