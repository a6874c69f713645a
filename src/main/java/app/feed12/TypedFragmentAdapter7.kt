/*
 * Reads and writes NorteViaFragment.SizeM, a __typename string plus a photo fragment handled by
 * PhotoAdapter8. The read takes __typename while the index is 0, then calls reader.m() and reads
 * the photo fragment before checking __typename. The write emits __typename and then the photo
 * fragment with no name of its own.
 */
package app.feed12

object TypedFragmentAdapter7 : n4.a_2<NorteViaFragment.SizeM> {
    private val FIELD_NAMES = listOf("__typename")

    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2
    ): NorteViaFragment.SizeM {
        var __typename: String? = null
        // Any other index stops the loop; a repeated 0 overwrites the earlier value.
        while (reader.a1(FIELD_NAMES) == 0) {
            __typename = n4.b_2.a.a(reader, customScalarAdapters)
        }
        reader.m()
        val photoFragment = PhotoAdapter8.a(reader, customScalarAdapters)
        if (__typename == null) {
            n4.f_2.a(reader, "__typename")
        }
        return NorteViaFragment.SizeM(__typename, photoFragment)
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: NorteViaFragment.SizeM
    ) {
        write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: NorteViaFragment.SizeM
    ) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        PhotoAdapter8.toJson(
            writer,
            customScalarAdapters,
            value.photoFragment
        )
    }
}
