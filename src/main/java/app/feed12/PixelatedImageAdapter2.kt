/*
 * Converts between the reader/writer and AgencyPageBusinessFragment.Photo, reading id, pixelate
 * and sizeM in one loop and writing them back in the same order.
 */
package app.feed12

object PixelatedImageAdapter2 : n4.a_2<AgencyPageBusinessFragment.Photo> {

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): AgencyPageBusinessFragment.Photo {
        var id: String? = null
        var pixelate: String? = null
        var sizeM: AgencyPageBusinessFragment.SizeM? = null
        while (true) {
            // Results 0, 1 and 2 match the positions in FIELD_NAMES (id, pixelate, sizeM); any
            // other result ends the loop, so a field that never comes up stays null.
            when (reader.a1(FIELD_NAMES)) {
                0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
                1 -> pixelate = n4.b_2.a.a(reader, customScalarAdapters)
                2 -> sizeM = n4.b_2.c(TypenameFragmentAdapter38, true).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Each of the three fields falls back on its own to n4.f_2.a with its name, checked in the
        // order id, pixelate, sizeM.
        return AgencyPageBusinessFragment.Photo(
                id = id ?: n4.f_2.a(reader, "id"),
                pixelate = pixelate ?: n4.f_2.a(reader, "pixelate"),
                sizeM = sizeM ?: n4.f_2.a(reader, "sizeM")
        )
    }

    private val FIELD_NAMES = listOf("id", "pixelate", "sizeM")
    /**
     * Writes the keys in FIELD_NAMES order, each followed by its value through the same adapter
     * that a uses for it.
     */
    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: AgencyPageBusinessFragment.Photo) {
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.p0("pixelate")
        n4.b_2.a.b(writer, customScalarAdapters, value.pixelate)
        writer.p0("sizeM")
        n4.b_2.c(TypenameFragmentAdapter38, true).b(writer, customScalarAdapters, value.sizeM)

    }
}
