/*
 * Reads and writes the FeedHomeAccountSuggestLoadNextQuery Feed, an object with one "range" field
 * whose content DataAdapter6, wrapped by n4.b_2.d, handles. A range that never appears is taken
 * from n4.f_2.a(reader, "range").
 */
package app.graphql.adapter

import app.graphql3.FeedHomeAccountSuggestLoadNextQuery.Feed
import app.graphql3.FeedHomeAccountSuggestLoadNextQuery.Range

object RangeAdapter21 : n4.a_2<Feed> {
    private val RESPONSE_NAMES = listOf("range")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Feed {
        var range: Range? = null
        // Any result other than 0 stops the loop. A repeated "range" keeps the last value read.
        while (reader.a1(RESPONSE_NAMES) == 0) {
            range = n4.b_2.d(DataAdapter6).a(reader, customScalarAdapters) as Range?
        }

        return Feed(
                range = range ?: n4.f_2.a(reader, "range")
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Feed) {
        value as Feed
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Feed) {
        writer.p0("range")
        n4.b_2.d(DataAdapter6).b(writer, customScalarAdapters, value.range)
    }
}
