/*
 * Decodes a series-origin object whose __typename the caller has already read, plus a required
 * stat_target string. After the name loop it rewinds to the object start once for each fragment
 * view. The article, page, user and question views are read only when the typename evaluates as
 * that type, while the series view is read for every object. write replays the same order:
 * __typename and stat_target first, then the fields of each present view into the same object.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.possibleTypes

internal object NorroVexAdapter5 {

    /**
     * The typename parameter seeds the local var, so a __typename key in the JSON, if present,
     * replaces the caller's value before any type check runs.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): ArticleBlocksFragment.NorroVexSeriesOrigin {
        var typename: String? = typename
        var stat_target: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> stat_target = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        check(typename != null) {
            "__typename was not found"
        }

        var onNorroVexArticle: ArticleBlocksFragment.OnNorroVexArticle? = null
        // Each possibleTypes check names a single distinct type, so at most one of the four
        // conditional views is filled. For typename NorroVexPage only the page branch runs, and
        // the article, user and question views stay null.
        if (possibleTypes("NorroVexArticle").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // Every fragment read begins with a rewind because the name loop, or the previous
            // fragment, leaves the reader past the object's fields.
            reader.rewind()
            onNorroVexArticle = ArticleHolderAdapter2.fromJson(reader, customScalarAdapters)
        }

        var onNorroVexPage: ArticleBlocksFragment.OnNorroVexPage? = null
        if (possibleTypes("NorroVexPage").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onNorroVexPage = PageResponseAdapter.fromJson(reader, customScalarAdapters)
        }

        var onNorroVexUser: ArticleBlocksFragment.OnNorroVexUser? = null
        if (possibleTypes("NorroVexUser").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onNorroVexUser = UserAdapter3.fromJson(reader, customScalarAdapters)
        }

        // The series fragment is read for every typename, so onNorroVexSeries is never null,
        // unlike the four conditional fragments.
        reader.rewind()
        val onNorroVexSeries = SeriesDataAdapter.fromJson(reader, customScalarAdapters)

        var onNorroVexQuestion: ArticleBlocksFragment.OnNorroVexQuestion? = null
        if (possibleTypes("NorroVexQuestion").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onNorroVexQuestion = QuestionAdapter3.fromJson(reader, customScalarAdapters)
        }

        // stat_target is required: if stat_target never appeared, missingField throws instead of
        // returning a value.
        return ArticleBlocksFragment.NorroVexSeriesOrigin(
            __typename = typename,
            stat_target = stat_target ?: missingField(reader, "stat_target"),
            onNorroVexArticle = onNorroVexArticle,
            onNorroVexPage = onNorroVexPage,
            onNorroVexUser = onNorroVexUser,
            onNorroVexSeries = onNorroVexSeries,
            onNorroVexQuestion = onNorroVexQuestion
        )
    }

    /**
     * Conditional views are written only when non-null. The series view is always written, between
     * the user and question views, in the same order as read.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleBlocksFragment.NorroVexSeriesOrigin) {
        with(value) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, this.__typename)
            writer.name("stat_target")
            StringAdapter.toJson(writer, customScalarAdapters, this.stat_target)
            if (this.onNorroVexArticle != null) {
                ArticleHolderAdapter2.toJson(writer, customScalarAdapters, this.onNorroVexArticle)
            }
            if (this.onNorroVexPage != null) {
                PageResponseAdapter.toJson(writer, customScalarAdapters, this.onNorroVexPage)
            }
            if (this.onNorroVexUser != null) {
                UserAdapter3.toJson(writer, customScalarAdapters, this.onNorroVexUser)
            }
            SeriesDataAdapter.toJson(writer, customScalarAdapters, onNorroVexSeries)
            if (this.onNorroVexQuestion != null) {
                QuestionAdapter3.toJson(writer, customScalarAdapters, this.onNorroVexQuestion)
            }
        }
    }

    private val RESPONSE_NAMES = listOf(
        "__typename",
        "stat_target"
    )
}
