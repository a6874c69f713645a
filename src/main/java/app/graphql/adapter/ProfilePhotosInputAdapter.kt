/*
 * Writes the variables of ArticleSearchPostBrareNixQuery as JSON. It writes an "id" string, then
 * three size values that all go through KeyScalarAdapter, in the fixed order sizeProfilePhotoS,
 * sizeProfilePhotoM, sizePostTeaserM.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.ArticleSearchPostBrareNixQuery
import r4.JsonWriter

object ProfilePhotosInputAdapter {
    fun writeInput(
        writer: JsonWriter,
        value: ArticleSearchPostBrareNixQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        // The id value goes out under the name "id".
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
        writer.name("sizeProfilePhotoS")
        // One KeyScalarAdapter reference serves all three size fields. Each name call must come
        // right before its writeValue call, or names and values would pair up wrongly.
        val customScalarAdapter = KeyScalarAdapter

        customScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
        writer.name("sizeProfilePhotoM")
        customScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
        writer.name("sizePostTeaserM")
        customScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePostTeaserM)
    }
}
