/*
 * Reads and writes AgencyPageShortFragment from its "id" and "page" entries. The id goes through
 * n4.b_2.a and the page goes through TypenameAdapter wrapped by n4.b_2.c with true. The read loop
 * accepts either order, and the write side emits id first, then page.
 */
package app.feed12

object IdPageAdapter : n4.a_2<AgencyPageShortFragment> {
    private val RESPONSE_NAMES = listOf("id", "page")

    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2
    ): AgencyPageShortFragment {
        var id: String? = null
        var page: AgencyPageShortFragment.Page? = null

        loop@ while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
                1 -> page = n4.b_2.c(TypenameAdapter, true).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Neither field is optional. Each one that was not read is replaced by n4.f_2.a called
        // with the reader and that field's name.
        return AgencyPageShortFragment(
            id = id ?: n4.f_2.a(reader, "id"),
            page = page ?: n4.f_2.a(reader, "page"),
        )
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: AgencyPageShortFragment
    ) {
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.p0("page")
        n4.b_2.c(TypenameAdapter, true).b(writer, customScalarAdapters, value.page)
    }
}
