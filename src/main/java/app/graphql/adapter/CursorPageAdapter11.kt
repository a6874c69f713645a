/*
 * Moves UserAccountBansQuery.Range between the reader and writer types: an optional before string
 * and a list of DataItem values encoded through UserPageUnionAdapter. Writing emits both keys in a
 * fixed order. Reading collects whatever fields appear, then assembles the Range when the loop
 * meets an index it does not handle.
 */
package app.graphql.adapter

import app.graphql3.UserAccountBansQuery
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import r4.f_2
import r4.h_2

/**
 * @see [UserAccountBansQuery.Range]
 */
internal object CursorPageAdapter11 : a_2<UserAccountBansQuery.Range> {
    private val RESPONSE_NAMES = listOf(
        "before",
        "data"
    )

    override fun b(
        writer: h_2,
        customScalarAdapters: a0_2,
        value: UserAccountBansQuery.Range,
    ) = write(writer, customScalarAdapters, value)

    override fun a(
        reader: f_2,
        customScalarAdapters: a0_2,
    ): UserAccountBansQuery.Range {
        var before: String? = null
        var data: List<UserAccountBansQuery.DataItem>? = null
        // The loop has no fixed end; only the else branch leaves it, by returning. A payload
        // without data takes its value from n4.f_2.a with the name "data".
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> before = b_2.i.a(reader, customScalarAdapters)
                1 -> data = b_2.a(b_2.c(UserPageUnionAdapter,
                    true)).a(reader, customScalarAdapters)

                else -> return UserAccountBansQuery.Range(
                    before = before,
                    data = data ?: n4.f_2.a(reader, "data"))
            }
        }
    }

    fun write(
        writer: h_2,
        customScalarAdapters: a0_2,
        value: UserAccountBansQuery.Range,
    ) {
        writer.p0("before")
        b_2.i.b(writer, customScalarAdapters, value.before)
        writer.p0("data")
        b_2.a(b_2.c(UserPageUnionAdapter,
            true)).d(writer, customScalarAdapters, value.data)
    }
}
