/*
 * Writes CurrentUserPagesPQuery's variables in a fixed order: limit and beforeId, each guarded by
 * a type check, then sizeProfilePhotoS and sizeProfilePhotoM through KeyScalarAdapter.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.CurrentUserPagesPQuery

/**
 * Writes the variables of CurrentUserPagesPQuery: limit and beforeId only when present, both photo
 * sizes always.
 */
object LimitBeforeIdInputWriter {
    fun writeVariables(
        writer: r4.h_2,
        value: CurrentUserPagesPQuery,
        customScalarAdapters: n4.a0_2,
        withDefaults: Boolean,
    ) {
        // A value that is not an n4.y0_2.c_2 gets neither name nor value, so its key is left out
        // entirely. limit goes through n4.b_2.k and beforeId through n4.b_2.i.
        if (value.limit is n4.y0_2.c_2<*>) {
            writer.p0("limit")
            n4.b_2.e(n4.b_2.k).d(writer, customScalarAdapters, value.limit)
        }
        if (value.beforeId is n4.y0_2.c_2<*>) {
            writer.p0("beforeId")
            n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters, value.beforeId)
        }
        writer.p0("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
        writer.p0("sizeProfilePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
    }
}
