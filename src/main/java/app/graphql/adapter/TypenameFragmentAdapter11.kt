/*
 * Builds SearchQuery.Data1 from a response object by first picking out __typename and then
 * re-reading the whole object through SearchItemUnionAdapter into searchItemFragment. On output,
 * __typename comes first, and SearchItemUnionAdapter.toJson then writes the fragment's fields to
 * the same writer.
 */
package app.graphql.adapter

import app.feed12.SearchItemUnionAdapter
import app.graphql3.SearchQuery

object TypenameFragmentAdapter11 : n4.a_2<SearchQuery.Data1> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): SearchQuery.Data1 {
        var __typename: String? = null
        // A duplicate __typename keeps its last value; every other field is left for the fragment
        // pass.
        while (reader.a1(RESPONSE_NAMES) == 0) {
            __typename = n4.b_2.a.a(reader, customScalarAdapters)
        }
        // Go back so the fragment adapter reads the whole object again
        reader.m()
        // The union adapter runs only after the rewind, so it starts from the beginning of the
        // object rather than after __typename.
        val searchItemFragment = SearchItemUnionAdapter.a(reader, customScalarAdapters)
        return SearchQuery.Data1(
            __typename = __typename ?: n4.f_2.a(reader, "__typename"),
            searchItemFragment = searchItemFragment
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: SearchQuery.Data1) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        SearchItemUnionAdapter.toJson(writer, customScalarAdapters, value.searchItemFragment)
    }
}
