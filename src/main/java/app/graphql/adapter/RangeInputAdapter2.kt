/*
 * Converts the Feed object of FeedExploreAccountSuggestLoadNextQuery, which holds one required
 * range object that DataListAdapter2 parses and writes inside an object wrapper. Reading collects
 * range in the key loop and then requires it. Writing emits the range key followed by the wrapped
 * object.
 */
package app.graphql.adapter

import app.graphql3.FeedExploreAccountSuggestLoadNextQuery
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object RangeInputAdapter2: Adapter<FeedExploreAccountSuggestLoadNextQuery.Feed> {
  private val RESPONSE_NAMES = listOf("range")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedExploreAccountSuggestLoadNextQuery.Feed {
    var range: FeedExploreAccountSuggestLoadNextQuery.Range? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> range = DataListAdapter2.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Without range, missingField throws. Because it never returns, range is non-null when the
    // Feed is constructed.
    if (range == null) {
      missingField(reader, RESPONSE_NAMES[0])
    }

    return FeedExploreAccountSuggestLoadNextQuery.Feed(
      range = range
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedExploreAccountSuggestLoadNextQuery.Feed) {
    writer.name("range")
    DataListAdapter2.obj().toJson(writer, customScalarAdapters, value.range)
  }
}
