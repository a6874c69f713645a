/*
 * Maps LocationShortFragment.Range to and from its one named field, "data": a builds a Range from
 * a reader and b hands value.data to a writer, both through the same ImageAdapter wrapping.
 */
package app.feed12


object DataAdapter2 : n4.a_2<LocationShortFragment.Range> {
    /**
     * Position 0 of this list is the only result the read loop acts on.
     */
    private val RESPONSE_NAMES: kotlin.collections.List<String> = listOf("data")

    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2,
    ): LocationShortFragment.Range {
        var data: kotlin.collections.List<LocationShortFragment.Data>? = null

        // Reads the "data" field until the reader reports no further expected name.
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> data = n4.b_2.a(n4.b_2.d(ImageAdapter)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // If the loop ended without a 0 result, data is still null and the n4.f_2.a call with the
        // name "data" supplies the value instead.
        return LocationShortFragment.Range(
            data = data ?: n4.f_2.a(reader, "data"),
        )
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: LocationShortFragment.Range,
    ) {
        writer.p0("data")
        n4.b_2.a(n4.b_2.d(ImageAdapter)).d(writer, customScalarAdapters, value.data)
    }
}
