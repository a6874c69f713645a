package app.feed12


import app.feed12.FeedQueryData.Range2
object ItemsDataAdapter2 : n4.a_2<Range2> {
    private val RESPONSE_NAMES: List<String> = ej0.t_2.e("data")

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: Range2,
    ) = writeValue(writer, customScalarAdapters, value)

    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2,
    ): Range2 {
        var data: List<TypenameField2>? = null

        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                // Each element goes through TypenameFieldAdapter3 with true. writeValue builds the
                // same element adapter.
                0 -> data = n4.b_2.a(n4.b_2.c(TypenameFieldAdapter3, true)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only absence is tested, so an empty list is accepted.
        if (data == null) n4.f_2.a(reader, "data")

        return Range2(data)
    }

    fun writeValue(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Range2) {
        writer.p0("data")
        n4.b_2.a(n4.b_2.c(TypenameFieldAdapter3, true)).d(writer, customScalarAdapters, value.data)
    }
}
