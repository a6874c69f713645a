/*
 * Writes the variables of a CurrentUserRejectPageMutation. "pageId" goes through n4.b_2.a. Then
 * sizeProfilePhotoS and sizeProfilePhotoM go through KeyScalarAdapter.writeValue, each value
 * directly after its name.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.CurrentUserRejectPageMutation

object PageInputAdapter {
    fun write(writer: r4.h_2, value: CurrentUserRejectPageMutation, customScalarAdapters: n4.a0_2, withDefaultValues: Boolean) {
        writer.p0("pageId")
        n4.b_2.a.b(writer, customScalarAdapters, value.pageId)

        writer.p0("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)

        writer.p0("sizeProfilePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
    }
}
