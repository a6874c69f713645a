/*
 * Converts QuestionMenuFeedQuery.Feed, whose only field is range, to and from the reader and
 * writer types. range is read and written through PageDataAdapter9 wrapped by b_2.d(..., false).
 */
package app.graphql.adapter

import app.graphql3.QuestionMenuFeedQuery
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import r4.f_2
import r4.h_2

object RangeAdapter59 : a_2<QuestionMenuFeedQuery.Feed> {
    private val RESPONSE_NAMES = listOf("range")

    override fun a(reader: f_2, customScalarAdapters: a0_2): QuestionMenuFeedQuery.Feed {
        var range: QuestionMenuFeedQuery.Range? = null

        loop@ while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> range = b_2.d(PageDataAdapter9, false).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // If range is still null once the loop ends, it is passed to n4.f_2.a together with its
        // name.
        range ?: n4.f_2.a(reader, "range")

        return QuestionMenuFeedQuery.Feed(range)
    }

    override fun b(writer: h_2, customScalarAdapters: a0_2, value: QuestionMenuFeedQuery.Feed) {
        writer.p0("range")
        b_2.d(PageDataAdapter9, false).b(writer, customScalarAdapters, value.range)
    }
}
