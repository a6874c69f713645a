/*
 * Reads and writes LocationShortFragment.Categories. Its only field, range, goes through
 * DataListAdapter8 wrapped in n4.b_2.d with false in both directions.
 */
package app.feed12

object RangeAdapter7 : n4.a_2<app.feed12.LocationShortFragment.Categories> {
    private val FIELD_NAMES : List<String> = listOf("range")

    override fun a(reader : r4.f_2, customScalarAdapters : n4.a0_2) : app.feed12.LocationShortFragment.Categories {
        var range : app.feed12.LocationShortFragment.Range1? = null
        while(true) {
            when(reader.a1(FIELD_NAMES)) {
            0 -> range = n4.b_2.d(DataListAdapter8, false).a(reader, customScalarAdapters)

            else -> break
            }
        }
        // If the loop never reached index 0, range comes from n4.f_2.a called with the reader and
        // "range" instead of being null.
        return app.feed12.LocationShortFragment.Categories(
            range = range ?: n4.f_2.a(reader, "range")
        )
    }

    override fun b(writer : r4.h_2, customScalarAdapters : n4.a0_2, value: app.feed12.LocationShortFragment.Categories) {
        writer.p0("range")
        n4.b_2.d(DataListAdapter8, false).b(writer, customScalarAdapters, value.range)
        
    }

}
