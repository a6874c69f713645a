/*
 * Converts RecentSearchesQuery.Search_suggest to and from its response form. Its only field,
 * range, is a Range2 that CursorPageAdapter10 handles on both the read and write paths.
 */
package app.graphql.adapter

import app.graphql3.RecentSearchesQuery

object RangeWrapperAdapter : n4.a_2<RecentSearchesQuery.Search_suggest> {
    private val RESPONSE_NAMES = listOf(
        "range"
    )

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
            RecentSearchesQuery.Search_suggest {
        var _range: RecentSearchesQuery.Range2? = null
        loop@ while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                // Index 0 is the position of range in RESPONSE_NAMES, and any other result ends
                // the loop. The null check after the loop makes range required.
                0 -> _range =
                    n4.b_2.d(CursorPageAdapter10, false).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        if (_range == null) {
            n4.f_2.a(reader, "range")
        }
        return RecentSearchesQuery.Search_suggest(
            range = _range
        )
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: RecentSearchesQuery.Search_suggest
    ): Unit {
        writer.p0("range")
        n4.b_2.d(CursorPageAdapter10, false)
            .b(writer, customScalarAdapters, value.range)
    }
}
