/*
 * Writes the PageWithPeopleQuery variables in a fixed order: pageId first, and then four profile
 * photo and cover sizes, each through KeyScalarAdapter.writeValue.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.PageWithPeopleQuery
import app.coroutine.context.a0_2
import app.coroutine.context.b_2
import r4.h_2

object PageMediaSizesWriter {
    fun write(writer: h_2, value: PageWithPeopleQuery, customScalarAdapters: a0_2, isScalarList: Boolean) {
        // pageId is written through b_2.a, while all four size fields use KeyScalarAdapter.
        writer.p0("pageId")
        b_2.a.b(writer, customScalarAdapters, value.pageId)

        writer.p0("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)

        writer.p0("sizeProfilePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)

        writer.p0("sizeProfileCoverS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfileCoverS)

        writer.p0("sizeProfileCoverM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfileCoverM)
    }
}
