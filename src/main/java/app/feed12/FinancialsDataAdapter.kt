/*
 * Converts a FinancialsStockFragment to and from the reader and writer types. fromJson settles the
 * __typename first, then reads an ETF part through PreviousCloseAdapter3 only when the type
 * condition holds, and then reads the stock part through PreviousCloseAdapter4 on every call.
 * toJson writes in that same order.
 */
package app.feed12

object FinancialsDataAdapter {
    private val typenameField: List<String>

    fun fromJson(reader: r4.f_2, customScalarAdapters: n4.a0_2, typename: String): FinancialsStockFragment {
        var currentTypename: String? = typename
        // The typename argument is the starting value, and each pass that returns index 0 replaces
        // it with the value read.
        while (reader.a1(this.typenameField) == 0) {
            currentTypename = n4.b_2.a.a(reader, customScalarAdapters)
        }
        if (currentTypename == null) {
            // A null typename stops decoding here, so no fragment is built.
            throw IllegalStateException("__typename was not found")
        }
        val etfCondition = n4.l_2.e("FinancialsETF")
        // The ETF part is only read when the typename matches FinancialsETF
        val etf = if (n4.l_2.b(etfCondition, customScalarAdapters.c, currentTypename, customScalarAdapters.d, null)) {
            reader.m()
            PreviousCloseAdapter3.a(reader, customScalarAdapters)
        } else {
            null
        }
        // Rewind so the next adapter reads the same object from the start
        reader.m()
        return FinancialsStockFragment(currentTypename, etf, PreviousCloseAdapter4.a(reader, customScalarAdapters))
    }

    /**
     * __typename is written first, and the ETF part is written only when onFinancialsETF is
     * non-null.
     */
    fun toJson(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FinancialsStockFragment) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        value.onFinancialsETF?.let { PreviousCloseAdapter3.toJson(writer, customScalarAdapters, it) }
        PreviousCloseAdapter4.write(writer, customScalarAdapters, value.onFinancialsStock)
    }

    init {
        this.typenameField = listOf("__typename")
    }
}
