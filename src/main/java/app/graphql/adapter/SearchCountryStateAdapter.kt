/*
 * Converts the Data of SearchCountryStateQuery between JSON and Kotlin. The Data wraps one
 * required "search_country_state" object, which RangeAdapter53 handles inside an obj() wrapper in
 * both directions. fromJson collects the field in a nullable local and refuses to build Data
 * without it. toJson writes it back under the same key.
 */
package app.graphql.adapter

import app.graphql3.SearchCountryStateQuery
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

public object SearchCountryStateAdapter : Adapter<SearchCountryStateQuery.Data> {
  private val FIELD_NAMES: List<String> = listOf("search_country_state")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SearchCountryStateQuery.Data {
    var _search_country_state: SearchCountryStateQuery.Search_country_state? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // Each match overwrites the local, so if the key appears twice, the later object wins.
        0 -> _search_country_state =
            RangeAdapter53.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val search_country_state0 = _search_country_state
    // A key that is absent ends parsing here with an error naming "search_country_state". A JSON
    // null that reaches this point does the same.
    if (search_country_state0 == null) {
      missingField(reader, "search_country_state")
    }
    return SearchCountryStateQuery.Data(
      search_country_state = search_country_state0
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SearchCountryStateQuery.Data,
  ) {
    writer.name("search_country_state")
    RangeAdapter53.obj().toJson(writer,
        customScalarAdapters, value.search_country_state)
  }
}
