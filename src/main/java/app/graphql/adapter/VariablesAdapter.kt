/*
 * Writes the RecentLocationsQuery variables: beforeId only when it is an n4.y0_2.c_2, and limit
 * and sizeProfilePhotoS every time.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.RecentLocationsQuery

object VariablesAdapter {
    fun writeVariables(
            writer: r4.h_2,
            value: RecentLocationsQuery,
            customScalarAdapters: n4.a0_2,
            withDefaultValues: Boolean
    ) {
        // Any other beforeId value writes neither the name nor a value, so the variable is left
        // out entirely.
        if (value.beforeId is n4.y0_2.c_2<*>) {
            writer.p0("beforeId")
            n4.b_2.e(n4.b_2.i).b(writer, customScalarAdapters, value.beforeId)
        }
        writer.p0("limit")
        n4.b_2.b.b(writer, customScalarAdapters, value.limit)
        writer.p0("sizeProfilePhotoS")
        KeyScalarAdapter.b(writer, customScalarAdapters, value.sizeProfilePhotoS)
    }
}
