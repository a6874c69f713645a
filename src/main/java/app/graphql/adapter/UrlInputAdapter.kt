/*
 * Writes the variables of an ExternalLinkFetchMutation. "url" goes through n4.b_2.a, then
 * "sizePhotoM" through KeyScalarAdapter.writeValue, each name written just before its value.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.ExternalLinkFetchMutation

object UrlInputAdapter {
    fun write(writer: r4.h_2, value: ExternalLinkFetchMutation, customScalarAdapters: n4.a0_2, withDefaultValues: Boolean) {
        writer.p0("url")
        n4.b_2.a.b(writer, customScalarAdapters, value.url)

        writer.p0("sizePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)
    }
}
