/*
 * Serializes the variables of a LocationQuestionsQuery in a fixed order. Each value is preceded by
 * its name through writer.p0. There is no read side; only the write direction is covered.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.LocationQuestionsQuery
import app.coroutine.context.a0_2
import r4.h_2

object LocationPageVariablesAdapter {
    fun writeVariables(writer: h_2, value: LocationQuestionsQuery, customScalarAdapters: a0_2, validate: Boolean) {
        writer.p0("locationId")
        n4.b_2.a.b(writer, customScalarAdapters, value.locationId)

        // beforeId is only written when a value is present
        if (value.beforeId is n4.y0_2.c_2<*>) {
            writer.p0("beforeId")
            n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters, value.beforeId)
        }

        // The fields from limit onward are written unconditionally. The three size values all go
        // through KeyScalarAdapter, after locationId and the optional beforeId.
        writer.p0("limit")
        n4.b_2.b.b(writer, customScalarAdapters, value.limit)

        writer.p0("sizePostTeaserM")
        KeyScalarAdapter.b(writer, customScalarAdapters, value.sizePostTeaserM)

        writer.p0("sizeProfilePhotoS")
        KeyScalarAdapter.b(writer, customScalarAdapters, value.sizeProfilePhotoS)

        writer.p0("sizeProfilePhotoM")
        KeyScalarAdapter.b(writer, customScalarAdapters, value.sizeProfilePhotoM)
    }
}
