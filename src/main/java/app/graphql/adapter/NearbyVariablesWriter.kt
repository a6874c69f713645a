/*
 * Writes the variables of a FeedLocationQuery in one fixed sequence: center, mode and radius
 * first, then the optional before and limit, the profile, post and photo size keys, the optional
 * asUser and asPage, and two last size keys. Optional fields are written only when they are
 * n4.y0_2.c_2 instances. Every other field is written on each call.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.adapter2.LocationInputAdapter
import app.adapter2.StringScalarAdapter
import app.graphql2.FeedLocationQuery

object NearbyVariablesWriter {
    fun write(writer: r4.h_2, value: FeedLocationQuery, customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
        writer.p0("center")
        // center is passed through LocationInputAdapter wrapped by n4.b_2.d(..., false), mode
        // through StringScalarAdapter and radius through n4.b_2.c. Each value comes right after
        // the writer.p0 call that names it.
        n4.b_2.d(LocationInputAdapter, false).b(writer, customScalarAdapters, value.center)
        writer.p0("mode")
        StringScalarAdapter.write(writer, customScalarAdapters, value.mode)
        writer.p0("radius")
        n4.b_2.c.b(writer, customScalarAdapters, value.radius)
        // If before holds any other value, both its name and its value are left out. limit, asUser
        // and asPage below follow the same rule.
        if (value.before is n4.y0_2.c_2<*>) {
            writer.p0("before")
            n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters, value.before)
        }
        if (value.limit is n4.y0_2.c_2<*>) {
            writer.p0("limit")
            n4.b_2.e(n4.b_2.k).d(writer, customScalarAdapters, value.limit)
        }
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
        if (value.asUser is n4.y0_2.c_2<*>) {
            writer.p0("asUser")
            n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters, value.asUser)
        }
        if (value.asPage is n4.y0_2.c_2<*>) {
            writer.p0("asPage")
            n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters, value.asPage)
        }
        writer.p0("sizeCommentPhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeCommentPhotoM)
        writer.p0("sizeSeriesCoverM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeSeriesCoverM)
    }
}
