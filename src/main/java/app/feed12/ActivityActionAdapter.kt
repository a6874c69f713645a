/*
 * Reads and writes the JSON form of QuestionFragment.Hide, which has a single required "action"
 * key. CodeScalarAdapter handles its HideAction value, through resolve on input and writeValue on
 * output.
 */
package app.feed12

import app.adapter2.CodeScalarAdapter
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.schema.HideAction
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ActivityActionAdapter : Resolver<QuestionFragment.Hide> {
  private val RESPONSE_NAMES = AbstractQueueBase.singletonList("action")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      QuestionFragment.Hide {
    var action: HideAction? = null
    // selectName skips keys that are not in the list.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> action = CodeScalarAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    if (action == null) {
      CoroutineFailures.fail(reader, "action")
    }
    return QuestionFragment.Hide(action)
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: QuestionFragment.Hide
  ) {
    write(writer, customScalarAdapters, value)
  }

  fun
      write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: QuestionFragment.Hide) {
    // write emits only the "action" name and its value, with no beginObject or endObject, so the
    // surrounding object must already be open when accept is called.
    writer.name("action")
    CodeScalarAdapter.writeValue(writer, customScalarAdapters, value.action)
  }
}
