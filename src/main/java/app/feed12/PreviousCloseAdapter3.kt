package app.feed12

object PreviousCloseAdapter3 : n4.a_2<OnFinancialsPreviousClose.OnFinancialsEtf> {
    private val fieldNames = listOf("previous_close")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): OnFinancialsPreviousClose.OnFinancialsEtf {
        var previousClose: Double? = null
        while (true) {
            when (reader.a1(fieldNames)) {
                // previous_close is optional. There is no missing-field check, so previousClose
                // stays null when the field is absent.
                0 -> previousClose = n4.b_2.j.a(reader, customScalarAdapters)
                else -> break
            }
        }

        return OnFinancialsPreviousClose.OnFinancialsEtf(
            previousClose = previousClose
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: OnFinancialsPreviousClose.OnFinancialsEtf) {
        // The key is written even when previousClose is null.
        writer.p0("previous_close")
        n4.b_2.j.b(writer, customScalarAdapters, value.previousClose)
    }
}
