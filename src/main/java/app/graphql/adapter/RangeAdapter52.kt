/*
 * Converts ArticleVouchersQuery.Vouchers2 to and from JSON. It uses PageListAdapter for the nested
 * range in both resolve and accept, so the two directions agree.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ArticleVouchersQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** ArticleVouchersQuery's vouchers: the required range, read by PageListAdapter. */
object RangeAdapter52 : Resolver<ArticleVouchersQuery.Vouchers2> {
    private val RESPONSE_NAMES = listOf("range")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleVouchersQuery.Vouchers2 {
        var range: ArticleVouchersQuery.Range? = null
        // Each range key (index 0) is read through PageListAdapter, and the loop ends on the first
        // other result from selectName.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            range = Adapters.obj(PageListAdapter).resolve(reader, customScalarAdapters)
        }
        // range is required, and its absence is reported by CoroutineFailures.fail with the field
        // name.
        return ArticleVouchersQuery.Vouchers2(range ?: CoroutineFailures.fail(reader, "range"))
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleVouchersQuery.Vouchers2) {
        writer.name("range")
        Adapters.obj(PageListAdapter).accept(writer, customScalarAdapters, value.range)
    }
}
