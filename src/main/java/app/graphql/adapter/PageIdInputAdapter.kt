/*
 * Writes the variables of a PageRefreshTokenQuery as JSON. That is a single "pageId" field,
 * written as a string from value.pageId.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.PageRefreshTokenQuery
import r4.JsonWriter

object PageIdInputAdapter {
    fun writeInput(
        writer: JsonWriter,
        value: PageRefreshTokenQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        writer.name("pageId")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.pageId)
    }
}
