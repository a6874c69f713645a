/*
 * Reads and writes LocationWithReviewsFragment.Review, which pairs a __typename with a fragment
 * handled by ArticleAdapter18. Reading takes the typename first and then passes the same reader to
 * ArticleAdapter18. Writing emits __typename and then the fragment's own fields.
 */
package app.feed12

object OwnerFragmentAdapter : n4.a_2<LocationWithReviewsFragment.Review> {
    private val fieldNames: List<String>

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: LocationWithReviewsFragment.Review) {
        this.write(writer, customScalarAdapters, value)
    }

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): LocationWithReviewsFragment.Review {
        var __typename: String? = null
        while (reader.a1(this.fieldNames) == 0) {
            __typename = n4.b_2.a.a(reader, customScalarAdapters)
        }

        // Rewind so the fragment adapter reads the same object from the start
        reader.m()
        val fragment = ArticleAdapter18.a(reader, customScalarAdapters)
        // This check runs only after ArticleAdapter18 has returned, so n4.f_2.a is reached for a
        // missing typename even when the fragment parsed.
        if (__typename == null) {
            n4.f_2.a(reader, "__typename")
        }

        return LocationWithReviewsFragment.Review(__typename, fragment)
    }

    fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: LocationWithReviewsFragment.Review) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        ArticleAdapter18.toJson(writer, customScalarAdapters, value.reviewLocationFragment)
    }

    init {
        this.fieldNames = listOf("__typename")
    }
}
