/*
 * Adapts a page value made of __typename and one embedded fragment. Reading collects __typename in
 * a loop and then hands the same reader to ProfileFeedAdapter for the fragment. Writing emits
 * __typename and then delegates the fragment to ProfileFeedAdapter. b only forwards to
 * writeFragment, so both entry points write the same output.
 */
package app.feed12

object TypedFragmentAdapter13: n4.a_2<NorroVexFragment2.Page> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): NorroVexFragment2.Page {

        var __typename: kotlin.String? = null

        while (true) when (reader.a1(RESPONSE_NAMES)) {
            0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
            else -> break
        }
        // Rewind so the fragment reads its fields from the start of the same object.
        reader.m()
        val pageAccountWithCoverFragment = ProfileFeedAdapter.a(reader, customScalarAdapters)


        // If the loop never assigned __typename, the value comes from n4.f_2.a with the reader and
        // the name. This happens after the fragment has already been read.
        return NorroVexFragment2.Page(
            __typename = __typename ?: n4.f_2.a(reader, "__typename"),
            pageAccountWithCoverFragment = pageAccountWithCoverFragment
        )
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: NorroVexFragment2.Page,
    ) {
        writeFragment(writer, customScalarAdapters, value)

    }

    fun writeFragment(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: NorroVexFragment2.Page) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)

        ProfileFeedAdapter.toJson(writer, customScalarAdapters, value.pageAccountWithCoverFragment)
    }
}
