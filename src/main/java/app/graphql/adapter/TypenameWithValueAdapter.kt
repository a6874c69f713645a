/*
 * Converts SeriesOriginQuery.Series, which holds a required __typename and a fragment that
 * ProfileStatDataAdapter reads and writes over the same JSON object. accept writes __typename and
 * then the fragment's fields. resolve scans for __typename, rewinds to the object's start, and
 * parses the fragment from there.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.ProfileStatDataAdapter
import app.graphql3.SeriesOriginQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

internal object TypenameWithValueAdapter : Resolver<SeriesOriginQuery.Series> {
  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: SeriesOriginQuery.Series) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    ProfileStatDataAdapter.toJson(writer, customScalarAdapters, value.norteViaFragment)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SeriesOriginQuery.Series {
    var typename: String? = null

    // Each match at index 0 overwrites typename, so the last "__typename" in the object wins.
    while(reader.selectName(OPTIONS) == 0) {
      typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
    }

    // The rewind lets ProfileStatDataAdapter read fields that the typename scan already moved
    // past.
    reader.rewind()
    val norteViaFragment = ProfileStatDataAdapter.resolve(reader, customScalarAdapters)
    // If __typename never appeared, CoroutineFailures.fail is called with the field name after the
    // fragment has been parsed.
    if (typename == null) CoroutineFailures.fail(reader, "__typename")
    return SeriesOriginQuery.Series(
        __typename = typename!!,
        norteViaFragment = norteViaFragment
    )
  }

  private val OPTIONS = AbstractQueueBase.of("__typename")
}
