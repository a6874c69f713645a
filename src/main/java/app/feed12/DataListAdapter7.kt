/*
 * Reads and writes ArticleStatsFragment.Range, whose only field is the data list; each element
 * goes through TypenameAdapter22, wrapped by Adapters.c with true and then by Adapters.list.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.util.AbstractQueueBase
import r4.JsonReader
import r4.JsonWriter

object DataListAdapter7 : Resolver<ArticleStatsFragment.Range> {
 override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
     value: ArticleStatsFragment.Range) {
  writer.p0("data")
  Adapters.list(Adapters.c(TypenameAdapter22,
      true)).accept(writer, customScalarAdapters, value.data)
 }

 override fun resolve(reader: JsonReader,
     customScalarAdapters: CustomScalarAdapters): ArticleStatsFragment.Range {
  var data: List<ArticleStatsFragment.Data>? = null
  while (true) {
   when (reader.a1(FIELD_NAMES)) {
    // This chain matches the one in accept, so both directions treat elements alike; if the data
    // key never arrives, the null reaches CoroutineFailures.fail.
    0 -> data = Adapters.list(Adapters.c(TypenameAdapter22,
        true)).resolve(reader, customScalarAdapters)
    else -> break
   }
  }
  return ArticleStatsFragment.Range(
   data = data ?: CoroutineFailures.fail(reader, "data"))
 }

 private val FIELD_NAMES = AbstractQueueBase.e("data")
}
