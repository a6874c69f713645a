/*
 * Reads and writes the count object of CurrentUserPagesCountQuery through the overrides a and b of
 * n4.a_2, one int key in each direction.
 */
package app.graphql.adapter

import app.graphql3.CurrentUserPagesCountQuery.CurrentuserPages

/**
 * Reads the current user's page count (currentuser_pages { count }) of CurrentUserPagesCountQuery.
 */
internal object CountAdapter2 : n4.a_2<CurrentuserPages> {
    private val RESPONSE_NAMES = listOf(
        "count"
    )

    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2
    ): CurrentuserPages {
        var count: Int? = null
        // Runs while reader.a1(RESPONSE_NAMES) returns 0, the index of count in that list. If it
        // never does, count stays null and n4.f_2.a gets the reader and the key name.
        while (reader.a1(RESPONSE_NAMES) == 0) {
            count = n4.b_2.b.a(reader, customScalarAdapters)
        }
        return CurrentuserPages(
            count = count ?: n4.f_2.a(reader, "count")
        )
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: CurrentuserPages
    ) {
        writer.p0("count")
        n4.b_2.b.b(writer, customScalarAdapters, value.count)
    }
}
