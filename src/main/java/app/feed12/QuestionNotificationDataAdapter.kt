/*
 * Maps QuestionNotificationFragment.Data to and from a JSON object with required id and pixelate
 * strings and a required nested sizeM object. The nested object goes through AnalyticsDataAdapter
 * wrapped by obj(true) on both read and write. accept emits the three keys in the same order as
 * RESPONSE_NAMES.
 */
package app.feed12

import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object QuestionNotificationDataAdapter : Resolver<QuestionNotificationFragment.Data> {
  private val RESPONSE_NAMES = listOf("id", "pixelate", "sizeM")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionNotificationFragment.Data {
    var id: String? = null
    var pixelate: String? = null
    var sizeM: QuestionNotificationFragment.SizeM1? = null
    // Keys are matched in whatever order the JSON has them, and a repeated key overwrites the
    // earlier value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.resolve(reader, customScalarAdapters)
        1 -> pixelate = StringAdapter.resolve(reader, customScalarAdapters)
        2 -> sizeM = AnalyticsDataAdapter.obj(true).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // Nulls are checked in the order id, pixelate, sizeM. An object missing both id and sizeM
    // therefore reaches CoroutineFailures.fail with "id" first.
    return QuestionNotificationFragment.Data(
      id = id ?: CoroutineFailures.fail(reader, "id"),
      pixelate = pixelate ?: CoroutineFailures.fail(reader, "pixelate"),
      sizeM = sizeM ?: CoroutineFailures.fail(reader, "sizeM")
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionNotificationFragment.Data) {
    writer.name("id")
    StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("pixelate")
    StringAdapter.accept(writer, customScalarAdapters, value.pixelate)
    writer.name("sizeM")
    AnalyticsDataAdapter.obj(true).accept(writer, customScalarAdapters, value.sizeM)
  }
}
