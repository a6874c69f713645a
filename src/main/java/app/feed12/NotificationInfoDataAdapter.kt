/*
 * Converts Activity2.Creator4 both ways. Reading makes two passes over one object: the typename
 * loop, then PageOrUserAdapter3.a after reader.m(). Writing emits "__typename" first and then the
 * account fragment, so both directions keep that order.
 */
package app.feed12

/**
 * Reads __typename itself and hands the rest of the same object to PageOrUserAdapter3, producing
 * Activity2.Creator4.
 */
object NotificationInfoDataAdapter: n4.a_2<Activity2.Creator4> {
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Activity2.Creator4 {
        var __typename: String? = null
        while (true) {
            // Index 0 is the only entry of RESPONSE_NAMES; any other result leaves the loop.
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object again
        reader.m()
        val pageOrUserAdapterAccountShortFragment = PageOrUserAdapter3.a(reader, customScalarAdapters)
        return Activity2.Creator4(
            __typename = __typename ?: n4.f_2.a(reader, "__typename"),
            accountShortFragment = pageOrUserAdapterAccountShortFragment
        )
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: Activity2.Creator4
    ) {
        write(writer ,customScalarAdapters ,value)
    }

    private val RESPONSE_NAMES = listOf(
        "__typename"
    )

    fun write(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: Activity2.Creator4
    ) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        // toJson here pairs with PageOrUserAdapter3.a in the reading path, so both must handle the
        // same fragment fields.
        PageOrUserAdapter3.toJson(writer, customScalarAdapters, value.accountShortFragment)
    }
}
