/*
 * Reads a share origin in several passes over the same reader. A loop takes __typename and
 * stat_target, and then up to five fragment adapters run, each after reader.m(), in the fixed
 * order article, page, user, series, question. Article, page, series and question run only when
 * n4.l_2.b accepts their condition string together with __typename and customScalarAdapters.c and
 * .d. write() emits the two fields first and then calls the fragment adapters in the same order,
 * skipping each null fragment. The adapters' method names differ: read or resolve for input, and
 * accept, toJson or writeValue for output.
 */
package app.feed12


import app.feed12.ArticleBlocksFragment.NorroVexUserOrigin
/**
 * Reads and writes a share origin. The user fragment is always present; the article, page, series
 * and question fragments are present only when the __typename matches.
 */
object NorroVexAdapter6 {
    /**
     * In read(), index 0 of this list sets __typename, index 1 sets stat_target, and any other
     * index ends the field loop.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "stat_target",
    )

    /**
     * The __typename argument seeds __typename. A "__typename" field met in the object overwrites
     * it.
     */
    fun read(reader: r4.f_2, customScalarAdapters: n4.a0_2, __typename: String): NorroVexUserOrigin {
        var __typename: String? = __typename
        var stat_target: String? = null
        // Each optional fragment starts null and is set again in its own if/else below.
        // onNorroVexUser has no initial value; Kotlin accepts this because its pass always runs
        // before the constructor call.
        var onNorroVexArticle: ArticleBlocksFragment.OnNorroVexArticle? = null
        var onNorroVexPage: ArticleBlocksFragment.OnNorroVexPage? = null
        var onNorroVexUser: ArticleBlocksFragment.OnNorroVexUser
        var onNorroVexSeries: ArticleBlocksFragment.OnNorroVexSeries? = null
        var onNorroVexQuestion: ArticleBlocksFragment.OnNorroVexQuestion? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
                1 -> stat_target = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // __typename begins non-null, so this throw happens only when the "__typename" field
        // itself produced null.
        if (__typename == null) throw IllegalStateException("__typename was not found")
        // Each fragment is read from the start of the object again, only when the __typename matches its condition.
        if (n4.l_2.b(n4.l_2.e("NorroVexArticle"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()
            onNorroVexArticle = ArticleHolderAdapter2.read(reader, customScalarAdapters)
        } else {
            onNorroVexArticle = null
        }
        if (n4.l_2.b(n4.l_2.e("NorroVexPage"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()
            onNorroVexPage = PageResponseAdapter.read(reader, customScalarAdapters)
        } else {
            onNorroVexPage = null
        }
        // The user fragment has no __typename condition, so it is read for every __typename and is
        // never null.
        reader.m()
        onNorroVexUser = UserAdapter3.read(reader, customScalarAdapters)
        if (n4.l_2.b(n4.l_2.e("NorroVexSeries"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()
            // Series and question are read with resolve() rather than read(). The order of these
            // passes matches the order of the calls in write().
            onNorroVexSeries = SeriesDataAdapter.resolve(reader, customScalarAdapters)
        } else {
            onNorroVexSeries = null
        }
        if (n4.l_2.b(n4.l_2.e("NorroVexQuestion"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()
            onNorroVexQuestion = QuestionAdapter3.resolve(reader, customScalarAdapters)
        } else {
            onNorroVexQuestion = null
        }
        // stat_target is required and goes to n4.f_2.a(reader, "stat_target") when the loop never
        // reached index 1. The fragments are passed on as they are, whether null or not.
        return NorroVexUserOrigin(
            __typename = __typename,
            stat_target = stat_target ?: n4.f_2.a(reader, "stat_target"),
            onNorroVexArticle = onNorroVexArticle,
            onNorroVexPage = onNorroVexPage,
            onNorroVexUser = onNorroVexUser,
            onNorroVexSeries = onNorroVexSeries,
            onNorroVexQuestion = onNorroVexQuestion,
        )
    }

    fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: NorroVexUserOrigin) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        writer.p0("stat_target")
        n4.b_2.a.b(writer, customScalarAdapters, value.stat_target)
        // These null checks decide which optional adapters run, and each fragment is written by
        // the adapter that read it; for example, onNorroVexArticle is handled by
        // ArticleHolderAdapter2 in both directions.
        if (value.onNorroVexArticle != null) {
            ArticleHolderAdapter2.accept(writer, customScalarAdapters, value.onNorroVexArticle)
        }
        if (value.onNorroVexPage != null) {
            PageResponseAdapter.toJson(writer, customScalarAdapters, value.onNorroVexPage)
        }
        // onNorroVexUser is written without a null check, which matches read(), where it is always
        // assigned.
        UserAdapter3.accept(writer, customScalarAdapters, value.onNorroVexUser)
        if (value.onNorroVexSeries != null) {
            SeriesDataAdapter.writeValue(writer, customScalarAdapters, value.onNorroVexSeries)
        }
        if (value.onNorroVexQuestion != null) {
            QuestionAdapter3.writeValue(writer, customScalarAdapters, value.onNorroVexQuestion)
        }
    }
}
