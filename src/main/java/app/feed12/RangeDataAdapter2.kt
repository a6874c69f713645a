/*
 * Reads and writes an article series object whose only field is a required range object, passed to
 * DataAdapter wrapped with obj(). toJson forwards to writeRangeData.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

/**
 * Adapter of [ArticleSeriesFragment.ArticleSeries]. See [ArticleSeriesFragment].
 */
object RangeDataAdapter2 : Adapter<ArticleSeriesFragment.ArticleSeries> {
    private val RESPONSE_NAMES = listOf("range")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ArticleSeriesFragment.ArticleSeries {
        var range: ArticleSeriesFragment.Range? = null
        // Each range key seen overwrites range, and the loop ends on any selectName result other
        // than 0.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    range = DataAdapter
                        .obj()
                        .fromJson(reader, customScalarAdapters)
                }
                else -> break
            }
        }
        // missingField throws, so an object without a range key never reaches the constructor.
        if (range == null) {
            missingField(reader, "range")
        }
        return ArticleSeriesFragment.ArticleSeries(range)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ArticleSeriesFragment.ArticleSeries
    ) {
        writeRangeData(writer, customScalarAdapters, value)
    }

    /**
     * Writes only the range key, into an object the caller has already opened.
     */
    fun writeRangeData(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ArticleSeriesFragment.ArticleSeries
    ) {
        writer.name("range")
        DataAdapter.obj().toJson(writer, customScalarAdapters, value.range)
    }
}
