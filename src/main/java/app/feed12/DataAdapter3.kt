/*
 * Carries the required "data" array between JSON and QuestionNotificationFragment.Range. resolve
 * reads the array when its key is selected and reports through CoroutineFailures.fail if the key
 * never appeared. write names the key and serializes the list with the same list-of-nullable
 * wrapping.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

/**
 * The field "data" is a list of Data objects, each possibly null. QuestionNotificationDataAdapter handles each element in both
 * directions.
 */
object DataAdapter3 : Resolver<QuestionNotificationFragment.Range> {
  private val RESPONSE_NAMES = AbstractQueueBase.of(
    "data"
  )

  override fun resolve(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): QuestionNotificationFragment.Range {
    var data: List<QuestionNotificationFragment.Data?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Elements may be null, matching List<Data?>, so an array such as [x, null] gives two
        // entries with the second one null. The check below concerns the list itself, not its
        // elements.
        0 -> data = Adapters.list(Adapters.nullable(QuestionNotificationDataAdapter, true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    if(data == null) CoroutineFailures.fail(reader, "data")

    return QuestionNotificationFragment.Range(
      data = data,
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: QuestionNotificationFragment.Range) {
    write(writer, customScalarAdapters, value)
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: QuestionNotificationFragment.Range) {
    writer.name("data")
    Adapters.list(Adapters.nullable(QuestionNotificationDataAdapter, true)).accept(writer, customScalarAdapters, value.data)
  }
}
