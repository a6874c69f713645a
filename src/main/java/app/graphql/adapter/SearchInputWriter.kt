/*
 * Writes the variables of SearchLocationByKeywordQuery in a fixed order: keyword, scope, an
 * optional beforeId, limit and sizeProfilePhotoS. scope and sizeProfilePhotoS go through
 * RawCodeAdapter and KeyScalarAdapter, while the others use n4.b_2 adapters.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.adapter2.RawCodeAdapter
import app.graphql3.SearchLocationByKeywordQuery

object SearchInputWriter {
    fun write(writer: r4.h_2, value: SearchLocationByKeywordQuery, customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
        writer.p0("keyword")
        n4.b_2.a.b(writer, customScalarAdapters, value.keyword)
        writer.p0("scope")
        RawCodeAdapter.write(writer, customScalarAdapters, value.scope)
        // beforeId is only written when a value was given
        if (value.beforeId is n4.y0_2.c_2<*>) {
            writer.p0("beforeId")
            // beforeId is passed through n4.b_2.e wrapped around n4.b_2.i, not through n4.b_2.i
            // directly.
            n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters, value.beforeId)
        }
        writer.p0("limit")
        n4.b_2.b.b(writer, customScalarAdapters, value.limit)
        writer.p0("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    }

}
