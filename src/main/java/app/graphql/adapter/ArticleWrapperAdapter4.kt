/*
 * Converts ArticleFeedInfoWatcherQuery.Data to and from JSON. Its one optional field, "article",
 * is parsed and written by ObjectWithTypenameAdapter2 inside a nullable wrapper. resolve and
 * writeData use the same field name and the same adapter chain, so output written here reads back
 * into an equal Data.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ArticleFeedInfoWatcherQuery
import r4.JsonReader
import r4.JsonWriter

object ArticleWrapperAdapter4 : Resolver<ArticleFeedInfoWatcherQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("article")

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ArticleFeedInfoWatcherQuery.Data,
    ) {
        writeData(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ArticleFeedInfoWatcherQuery.Data {
        var article: ArticleFeedInfoWatcherQuery.Article? = null
        while (true) {
            // Index 0 matches "article", and any other result stops reading. An object without
            // that name gives Data(article = null) rather than a failure.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> article = Adapters.nullable(Adapters.obj(ObjectWithTypenameAdapter2, true)).resolve(reader,
                        customScalarAdapters)
                else -> break
            }
        }
        return ArticleFeedInfoWatcherQuery.Data(
            article = article,
        )
    }

    fun writeData(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ArticleFeedInfoWatcherQuery.Data,
    ) {
        writer.name("article")
        // The name is written first in every case, so a null article is still written under the
        // "article" key.
        Adapters.nullable(Adapters.obj(ObjectWithTypenameAdapter2, true)).accept(writer, customScalarAdapters,
                value.article)
    }
}
