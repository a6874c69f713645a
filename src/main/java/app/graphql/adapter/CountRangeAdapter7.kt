/*
 * Converts the reviews object of LocationReviewsQuery, which holds an integer count and a range
 * object handled by BeforeDataAdapter11. Both keys are accepted in any order during the scan, then
 * each is checked for presence before Reviews is built. accept writes them back in the fixed order
 * count, range.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.LocationReviewsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object CountRangeAdapter7 : Resolver<LocationReviewsQuery.Reviews> {
  /**
   * Index 0 is count and 1 is range, matching the branches in resolve.
   */
  private val countRangeKeys = listOf(
      "count",
      "range"
  )

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationReviewsQuery.Reviews {
    var count: Int? = null
    var range: LocationReviewsQuery.Range? = null

    while (true) {
      when (reader.selectName(countRangeKeys)) {
        0 -> count = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
        // range uses a plain obj adapter with no nullable wrapper, so this field is parsed as a
        // required object.
        1 -> range = Adapters.obj(BeforeDataAdapter11).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // Both fields are required. A missing one is reported through CoroutineFailures instead of
    // building Reviews with null.
    if (count == null) {
      CoroutineFailures.fail(reader, "count")
    }

    if (range == null) {
      CoroutineFailures.fail(reader, "range")
    }

    return LocationReviewsQuery.Reviews(count, range)
  }

  /**
   * Writes into an object the caller has opened, with range again going through a non-nullable obj
   * adapter to mirror the required check on read.
   */
  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, locationReviewsQuery: LocationReviewsQuery.Reviews) {
    writer.name("count")
    Adapters.IntAdapter.accept(writer, customScalarAdapters, locationReviewsQuery.count)
    writer.name("range")
    Adapters.obj(BeforeDataAdapter11).accept(writer, customScalarAdapters, locationReviewsQuery.range)
  }
}
