/*
 * Converts SharePageQuery.Data to and from JSON, passing the articles object to CountRangeAdapter3
 * in both resolve and accept.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SharePageQuery
import r4.JsonReader
import r4.JsonWriter

/** SharePageQuery's Data: its one required field, articles (the page's shares), read through CountRangeAdapter3. */
object SharePageDataAdapter : Resolver<SharePageQuery.Data> {
    private val RESPONSE_NAMES = listOf("articles")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SharePageQuery.Data {
        var articles: SharePageQuery.Articles? = null
        // The loop reads articles (index 0) each time it is selected and stops at any other
        // result.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            articles = Adapters.obj(CountRangeAdapter3).resolve(reader, customScalarAdapters)
        }
        // articles is required: a missing key is reported through CoroutineFailures.fail under
        // that name.
        return SharePageQuery.Data(articles ?: CoroutineFailures.fail(reader, "articles"))
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SharePageQuery.Data) {
        writer.name("articles")
        Adapters.obj(CountRangeAdapter3).accept(writer, customScalarAdapters, value.articles)
    }
}
