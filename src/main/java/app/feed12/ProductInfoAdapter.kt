/*
 * Converts a VoucherFragment.Properties to and from reader and writer calls. The method a stores
 * each field by the index reader.a1 returns and stops on any other index. The method b writes all
 * four fields in list order, with each name given to p0 first.
 */
package app.feed12

object ProductInfoAdapter : n4.a_2<app.feed12.VoucherFragment.Properties> {
    /**
     * Indices 0 to 3 in the when of a are description, how_to_use, term_and_condition and
     * coversPhotoM, so reordering this list without the branches would put values in the wrong
     * fields.
     */
    private val FIELD_NAMES : List<String> = listOf("description", "how_to_use", "term_and_condition", "coversPhotoM")

    override fun a(reader : r4.f_2, customScalarAdapters : n4.a0_2) : app.feed12.VoucherFragment.Properties {
        var description : String? = null

        var how_to_use : String? = null

        var term_and_condition : String? = null

        var coversPhotoM : app.feed12.VoucherFragment.CoversPhotoM? = null
        while(true) {
            when(reader.a1(FIELD_NAMES)) {
            0 -> description = n4.b_2.a.a(reader, customScalarAdapters)

            1 -> how_to_use = n4.b_2.a.a(reader, customScalarAdapters)

            2 -> term_and_condition = n4.b_2.a.a(reader, customScalarAdapters)

            // coversPhotoM uses n4.b_2.b around n4.b_2.d(RangeAdapter2, false), the same stack b
            // uses when writing.
            3 -> coversPhotoM = n4.b_2.b(n4.b_2.d(RangeAdapter2, false)).a(reader, customScalarAdapters)

            else -> break
            }
        }
        // The three text fields fall back to n4.f_2.a when unread, but coversPhotoM has no
        // fallback and stays null.
        return app.feed12.VoucherFragment.Properties(
            description = description ?: n4.f_2.a(reader, "description"),
            how_to_use = how_to_use ?: n4.f_2.a(reader, "how_to_use"),
            term_and_condition = term_and_condition ?: n4.f_2.a(reader, "term_and_condition"),
            coversPhotoM = coversPhotoM
        )
    }

    override fun b(writer : r4.h_2, customScalarAdapters : n4.a0_2, value: app.feed12.VoucherFragment.Properties) {
        writer.p0("description")
        n4.b_2.a.b(writer, customScalarAdapters, value.description)
        
        writer.p0("how_to_use")
        n4.b_2.a.b(writer, customScalarAdapters, value.how_to_use)
        
        writer.p0("term_and_condition")
        n4.b_2.a.b(writer, customScalarAdapters, value.term_and_condition)
        
        writer.p0("coversPhotoM")
        n4.b_2.b(n4.b_2.d(RangeAdapter2, false)).b(writer, customScalarAdapters, value.coversPhotoM)
        
    }

}
