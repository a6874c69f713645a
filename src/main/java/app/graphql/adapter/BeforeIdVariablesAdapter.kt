/*
 * Writes BusinessAdminInvitationQuery variables. beforeId is written only when it is an
 * n4.y0_2.c_2 instance. limit and sizeProfilePhotoM are written on every call, the last through
 * KeyScalarAdapter.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.BusinessAdminInvitationQuery

object BeforeIdVariablesAdapter {
    fun write(writer: r4.h_2, value: BusinessAdminInvitationQuery, customScalarAdapters: n4.a0_2, withDefaultValues: Boolean) {
        if (value.beforeId is n4.y0_2.c_2<*>) {
            writer.p0("beforeId")
            n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters, value.beforeId)
        }
        writer.p0("limit")
        n4.b_2.b.b(writer, customScalarAdapters, value.limit)
        writer.p0("sizeProfilePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
    }
}
