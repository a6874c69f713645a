/*
 * Maps a question search range, an optional before string and a list of search items, to and from
 * SearchQuestionQuery.QuestionRange.
 */
package app.graphql.adapter

import app.graphql3.SearchQuestionQuery

object BeforeDataListAdapter : n4.a_2<SearchQuestionQuery.QuestionRange> {
    private val RESPONSE_NAMES = listOf("before", "data")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): SearchQuestionQuery.QuestionRange {
        var before: String? = null
        var data: List<SearchQuestionQuery.SearchItem>? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> before = n4.b_2.i.a(reader, customScalarAdapters)
                // Unlike the comment range adapter, items here are not wrapped in n4.b_2.b, which
                // matches the element type List<SearchItem>. Each item goes through
                // SearchItemAdapter2.
                1 -> data = n4.b_2.a(n4.b_2.c(SearchItemAdapter2, true)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // A data list that never appeared is taken from n4.f_2.a. before is passed through as read
        // and may be null.
        return SearchQuestionQuery.QuestionRange(
                before = before,
                data = data ?: n4.f_2.a(reader, "data")
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: SearchQuestionQuery.QuestionRange) {
        writer.p0("before")
        n4.b_2.i.b(writer, customScalarAdapters, value.before)
        writer.p0("data")
        n4.b_2.a(n4.b_2.c(SearchItemAdapter2, true)).b(writer, customScalarAdapters, value.data)
    }
}
