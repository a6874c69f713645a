/*
 * Reads and writes the Reviews object of LocationWithReviewsFragment, which holds a required
 * integer count and a required range object. On both paths the range goes through DataAdapter6
 * wrapped with obj(). That adapter handles the nested object, and this one handles only the two
 * outer keys.
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.IntAdapter
import app.coroutine.context.missingField
import app.coroutine.context.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CountRangeAdapter6 : Adapter<LocationWithReviewsFragment.Reviews> {
  private val RESPONSE_NAMES = listOf("count", "range")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationWithReviewsFragment.Reviews {
    var count: Int? = null
    var range: LocationWithReviewsFragment.Range? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
        // Indices 0 and 1 follow the order of RESPONSE_NAMES. Reordering that list without
        // changing these branches would send the count value to the range adapter.
        1 -> range = DataAdapter6.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    if (count == null) {
      missingField(reader, "count")
    }
    // A null here means the range key never matched during the loop, because each field is
    // assigned only inside its branch.
    if (range == null) {
      missingField(reader, "range")
    }
    return LocationWithReviewsFragment.Reviews(count, range)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationWithReviewsFragment.Reviews) {
    writeCountRange(writer, customScalarAdapters, value)
  }

  fun writeCountRange(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LocationWithReviewsFragment.Reviews
  ) {
    // The pairs are written in RESPONSE_NAMES order into an object that the caller has already
    // opened.
    writer.name("count")
    IntAdapter.toJson(writer, customScalarAdapters, value.count)
    writer.name("range")
    DataAdapter6.obj().toJson(writer, customScalarAdapters, value.range)
  }

}
