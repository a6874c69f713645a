/*
 * Writes the variables of SharePageQuery as JSON keys in a fixed order. The required originId
 * string comes first, then up to four optional paging and identity values, then five size
 * arguments encoded by KeyScalarAdapter. Only the four optional keys depend on the query's state;
 * every other key is written on each call, so the output holds between six and ten keys.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.SharePageQuery
import com.apollographql.apollo3.api.json.JsonWriter
import app.adapter2.KeyScalarAdapter

object OriginVariablesAdapter {
    /**
     * The key names written here go out unchanged, so they must equal the variable names the query
     * declares. The writer has to be inside an open JSON object, because each value is preceded by
     * name.
     */
    fun writeVariables(writer: JsonWriter, value: SharePageQuery, customScalarAdapters: CustomScalarAdapters, toJson: Boolean) {
        writer.name("originId")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.originId)

        // Optional variables are only written when a value is present
        if (value.before is Optional2.Present<*>) {
            writer.name("before")
            // The cast holds because of the is-check above. A Present that holds null still enters
            // this branch, so the before key is written and the nullable adapter receives the
            // null.
            Adapters.optional(Adapters.NullableStringAdapter).accept(writer, customScalarAdapters, value.before as Optional2.Present<String?>)
        }

        if (value.limit is Optional2.Present<*>) {
            writer.name("limit")
            Adapters.optional(Adapters.NullableIntAdapter).accept(writer, customScalarAdapters, value.limit as Optional2.Present<Int?>)
        }

        if (value.asUser is Optional2.Present<*>) {
            writer.name("asUser")
            Adapters.optional(Adapters.NullableStringAdapter).accept(writer, customScalarAdapters, value.asUser as Optional2.Present<String?>)
        }

        if (value.asPage is Optional2.Present<*>) {
            writer.name("asPage")
            Adapters.optional(Adapters.NullableStringAdapter).accept(writer, customScalarAdapters, value.asPage as Optional2.Present<String?>)
        }

        writer.name("sizeProfilePhotoS")
        // The size variables use KeyScalarAdapter directly instead of a lookup through
        // customScalarAdapters, and none of them is optional.
        KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizeProfilePhotoS)
        writer.name("sizeProfilePhotoM")
        KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizeProfilePhotoM)
        writer.name("sizePhotoM")
        KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizePhotoM)
        writer.name("sizeCommentPhotoM")
        KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizeCommentPhotoM)
        writer.name("sizePostTeaserM")
        KeyScalarAdapter.accept(writer, customScalarAdapters, value.sizePostTeaserM)
    }
}
