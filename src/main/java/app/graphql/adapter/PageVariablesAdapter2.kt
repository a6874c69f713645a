/*
 * Writes the variables of the location articles query in a fixed order. locationId, limit and the
 * five size variables are always written. beforeId, asUser and asPage are written only when they
 * are Optional.Present.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import app.graphql3.LocationArticlesQuery
import app.adapter2.KeyScalarAdapter

object PageVariablesAdapter2 {
    fun write(
        writer: JsonWriter,
        value: LocationArticlesQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        writer.name("locationId")
        StringAdapter.toJson(writer, customScalarAdapters, value.locationId)

        // beforeId is skipped when Absent and written, possibly as null, when Present. For
        // example, beforeId = Absent with asUser = Present("x") writes locationId, limit, the five
        // sizes and asUser, and no beforeId or asPage key.
        if (value.beforeId is Optional.Present<*>) {
            writer.name("beforeId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.beforeId)
        }
        // limit is a plain Int, so it is always written as a number.
        writer.name("limit")
        IntAdapter.toJson(writer, customScalarAdapters, value.limit)
        // Each size variable goes through the same KeyScalarAdapter.writeValue call under its own
        // key.
        writer.name("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
        writer.name("sizeProfilePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
        writer.name("sizePostTeaserM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePostTeaserM)
        writer.name("sizePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)
        writer.name("sizeCommentPhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeCommentPhotoM)
        // asUser and asPage follow the same Absent-or-Present rule as beforeId.
        if (value.asUser is Optional.Present<*>) {
            writer.name("asUser")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.asUser)
        }
        if (value.asPage is Optional.Present<*>) {
            writer.name("asPage")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.asPage)
        }
    }
}
