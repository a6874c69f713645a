/*
 * Converts Activity2.User both ways. a reads "__typename", calls reader.m(), then builds the
 * userOnAccountFragment part with UserAdapter4.a from that same reader; b forwards to write, which
 * puts "__typename" first and the fragment after it.
 */
package app.feed12

object PaymentPayDataAdapter: n4.a_2<Activity2.User> {
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Activity2.User {
        var typename: String? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object again
        reader.m()
        val userAdapterUserOnAccountFragment = UserAdapter4.a(reader, customScalarAdapters)
        // If "__typename" was never read or stayed null, the fallback gets the field name and runs
        // after the fragment read.
        return Activity2.User(
            __typename = typename ?: n4.f_2.a(reader, "__typename"),
            userOnAccountFragment = userAdapterUserOnAccountFragment
        )
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: Activity2.User
    ) {
        write(writer ,customScalarAdapters ,value)
    }

    private val RESPONSE_NAMES = listOf(
        "__typename"
    )

    fun write(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: Activity2.User
    ) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        // writeValue is the counterpart of UserAdapter4.a used when reading.
        UserAdapter4.  writeValue(writer, customScalarAdapters, value.userOnAccountFragment)
    }
}
