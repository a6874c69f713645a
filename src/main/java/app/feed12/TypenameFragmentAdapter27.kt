/*
 * Adapter for SponsorPurchaseDetailFragment.Page: a type name plus fields parsed by
 * UserInfoAdapter2. a reads __typename until the next a1 result is something else. It then calls
 * reader.m(), parses pageFragment and returns at once. write emits the type name, then delegates
 * the rest to UserInfoAdapter2.toJson.
 */
package app.feed12

object TypenameFragmentAdapter27 : n4.a_2<SponsorPurchaseDetailFragment.Page> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: SponsorPurchaseDetailFragment.Page) {
        write(writer, customScalarAdapters, value as SponsorPurchaseDetailFragment.Page)
    }

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): SponsorPurchaseDetailFragment.Page {
        var typename: String? = null

        while (true) {
            // Any result other than 0 takes the else branch, which always returns. The loop
            // therefore runs only while __typename keeps matching.
            if (reader.a1(RESPONSE_NAMES) == 0) {
                typename = n4.b_2.a.a(reader, customScalarAdapters)
            } else {
                reader.m()
                // pageFragment is parsed only after reader.m(). If __typename was never read,
                // n4.f_2.a is called with "__typename" in its place.
                val pageFragment = UserInfoAdapter2.a(reader, customScalarAdapters)
                return SponsorPurchaseDetailFragment.Page(
                    typename ?: n4.f_2.a(reader, "__typename"),
                    pageFragment
                )
            }
        }
    }

    fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: SponsorPurchaseDetailFragment.Page) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        // Mirrors a: the type name first, then the fragment's own fields, written into the same
        // object.
        UserInfoAdapter2.toJson(writer, customScalarAdapters, value.pageFragment)
    }
}
