/*
 * Reads and writes IapProductMeldeTra.OnIapProductMeldeTraOneTime as a __typename string paired
 * with a fragment that MeldeTraAdapter4 reads and writes on the same reader or writer.
 */
package app.feed12

/** Parses an `OnIapProductMeldeTraOneTime` fragment-on-type. */
object TypenameAndMsFragmentAdapter : n4.a_2<IapProductMeldeTra.OnIapProductMeldeTraOneTime> {
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): IapProductMeldeTra.OnIapProductMeldeTraOneTime {
        var typename: String? = null
        while (reader.a1(RESPONSE_NAMES) == 0) {
            typename = n4.b_2.a.a(reader, customScalarAdapters)
        }
        // reader.m() must come before MeldeTraAdapter4 reads the remaining fields from this
        // same reader.
        reader.m()
        val iapProductMeldeTraOneTimeFragment = MeldeTraAdapter4.a(reader, customScalarAdapters)
        // The typename check runs after the fragment read, so a missing __typename is caught only
        // once MeldeTraAdapter4 has finished.
        if (typename == null) n4.f_2.a(reader, "__typename")
        return IapProductMeldeTra.OnIapProductMeldeTraOneTime(typename, iapProductMeldeTraOneTimeFragment)
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: IapProductMeldeTra.OnIapProductMeldeTraOneTime) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: IapProductMeldeTra.OnIapProductMeldeTraOneTime) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.typename)

        // No name goes to p0 before this call, so whatever MeldeTraAdapter4.toJson writes follows
        // __typename directly in the same writer.
        MeldeTraAdapter4.toJson(writer, customScalarAdapters, value.iapProductMeldeTraOneTimeFragment)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
