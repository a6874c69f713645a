/*
 * Reads and writes the Currentuser_pages wrapper of CurrentUserPagesEditQuery, whose single
 * required range object is delegated to ArticleListAdapter2. Reading and writing build the adapter
 * with the same n4.b_2.d arguments, so both directions treat range alike.
 */
package app.graphql.adapter

import app.graphql3.CurrentUserPagesEditQuery

object RangeAdapter17 : n4.a_2<CurrentUserPagesEditQuery.Currentuser_pages> {
    private val RESPONSE_NAMES = listOf("range")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): CurrentUserPagesEditQuery.Currentuser_pages {
        var range: CurrentUserPagesEditQuery.Range? = null
        while (reader.a1(RESPONSE_NAMES) == 0) {
            // Object adapter with its default (unbuffered) setting
            range = n4.b_2.d(ArticleListAdapter2, false, 1, null).a(reader, customScalarAdapters)
        }
        // A range that never arrived is supplied by n4.f_2.a with the reader and the name range,
        // so no null is passed on.
        return CurrentUserPagesEditQuery.Currentuser_pages(
            range = range ?: n4.f_2.a(reader, "range")
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: CurrentUserPagesEditQuery.Currentuser_pages) {
        writer.p0("range")
        n4.b_2.d(ArticleListAdapter2, false, 1, null).b(writer, customScalarAdapters, value.range)
    }
}
