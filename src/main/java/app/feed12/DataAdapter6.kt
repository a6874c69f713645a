/*
 * Converts between JSON and LocationWithReviewsFragment.Range, whose only field is a list of Data
 * items handled one by one through TypenameAndPxFragmentAdapter. resolve and accept build the same
 * adapter chain, so a change to one direction must be made in the other as well.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DataAdapter6 : Resolver<LocationWithReviewsFragment.Range> {
  private val RESPONSE_NAMES: List<String> = listOf("data")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationWithReviewsFragment.Range {
    var data: List<LocationWithReviewsFragment.Data>? = null
    while(true) {
      when(reader.a1(RESPONSE_NAMES)) {
        0 -> data = Adapters.list(Adapters.obj(TypenameAndPxFragmentAdapter, true)).resolve(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // A response with no data key reaches this point with null, and the missing key is reported
    // under the name data.
    if (data == null) {
      CoroutineFailures.fail(reader, "data")
    }

    return LocationWithReviewsFragment.Range(
      data = data
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LocationWithReviewsFragment.Range)
      {
    writer.p0("data")
    Adapters.list(Adapters.obj(TypenameAndPxFragmentAdapter, true)).accept(writer, customScalarAdapters,
        value.data)
  }
}
