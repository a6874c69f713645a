/*
 * Reads and writes a question teaser's article categories: an object holding one required range
 * object, which CategoryRangeAdapter reads and writes through obj(). toJson delegates to
 * writeRangeHolder.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

/**
 * Adapter of [QuestionTeaserFragment.Article_categories].
 */
object RangeHolderAdapter : Adapter<QuestionTeaserFragment.Article_categories> {
    private val RESPONSE_NAMES = listOf("range")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): QuestionTeaserFragment.Article_categories {
        var range: QuestionTeaserFragment.Range1? = null
        // Only the range key is recognised, and a repeated range key keeps the last value read.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    range = CategoryRangeAdapter
                        .obj()
                        .fromJson(reader, customScalarAdapters)
                }
                else -> break
            }
        }
        // The range key is required, so without it missingField throws and no Article_categories
        // is built.
        if (range == null) {
            missingField(reader, "range")
        }
        return QuestionTeaserFragment.Article_categories(range)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: QuestionTeaserFragment.Article_categories
    ) {
        writeRangeHolder(writer, customScalarAdapters, value)
    }

    /**
     * Emits a single range key, with the nested object written by CategoryRangeAdapter, into an
     * object the caller has already opened.
     */
    fun writeRangeHolder(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: QuestionTeaserFragment.Article_categories
    ) {
        writer.name("range")
        CategoryRangeAdapter
            .obj()
            .toJson(writer, customScalarAdapters, value.range)
    }
}
