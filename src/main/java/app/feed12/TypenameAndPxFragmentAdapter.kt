/*
 * Reads and writes LocationWithReviewsFragment.Data as a __typename string plus a
 * reviewLocationFragment handled by ArticleAdapter18 on the same reader and writer.
 */
package app.feed12

/** Parses a `ReviewLocation` fragment-on-type. */
object TypenameAndPxFragmentAdapter : n4.a_2<LocationWithReviewsFragment.Data> {
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): LocationWithReviewsFragment.Data {
        var typename: String? = null
        // Only index 0 (__typename) is consumed here; any other result ends the loop, then m runs
        // and ArticleAdapter18 continues from the same reader.
        while (reader.a1(RESPONSE_NAMES) == 0) {
            typename = n4.b_2.a.a(reader, customScalarAdapters)
        }
        reader.m()
        val reviewLocationFragment = ArticleAdapter18.a(reader, customScalarAdapters)
        if (typename == null) n4.f_2.a(reader, "__typename")
        return LocationWithReviewsFragment.Data(typename, reviewLocationFragment)
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: LocationWithReviewsFragment.Data) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: LocationWithReviewsFragment.Data) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)

        // The fragment is written straight after __typename, with no p0 name of its own.
        ArticleAdapter18.toJson(writer, customScalarAdapters, value.reviewLocationFragment)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
