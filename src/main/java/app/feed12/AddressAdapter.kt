/*
 * Converts a BusinessProfileFragment.BusinessAddress to and from the reader and writer types, with
 * all four fields going through the one adapter n4.b_2.i. Reading fills locals by field index
 * until an index outside the list comes up, then builds the address. Writing emits the same four
 * names in list order. Neither direction checks for null, so any field may stay null.
 */
package app.feed12

object AddressAdapter : n4.a_2<BusinessProfileFragment.BusinessAddress> {
    /**
     * Positions here are the indices matched in a; reordering this list changes which local
     * receives each value.
     */
    private val FIELD_NAMES = listOf("address", "city", "country", "postcode")

    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2
    ): BusinessProfileFragment.BusinessAddress {
        var address: String? = null
        var city: String? = null
        var country: String? = null
        var postcode: String? = null
        while (true) {
            // A repeated index overwrites the earlier value, so the last occurrence of a field
            // wins.
            when (reader.a1(FIELD_NAMES)) {
                0 -> address = n4.b_2.i.a(reader, customScalarAdapters)
                1 -> city = n4.b_2.i.a(reader, customScalarAdapters)
                2 -> country = n4.b_2.i.a(reader, customScalarAdapters)
                3 -> postcode = n4.b_2.i.a(reader, customScalarAdapters)
                else -> return BusinessProfileFragment.BusinessAddress(
                    address = address,
                    city = city,
                    country = country,
                    postcode = postcode
                )
            }
        }
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: BusinessProfileFragment.BusinessAddress
    ) {
        write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: BusinessProfileFragment.BusinessAddress
    ) {
        writer.p0("address")
        val adapter = n4.b_2.i
        adapter.b(writer, customScalarAdapters, value.address)
        writer.p0("city")
        adapter.b(writer, customScalarAdapters, value.city)
        writer.p0("country")
        adapter.b(writer, customScalarAdapters, value.country)
        writer.p0("postcode")
        adapter.b(writer, customScalarAdapters, value.postcode)
    }
}
