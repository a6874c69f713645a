package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.SearchQuestionQuery
import app.json.JsonWriter

object SearchVariablesAdapter3 {

    /**
     * Writes variables in a fixed order. limit and the three size scalars are always written.
     */
    fun writeVariables(
            writer: JsonWriter,
            value: SearchQuestionQuery,
            customScalarAdapters: CustomScalarAdapters,
            withDefaultValues: Boolean
    ) {
        // An absent keyword is left out entirely, which differs from explicit null: Present(null)
        // is still written.
        if (value.keyword is Optional2.Present<*>) {
            writer.name("keyword")
            Adapters.optional(Adapters.NullableStringAdapter)
                    .accept(writer, customScalarAdapters, value.keyword)
        }
        writer.name("limit")
        Adapters.IntAdapter.accept(writer, customScalarAdapters, value.limit)
        if (value.beforeId is Optional2.Present<*>) {
            writer.name("beforeId")
            Adapters.optional(Adapters.NullableStringAdapter)
                    .accept(writer, customScalarAdapters, value.beforeId)
        }
        if (value.dateAfter is Optional2.Present<*>) {
            writer.name("dateAfter")
            Adapters.optional(Adapters.NullableStringAdapter)
                    .accept(writer, customScalarAdapters, value.dateAfter)
        }
        // The size variables go through KeyScalarAdapter rather than a built-in string or int
        // adapter.
        writer.name("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
        writer.name("sizeProfilePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
        writer.name("sizePostTeaserM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePostTeaserM)
    }
}
