/*
 * Writes BookmarkArticleSaveMutation variables in a fixed order. The bookmark input goes through
 * LinkInputAdapter first. asUser and asPage follow only when each is an n4.y0_2.c_2 instance. Five
 * size keys written through KeyScalarAdapter close the object.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.adapter2.LinkInputAdapter
import app.graphql3.BookmarkArticleSaveMutation

object BookmarkVariablesAdapter {
    fun write(
        writer: r4.h_2,
        value: BookmarkArticleSaveMutation,
        customScalarAdapters: n4.a0_2,
        withDefaultValues: Boolean
    ) {
        writer.p0("bookmark")
        n4.b_2.c(LinkInputAdapter).b(writer, customScalarAdapters, value.bookmark)
        // When asUser or asPage is not an n4.y0_2.c_2 instance, neither its key nor a value is
        // written, so the object lacks that entry.
        if (value.asUser is n4.y0_2.c_2<*>) {
            writer.p0("asUser")
            n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters, value.asUser)
        }
        if (value.asPage is n4.y0_2.c_2<*>) {
            writer.p0("asPage")
            n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters, value.asPage)
        }
        // The five size keys have no presence check and are written on every call, in this order.
        writer.p0("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
        writer.p0("sizeProfilePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
        writer.p0("sizePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)
        writer.p0("sizeCommentPhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeCommentPhotoM)
        writer.p0("sizePostTeaserM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePostTeaserM)
    }
}
