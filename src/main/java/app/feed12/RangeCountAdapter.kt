/*
 * Maps an object with a required integer count and a required nested range to
 * InvestSecurityFeedFragment.Articles and back. The range object goes through ListDataAdapter,
 * wrapped by obj, in both directions.
 */
package app.feed12

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.IntAdapter
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.coroutine.context.obj

object RangeCountAdapter : Resolver<InvestSecurityFeedFragment.Articles> {
    private val RESPONSE_NAMES = listOf("count", "range")

    override fun resolve(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): InvestSecurityFeedFragment.Articles {
        var count: Int? = null
        var range: InvestSecurityFeedFragment.Range? = null
        // Reads fields in any order until selectName returns neither 0 nor 1.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> count = IntAdapter.resolve(reader, customScalarAdapters)
                1 -> range = obj(ListDataAdapter).resolve(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A missing count is reported before a missing range. Each goes to reader.fail with its
        // field name.
        val checkCount = count ?: reader.fail("count")
        val checkRange = range ?: reader.fail("range")

        return InvestSecurityFeedFragment.Articles(checkCount, checkRange)
    }

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: InvestSecurityFeedFragment.Articles
    ) {
        // Writes count then range into the object the caller has open.
        writer.name("count")
        IntAdapter.accept(writer, customScalarAdapters, value.count)
        writer.name("range")
        obj(ListDataAdapter).accept(writer, customScalarAdapters, value.range)
    }


}
