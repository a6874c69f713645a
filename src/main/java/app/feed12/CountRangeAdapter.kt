/*
 * Handles SeriesArticlesTeaserFragment.SeriesArticles as a JSON object with an integer count and a
 * nested range object. The contents of range are read and written by PageAdapter2 through
 * Adapters.obj. Both fields are required on read, and both are written in the order count, then
 * range.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import r4.JsonReader
import r4.JsonWriter

object CountRangeAdapter : Resolver<SeriesArticlesTeaserFragment.SeriesArticles> {
    private val RESPONSE_NAMES = listOf("count", "range")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesArticlesTeaserFragment.SeriesArticles {
        var count: Int? = null
        var range: SeriesArticlesTeaserFragment.Range? = null

        while (true) {
            // Index 0 is count and index 1 is range, following RESPONSE_NAMES. Any other result
            // from selectName ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> count = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
                1 -> range = Adapters.obj(PageAdapter2).resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // The check here is for null, not for zero, so a count of 0 is kept. Only an absent count
        // or range reaches reader.fail.
        return SeriesArticlesTeaserFragment.SeriesArticles(
                count = count ?: reader.fail("count"),
                range = range ?: reader.fail("range")
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesArticlesTeaserFragment.SeriesArticles) = write(writer, customScalarAdapters, value)
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesArticlesTeaserFragment.SeriesArticles) {
        writer.name("count")
        Adapters.IntAdapter.write(writer, customScalarAdapters, value.count)
        writer.name("range")
        Adapters.obj(PageAdapter2).write(writer, customScalarAdapters, value.range)
    }
}
