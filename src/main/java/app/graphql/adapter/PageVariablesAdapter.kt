/*
 * Writes MeldeTraCreateMutation variables with no conditional keys. pageId and iapId go through
 * n4.b_2.a, then the two profile photo sizes go through KeyScalarAdapter, and all four are written
 * on every call.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.MeldeTraCreateMutation

object PageVariablesAdapter {
    fun write(writer: r4.h_2, value: MeldeTraCreateMutation, customScalarAdapters: n4.a0_2, withDefaultValues: Boolean) {
        writer.p0("pageId")
        n4.b_2.a.b(writer, customScalarAdapters, value.pageId)
        writer.p0("iapId")
        n4.b_2.a.b(writer, customScalarAdapters, value.iapId)
        writer.p0("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
        writer.p0("sizeProfilePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
    }
}
