/*
 * Reads and writes NotificationSeriesShareFragment, whose single field series is a nested object
 * handled by FragmentTypenameAdapter5. The field is required when reading, and accept always
 * writes it.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SeriesAdapter5 : Resolver<NotificationSeriesShareFragment> {
  private val RESPONSE_NAMES = AbstractQueueBase.singletonList("series")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationSeriesShareFragment {
    var _series: NotificationSeriesShareFragment.Series? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The nested object is delegated to FragmentTypenameAdapter5, wrapped through
        // Adapters.obj. If series appears twice, the later object replaces the earlier one.
        0 -> _series = Adapters.obj(FragmentTypenameAdapter5, true).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    val series = _series
    // If series never appeared, the failure is reported through CoroutineFailures.fail with the
    // reader and the field name.
    if (series == null) {
      CoroutineFailures.fail(reader, "series")
    }

    return NotificationSeriesShareFragment(
        series = series
    )
  }

  override fun accept(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NotificationSeriesShareFragment,
  ) {
    // The name is written before the delegate, so the delegate's output becomes the value of
    // series.
    writer.name("series")
    Adapters.obj(FragmentTypenameAdapter5, true).accept(writer,
        customScalarAdapters, value.series)
  }
}
