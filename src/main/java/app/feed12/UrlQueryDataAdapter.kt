/*
 * Reads and writes LocationShortFragment.Share as a single url field; b only delegates to
 * serialize.
 */
package app.feed12

object UrlQueryDataAdapter : n4.a_2<LocationShortFragment.Share> {
    private val RESPONSE_NAMES: List<String> = listOf("url")
    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: LocationShortFragment.Share) {
        serialize(writer, customScalarAdapters, value)
    }

    override fun a( reader: r4.f_2, customScalarAdapters: n4.a0_2):
    LocationShortFragment.Share {
        var url: String? = null
        // Loops until reader.a1 gives anything other than 0; if url never appears, Share is built
        // with a null url instead of failing as ImageQueryDataAdapter does.
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> url = n4.b_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }
        return LocationShortFragment.Share(
                url = url)
    }
    fun serialize(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: LocationShortFragment.Share,
    ) {
        writer.p0("url")
        n4.b_2.i.b(writer, customScalarAdapters, value.url)
    }
}
