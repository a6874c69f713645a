/*
 * Converts FeedQuestionQuery.Range to and from the reader and writer types. The range is a
 * nullable before string plus a list of FeedItem values, each handled by TypenameSummaryAdapter2.
 * The b override only forwards to write. The a override reads fields in a loop and builds the
 * Range once reader.a1 returns something other than 0 or 1.
 */
package app.graphql.adapter

import app.graphql3.FeedQuestionQuery
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import r4.f_2
import r4.h_2

/**
 * @see [FeedQuestionQuery.Range]
 */
internal object AltCursorPageAdapter : a_2<FeedQuestionQuery.Range> {
    private val RESPONSE_NAMES = listOf(
        "before",
        "data"
    )

    override fun b(
        writer: h_2,
        customScalarAdapters: a0_2,
        value: FeedQuestionQuery.Range,
    ) = write(writer, customScalarAdapters, value)

    override fun a(
        reader: f_2,
        customScalarAdapters: a0_2,
    ): FeedQuestionQuery.Range {
        var before: String? = null
        var data: List<FeedQuestionQuery.FeedItem>? = null
        while (true) {
            // Branch 0 fills before and branch 1 fills data, in the order of RESPONSE_NAMES. If
            // data never arrived, its value comes from n4.f_2.a given the name "data", while
            // before may stay null.
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> before = b_2.i.a(reader, customScalarAdapters)
                1 -> data = b_2.a(b_2.c(TypenameSummaryAdapter2,
                    true)).a(reader, customScalarAdapters)

                else -> return FeedQuestionQuery.Range(
                    before = before,
                    data = data ?: n4.f_2.a(reader, "data"))
            }
        }
    }

    fun write(
        writer: h_2,
        customScalarAdapters: a0_2,
        value: FeedQuestionQuery.Range,
    ) {
        writer.p0("before")
        b_2.i.b(writer, customScalarAdapters, value.before)
        writer.p0("data")
        b_2.a(b_2.c(TypenameSummaryAdapter2,
            true)).d(writer, customScalarAdapters, value.data)
    }
}
