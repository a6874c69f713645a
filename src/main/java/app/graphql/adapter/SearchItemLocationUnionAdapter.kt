/*
 * Handles a search item that can be one of several types. It picks the adapter from the typename
 * string that r4.g_2.a reads, not from field names.
 */
package app.graphql.adapter

import app.graphql3.SearchCountryStateQuery

object SearchItemLocationUnionAdapter: n4.a_2<SearchCountryStateQuery.SearchItem> {
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): SearchCountryStateQuery.SearchItem {
        // Only the exact string SearchItemLocationState goes to TypenameFragmentAdapter25. Every
        // other typename, unknown ones included, is read by SearchItemLocationStateAdapter, which
        // is given the typename.
        return when (val typename = r4.g_2.a(reader)) {
            "SearchItemLocationState" -> TypenameFragmentAdapter25.readFragment(reader, customScalarAdapters, typename)
            else -> SearchItemLocationStateAdapter.readWithTypename(reader, customScalarAdapters, typename)
        }
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: SearchCountryStateQuery.SearchItem) {
        // Writing branches on the Kotlin type of the value rather than on a typename string.
        when (value) {
            is SearchCountryStateQuery.SearchItemLocationStateData -> TypenameFragmentAdapter25.writeFragment(writer, customScalarAdapters, value)
            is SearchCountryStateQuery.OtherData -> {
                SearchItemLocationStateAdapter.writeWithTypename(writer, customScalarAdapters, value)
            }
        }
    }
}
