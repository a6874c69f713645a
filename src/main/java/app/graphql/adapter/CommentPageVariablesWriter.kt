/*
 * Writes id, an optional beforeId and limit for PersonalizationUserQuery, in that order.
 */
package app.graphql.adapter

import app.graphql3.PersonalizationUserQuery

object CommentPageVariablesWriter {
    fun writeVariables(
        writer: r4.h_2,
        value: PersonalizationUserQuery,
        customScalarAdapters: n4.a0_2,
        withDefaultValues: Boolean,
    ) {
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
        // beforeId, both name and value, is written only when it is an n4.y0_2.c_2 instance.
        // Otherwise it is left out entirely, while id and limit are always written.
        if (value.beforeId is n4.y0_2.c_2<*>) {
            writer.p0("beforeId")
            n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters, value.beforeId)
        }
        writer.p0("limit")
        n4.b_2.b.b(writer, customScalarAdapters, value.limit)
    }
}
