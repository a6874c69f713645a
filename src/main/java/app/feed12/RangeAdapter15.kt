/*
 * Reads and writes QuestionNotificationFragment.Photos, which wraps one required range object
 * handled by DataAdapter3 through Adapters.d in both directions.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.util.AbstractQueueBase
import r4.JsonReader
import r4.JsonWriter

object RangeAdapter15 : Resolver<QuestionNotificationFragment.Photos> {
 override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
     value: QuestionNotificationFragment.Photos) {
  writer.p0("range")
  Adapters.d(DataAdapter3).accept(writer, customScalarAdapters, value.range)
 }

 override fun resolve(reader: JsonReader,
     customScalarAdapters: CustomScalarAdapters): QuestionNotificationFragment.Photos {
  var range: QuestionNotificationFragment.Range? = null
  while (true) {
   when (reader.a1(FIELD_NAMES)) {
    // Only branch 0, the range key, stores a value; if it never arrives, range stays null and the
    // constructor call below hands the key name to CoroutineFailures.fail.
    0 -> range = Adapters.d(DataAdapter3).resolve(reader, customScalarAdapters)
    else -> break
   }
  }
  return QuestionNotificationFragment.Photos(
   range = range ?: CoroutineFailures.fail(reader, "range"))
 }

 private val FIELD_NAMES = AbstractQueueBase.e("range")
}
