/*
 * Writes the variables of ArticleFeedInfoWatcherQuery as named JSON fields into an object the
 * caller already has open: articleId only when it is present, then both photo sizes every time
 * through KeyScalarAdapter.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Optional2
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.ArticleFeedInfoWatcherQuery
import com.apollographql.apollo3.api.json.JsonWriter

object AccommodationCoverAdapter {
    fun write(
        writer: JsonWriter,
        value: ArticleFeedInfoWatcherQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) {
        // When articleId is absent, the key is left out entirely rather than written empty; a
        // present value goes through the nullable string adapter.
        if (value.articleId is Optional2.Present<*>) {
            writer.name("articleId")
            Adapters.optional(Adapters.NullableStringAdapter).write(writer, customScalarAdapters, value.articleId)
        }
        writer.name("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
        writer.name("sizeProfilePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
    }
}
