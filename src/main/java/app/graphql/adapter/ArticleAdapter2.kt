/*
 * Converts the data object of DiamondTransfersByArticleQuery to and from JSON as a single nullable
 * "article" object whose inner fields DiamondsAdapter handles. accept writes the key and then
 * delegates. resolve reads keys until selectName returns anything but 0, then builds Data.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.DiamondTransfersByArticleQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ArticleAdapter2 : Resolver<DiamondTransfersByArticleQuery.Data> {
    private val FIELD_NAMES: List<String> = listOf("article")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiamondTransfersByArticleQuery.Data) {
        writer.name("article")
        Adapters.nullable(Adapters.obj(DiamondsAdapter, false)).accept(writer, customScalarAdapters, value.article)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiamondTransfersByArticleQuery.Data {
        var article: DiamondTransfersByArticleQuery.Article? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // A JSON null and an absent key both leave article null, so Data is built either
                // way and no field check follows.
                0 -> article = Adapters.nullable(Adapters.obj(DiamondsAdapter, false)).resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        return DiamondTransfersByArticleQuery.Data(article)
    }
}
