/*
 * Writes the variables of SuggestAccountQuery as JSON fields. The two paging variables appear only
 * when they are Optional2.Present, while the four image size variables are always written through
 * KeyScalarAdapter.writeValue.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.SuggestAccountQuery
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("unused")
object PageVariablesAdapter3 {
    fun writeVariables(writer: JsonWriter, value: SuggestAccountQuery, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        // An absent beforeUserId leaves the key out entirely. This differs from a Present value
        // holding null, which is written under the key and passed to NullableStringAdapter through
        // the present wrapper.
        if (value.beforeUserId is Optional2.Present<*>) {
            writer.name("beforeUserId")
            Adapters.present(Adapters.NullableStringAdapter).accept(writer, customScalarAdapters, value.beforeUserId)
        }
        if (value.limit is Optional2.Present<*>) {
            writer.name("limit")
            Adapters.present(Adapters.NullableIntAdapter).accept(writer, customScalarAdapters, value.limit)
        }

        writer.name("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)

        writer.name("sizeProfilePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)

        writer.name("sizePostTeaserM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePostTeaserM)

        writer.name("sizePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)
    }
}
