/*
 * Reads and writes LocationWithReviewsWatcherQuery.Location in two passes over the same object.
 * The first pass takes __typename, and the second hands everything to SecurityReviewsAdapter for
 * the reviews fragment.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.SecurityReviewsAdapter
import app.graphql3.LocationWithReviewsWatcherQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypedRefAdapter : Resolver<LocationWithReviewsWatcherQuery.Location> {
  private val FIELD_NAMES = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationWithReviewsWatcherQuery.Location {
    var typename: String? = null
    // The loop consumes values only while selectName reports index 0, that is __typename, and
    // stops at any other result.
    while(reader.selectName(FIELD_NAMES) == 0) {
      typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
    }
    // Without this rewind, SecurityReviewsAdapter would start wherever the typename loop stopped
    // instead of at the start of the object.
    reader.rewind()
    val locationWithReviewsFragment = SecurityReviewsAdapter.resolve(reader, customScalarAdapters)
    // The fragment is read before __typename is checked, so a missing __typename reaches
    // CoroutineFailures.fail only after SecurityReviewsAdapter has read the object.
    return LocationWithReviewsWatcherQuery.Location(
      __typename = typename ?: CoroutineFailures.fail(reader, "__typename"),
      locationWithReviewsFragment = locationWithReviewsFragment
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationWithReviewsWatcherQuery.Location) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // Writing has no second pass: the fragment's fields are added to the current object after
    // __typename, without a key of their own.
    SecurityReviewsAdapter.accept(writer, customScalarAdapters, value.locationWithReviewsFragment)
  }
}
