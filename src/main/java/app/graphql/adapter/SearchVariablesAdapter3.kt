/*
 * Writes the SearchQuestionQuery variables as name/value pairs into the writer's current object.
 * keyword, beforeId and dateAfter are conditional, while limit and the three size keys are always
 * written.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.SearchQuestionQuery
import com.apollographql.apollo3.api.json.JsonWriter

object SearchVariablesAdapter3 {

    fun writeVariables(
            writer: JsonWriter,
            value: SearchQuestionQuery,
            customScalarAdapters: CustomScalarAdapters,
            withDefaultValues: Boolean
    ) {
        // Each optional variable is written only when it passes this type check, and is otherwise
        // left out of the output rather than sent as null. When all three are left out, the
        // variables are just limit, sizeProfilePhotoS, sizeProfilePhotoM and sizePostTeaserM.
        if (value.keyword is n4.y0_2.c_2<*>) {
            writer.name("keyword")
            n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters, value.keyword)
        }
        writer.name("limit")
        Adapters.IntAdapter.accept(writer, customScalarAdapters, value.limit)
        if (value.beforeId is n4.y0_2.c_2<*>) {
            writer.name("beforeId")
            n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters, value.beforeId)
        }
        if (value.dateAfter is n4.y0_2.c_2<*>) {
            writer.name("dateAfter")
            n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters, value.dateAfter)
        }
        writer.name("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
        writer.name("sizeProfilePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
        writer.name("sizePostTeaserM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePostTeaserM)
    }
}
