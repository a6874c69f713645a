/*
 * Reads and writes PageFragment.Range, whose only entry is the "data" list. The list is built on
 * TypenameObjectAdapter, and the reading and writing sides use the same adapter chain.
 */
package app.feed12

object DataListAdapter : n4.a_2<PageFragment.Range> {
    private val RESPONSE_NAMES = listOf("data")

    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2
    ): PageFragment.Range {
        var data: List<PageFragment.Data>? = null

        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> data = n4.b_2.a(n4.b_2.c(TypenameObjectAdapter, true)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // If "data" was never read, the value comes from n4.f_2.a with the reader and the field
        // name rather than staying null.
        return PageFragment.Range(
            data = data ?: n4.f_2.a(reader, "data"),
        )
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: PageFragment.Range
    ) {
        writer.p0("data")
        n4.b_2.a(n4.b_2.c(TypenameObjectAdapter, true)).d(writer, customScalarAdapters, value.data)
    }
}
