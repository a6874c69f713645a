/*
 * Converts the Data of ArticleVouchersQuery between JSON and its Kotlin object. fromJson reads the
 * single "article" key through VoucherOwnerAdapter, and toJson writes it back under the same name
 * with the same adapter chain, so both directions use one shape.
 */
package app.graphql.adapter

import app.graphql3.ArticleVouchersQuery
import app.coroutine.context.Adapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import r4.JsonReader
import r4.JsonWriter

object ArticleDataAdapter3 : Adapter<ArticleVouchersQuery.Data> {
	
    private val responseNames = listOf(
        "article"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleVouchersQuery.Data {
        // Stays null unless the "article" key is read, and that null goes straight into Data
        // because the field is nullable.
        var article: ArticleVouchersQuery.Article? = null
        
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> article = Adapters.nullable(Adapters.obj(VoucherOwnerAdapter)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        
        return ArticleVouchersQuery.Data(
            article
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleVouchersQuery.Data) {
        Adapters.nullable(Adapters.obj(VoucherOwnerAdapter)).toJson(writer.name("article"), customScalarAdapters, value.article)
    }
}
