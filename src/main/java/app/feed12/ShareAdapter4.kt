/*
 * Reads and writes QuestionFragment.Click, whose only field is an optional integer under the key
 * "share".
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ShareAdapter4 : Resolver<QuestionFragment.Click> {
  private val RESPONSE_NAMES = AbstractQueueBase.namesOf("share")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = reader.run {
    var share: Int? = null

    while (true) {
      when (selectName(RESPONSE_NAMES)) {
        0 -> share = Adapters.NullableIntAdapter.resolve(this, customScalarAdapters)
        else -> break
      }
    }
    // share has no required check, so a missing key leaves it null and Click(null) is still built.
    QuestionFragment.Click(share)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionFragment.Click) {
    writer.writeData(customScalarAdapters, value)
  }

  private fun JsonWriter.writeData(customScalarAdapters: CustomScalarAdapters, value: QuestionFragment.Click) {
    // The share key is written on every call, whatever share holds.
    name("share")
    Adapters.NullableIntAdapter.accept(this, customScalarAdapters, value.share)
  }
}
