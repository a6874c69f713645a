/*
 * Turns an ArticleMultiColumnWatcherQuery into its JSON variables on an r4 JsonWriter, with one
 * name call before each value. The id uses Adapters.StringAdapter, the sizes KeyScalarAdapter, and
 * the two optional ids a nullable string adapter wrapped by Adapters.optional.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.ArticleMultiColumnWatcherQuery
import r4.JsonWriter

/** Writes ArticleMultiColumnWatcherQuery's variables: the article id and four photo sizes always, asUser and asPage only when present. */
object ArticleInputAdapter6 {
    fun write(writer: JsonWriter, value: ArticleMultiColumnWatcherQuery, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("articleId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.articleId)
        writer.name("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
        writer.name("sizeProfilePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
        writer.name("sizePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)
        writer.name("sizePostTeaserM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePostTeaserM)
        // Only an Optional2.Present asUser is written, and its content may itself be null, hence
        // the nullable string adapter; any other Optional2 leaves the key out, so a query can
        // carry either id, both or neither.
        if (value.asUser is Optional2.Present<*>) {
            writer.name("asUser")
            Adapters.optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.asUser)
        }
        if (value.asPage is Optional2.Present<*>) {
            writer.name("asPage")
            Adapters.optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.asPage)
        }
    }
}
