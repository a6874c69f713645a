/*
 * Reads and writes the Review_summary of LocationFragment, which holds a single required
 * rating_mean double. resolve loops until selectName returns anything but 0, then reports the key
 * through CoroutineFailures.fail if it was never read. accept emits the same key with the same
 * adapter. The key name therefore appears in three places, and all three must agree.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object RatingMeanAdapter : Resolver<LocationFragment.Review_summary> {
  private val RATING_MEAN_NAMES = AbstractQueueBase.listOf("rating_mean")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LocationFragment.Review_summary {
    var rating_mean: Double? = null
    loop@	while (true) {
      when (reader.selectName(RATING_MEAN_NAMES)) {
        0 -> rating_mean = Adapters.DoubleAdapter.resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Unlike a nullable field, an absent rating_mean is not accepted as null.
    if (rating_mean == null) {
      CoroutineFailures.fail(reader, "rating_mean")
    }
    return LocationFragment.Review_summary(rating_mean = rating_mean)
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LocationFragment.Review_summary,
  ) {
    writer.name("rating_mean")
    Adapters.DoubleAdapter.accept(writer, customScalarAdapters, value.rating_mean)
  }
}
