/*
 * Converts ArticleCategoryFragment to and from three plain entries (id, name and icon). All three
 * are read and written through the same n4.b_2.a adapter, and all three are required when the
 * fragment is built.
 */
package app.feed12

object NamedIconAdapter : n4.a_2<ArticleCategoryFragment> {
    private val RESPONSE_NAMES = listOf("id", "name", "icon")

    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2
    ): ArticleCategoryFragment {
        var id: String? = null
        var name: String? = null
        var icon: String? = null

        // Branches 0, 1 and 2 follow the order of RESPONSE_NAMES. A repeated name overwrites the
        // earlier value, and any other result stops reading.
        loop@ while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
                1 -> name = n4.b_2.a.a(reader, customScalarAdapters)
                2 -> icon = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // For example, input with only "id" and "name" yields icon from n4.f_2.a(reader, "icon"),
        // while id and name keep the values that were read.
        return ArticleCategoryFragment(
            id = id ?: n4.f_2.a(reader, "id"),
            name = name ?: n4.f_2.a(reader, "name"),
            icon = icon ?: n4.f_2.a(reader, "icon"),
        )
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: ArticleCategoryFragment
    ) {
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.p0("name")
        n4.b_2.a.b(writer, customScalarAdapters, value.name)
        writer.p0("icon")
        n4.b_2.a.b(writer, customScalarAdapters, value.icon)
    }
}
