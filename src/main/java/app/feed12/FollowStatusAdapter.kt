/*
 * Reads and writes the two boolean flags of LocationFragment.Auth1. The a method loops over the
 * fields in whatever order they arrive, and a later value overwrites an earlier one. It then calls
 * n4.f_2.a with the name of any flag still null before building the result. b forwards to write,
 * which emits can_inbox_read and then can_follow.
 */
package app.feed12

object FollowStatusAdapter : n4.a_2<LocationFragment.Auth1> {
    private val fieldNames: List<String>

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: LocationFragment.Auth1) {
        this.write(writer, customScalarAdapters, value)
    }

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): LocationFragment.Auth1 {
        var can_inbox_read: Boolean? = null
        var canFollow: Boolean? = null
        while (true) {
            // Index 0 is can_inbox_read and 1 is canFollow, per fieldNames; any other result ends
            // the loop.
            val fieldIndex = reader.a1(this.fieldNames)
            if (fieldIndex != 0) {
                if (fieldIndex != 1) {
                    break
                }

                canFollow = n4.b_2.f.a(reader, customScalarAdapters)
            } else {
                can_inbox_read = n4.b_2.f.a(reader, customScalarAdapters)
            }
        }

        if (can_inbox_read == null) {
            // The name passed for the second flag is can_follow, which matches fieldNames and
            // write rather than the local variable.
            n4.f_2.a(reader, "can_inbox_read")
        }

        if (canFollow == null) {
            n4.f_2.a(reader, "can_follow")
        }

        return LocationFragment.Auth1(can_inbox_read, canFollow)
    }

    fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: LocationFragment.Auth1) {
        writer.p0("can_inbox_read")
        val booleanAdapter = n4.b_2.f
        booleanAdapter.b(writer, customScalarAdapters, value.can_inbox_read)
        writer.p0("can_follow")
        booleanAdapter.b(writer, customScalarAdapters, value.can_follow)
    }

    init {
        // The order of this list fixes the indexes that a tests, so swapping the entries would
        // send each value into the other variable.
        this.fieldNames = listOf("can_inbox_read", "can_follow")
    }
}
