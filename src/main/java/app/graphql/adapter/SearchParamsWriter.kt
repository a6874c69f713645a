/*
 * Writes the LocationCategoryQuery inputs in a fixed order. slug, center and radius come first.
 * Then before and limit appear only conditionally, followed by the photo and cover size keys and
 * two more optional keys. center goes through LocationInputAdapter, and every size value goes
 * through KeyScalarAdapter.writeValue.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.adapter2.LocationInputAdapter
import app.graphql2.LocationCategoryQuery
import app.coroutine.context.a0_2
import app.coroutine.context.b_2
import r4.h_2

/**
 * @see [LocationCategoryQuery]
 */
internal object SearchParamsWriter {
    fun write(
        writer: h_2,
        value: LocationCategoryQuery,
        customScalarAdapters: a0_2,
        emitDefaults: Boolean,
    ) {
        writer.p0("slug")
        b_2.a.b(writer, customScalarAdapters, value.slug)

        writer.p0("center")
        b_2.c(LocationInputAdapter).b(writer, customScalarAdapters, value.center)

        writer.p0("radius")
        b_2.c.b(writer, customScalarAdapters, value.radius)

        // An optional input is emitted only when its value is an instance of n4.y0_2.c_2.
        // Otherwise both the key and value are skipped, so leaving before unset produces no
        // "before" key at all.
        if (value.before is n4.y0_2.c_2<*>) {
            writer.p0("before")
            b_2.e(b_2.i).d(writer, customScalarAdapters, value.before)
        }

        if (value.limit is n4.y0_2.c_2<*>) {
            writer.p0("limit")
            // limit uses b_2.k as its inner adapter where the string options use b_2.i. Keep that
            // pairing if the field's type changes.
            b_2.e(b_2.k).d(writer, customScalarAdapters, value.limit)
        }

        // The size keys have no instance check. Each of the eight is always written, regardless of
        // emitDefaults.
        writer.p0("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)

        writer.p0("sizeProfilePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)

        writer.p0("sizeProfileCoverS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfileCoverS)

        writer.p0("sizeProfileCoverM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfileCoverM)

        writer.p0("sizePostTeaserM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePostTeaserM)

        writer.p0("sizePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)

        // asUser and asPage follow the same rule as before, so a request can carry either, both or
        // neither.
        if (value.asUser is n4.y0_2.c_2<*>) {
            writer.p0("asUser")
            b_2.e(b_2.i).d(writer, customScalarAdapters, value.asUser)
        }

        if (value.asPage is n4.y0_2.c_2<*>) {
            writer.p0("asPage")
            b_2.e(b_2.i).d(writer, customScalarAdapters, value.asPage)
        }

        writer.p0("sizeCommentPhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeCommentPhotoM)

        writer.p0("sizeSeriesCoverM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeSeriesCoverM)
    }
}
