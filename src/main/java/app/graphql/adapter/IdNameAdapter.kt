/*
 * Converts ConfigQuery.ArticleCategoryStocksEconomy, made of two String fields `id` and `name`, to
 * and from its response form, with n4.b_2.a handling both values. In `a`, each pass writes into
 * the local picked by the index, 0 for `id` and 1 for `name`, and the object is built once the
 * index is neither.
 */
package app.graphql.adapter

import app.graphql3.ConfigQuery

// Reads and writes `id` and `name` of ConfigQuery.ArticleCategoryStocksEconomy.
object IdNameAdapter : n4.a_2<ConfigQuery.ArticleCategoryStocksEconomy> {

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): ConfigQuery.ArticleCategoryStocksEconomy {
        var id: String? = null
        var name: String? = null

        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> id = n4.b_2.a.a(reader, customScalarAdapters)

                1 -> name = n4.b_2.a.a(reader, customScalarAdapters)

                else -> break
            }
        }

        // A field that was never filled falls back to n4.f_2.a with its name; for example, a
        // missing `name` passes RESPONSE_NAMES[1].
        return ConfigQuery.ArticleCategoryStocksEconomy(
                id = id ?: n4.f_2.a(reader, RESPONSE_NAMES[0]),
                name = name ?: n4.f_2.a(reader, RESPONSE_NAMES[1])
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2,
                   value: ConfigQuery.ArticleCategoryStocksEconomy) {
        // Keys are written in list order, `id` before `name`.
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.p0("name")
        n4.b_2.a.b(writer, customScalarAdapters, value.name)
    }

    private val RESPONSE_NAMES = listOf(
            "id",
            "name"
    )
}
