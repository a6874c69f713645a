/*
 * Converts the page of PageAccountWithCoverWatcherQuery between JSON and its model in two passes
 * over one object: first the __typename loop, then PageAccountWithCoverFragmentAdapter for the
 * fragment. Writing emits __typename followed by the fragment fields.
 */
package app.graphql.adapter

import app.graphql3.PageAccountWithCoverWatcherQuery

/**
 * The page of PageAccountWithCoverWatcherQuery: __typename and the PageAccountWithCoverFragment
 * read from the same object.
 */
object TypenameAdapter14 : n4.a_2<PageAccountWithCoverWatcherQuery.Page> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): PageAccountWithCoverWatcherQuery.Page {
        var typename: String? = null
        // The loop repeats while reader.a1 on RESPONSE_NAMES returns 0, keeping the latest value.
        // reader.m() is then called before the fragment adapter runs.
        while (reader.a1(RESPONSE_NAMES) == 0) {
            typename = n4.b_2.a.a(reader, customScalarAdapters)
        }
        reader.m()
        val fragment = PageAccountWithCoverFragmentAdapter.a(reader, customScalarAdapters)
        return PageAccountWithCoverWatcherQuery.Page(typename ?: n4.f_2.a(reader, "__typename"), fragment)
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: PageAccountWithCoverWatcherQuery.Page) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        PageAccountWithCoverFragmentAdapter.b(writer, customScalarAdapters, value.pageAccountWithCoverFragment)
    }
}
