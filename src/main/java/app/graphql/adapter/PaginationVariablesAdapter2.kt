/*
 * Writes the variables of a QuestionsQuery into a JSON writer. id and limit are always written,
 * while beforeId and dateBefore are written only when they are Optional2.Present. The three image
 * size keys come last and are encoded by KeyScalarAdapter.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.QuestionsQuery
import r4.JsonWriter

object PaginationVariablesAdapter2 {
    
    fun writeVariables(writer: JsonWriter, value: QuestionsQuery, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)

        writer.name("limit")
        Adapters.IntAdapter.accept(writer, customScalarAdapters, value.limit)

        // An absent optional leaves out both its name and its value, while a Present value holding
        // null is still written through NullableStringAdapter.
        if (value.beforeId is Optional2.Present<*>) {
            writer.name("beforeId")
            Adapters.optional(Adapters.NullableStringAdapter).accept(writer, customScalarAdapters, value.beforeId)
        }
        if (value.dateBefore is Optional2.Present<*>) {
            writer.name("dateBefore")
            Adapters.optional(Adapters.NullableStringAdapter).accept(writer, customScalarAdapters, value.dateBefore)
        }
        // The size keys are written unconditionally, in the order S, M, then post teaser M.
        writer.name("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)

        writer.name("sizeProfilePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)

        writer.name("sizePostTeaserM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePostTeaserM)
    }
}
