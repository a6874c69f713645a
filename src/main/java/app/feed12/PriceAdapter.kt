/*
 * Reads and writes AffiliateHotelFragment.Room, whose single price key n4.b_2.j handles. b
 * delegates to write.
 */
package app.feed12

object PriceAdapter : n4.a_2<AffiliateHotelFragment.Room> {
    private val RESPONSE_NAMES = listOf("price")

    fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: AffiliateHotelFragment.Room) {
        writer.p0("price")
        n4.b_2.j.b(writer, customScalarAdapters, value.price)
    }

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): AffiliateHotelFragment.Room {
        var price: Double? = null
        while (reader.a1(RESPONSE_NAMES) == 0) {
            price = n4.b_2.j.a(reader, customScalarAdapters) as Double?
        }
        // There is no fallback here. A response without price builds a Room with price null, and
        // when price appears more than once the last value is kept.
        return AffiliateHotelFragment.Room(
            price = price
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: AffiliateHotelFragment.Room) =
        write(writer, customScalarAdapters, value)
}
