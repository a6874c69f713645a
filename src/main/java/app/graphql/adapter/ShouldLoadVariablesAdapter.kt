/*
 * Writes the single variable of IAPProductsMeldeTraQuery, the boolean shouldLoadOneTime, under its
 * own name. It is always written and never left out.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters.BooleanAdapter
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.IAPProductsMeldeTraQuery
import com.apollographql.apollo3.api.json.JsonWriter

object ShouldLoadVariablesAdapter {
  fun write(
    writer: JsonWriter,
    value: IAPProductsMeldeTraQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("shouldLoadOneTime")
    BooleanAdapter.accept(writer, customScalarAdapters, value.shouldLoadOneTime)
  }
}
