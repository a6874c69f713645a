/*
 * Writes the QuestionTeaserWatcherQuery variables in a fixed order: "id" through n4.b_2.a, then
 * "sizePostTeaserM" through KeyScalarAdapter.writeValue. Both are written on every call.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.QuestionTeaserWatcherQuery

object PostTeaserArgsWriter {
    fun writeVariables(
        writer: r4.h_2,
        value: QuestionTeaserWatcherQuery,
        customScalarAdapters: n4.a0_2,
        withDefaultValues: Boolean
    ) {
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.p0("sizePostTeaserM")
        KeyScalarAdapter.writeValue(writer,
            customScalarAdapters, value.sizePostTeaserM)
    }
}
