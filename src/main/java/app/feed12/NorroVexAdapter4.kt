/*
 * Reads and writes NorroVexQuestionOrigin, which holds __typename and stat_target, up to four
 * optional fragments chosen by type, and one question fragment that is always present. read first
 * scans the two named fields. Then, for each fragment whose n4.l_2.b check matches the resolved
 * __typename, it calls reader.m() and passes the whole object to that fragment's adapter. The
 * question fragment is read last, after a final reader.m() and with no type check. write emits the
 * two scalar fields, then has each non-null fragment adapter add its fields to the same object,
 * with the question fragment last.
 */
package app.feed12


import app.feed12.ArticleBlocksFragment.NorroVexQuestionOrigin
/**
 * Unlike the other adapters here, this does not implement n4.a_2, and read takes a __typename from
 * the caller.
 */
object NorroVexAdapter4 {
    
    /**
     * The index reader.a1 returns selects the field: 0 is __typename and 1 is stat_target, and any
     * other result ends the scan.
     */
    private val RESPONSE_NAMES = listOf("__typename", "stat_target")

    fun read(reader: r4.f_2, customScalarAdapters: n4.a0_2, __typename: String): NorroVexQuestionOrigin {

        // Starts from the caller's __typename; a __typename found in the object replaces it.
        var localTypename: String? = __typename
        var stat_target: String? = null

        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> localTypename = n4.b_2.a.a(reader, customScalarAdapters)
                1 -> stat_target = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // checkNotNull throws IllegalStateException with this message when localTypename is null.
        // Otherwise it smart-casts localTypename to String for the type checks and the result
        // below. Because localTypename starts as the caller's non-null String, it can only become
        // null through a read at index 0.
        checkNotNull(localTypename) { "__typename was not found" }

        // Each fragment whose type condition matches re-reads the object from the start.
        val onNorroVexArticle = if (n4.l_2.b(n4.l_2.e("NorroVexArticle"), customScalarAdapters.c, localTypename, customScalarAdapters.d, null)) {
            reader.m()
            ArticleHolderAdapter2.a(reader, customScalarAdapters)
        } else {
            null
        }

        // Each check is independent rather than else-if, so more than one fragment can be filled
        // for one __typename.
        val onNorroVexPage = if (n4.l_2.b(n4.l_2.e("NorroVexPage"), customScalarAdapters.c, localTypename, customScalarAdapters.d, null)) {
            reader.m()
            PageResponseAdapter.a(reader, customScalarAdapters)
        } else null

        val onNorroVexUser = if (n4.l_2.b(n4.l_2.e("NorroVexUser"), customScalarAdapters.c, localTypename, customScalarAdapters.d, null)) {
            reader.m()
            UserAdapter3.a(reader, customScalarAdapters)
        } else null

        val onNorroVexSeries = if (n4.l_2.b(n4.l_2.e("NorroVexSeries"), customScalarAdapters.c, localTypename, customScalarAdapters.d, null)) {
            reader.m()
            SeriesDataAdapter.a(reader, customScalarAdapters)
        } else null

        // No type check guards this read, so QuestionAdapter3 reads every object after a final
        // reader.m().
        reader.m()
        val onNorroVexQuestion = QuestionAdapter3.a(reader, customScalarAdapters)

        // stat_target is checked only after all fragment adapters have run. A missing stat_target
        // is therefore reported after the fragments have been read, not during the first scan.
        if(stat_target == null) {
            n4.f_2.a(reader, "stat_target")
        }

        return NorroVexQuestionOrigin(
            __typename = localTypename,
            stat_target = stat_target,
            onNorroVexArticle = onNorroVexArticle,
            onNorroVexPage = onNorroVexPage,
            onNorroVexUser = onNorroVexUser,
            onNorroVexSeries = onNorroVexSeries,
            onNorroVexQuestion = onNorroVexQuestion
        )
    }

    /**
     * No object is opened or closed here, so the caller must frame the object. The fragment
     * adapters write their fields into that same object, each through its own method name.
     */
    fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: NorroVexQuestionOrigin) {

        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)

        writer.p0("stat_target")
        n4.b_2.a.b(writer, customScalarAdapters, value.stat_target)

        if(value.onNorroVexArticle != null) {
            ArticleHolderAdapter2.accept(writer, customScalarAdapters, value.onNorroVexArticle)
        }

        if(value.onNorroVexPage != null) {
            PageResponseAdapter.toJson(writer, customScalarAdapters, value.onNorroVexPage)
        }

        if(value.onNorroVexUser != null) {
            UserAdapter3.accept(writer, customScalarAdapters, value.onNorroVexUser)
        }

        if(value.onNorroVexSeries != null) {
            SeriesDataAdapter.writeValue(writer, customScalarAdapters, value.onNorroVexSeries)
        }
        // This is written unconditionally, to match read, which always fills onNorroVexQuestion.
        QuestionAdapter3.toJson(writer, customScalarAdapters, value.onNorroVexQuestion)
    }
}
