package app.graphql.adapter

import app.graphql3.PageFollowersQuery

/**
 * Data of PageFollowersQuery: its one field, page, may be null or absent.
 */
object PageFollowersQuery_ResponseAdapter : n4.a_2<PageFollowersQuery.Data> {
    private val RESPONSE_NAMES = listOf("page")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): PageFollowersQuery.Data {
        var page: PageFollowersQuery.Page? = null
        while (reader.a1(RESPONSE_NAMES) == 0) {
            page = n4.b_2.b(n4.b_2.c(IdFollowersAdapter, false)).a(reader, customScalarAdapters)
        }
        return PageFollowersQuery.Data(page = page)
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: PageFollowersQuery.Data) {
        writer.p0("page")
        n4.b_2.b(n4.b_2.c(IdFollowersAdapter, false)).b(writer, customScalarAdapters, value.page)
    }
}
