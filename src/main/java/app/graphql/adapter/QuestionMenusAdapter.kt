/*
 * Reads and writes QuestionMenusQuery.Data, whose single required field is question_menus. On both
 * paths RangeAdapter5 handles that field through n4.b_2.d with false, and the key name is the same
 * when read and written.
 */
package app.graphql.adapter

import app.graphql3.QuestionMenusQuery

object QuestionMenusAdapter : n4.a_2<QuestionMenusQuery.Data> {
    private val RESPONSE_NAMES = listOf(
        "question_menus"
    )

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): QuestionMenusQuery.Data {
        var _questionMenus: QuestionMenusQuery.QuestionMenusSelection? = null
        loop@ while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> _questionMenus = n4.b_2.d(RangeAdapter5, false).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Reached only if the loop never matched index 0. The name question_menus is then handed
        // to n4.f_2.a before Data is constructed.
        if (_questionMenus == null) {
            n4.f_2.a(reader, "question_menus")
        }
        return QuestionMenusQuery.Data(
            questionMenus = _questionMenus
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: QuestionMenusQuery.Data): Unit {
        writer.p0("question_menus")
        n4.b_2.d(RangeAdapter5, false).b(writer, customScalarAdapters, value.questionMenus)
    }
}
