/*
 * Converts PageWithPeopleQuery.Data to and from JSON, passing the page object to AdmFieldsAdapter
 * in both directions through the same n4.b_2 wrappers.
 */
package app.graphql.adapter

import app.graphql3.PageWithPeopleQuery

/**
 * Data of PageWithPeopleQuery: its one field, page, may be null or absent.
 */
object PageWithPeopleQuery_ResponseAdapter : n4.a_2<PageWithPeopleQuery.Data> {
    private val RESPONSE_NAMES = listOf("page")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): PageWithPeopleQuery.Data {
        var page: PageWithPeopleQuery.Page? = null
        // Index 0 is page, and the loop ends on any other result from a1. page is left null when
        // no page key was read.
        while (reader.a1(RESPONSE_NAMES) == 0) {
            page = n4.b_2.b(n4.b_2.c(AdmFieldsAdapter, false)).a(reader, customScalarAdapters)
        }
        return PageWithPeopleQuery.Data(page)
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: PageWithPeopleQuery.Data) {
        writer.p0("page")
        n4.b_2.b(n4.b_2.c(AdmFieldsAdapter, false)).b(writer, customScalarAdapters, value.page)
    }
}
