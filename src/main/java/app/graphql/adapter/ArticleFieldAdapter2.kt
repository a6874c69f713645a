/*
 * Converts the JSON object holding an article field into ArticleReactionsQuery.Data and back,
 * passing the nested object to ReactionsAdapter2 in both directions. The field may be absent or
 * null, so it has no fail guard.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.nullable
import app.coroutine.context.obj
import app.graphql3.ArticleReactionsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ArticleFieldAdapter2 : Resolver<ArticleReactionsQuery.Data> {
    /**
     * The position of each key sets the index that selectName returns, so "article" is 0 and
     * matches the branch below.
     */
    private val RESPONSE_NAMES = listOf("article")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleReactionsQuery.Data {
        var article: ArticleReactionsQuery.Article? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> article = nullable(obj(ReactionsAdapter2)).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing article key leaves article null, and Data takes it as it is.
        return ArticleReactionsQuery.Data(
            article = article
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleReactionsQuery.Data) = write(writer, customScalarAdapters, value)
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleReactionsQuery.Data) {
        writer.name("article")
        nullable(obj(ReactionsAdapter2)).write(writer, customScalarAdapters, value.article)
    }
}
