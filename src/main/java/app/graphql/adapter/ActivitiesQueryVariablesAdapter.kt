/*
 * Serializes ActivitiesQuery's arguments into an r4.h_2 writer, with a p0 call naming each key
 * just before its value. The two optional ones are checked by type, and the four size ones go
 * through KeyScalarAdapter.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.ActivitiesQuery

/** Writes ActivitiesQuery's variables: beforeId and limit when present, then the four photo sizes, always. */
object ActivitiesQueryVariablesAdapter {

    fun serializeVariables(writer: r4.h_2, value: ActivitiesQuery, customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
        // A beforeId of any other type leaves the key out entirely rather than writing a null;
        // limit below follows the same rule.
        if (value.beforeId is n4.y0_2.c_2<*>) {
            writer.p0("beforeId")
            n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters, value.beforeId)
        }
        if (value.limit is n4.y0_2.c_2<*>) {
            writer.p0("limit")
            n4.b_2.e(n4.b_2.k).d(writer, customScalarAdapters, value.limit)
        }
        // The size keys follow any optional keys, in the order S, M, post teaser, photo.
        writer.p0("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
        writer.p0("sizeProfilePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
        writer.p0("sizePostTeaserM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePostTeaserM)
        writer.p0("sizePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)
    }
}
