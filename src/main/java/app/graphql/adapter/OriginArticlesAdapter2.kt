/*
 * Maps the top-level data of `ShareArticlesQuery`: an optional `origin` object handled by
 * `StatAdapter2` and a required `articles` object handled by `ScrollRangeAdapter`. `resolve`
 * collects both from the open object in a single loop, then constructs `Data`. `write` outputs
 * them in `responseNames` order with matching adapters and nullability.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ShareArticlesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OriginArticlesAdapter2 : Resolver<ShareArticlesQuery.Data> {
    private val responseNames = listOf("origin", "articles")
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShareArticlesQuery.Data) {
        write(writer, customScalarAdapters, value as ShareArticlesQuery.Data);
    }
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShareArticlesQuery.Data {
        var origin: ShareArticlesQuery.Origin? = null
        // Unlike `origin`, this field is not wrapped as nullable, so a present value must be a
        // full object.
        var articles: ShareArticlesQuery.Articles? = null
        loop@while (true) {
            // Example: `{"origin":{...},"articles":{...}}` gives indices 0, 1, then -1. Keys in
            // any order work, because each is matched by its index.
            when (reader.selectName(responseNames)) {
                0 -> origin = Adapters.nullable(
                    Adapters.obj(StatAdapter2)
                ).resolve(reader, customScalarAdapters)
                1 -> articles = Adapters.obj(
                    ScrollRangeAdapter
                ).resolve(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A missing `origin` yields null without complaint. A missing `articles` falls back to
        // `CoroutineFailures` with its field name.
        return ShareArticlesQuery.Data(
            origin = origin,
            articles = articles ?: CoroutineFailures(reader, "articles")
        )
    }
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShareArticlesQuery.Data) {
        // Output order is fixed here regardless of the order the keys were read in.
        writer.name("origin")
        Adapters.nullable(
            Adapters.obj(StatAdapter2)
        ).accept(writer, customScalarAdapters, value.origin)
        writer.name("articles")
        Adapters.obj(
            ScrollRangeAdapter
        ).accept(writer, customScalarAdapters, value.articles)

    }
}
