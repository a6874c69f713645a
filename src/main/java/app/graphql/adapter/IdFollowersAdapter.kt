/*
 * Converts PageFollowersQuery.Page to and from the reader and writer types. It reads id through
 * b_2.a and followers through RangeAdapter55 wrapped by b_2.d(..., false), then builds the Page.
 * Writing emits id and then followers with the same adapters.
 */
package app.graphql.adapter

import app.graphql3.PageFollowersQuery
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import r4.f_2
import r4.h_2

object IdFollowersAdapter : a_2<PageFollowersQuery.Page> {
    private val RESPONSE_NAMES = listOf("id", "followers")

    override fun a(reader: f_2, customScalarAdapters: a0_2): PageFollowersQuery.Page {
        var id: String? = null
        var followers: PageFollowersQuery.Followers? = null

        // Result 0 sets id, 1 sets followers, and any other result from reader.a1 stops the loop.
        loop@ while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> id = b_2.a.a(reader, customScalarAdapters)
                1 -> followers = b_2.d(RangeAdapter55, false).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Both fields are checked after the loop ends, and a missing one is passed to n4.f_2.a
        // together with its response name.
        id ?: n4.f_2.a(reader, "id")
        followers ?: n4.f_2.a(reader, "followers")

        return PageFollowersQuery.Page(id, followers)
    }

    override fun b(writer: h_2, customScalarAdapters: a0_2, value: PageFollowersQuery.Page) {
        writer.p0("id")
        b_2.a.b(writer, customScalarAdapters, value.id)
        writer.p0("followers")
        b_2.d(RangeAdapter55, false).b(writer, customScalarAdapters, value.followers)
    }
}
