/*
 * Serializes the variables of the feed-question query into a JSON object that the caller is
 * building. The optional paging and identity variables are emitted only when set. feedMode, eight
 * image-size keys, userId and loadAlertUnacknowledgedCount are written every time, in a fixed
 * order.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.adapter2.RawSlugAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional
import app.graphql3.FeedQuestionQuery
import com.apollographql.apollo3.api.json.JsonWriter

object FeedVariablesAdapter {
        /**
         * Only names and values are written here, so the caller must open and close the enclosing
         * object. withDefaults does not change the output.
         */
        fun write(writer: JsonWriter, value: FeedQuestionQuery, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
            // Optional variables are only written when a value is present.
            if (value.before is Optional.Present<*>) {
                writer.name("before")
                // An absent before writes neither the name nor a value.
                Adapters.optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.before)
            }
            if (value.limit is Optional.Present<*>) {
                writer.name("limit")
                Adapters.optional(Adapters.NullableIntAdapter).toJson(writer, customScalarAdapters, value.limit)
            }
            // feedMode has no Optional check and goes through RawSlugAdapter.write rather than an
            // Adapters wrapper.
            writer.name("feedMode")
            RawSlugAdapter.write(writer, customScalarAdapters, value.feedMode)
            if (value.asUser is Optional.Present<*>) {
                writer.name("asUser")
                Adapters.optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.asUser)
            }
            if (value.asPage is Optional.Present<*>) {
                writer.name("asPage")
                Adapters.optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.asPage)
            }
            // Each size variable is a scalar written by KeyScalarAdapter and is required, so none
            // is skipped.
            writer.name("sizeProfilePhotoS")
            KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizeProfilePhotoS)
            writer.name("sizeProfilePhotoM")
            KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizeProfilePhotoM)
            writer.name("sizeProfileCoverS")
            KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizeProfileCoverS)
            writer.name("sizeProfileCoverM")
            KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizeProfileCoverM)
            writer.name("sizeCommentPhotoM")
            KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizeCommentPhotoM)
            writer.name("sizePhotoM")
            KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizePhotoM)
            writer.name("sizeSeriesCoverM")
            KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizeSeriesCoverM)
            writer.name("sizePostTeaserM")
            KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizePostTeaserM)
            writer.name("userId")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.userId)
            // This boolean flag is written last, and unlike the optional variables it is always
            // present in the output.
            writer.name("loadAlertUnacknowledgedCount")
            Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.loadAlertUnacknowledgedCount)
        }
    }
