/*
 * Reads and writes the NorroVexPageOrigin shape. readFragment first collects __typename and
 * stat_target, then reads each per-type part from the same object in a fixed order. writeFragment
 * emits the two keyed fields, then the parts in that same order. Four parts depend on a typename
 * test, but the page part does not.
 */
package app.feed12


import app.feed12.ArticleBlocksFragment.NorroVexPageOrigin
object OtherNorroVexFragmentAdapter {
    private val RESPONSE_NAMES = listOf("__typename", "stat_target")

    /**
     * The typename argument seeds __typename, so the caller's value stays when the object has no
     * __typename key, and a key found in the object replaces it.
     */
    fun readFragment(reader: r4.f_2, customScalarAdapters: n4.a0_2, typename: String): NorroVexPageOrigin {
        var `__typename`: String? = typename
        var stat_target: String? = null
        while (true) {
            when(reader.a1(RESPONSE_NAMES)) {
                0 -> `__typename` = n4.b_2.a.a(reader, customScalarAdapters)
                1 -> stat_target = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // check throws IllegalStateException with this message if the loop left __typename null,
        // and the typename tests and the result both rely on it being set.
        check(`__typename` != null) { "__typename was not found" }
        // inline fragments are only read when the typename matches
        val onNorroVexArticle = if (n4.l_2.b(n4.l_2.e("NorroVexArticle"), customScalarAdapters.c, `__typename`, customScalarAdapters.d, null)) {
            // reader.m() comes before every sub-adapter read, so each part is read from the same
            // object the loop has just consumed.
            reader.m()
            ArticleHolderAdapter2.a(reader, customScalarAdapters)
        } else {
            null
        }
        reader.m()
        // Unlike the other four parts, onNorroVexPage is read without any typename test, so
        // PageResponseAdapter.a runs for every object.
        val onNorroVexPage = PageResponseAdapter.a(reader, customScalarAdapters)
        val onNorroVexUser = if (n4.l_2.b(n4.l_2.e("NorroVexUser"), customScalarAdapters.c, `__typename`, customScalarAdapters.d, null)) {
            reader.m()
            UserAdapter3.a(reader, customScalarAdapters)
        } else {
            null
        }
        val onNorroVexSeries = if (n4.l_2.b(n4.l_2.e("NorroVexSeries"), customScalarAdapters.c, `__typename`, customScalarAdapters.d, null)) {
            reader.m()
            SeriesDataAdapter.a(reader, customScalarAdapters)
        } else {
            null
        }
        val onNorroVexQuestion = if (n4.l_2.b(n4.l_2.e("NorroVexQuestion"), customScalarAdapters.c, `__typename`, customScalarAdapters.d, null)) {
            reader.m()
            QuestionAdapter3.a(reader, customScalarAdapters)
        } else {
            null
        }
        // __typename is known to be non-null after the check, and only stat_target needs the
        // n4.f_2.a fallback.
        return NorroVexPageOrigin(
            `__typename`, stat_target ?: n4.f_2.a(reader, "stat_target"),
            onNorroVexArticle, onNorroVexPage, onNorroVexUser, onNorroVexSeries, onNorroVexQuestion
        )
    }

    /**
     * The keys are written in the same order readFragment expects. The optional parts add no keys
     * of their own, and those that are null are skipped.
     */
    fun writeFragment(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: NorroVexPageOrigin) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.`__typename`)

        writer.p0("stat_target")
        n4.b_2.a.b(writer, customScalarAdapters, value.stat_target)
        if (value.onNorroVexArticle != null) {
            ArticleHolderAdapter2.b(writer, customScalarAdapters, value.onNorroVexArticle)
        }
        // onNorroVexPage is passed on even when null, so PageResponseAdapter.b decides what a
        // null writes.
        PageResponseAdapter.b(writer, customScalarAdapters, value.onNorroVexPage)
        if (value.onNorroVexUser != null) {
            UserAdapter3.b(writer, customScalarAdapters, value.onNorroVexUser)
        }
        if (value.onNorroVexSeries != null) {
            SeriesDataAdapter.b(writer, customScalarAdapters, value.onNorroVexSeries)
        }
        if (value.onNorroVexQuestion != null) {
            QuestionAdapter3.b(writer, customScalarAdapters, value.onNorroVexQuestion)
        }
    }
}
