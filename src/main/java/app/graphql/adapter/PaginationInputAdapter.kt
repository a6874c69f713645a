/*
 * Writes the variables of a PaymentDetailQuery as JSON. "id" and "limit" are always written, and
 * "beforeId" only when it is set.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.PaymentDetailQuery
import r4.JsonWriter

object PaginationInputAdapter {
    fun writeInput(
        writer: JsonWriter,
        value: PaymentDetailQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
        // Only an Optional2.Present beforeId is written; any other value leaves the name out
        // entirely, so the output holds just id and limit. The type check here is what the cast
        // below relies on.
        if (value.beforeId is Optional2.Present<*>) {
            writer.name("beforeId")
            Adapters.optional(Adapters.IdAdapter).accept(writer, customScalarAdapters,
                    value.beforeId as Optional2.Present<String>)
        }
        writer.name("limit")
        Adapters.IntAdapter.accept(writer, customScalarAdapters, value.limit)
    }
}
