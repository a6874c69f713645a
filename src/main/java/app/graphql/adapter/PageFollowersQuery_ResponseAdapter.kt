/*
 * Converts PageFollowersQuery.Data to and from JSON. Method a reads the page through
 * IdFollowersAdapter inside the b_2.d and b_2.b wrappers, and method b writes it back with the
 * same wrappers.
 */
package app.graphql.adapter

import app.graphql3.PageFollowersQuery
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import r4.f_2
import r4.h_2

/** PageFollowersQuery.Data: the nullable page, read through IdFollowersAdapter. */
object PageFollowersQuery_ResponseAdapter : a_2<PageFollowersQuery.Data> {
    private val RESPONSE_NAMES = listOf("page")

    override fun a(reader: f_2, customScalarAdapters: a0_2): PageFollowersQuery.Data {
        var page: PageFollowersQuery.Page? = null
        // The loop runs while a1 returns 0, the index of page, and any other result ends reading.
        // page stays null if the key never appeared.
        while (reader.a1(RESPONSE_NAMES) == 0) {
            page = b_2.b(b_2.d(IdFollowersAdapter, false)).a(reader, customScalarAdapters)
        }
        return PageFollowersQuery.Data(page = page)
    }

    override fun b(writer: h_2, customScalarAdapters: a0_2, value: PageFollowersQuery.Data) {
        writer.p0("page")
        b_2.b(b_2.d(IdFollowersAdapter, false)).b(writer, customScalarAdapters, value.page)
    }
}
