/*
 * Converts the JSON object holding the "articles" field to and from DraftArticlesQuery.Data,
 * handing the nested value to RangeDataAdapter3 through Adapters.obj in both directions.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.DraftArticlesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ArticlesAdapter4 : Resolver<DraftArticlesQuery.Data> {
    private val RESPONSE_NAMES = listOf("articles")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DraftArticlesQuery.Data {
        var articles: DraftArticlesQuery.Articles? = null
        // Keys are matched by name, so their order in the object does not matter. A repeated
        // "articles" key is read again and the last value wins, and any other result from
        // selectName ends the loop.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> articles = Adapters.obj(RangeDataAdapter3).resolve(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        if (articles == null) {
            CoroutineFailures.missingField(reader, "articles")
        }
        return DraftArticlesQuery.Data(articles)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DraftArticlesQuery.Data) {
        writer.name("articles")
        Adapters.obj(RangeDataAdapter3).accept(writer, customScalarAdapters, value.articles)
    }
}
