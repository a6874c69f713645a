/*
 * Adapts a FeedQueryData.Article5 made of __typename and one embedded fragment. Reading collects
 * __typename in a loop and then hands the same reader to StatArticleAdapter for the fragment.
 * Writing emits __typename first and then delegates the fragment to StatArticleAdapter. b only
 * forwards to writeTypedValue, so both entry points produce the same output.
 */
package app.feed12

object TypedValueAdapter3: n4.a_2<FeedQueryData.Article5> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): FeedQueryData.Article5 {

        var __typename: kotlin.String? = null

        while (true) when (reader.a1(RESPONSE_NAMES)) {
            0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
            else -> break
        }
        // Rewind so the fragment reads its fields from the start of the same object.
        reader.m()
        val feedItemShareArticleFragment = StatArticleAdapter.a(reader, customScalarAdapters)


        // If the loop left __typename null, it is filled from n4.f_2.a with the reader and the
        // name. This runs only after StatArticleAdapter has read the fragment.
        return FeedQueryData.Article5(
            __typename = __typename ?: n4.f_2.a(reader, "__typename"),
            feedItemShareArticleFragment = feedItemShareArticleFragment
        )
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: FeedQueryData.Article5,
    ) {
        writeTypedValue(writer, customScalarAdapters, value)

    }

    fun writeTypedValue(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FeedQueryData.Article5) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)

        StatArticleAdapter.write(writer, customScalarAdapters, value.feedItemShareArticleFragment)
    }
}
