/*
 * Reads and writes the id of PageFragment.Follower. This is the only key it handles, and a missing
 * id falls back to n4.f_2.a with the key "id".
 */
package app.feed12

import app.feed12.PageFragment.Follower

object IdFieldAdapter : n4.a_2<Follower> {
    private val RESPONSE_NAMES = listOf("id")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Follower {
        var id: String? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        return Follower(
            id = id ?: n4.f_2.a(reader, "id")
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Follower) {
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
    }
}
