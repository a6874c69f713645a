/*
 * Writes the single variable of the recent searches query, limit, as a JSON integer. Only a name
 * and a value are emitted, so the caller must already have opened the enclosing variables object.
 */
package app.graphql.adapter

import app.graphql3.InvestRecentSearchesQuery
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonWriter

object LimitVariablesAdapter3 {
  fun serializeVariables(
    writer: JsonWriter,
    value: InvestRecentSearchesQuery,
    customScalarAdapters: CustomScalarAdapters,
    forDefault: Boolean,
  ) {
    writer.name("limit")
    IntAdapter.toJson(writer, customScalarAdapters, value.limit)
  }
}
