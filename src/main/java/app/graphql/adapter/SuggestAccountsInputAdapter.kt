/*
 * Writes the variables of FeedHomeAccountSuggestLoadNextQuery as JSON fields. It writes the
 * required "at" string, then two paging values that depend on Optional2.Present, then four image
 * size variables through KeyScalarAdapter.writeValue.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.FeedHomeAccountSuggestLoadNextQuery
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("unused")
object SuggestAccountsInputAdapter {
    fun writeVariables(writer: JsonWriter, value: FeedHomeAccountSuggestLoadNextQuery, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("at")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.at)

        // suggestAccountBeforeId has no default, so when it is absent its key is left out
        // regardless of withDefaults.
        if (value.suggestAccountBeforeId is Optional2.Present<*>) {
            writer.name("suggestAccountBeforeId")
            Adapters.present(Adapters.NullableStringAdapter).accept(writer, customScalarAdapters, value.suggestAccountBeforeId)
        }
        // Only an absent limit with withDefaults true writes the fallback, giving
        // "suggestAccountLimit": 10. An absent limit with withDefaults false omits the key, and a
        // Present value is written as given.
        if (value.suggestAccountLimit is Optional2.Present<*>) {
            writer.name("suggestAccountLimit")
            Adapters.present(Adapters.NullableIntAdapter).accept(writer, customScalarAdapters, value.suggestAccountLimit)
        }
        else if (withDefaults) {
            writer.name("suggestAccountLimit")
            Adapters.IntAdapter.accept(writer, customScalarAdapters, 10)
        }

        writer.name("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)

        writer.name("sizeProfilePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)

        writer.name("sizeProfileCoverS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfileCoverS)

        writer.name("sizeProfileCoverM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfileCoverM)
    }
}
