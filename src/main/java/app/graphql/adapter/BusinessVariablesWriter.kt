/*
 * Writes the two variables of the query imported as BusinessShortProfileQuery, each after its
 * name. businessId goes through n4.b_2.a, then sizeProfilePhotoM goes through KeyScalarAdapter.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.BusinessAdminWatcherQuery as BusinessShortProfileQuery

object BusinessVariablesWriter {
    fun writeVariables(
            writer: r4.h_2,
            value: BusinessShortProfileQuery,
            customScalarAdapters: n4.a0_2,
            withDefaultValues: Boolean,
    ) {
        writer.p0("businessId")
        n4.b_2.a.b(writer, customScalarAdapters, value.businessId)
        writer.p0("sizeProfilePhotoM")
        KeyScalarAdapter.b(writer, customScalarAdapters, value.sizeProfilePhotoM)
    }
}
