/*
 * Converts NorteViaFragment.Page in two stages. This adapter reads __typename, then calls
 * reader.m(), then AccountAdapter2 reads the account fragment from the same reader.
 */
package app.feed12

object TypedFragmentItemAdapter : n4.a_2<NorteViaFragment.Page> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): NorteViaFragment.Page {
        var t: String? = null
        // Only __typename is read here; the fragment adapter reads the rest
        while (reader.a1(RESPONSE_NAMES) == 0) {
            t = n4.b_2.a.a(reader, customScalarAdapters)
        }
        reader.m()
        // Runs whatever t holds; a missing __typename is only reported after this call.
        val it = AccountAdapter2.a(reader, customScalarAdapters)

        return if (t != null) {
            NorteViaFragment.Page(t, it)
        } else {
            n4.f_2.a(reader, "__typename")
        }
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: NorteViaFragment.Page) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        // The fragment is written after __typename through the same writer, matching the order
        // used when reading.
        AccountAdapter2.b(writer, customScalarAdapters, value.pageOnAccountShortFragment)
    }
}
