/*
 * Converts NotificationBusinessAdminFragment.Business to and from JSON as a __typename value plus
 * the businessAdminFragment built by UserAdapter8. toJson writes the __typename key and then hands
 * the same writer to UserAdapter8, so the fragment's fields follow with no key of their own. b
 * delegates to toJson.
 */
package app.feed12

/**
 * Reads a Business object twice: once for __typename, then again through
 * UserAdapter8 for the fragment's fields.
 */
object NotificationNodeAdapter : n4.a_2<NotificationBusinessAdminFragment.Business> {

    private val RESPONSE_NAMES = listOf("__typename")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): NotificationBusinessAdminFragment.Business {
        var typename: String? = null

        // Any result other than 0 ends the loop, and a repeated __typename keeps its last value.
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // the fragment reads the same object again from its start
        reader.m()
        // The reader goes to UserAdapter8 only after the loop ends.
        val businessAdminFragment = UserAdapter8.a(reader, customScalarAdapters)

        // The fallback through n4.f_2.a runs only after UserAdapter8 has already read the object.
        return NotificationBusinessAdminFragment.Business(
            __typename = typename ?: n4.f_2.a(reader, "__typename"),
            businessAdminFragment = businessAdminFragment,
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: NotificationBusinessAdminFragment.Business) {
        toJson(writer, customScalarAdapters, value)
    }

    override fun toJson(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: NotificationBusinessAdminFragment.Business) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)

        // The fragment's output goes on the same writer directly after __typename, so the key
        // order matches what a reads.
        UserAdapter8.toJson(writer, customScalarAdapters, value.businessAdminFragment)
    }
}
