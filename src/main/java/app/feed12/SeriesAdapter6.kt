/*
 * Converts a NorroVexFragment2.OnNorroVexSeries to and from one "series" field. Reading and
 * writing both pass the nested value to TypenameFragmentAdapter31, wrapped by n4.b_2.c with true.
 */
package app.feed12

object SeriesAdapter6 : n4.a_2<NorroVexFragment2.OnNorroVexSeries> {
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): NorroVexFragment2.OnNorroVexSeries {
        var series: NorroVexFragment2.Series? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                RESPONSE_SERIES -> series = n4.b_2.c(TypenameFragmentAdapter31, true).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the loop ends without reader.a1 ever returning RESPONSE_SERIES, series is still null
        // and the name "series" is passed to n4.f_2.a.
        if (series == null) n4.f_2.a(reader, "series")
        return NorroVexFragment2.OnNorroVexSeries(series)
    }

    private val RESPONSE_NAMES = listOf("series")
    private const val RESPONSE_SERIES = 0

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: NorroVexFragment2.OnNorroVexSeries
    ) {
        writer.p0("series")
        n4.b_2.c(TypenameFragmentAdapter31, true).b(writer, customScalarAdapters, value.series)
    }
}
