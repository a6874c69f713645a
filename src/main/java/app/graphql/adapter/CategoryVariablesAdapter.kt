/*
 * Writes the operation variables of QuestionMenuFeedQuery as JSON name/value pairs in a fixed key
 * order, each name followed at once by its value. categoryId, limit, the eight size keys and
 * loadAlertUnacknowledgedCount are always written. beforeId, asUser and asPage appear only when
 * their Optional2 value is Present.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.QuestionMenuFeedQuery
import com.apollographql.apollo3.api.json.JsonWriter

object CategoryVariablesAdapter  {
    /**
     * No beginObject or endObject call appears here, so the caller must already have the writer
     * inside an object and must close it afterwards.
     */
    fun writeVariables(writer: JsonWriter, value: QuestionMenuFeedQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // A value that is not Optional2.Present skips both the name and the value, so the key is
        // missing from the JSON. For example, with beforeId absent and limit 20, the output begins
        // with categoryId and then limit: 20.
        if (value.beforeId is Optional2.Present<*>) {
            writer.name("beforeId")
            Adapters.optional(Adapters.NullableStringAdapter).write(writer, customScalarAdapters, value.beforeId)
        }
        writer.name("categoryId")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.categoryId)
        writer.name("limit")
        Adapters.IntAdapter.accept(writer, customScalarAdapters, value.limit)
        if (value.asUser is Optional2.Present<*>) {
            writer.name("asUser")
            Adapters.optional(Adapters.NullableStringAdapter).write(writer, customScalarAdapters, value.asUser)
        }
        if (value.asPage is Optional2.Present<*>) {
            writer.name("asPage")
            Adapters.optional(Adapters.NullableStringAdapter).write(writer, customScalarAdapters, value.asPage)
        }
        // Each size value goes through KeyScalarAdapter.writeValue instead of a built-in adapter,
        // and all eight are written with no presence check.
        writer.name("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
        writer.name("sizeProfilePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
        writer.name("sizeProfileCoverS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfileCoverS)
        writer.name("sizeProfileCoverM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfileCoverM)
        writer.name("sizeCommentPhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeCommentPhotoM)
        writer.name("sizePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)
        writer.name("sizeSeriesCoverM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeSeriesCoverM)
        writer.name("sizePostTeaserM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePostTeaserM)
        writer.name("loadAlertUnacknowledgedCount")
        Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.loadAlertUnacknowledgedCount)
    }
}
