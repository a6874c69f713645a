/*
 * Converts the data payload of LannoVelArticleQuery between JSON and LannoVelArticleQuery.Data,
 * and hands the article object itself to ReactionsAdapter. resolve fills a local variable in a
 * selectName loop and builds Data only after the loop ends. accept writes the same single key back
 * through the same nullable(nonNull(...)) chain, so both directions share one field layout.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.LannoVelArticleQuery
import r4.JsonReader
import r4.JsonWriter

/**
 * Top-level data for LannoVelArticleQuery, with a single optional article.
 */
object ArticleAdapter: Resolver<LannoVelArticleQuery.Data>  {
    private val RESPONSE_NAMES: List<String> = listOf("article")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LannoVelArticleQuery.Data {
        var article: LannoVelArticleQuery.Article? = null
        while (true) {
            // Index 0 stands for "article". Any other result from selectName ends the loop. If the
            // name repeats, the last value read wins.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> article = Adapters.nullable(
                    Adapters.nonNull(
                        ReactionsAdapter
                    )
                ).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // No required-field check happens here. A response without "article" still yields Data,
        // with article left null.
        return LannoVelArticleQuery.Data(
            article = article
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LannoVelArticleQuery.Data) {
        writeValue(writer, customScalarAdapters, value)
    }

    private fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LannoVelArticleQuery.Data) {
        writer.name("article")
        Adapters.nullable(
            Adapters.nonNull(
                ReactionsAdapter
            )
        ).accept(writer, customScalarAdapters, value.article)
    }
}
