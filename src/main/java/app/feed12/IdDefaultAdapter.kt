/*
 * Converts a FundItemPromptpayFragment to and from an object with the keys id and default. Method
 * a reads keys until reader.a1 returns anything other than 0 or 1, then checks both values; b
 * writes them back through writeValue.
 */
package app.feed12

object IdDefaultAdapter : n4.a_2<FundItemPromptpayFragment> {
    private val FIELD_NAMES = listOf("id", "default")
    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FundItemPromptpayFragment) =
            writeValue(writer, customScalarAdapters, value)

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): FundItemPromptpayFragment {
        var id: String? = null
        var default: Boolean? = null
        loop@ while (true) {
            // Reading and writing each key go through the same n4.b_2 member, so changing the
            // adapter on one side needs the same change on the other.
            when (reader.a1(FIELD_NAMES)) {
                0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
                1 -> default = n4.b_2.f.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        if (id == null) n4.f_2.a(reader, "id")
        if (default == null) n4.f_2.a(reader, "default")
        return FundItemPromptpayFragment(id, default)
    }

    fun writeValue(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FundItemPromptpayFragment) {
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.p0("default")
        n4.b_2.f.b(writer, customScalarAdapters, value.default)
    }
}
