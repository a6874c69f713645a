/*
 * Writes the variables of a MeldeTraArticlesQuery as key and value pairs: `pageId` through
 * n4.b_2.a, then four size values through KeyScalarAdapter.writeValue. There is no reading side
 * here.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.MeldeTraArticlesQuery

// Writes the variables of MeldeTraArticlesQuery.
object PageSizesSerializer {

    /**
     * Each key is written just before its value, in a fixed order starting with `pageId`.
     */
    fun writeSizes(writer: r4.h_2, value: MeldeTraArticlesQuery, customScalarAdapters: n4.a0_2, skipVariables: Boolean) {
        writer.p0("pageId")
        n4.b_2.a.b(writer, customScalarAdapters, value.pageId)
        writer.p0("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
        writer.p0("sizeProfilePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
        writer.p0("sizePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)
        writer.p0("sizePostTeaserM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePostTeaserM)
    }
}
