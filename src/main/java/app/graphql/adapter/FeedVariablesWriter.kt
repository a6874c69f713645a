/*
 * Serialises SelbeZoQuery's variables into a JSON object that the caller has already opened. The
 * Optional2 variables "before" and "limit" come first, each only when set. The five image-size
 * variables follow in a fixed order, each through KeyScalarAdapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.adapter2.KeyScalarAdapter
import app.graphql3.SelbeZoQuery
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of SelbeZoQuery as name/value pairs.
 */
object FeedVariablesWriter {
    fun write(writer: JsonWriter, value: SelbeZoQuery, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        // Optional variables are only written when present
        if (value.before is Optional2.Present<*>) {
            writer.name("before")
            // The cast only restates what the is check above proved. Adapters.optional then writes
            // the wrapped value through NullableStringAdapter.
            Adapters.optional(Adapters.NullableStringAdapter).write(writer, customScalarAdapters, value.before as Optional2.Present<String?>)
        }
        if (value.limit is Optional2.Present<*>) {
            writer.name("limit")
            // limit goes through IntAdapter, not a nullable adapter, so its Present must hold an
            // Int.
            Adapters.optional(Adapters.IntAdapter).write(writer, customScalarAdapters, value.limit as Optional2.Present<Int>)
        }
        // From here on, each size variable is written unconditionally, in this order, with no
        // Optional2 check.
        writer.name("sizePostTeaserM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePostTeaserM)
        writer.name("sizeSeriesCoverM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeSeriesCoverM)
        writer.name("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
        writer.name("sizeProfilePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
        writer.name("sizePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)
    }
}
