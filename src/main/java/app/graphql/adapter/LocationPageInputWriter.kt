/*
 * Writes the variables of LocationFeedQuery in a fixed key order: the required locationId and
 * limit, eight image size values through KeyScalarAdapter, and three optional strings. Each
 * optional variable is written only when it is Optional2.Present. An absent one leaves no key at
 * all, while a Present value still writes its key even if it holds null.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.IntAdapter
import app.coroutine.context.NullableStringAdapter
import app.coroutine.context.Optional2
import app.coroutine.context.StringAdapter
import app.coroutine.context.optional
import app.graphql2.LocationFeedQuery
import com.apollographql.apollo3.api.json.JsonWriter

object LocationPageInputWriter {
    fun write(writer: JsonWriter, value: LocationFeedQuery, customScalarAdapters: CustomScalarAdapters, emitDefaultValues: Boolean) {
        writer.name("locationId")
        StringAdapter.accept(writer, customScalarAdapters, value.locationId)
        // The name call sits inside the check so that name and value always come in pairs; a
        // writer.name with no value after it would leave the JSON writer waiting for one.
        if (value.beforeId is Optional2.Present<*>) {
            writer.name("beforeId")
            optional(NullableStringAdapter).accept(writer, customScalarAdapters, value.beforeId)
        }
        writer.name("limit")
        // limit is a plain Int, so it is always sent.
        IntAdapter.accept(writer, customScalarAdapters, value.limit)
        writer.name("sizeProfilePhotoS")
        // All eight size values are written unconditionally, each through
        // KeyScalarAdapter.writeValue.
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
        writer.name("sizeProfilePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
        writer.name("sizeProfileCoverS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfileCoverS)
        writer.name("sizeProfileCoverM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfileCoverM)
        writer.name("sizePostTeaserM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePostTeaserM)
        writer.name("sizePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)
        writer.name("sizeCommentPhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeCommentPhotoM)
        writer.name("sizeSeriesCoverM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeSeriesCoverM)
        // asUser and asPage follow the same presence rule as beforeId: with asUser absent and
        // asPage present, for example, the output ends with sizeSeriesCoverM then asPage.
        if (value.asUser is Optional2.Present<*>) {
            writer.name("asUser")
            optional(NullableStringAdapter).accept(writer, customScalarAdapters, value.asUser)
        }
        if (value.asPage is Optional2.Present<*>) {
            writer.name("asPage")
            optional(NullableStringAdapter).accept(writer, customScalarAdapters, value.asPage)
        }
    }
}
