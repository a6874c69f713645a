/*
 * Reads and writes QuestionArticlesQuery.Feed, whose only field `range` is a nested
 * QuestionArticlesQuery.Range handled by BeforeDataPageAdapter inside n4.b_2.d. `a` and `b` each
 * build that wrapper with the same arguments, false, 1 and null.
 */
package app.graphql.adapter

import app.graphql3.QuestionArticlesQuery

// Reads and writes the `range` field of QuestionArticlesQuery.Feed.
object RangeAdapter16 : n4.a_2<QuestionArticlesQuery.Feed> {
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): QuestionArticlesQuery.Feed {
        var range: QuestionArticlesQuery.Range? = null

        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> range = n4.b_2.d(BeforeDataPageAdapter, false, 1, null).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // A `range` still null after the loop falls back to n4.f_2.a with "range".
        return QuestionArticlesQuery.Feed(
                range = range ?: n4.f_2.a(reader, RESPONSE_NAMES[0])
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2,
                   value: QuestionArticlesQuery.Feed) {
        writer.p0("range")
        n4.b_2.d(BeforeDataPageAdapter, false, 1, null).b(writer, customScalarAdapters, value.range)
    }

    private val RESPONSE_NAMES = listOf(
            "range"
    )
}
