/*
 * Maps AccountByAliasQuery.OnPage, holding only a String `id`, to and from its response form, with
 * n4.b_2.a used for the value in both directions.
 */
package app.graphql.adapter

import app.graphql3.AccountByAliasQuery

// Reads and writes the `id` field of AccountByAliasQuery.OnPage.
object IdAdapter2 : n4.a_2<AccountByAliasQuery.OnPage> {
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): AccountByAliasQuery.OnPage {
        var id: String? = null

        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // An `id` never read falls back to n4.f_2.a with "id".
        return AccountByAliasQuery.OnPage(
                id = id ?: n4.f_2.a(reader, RESPONSE_NAMES[0])
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: AccountByAliasQuery.OnPage) {
        writer.p0("id")
        // The value is read through getId() here, while `a` passes `id` by name to the
        // constructor.
        n4.b_2.a.b(writer, customScalarAdapters, value.getId())
    }

    private val RESPONSE_NAMES = listOf(
            "id"
    )
}
