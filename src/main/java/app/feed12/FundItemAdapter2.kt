/*
 * Reads and writes FundItem variants by handing each to its own adapter. Reading chooses by the
 * __typename string, and writing chooses by the Kotlin class.
 */
package app.feed12

object FundItemAdapter2 : n4.a_2<FundItem> {
    override fun a(reader : r4.f_2, customScalarAdapters : n4.a0_2) : app.feed12.FundItem {
        val type = r4.g_2.a(reader)
        // the __typename picks the adapter of the concrete fund item
        return when {
                type == "FundItemCard" -> FundItemAdapter.read(reader, customScalarAdapters, type)
                // Any other __typename, whatever its value, goes to
                // FundItemFragmentAdapter.fromJson along with that type.
                type == "FundItemPromptpay" -> ItemCardAdapter.read(reader, customScalarAdapters, type)
                else -> FundItemFragmentAdapter.fromJson(reader, customScalarAdapters, type)
            }
    }

    override fun b(writer : r4.h_2, customScalarAdapters : n4.a0_2, value: FundItem) {
        // Each class goes back to the adapter that reads it: card data to FundItemAdapter, the
        // Promptpay fragment to ItemCardAdapter, and OtherFundItemFragment to
        // FundItemFragmentAdapter.
        when (value) {
                is app.feed12.FundItemCardFragmentData -> FundItemAdapter.write(writer, customScalarAdapters, value)

                is app.feed12.FundItemPromptpayFragment2 -> ItemCardAdapter.write(writer, customScalarAdapters, value)

                is app.feed12.OtherFundItemFragment -> FundItemFragmentAdapter.toJson(writer, customScalarAdapters, value)

            }
    }

}
