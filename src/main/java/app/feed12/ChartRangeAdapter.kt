/*
 * Converts a JSON object with one required range field to and from QuestionFragment.Photos,
 * handing the nested value to ActivityListAdapter through obj in both directions. resolve keeps
 * reading while selectName reports index 0 and stops on any other result.
 */
package app.feed12

import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ChartRangeAdapter : Resolver<QuestionFragment.Photos> {
  private val RESPONSE_NAMES = listOf("range")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionFragment.Photos {
    var range: QuestionFragment.Range? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> range = obj(ActivityListAdapter).resolve(reader = reader, customScalarAdapters = customScalarAdapters)
        else -> break
      }
    }
    // fail returns Nothing, so a missing range stops parsing here and range is non-null when
    // passed to the constructor below.
    range ?: CoroutineFailures.fail(reader, "range")

    return QuestionFragment.Photos(
        range = range
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionFragment.Photos) {
    writer.name("range")
    obj(ActivityListAdapter).accept(writer, customScalarAdapters, value.range)
  }
}
