/*
 * Converts a Page of PageRefreshTokenQuery, which holds an id and a token, between reader and
 * writer form and the data class. Reading takes the two fields in whatever order reader.a1 reports
 * them and then builds the Page. Writing emits id first and then token.
 */
package app.graphql.adapter

import app.graphql3.PageRefreshTokenQuery.Page

object AuthCredentialsAdapter : n4.a_2<Page> {
    private val RESPONSE_NAMES = listOf("id", "token")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Page {
        var id: String? = null
        var token: String? = null
        loop@while(true) {
            when(reader.a1(RESPONSE_NAMES)) {
                0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
                1 -> token = n4.b_2.i.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // token may stay null. A missing id is instead replaced by what n4.f_2.a returns for the
        // reader and "id".
        return Page(
                id = id ?: n4.f_2.a(reader, "id"), token = token)
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2,
            value: Page) {
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.p0("token")
        n4.b_2.i.b(writer, customScalarAdapters, value.token)
    }
}
