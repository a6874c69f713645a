/*
 * Reads and writes SearchTopQuery.Data5, which is a __typename plus a fragment handled by
 * PolymorphicSearchItemAdapter. Reading collects __typename, calls reader.m, resolves the fragment
 * from the same reader, and only then checks __typename. Writing emits __typename and then hands
 * the fragment to PolymorphicSearchItemAdapter.toJson.
 */
package app.graphql.adapter

import app.feed12.PolymorphicSearchItemAdapter
import app.graphql3.SearchTopQuery

object TypenameNodeAdapter9 : n4.a_2<SearchTopQuery.Data5> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): SearchTopQuery.Data5 {
        var _typename: kotlin.String? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> _typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // rewind so the fragment is read from the same object
        reader.m()
        val searchItemInvestSecurityFragment = PolymorphicSearchItemAdapter.resolve(reader, customScalarAdapters)
        // reports a missing required field
        if (_typename == null) {
            n4.f_2.a(reader, "__typename")
        }
        return SearchTopQuery.Data5(_typename, searchItemInvestSecurityFragment)
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: SearchTopQuery.Data5) {
        writeFields(writer, customScalarAdapters, value)
    }

    fun writeFields(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: SearchTopQuery.Data5) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        // No name is written before the fragment, so its output follows __typename directly,
        // mirroring how resolve reads it in a.
        PolymorphicSearchItemAdapter.toJson(writer, customScalarAdapters, value.searchItemInvestSecurityFragment)
    }
}
