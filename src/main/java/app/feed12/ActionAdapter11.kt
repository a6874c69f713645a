/*
 * Turns a JSON object with a single "action" field into a PageOnAccountFragment.Hide and writes
 * one back, handing the value itself to CodeScalarAdapter in both directions.
 */
package app.feed12

import app.adapter2.CodeScalarAdapter
import app.coroutine.context.fail
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.schema.HideAction
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ActionAdapter11 : Resolver<PageOnAccountFragment.Hide> {
  /**
   * selectName returns 0 for "action", which is the only index the loop below handles.
   */
  private val RESPONSE_NAMES = AbstractQueueBase.namesOf("action")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = reader.run {
    var action: HideAction? = null

    while (true) {
      when (selectName(RESPONSE_NAMES)) {
        0 -> action = CodeScalarAdapter.resolve(this, customScalarAdapters)
        else -> break
      }
    }
    // The action field is required: if the loop ends without reading it, fail is called with its
    // name and no Hide is built.
    if (action == null) fail("action")

    PageOnAccountFragment.Hide(action)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageOnAccountFragment.Hide) {
    writer.writeData(customScalarAdapters, value)
  }

  private fun JsonWriter.writeData(customScalarAdapters: CustomScalarAdapters, value: PageOnAccountFragment.Hide) {
    name("action")
    // Only one key is written, so the output object holds "action" and nothing else.
    CodeScalarAdapter.writeValue(this, customScalarAdapters, value.action)
  }
}
