/*
 * Writes the variables of SeriesesArticleByPageQuery into a JSON object that is already open. The
 * three paging arguments are Optional2 values and appear only when present, while the five image
 * size keys are always written through KeyScalarAdapter.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.SeriesesArticleByPageQuery
import com.apollographql.apollo3.api.json.JsonWriter

object PostListWriter {
    fun write(writer: JsonWriter, value: SeriesesArticleByPageQuery, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        // An ownerId that is not Optional2.Present produces neither a name nor a value, so the
        // variable is left out of the JSON entirely instead of being sent as null.
        if (value.ownerId is Optional2.Present<*>) {
            writer.name("ownerId")
            Adapters.optional(Adapters.NullableStringAdapter).write(writer, customScalarAdapters, value.ownerId)
        }
        if (value.beforeId is Optional2.Present<*>) {
            writer.name("beforeId")
            Adapters.optional(Adapters.NullableStringAdapter).write(writer, customScalarAdapters, value.beforeId)
        }
        // limit follows the same rule. A present limit goes through NullableIntAdapter, wrapped by
        // Adapters.optional like the two strings.
        if (value.limit is Optional2.Present<*>) {
            writer.name("limit")
            Adapters.optional(Adapters.NullableIntAdapter).write(writer, customScalarAdapters, value.limit)
        }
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
