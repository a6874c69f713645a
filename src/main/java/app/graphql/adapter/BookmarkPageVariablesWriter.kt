/*
 * Writes the BookmarkArticlesQuery variables one name and value at a time. before, limit,
 * bookmarkType and otherBookmarkLimit are emitted only when their value is a y0_2.c_2.
 * loadOtherBookmark and the five size fields are written on every call, with the sizes all passing
 * through KeyScalarAdapter.writeValue.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.adapter2.ScalarValueAdapterTen
import app.graphql3.BookmarkArticlesQuery
import app.coroutine.context.a0_2
import app.coroutine.context.b_2
import app.coroutine.context.y0_2
import r4.h_2

object BookmarkPageVariablesWriter {
    fun write(writer: h_2, value: BookmarkArticlesQuery, customScalarAdapters: a0_2, isScalarList: Boolean) {
        // When before() is any other kind of y0_2, neither the name nor a value is written, so the
        // field is left out of the output entirely; the three checks below follow the same rule.
        if (value.before() is y0_2.c_2<*>) {
            writer.p0("before")
            b_2.e(b_2.i).d(writer, customScalarAdapters, value.before())
        }

        if (value.limit() is y0_2.c_2<*>) {
            writer.p0("limit")
            b_2.e(b_2.k).d(writer, customScalarAdapters, value.limit())
        }

        if (value.bookmarkType() is y0_2.c_2<*>) {
            writer.p0("bookmarkType")
            b_2.e(b_2.b(ScalarValueAdapterTen)).d(writer, customScalarAdapters, value.bookmarkType())
        }

        if (value.otherBookmarkLimit() is y0_2.c_2<*>) {
            writer.p0("otherBookmarkLimit")
            b_2.e(b_2.k).d(writer, customScalarAdapters, value.otherBookmarkLimit())
        }

        // From here on, no field is checked, so each of these six names is always written, in this
        // order.
        writer.p0("loadOtherBookmark")
        b_2.f.b(writer, customScalarAdapters, value.loadOtherBookmark())

        writer.p0("sizeSeriesCoverM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeSeriesCoverM())

        writer.p0("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS())

        writer.p0("sizeProfilePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM())

        writer.p0("sizePostTeaserM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePostTeaserM())

        writer.p0("sizePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM())
    }
}
