/*
 * Maps ArticleUploadWatcherQuery's Data to and from JSON. Data holds one optional article whose
 * body TypenameOnlyAdapter3 handles, and resolve and accept must use the same key.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ArticleUploadWatcherQuery.Article
import app.graphql3.ArticleUploadWatcherQuery.Data
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ArticleAdapter5: Resolver<Data> {
    private val responseNames: List<String> = AbstractQueueBase.e("article")
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var article: Article? = null

        // Only the else branch leaves the loop. So both {"article": null} and an object without
        // that key give Data(article = null) instead of failing.
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> article = Adapters.nullable(Adapters.obj(TypenameOnlyAdapter3, true)).resolve(reader, customScalarAdapters)
                else -> return Data(article = article)
            }
        }
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("article")
        Adapters.nullable(Adapters.obj(TypenameOnlyAdapter3, true)).accept(writer, customScalarAdapters, value.article)
    }
}
