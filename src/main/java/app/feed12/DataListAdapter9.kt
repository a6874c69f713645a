/*
 * Reads and writes LocationFeedFragment.Range, whose single data field, a List of
 * LocationFeedFragment.Data, goes through ImageQueryDataAdapter wrapped first by n4.b_2.c and then
 * by n4.b_2.a.
 */
package app.feed12

/** Decodes `Range`. */
object DataListAdapter9 : n4.a_2<LocationFeedFragment.Range> {
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): LocationFeedFragment.Range {
        var data: List<LocationFeedFragment.Data>? = null
        while (reader.a1(RESPONSE_NAMES) == 0) {
            // The same wrapping appears in write; change both together, or reading and writing
            // will disagree about the shape of data.
            data = n4.b_2.a(n4.b_2.c(ImageQueryDataAdapter)).a(reader, customScalarAdapters)
        }
        if (data == null) n4.f_2.a(reader, "data")
        return LocationFeedFragment.Range(data)
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: LocationFeedFragment.Range) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: LocationFeedFragment.Range) {
        writer.p0("data")
        n4.b_2.a(n4.b_2.c(ImageQueryDataAdapter)).d(writer, customScalarAdapters, value.data)
    }

    private val RESPONSE_NAMES: List<String> = listOf("data")
}
