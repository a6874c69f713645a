/*
 * Converts a Pricing to and from its id and price fields, one field at a time.
 */
package app.feed12

import app.feed12.VoucherPropertiesFragment.Pricing

object ProductPriceAdapter : n4.a_2<Pricing> {
    /**
     * The order matters, because the loop maps index 0 to id and index 1 to price.
     */
    private val FIELD_NAMES = listOf("id", "price")

    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2,
    ): Pricing {
        var id: String? = null
        var price: Double? = null
        while (true) {
            // Fills each field as its index comes back and leaves the loop on any other value. A
            // field that never appears stays null.
            when (reader.a1(FIELD_NAMES)) {
                0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
                1 -> price = n4.b_2.c.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // n4.f_2.a is called with the field's name whenever that required field was not read.
        if (id == null) {
            n4.f_2.a(reader, "id")
        }
        if (price == null) {
            n4.f_2.a(reader, "price")
        }

        return Pricing(id, price)
    }
    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: Pricing,
    ) {
        write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: Pricing,
    ) {
        // Writes id and then price under their names, each through the same value adapter that
        // reads it.
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)

        writer.p0("price")
        n4.b_2.c.b(writer, customScalarAdapters, value.price)
    }
}
