/*
 * Converts the count, count_total and range fields of a JSON object to and from
 * ArticleCommentsFragment.Comments1. resolve reads the keys in whatever order they come and holds
 * each in a local until the object's names run out, then builds the result. accept writes the
 * three fields back by name. range goes through BeforeAfterDataAdapter wrapped by
 * Adapters.adapterOf in both directions.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CountRangeAdapter2 : Resolver<ArticleCommentsFragment.Comments1> {
    /**
     * Positions in this list are the indexes resolve matches on: 0 is count, 1 is count_total, 2
     * is range.
     */
    private val FIELD_NAMES = AbstractQueueBase.namesOf("count", "count_total", "range")

    override fun resolve(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ArticleCommentsFragment.Comments1 {
        // All three start null so the end-of-object checks can tell a missing key from one that
        // was read; a key seen twice keeps its last value.
        var count: Int? = null
        var countTotal: Int? = null
        var range: ArticleCommentsFragment.Range1? = null
        
            while(true) {
                var index = reader.selectName(FIELD_NAMES)
                when(index) {
                    0 -> count = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
                    1 -> countTotal = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
                    2 -> range = Adapters.adapterOf(BeforeAfterDataAdapter, false).resolve(reader, customScalarAdapters)
                    else -> {
                        if (count == null) {
                            CoroutineFailures.fail(reader, "count")
                        }
                        if (countTotal == null) {
                            CoroutineFailures.fail(reader, "count_total")
                        }
                        if (range == null) {
                            CoroutineFailures.fail(reader, "range")
                        }
                        return ArticleCommentsFragment.Comments1(count, countTotal, range)
                    }
                }
            }
        
    }
    
    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ArticleCommentsFragment.Comments1
    ) {
        // Output order is fixed as count, countTotal, range, regardless of input order.
        writer.name("count")
        Adapters.IntAdapter.accept(writer, customScalarAdapters, value.count)
        writer.name("count_total")
        Adapters.IntAdapter.accept(writer, customScalarAdapters, value.count_total)
        writer.name("range")
        Adapters.adapterOf(BeforeAfterDataAdapter, false).accept(writer, customScalarAdapters, value.range)
    }
}
