/*
 * Builds a NorroVexSeriesFragment from a JSON object whose typename the caller supplies, and
 * writes it back. read first takes __typename and stat_target. Then, for each type condition that
 * TypeConditions.matches accepts, it rewinds so that condition's fragment adapter parses the same
 * object again. SeriesAdapter6 is read for every typename. write emits the two plain fields, then
 * lets each present fragment adapter add its fields to the same object without a name of its own.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NorroVexAdapter10 {
    /**
     * selectName gives 0 for __typename and 1 for stat_target.
     */
    private val RESPONSE_NAMES = listOf("__typename", "stat_target")

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): NorroVexSeriesFragment {
        // The caller's typename is the starting value; a __typename key in the object replaces it.
        var typename: String? = typename
        var statTarget: String? = null
        var onNorroVexArticle: NorroVexFragment2.OnNorroVexArticle? = null
        var onNorroVexPage: NorroVexFragment2.OnNorroVexPage? = null
        var onNorroVexUser: NorroVexFragment2.OnNorroVexUser? = null
        var onNorroVexSeries: NorroVexFragment2.OnNorroVexSeries? = null
        var onNorroVexQuestion: NorroVexFragment2.OnNorroVexQuestion? = null

        // The loop ends at the first index other than 0 or 1.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> statTarget = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // check throws IllegalStateException with this message if typename is null at this point.
        check(typename != null) {
            "__typename was not found"
        }

        // Each matching fragment reads its fields from the same object again
        if (TypeConditions.matches(TypeConditions.typeSet("NorroVexArticle"), customScalarAdapters.adapters, typename, customScalarAdapters.variables, null)) {
            // The rewind must come before each fragment read, because the name loop or the
            // previous fragment left the reader past the fields it consumed.
            reader.rewind()
            onNorroVexArticle = ArticleFeedItemBodyAdapter.resolve(reader, customScalarAdapters)
        }
        if (TypeConditions.matches(TypeConditions.typeSet("NorroVexPage"), customScalarAdapters.adapters, typename, customScalarAdapters.variables, null)) {
            reader.rewind()
            onNorroVexPage = PageAdapter9.resolve(reader, customScalarAdapters)
        }
        if (TypeConditions.matches(TypeConditions.typeSet("NorroVexUser"), customScalarAdapters.adapters, typename, customScalarAdapters.variables, null)) {
            reader.rewind()
            onNorroVexUser = UserFieldAdapter.resolve(reader, customScalarAdapters)
        }
        // Unlike the other four fragments, the series fragment has no type condition, so
        // onNorroVexSeries is filled for every typename.
        reader.rewind()
        onNorroVexSeries = SeriesAdapter6.resolve(reader, customScalarAdapters)
        // Example: if only the NorroVexQuestion set matches, the result holds onNorroVexSeries and
        // onNorroVexQuestion, and the article, page and user fragments stay null.
        if (TypeConditions.matches(TypeConditions.typeSet("NorroVexQuestion"), customScalarAdapters.adapters, typename, customScalarAdapters.variables, null)) {
            reader.rewind()
            onNorroVexQuestion = QuestionAdapter5.resolve(reader, customScalarAdapters)
        }

        // stat_target is checked only after every fragment read, so all matching fragments are
        // parsed before its absence is reported.
        if (statTarget == null) {
            CoroutineFailures.fail(reader, "stat_target")
        }
        return NorroVexSeriesFragment(
            typename = typename,
            stat_target = statTarget,
            onNorroVexArticle = onNorroVexArticle,
            onNorroVexPage = onNorroVexPage,
            onNorroVexUser = onNorroVexUser,
            onNorroVexSeries = onNorroVexSeries,
            onNorroVexQuestion = onNorroVexQuestion
        )
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NorroVexSeriesFragment
    ) {
        // The two plain fields come first. The fragments follow in the same order read uses.
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename)
        writer.name("stat_target")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.stat_target)
        // Null fragments are skipped, so for a value built by read, only fragments whose type
        // condition matched are written.
        if (value.onNorroVexArticle != null) {
            ArticleFeedItemBodyAdapter.toJson(writer, customScalarAdapters, value.onNorroVexArticle)
        }
        if (value.onNorroVexPage != null) {
            PageAdapter9.toJson(writer, customScalarAdapters, value.onNorroVexPage)
        }
        if (value.onNorroVexUser != null) {
            UserFieldAdapter.toJson(writer, customScalarAdapters, value.onNorroVexUser)
        }
        // There is no null check here, mirroring read, where this fragment is filled for every
        // typename.
        SeriesAdapter6.toJson(writer, customScalarAdapters, value.onNorroVexSeries)
        if (value.onNorroVexQuestion != null) {
            // QuestionAdapter5 is called through write here and through resolve in read, unlike
            // the toJson calls on the other fragment adapters.
            QuestionAdapter5.write(writer, customScalarAdapters, value.onNorroVexQuestion)
        }
    }
}
