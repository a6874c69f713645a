/*
 * Converts the data of ArticleReadingSectionBottomQuery between JSON and its Kotlin type. That
 * data has one optional field, "article". resolve reads names from the reader and hands the
 * article value to VoucherListAdapter inside a nullable wrapper. accept goes through writeData,
 * which writes the same single field back out.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ArticleReadingSectionBottomQuery
import r4.JsonReader
import r4.JsonWriter

object ArticleResultAdapter : Resolver<ArticleReadingSectionBottomQuery.Data> {
    /**
     * A name's position in this list is the index selectName reports, so 0 stands for "article".
     */
    private val RESPONSE_NAMES: List<String> = listOf("article")

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ArticleReadingSectionBottomQuery.Data,
    ) {
        writeData(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters):
            ArticleReadingSectionBottomQuery.Data {
        var article: ArticleReadingSectionBottomQuery.Article? = null
        while (true) {
            // Any result other than 0 ends the loop. If "article" never shows up, article stays
            // null and Data is built with a null article.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    article = Adapters.nullable(Adapters.obj(VoucherListAdapter, true))
                            .resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        return ArticleReadingSectionBottomQuery.Data(
            article = article,
        )
    }

    fun writeData(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ArticleReadingSectionBottomQuery.Data,
    ) {
        writer.name("article")
        // The "article" name is always written, even when value.article is null, so the output
        // always has the key.
        Adapters.nullable(Adapters.obj(VoucherListAdapter, true)).accept(writer,
                customScalarAdapters, value.article)
    }
}
