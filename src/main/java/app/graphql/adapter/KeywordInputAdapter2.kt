/*
 * Writes the "keyword" variable of SearchCountryStateQuery as a string taken from
 * value.getKeyword(), naming the key before writing its value.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.SearchCountryStateQuery
import com.apollographql.apollo3.api.json.JsonWriter

/** Variables adapter for SearchCountryStateQuery */
public object KeywordInputAdapter2 {
  fun writeKeyword(
    writer: JsonWriter,
    value: SearchCountryStateQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("keyword")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.getKeyword())
  }
}
