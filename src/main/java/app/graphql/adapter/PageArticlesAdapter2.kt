/*
 * Converts PageFeedQuery.Data to and from JSON. It has two optional parts: "page", handled by
 * IdFeedAdapter2, and "articles", handled by RangeAdapter26, each inside a nullable wrapper.
 * resolve fills whichever part it meets, and writeData always writes both names, page first.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.PageFeedQuery
import r4.JsonReader
import r4.JsonWriter

object PageArticlesAdapter2 : Resolver<PageFeedQuery.Data> {
    /**
     * The order here sets the indices: 0 is page and 1 is articles.
     */
    private val RESPONSE_NAMES: List<String> = listOf("page", "articles")

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PageFeedQuery.Data,
    ) {
        writeData(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            PageFeedQuery.Data {
        var page: PageFeedQuery.Page? = null
        var articles: PageFeedQuery.Articles? = null
        while (true) {
            // Each branch only assigns its own variable, so either name may come first. A missing
            // one stays null; for example, {"articles": …} alone gives Data(page = null, articles
            // = …).
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> page = Adapters.nullable(Adapters.obj(IdFeedAdapter2)).resolve(reader, customScalarAdapters)
                1 -> articles = Adapters.nullable(Adapters.obj(RangeAdapter26)).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        return PageFeedQuery.Data(
            page = page,
            articles = articles,
        )
    }

    fun writeData(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PageFeedQuery.Data,
    ) {
        writer.name("page")
        // Both names are written even when their values are null, so the output always has two
        // keys.
        Adapters.nullable(Adapters.obj(IdFeedAdapter2)).accept(writer, customScalarAdapters, value.page)
        writer.name("articles")
        Adapters.nullable(Adapters.obj(RangeAdapter26)).accept(writer, customScalarAdapters, value.articles)
    }
}
