/*
 * Reads and writes BusinessFragment.Config, whose only field is sponsor_purchase_amount_min as an
 * Int. It uses the same key-index loop, post-loop null check and delegation from b to writeValue
 * as NorteViaAdapter.
 */
package app.feed12

object SponsorPurchaseAmountMinAdapter : n4.a_2<BusinessFragment.Config> {
    private val keys = listOf("sponsor_purchase_amount_min")
    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2
    ): BusinessFragment.Config {
        var sponsorPurchaseAmountMin: Int? = null

        // reads fields until the reader finds no more known keys
        while (true) {
            // With a single key, only index 0 assigns the value; any other result from a1 ends the
            // loop and keeps whatever has been read so far.
            when (reader.a1(keys)) {
                0 -> sponsorPurchaseAmountMin = n4.b_2.b.a(
                    reader,
                    customScalarAdapters
                )

                else -> break
            }
        }
        if (sponsorPurchaseAmountMin == null) {
            n4.f_2.a(reader, "sponsor_purchase_amount_min")
        }
        return BusinessFragment.Config(sponsorPurchaseAmountMin)
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: BusinessFragment.Config
    ) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: BusinessFragment.Config
    ) {
        writer.p0("sponsor_purchase_amount_min")
        // The field name is written before its value and matches the single key that the reader
        // expects.
        n4.b_2.b.b(
            writer,
            customScalarAdapters,
            value.sponsor_purchase_amount_min
        )
    }
}
