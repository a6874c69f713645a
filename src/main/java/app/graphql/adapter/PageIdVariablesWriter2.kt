/*
 * Writes pageId through n4.b_2.a and then sizeProfilePhotoS through KeyScalarAdapter for
 * MeldeTraSubscriptionCancelMutation, naming each variable before its value.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.MeldeTraSubscriptionCancelMutation

object PageIdVariablesWriter2 {
    fun writeVariables(
            writer: r4.h_2,
            value: MeldeTraSubscriptionCancelMutation,
            customScalarAdapters: n4.a0_2,
            withDefaultValues: Boolean,
    ) {
        writer.p0("pageId")
        n4.b_2.a.b(writer, customScalarAdapters, value.pageId)
        writer.p0("sizeProfilePhotoS")
        KeyScalarAdapter.b(writer, customScalarAdapters, value.sizeProfilePhotoS)
    }
}
