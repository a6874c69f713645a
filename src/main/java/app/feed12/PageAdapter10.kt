/*
 * Reads and writes a NotificationPageShareFragment with one required "page" field, whose value
 * TypedFragmentAdapter11 handles through the wrapper returned by n4.b_2.c.
 */
package app.feed12

object PageAdapter10 : n4.a_2<NotificationPageShareFragment> {
    private val RESPONSE_NAMES = listOf("page")

    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2
    ): NotificationPageShareFragment {
        var page: NotificationPageShareFragment.Page? = null

        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                // A new wrapper is built on each read. Writing uses the same arguments
                // (TypedFragmentAdapter11, true), so both directions treat the field alike.
                0 -> page = n4.b_2.c(
                    TypedFragmentAdapter11,
                    true
                ).a(reader, customScalarAdapters)
                else -> break
            }
        }

        return NotificationPageShareFragment(
            page = page ?: n4.f_2.a(reader, "page")
        )
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: NotificationPageShareFragment
    ) {
        writer.p0("page")
        n4.b_2.c(TypedFragmentAdapter11, true).b(writer, customScalarAdapters, value.page)

    }
}
