/*
 * Reads and writes RecentSearchesQuery.Data1, whose only field is the required string "keyword".
 * resolve keeps the value found at index 0 and stops on any other selectName result; accept writes
 * the single field back.
 */
package app.graphql.adapter

import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.graphql3.RecentSearchesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object KeywordAdapter : Resolver<RecentSearchesQuery.Data1> {
  private val RESPONSE_NAMES = listOf("keyword")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecentSearchesQuery.Data1 {
    var keyword: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> keyword = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // keyword stays null when the key never appears, and that case is reported under "keyword"
    // before the !! below.
    if (keyword == null) CoroutineFailures.fail(reader, "keyword")

    return RecentSearchesQuery.Data1(
        keyword = keyword!!
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecentSearchesQuery.Data1) {
    writer.name("keyword")
    StringAdapter.accept(writer, customScalarAdapters, value.keyword)
  }
}
