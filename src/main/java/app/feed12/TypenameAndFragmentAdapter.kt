/*
 * Reads and writes VoucherPropertiesFragment.SizeCoverM as a __typename string plus a photo
 * fragment handled by PhotoAdapter8 on the same reader and writer.
 */
package app.feed12

/** Parses a `SizeCoverM` fragment-on-type. */
object TypenameAndFragmentAdapter : n4.a_2<VoucherPropertiesFragment.SizeCoverM> {
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): VoucherPropertiesFragment.SizeCoverM {
        var typename: String? = null
        while (reader.a1(RESPONSE_NAMES) == 0) {
            typename = n4.b_2.a.a(reader, customScalarAdapters)
        }
        // The __typename loop runs first; after m, PhotoAdapter8 reads from the same reader, and
        // typename is checked only after that, so the fragment is parsed even when __typename is
        // missing.
        reader.m()
        val photoFragment = PhotoAdapter8.a(reader, customScalarAdapters)
        if (typename == null) n4.f_2.a(reader, "__typename")
        return VoucherPropertiesFragment.SizeCoverM(typename, photoFragment)
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: VoucherPropertiesFragment.SizeCoverM) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: VoucherPropertiesFragment.SizeCoverM) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)

        PhotoAdapter8.accept(writer, customScalarAdapters, value.photoFragment)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
