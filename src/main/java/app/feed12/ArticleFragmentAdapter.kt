/*
 * Reads and writes LocationShortFragment.SizeS as a __typename key followed by a photo fragment
 * that PhotoAdapter8 handles. b delegates to write. In a, reader.m() runs after the __typename
 * loop and before PhotoAdapter8 reads.
 */
package app.feed12

object ArticleFragmentAdapter : n4.a_2<LocationShortFragment.SizeS> {
    private val RESPONSE_NAMES = listOf("__typename")

    fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: LocationShortFragment.SizeS) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        PhotoAdapter8.toJson(writer, customScalarAdapters, value.photoFragment)
    }

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): LocationShortFragment.SizeS {
        var __typename: String? = null
        while (reader.a1(RESPONSE_NAMES) == 0) {
            __typename = n4.b_2.a.a(reader, customScalarAdapters) as String?
        }
        reader.m()
        val photoFragment = PhotoAdapter8.a(reader, customScalarAdapters)
        // A missing __typename goes to n4.f_2.a with its key name. A repeated __typename keeps the
        // loop going, so the last value read wins.
        return LocationShortFragment.SizeS(
            __typename ?: n4.f_2.a(reader, "__typename"),
            photoFragment
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: LocationShortFragment.SizeS) =
        write(writer, customScalarAdapters, value)
}
