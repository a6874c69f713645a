/*
 * Converts the data of ArticleCoverAndBlocksQuery to and from JSON; its single field, article, is
 * optional.
 */
package app.graphql.adapter

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.nullable
import app.coroutine.context.obj
import app.graphql3.ArticleCoverAndBlocksQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ArticleDataAdapter : Adapter<ArticleCoverAndBlocksQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "article"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleCoverAndBlocksQuery.Data {
        var article: ArticleCoverAndBlocksQuery.Article? = null

        // selectName gives the index of the next listed key; any other result ends the loop.
        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> article = TypenameWithFragmentAdapter6.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An absent or null article just stays null; unlike adapters that call missingField,
        // nothing fails here.
        return ArticleCoverAndBlocksQuery.Data(
            article
        )
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: ArticleCoverAndBlocksQuery.Data) {
        // The key is written even when article is null; the nullable wrapper handles the null
        // value.
        writer.name("article")
        TypenameWithFragmentAdapter6.obj(true).nullable().toJson(writer, customScalarAdapters, value.article)
    }
}
