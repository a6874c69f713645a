/*
 * Decodes and encodes the draft listing, which holds an optional "serieses" object read by
 * RangeAdapter25 and a required "articles" object read by RangeWrapperAdapter3. resolve accepts
 * the keys in any order, while accept always writes both, serieses first.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.DraftAllQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SeriesAndArticlesAdapter : Resolver<DraftAllQuery.Data> {
    private val RESPONSE_NAMES = listOf("serieses", "articles")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DraftAllQuery.Data {
        var serieses: DraftAllQuery.Serieses? = null
        var articles: DraftAllQuery.Articles? = null
        // read the fields...
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // serieses is wrapped with Adapters.nullable to match its nullable property;
                // articles is not, and both encode and decode use the same pairing.
                0 -> serieses = Adapters.nullable(Adapters.obj(RangeAdapter25)).resolve(reader, customScalarAdapters)
                1 -> articles = Adapters.obj(RangeWrapperAdapter3).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only articles is checked, so a response with no "serieses" key still builds Data with
        // serieses null.
        return DraftAllQuery.Data(
                serieses = serieses,
                articles = articles ?: CoroutineFailures.missingField(reader, "articles"))
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DraftAllQuery.Data) {
        // srart json
        writer.name("serieses")
        Adapters.nullable(Adapters.obj(RangeAdapter25)).accept(writer, customScalarAdapters, value.serieses)
        writer.name("articles")
        Adapters.obj(RangeWrapperAdapter3).accept(writer, customScalarAdapters, value.articles)
    }
}
