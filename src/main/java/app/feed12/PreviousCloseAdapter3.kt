package app.feed12

object PreviousCloseAdapter3 : n4.a_2<OnFinancialsPreviousClose.OnFinancialsETF> {
    private val fieldNames = listOf("previous_close")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): OnFinancialsPreviousClose.OnFinancialsETF {
        var previous_close: Double? = null
        while (true) {
            when (reader.a1(fieldNames)) {
                // previous_close is optional. There is no missing-field check, so previous_close
                // stays null when the field is absent.
                0 -> previous_close = n4.b_2.j.a(reader, customScalarAdapters)
                else -> break
            }
        }

        return OnFinancialsPreviousClose.OnFinancialsETF(
            previous_close = previous_close
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: OnFinancialsPreviousClose.OnFinancialsETF) {
        // The key is written even when previous_close is null.
        writer.p0("previous_close")
        n4.b_2.j.b(writer, customScalarAdapters, value.previous_close)
    }
}
