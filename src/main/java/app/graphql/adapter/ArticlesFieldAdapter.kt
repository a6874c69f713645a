/*
 * Maps the top-level articles field of ArticlesQuery to ArticlesData and back, with
 * CountRangeAdapter6 handling the nested connection object. The field is required, and resolve
 * builds the result only after the key loop ends.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.coroutine.context.obj
import app.graphql3.ArticlesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ArticlesFieldAdapter : Resolver<ArticlesQuery.ArticlesData> {
    private val RESPONSE_NAMES = listOf("articles")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticlesQuery.ArticlesData {
        var articles: ArticlesQuery.ArticleConnection? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Any result other than 0 ends the loop, so reading stops at the first result that
                // is not the articles key.
                0 -> articles = obj(CountRangeAdapter6).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // If articles is missing, fail receives the JSON key.
        return ArticlesQuery.ArticlesData(
            articles = articles ?: fail(reader, "articles")
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticlesQuery.ArticlesData) = write(writer, customScalarAdapters, value)
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticlesQuery.ArticlesData) {
        writer.name("articles")
        obj(CountRangeAdapter6).write(writer, customScalarAdapters, value.articles)
    }
}
