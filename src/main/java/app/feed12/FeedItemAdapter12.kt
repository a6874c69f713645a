package app.feed12

/**
 * Not an adapter object. read starts from a __typename the caller already knows.
 */
object FeedItemAdapter12 {
    private val RESPONSE_NAMES = listOf("__typename", "id", "stat_target")

    fun read(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2,
        __typename: String,
    ): OtherFeedItemNextFragment {
        // The parameter seeds the local, and a __typename field in the data replaces it if one is
        // read.
        var __typename: String? = __typename
        var id: String? = null
        var stat_target: String? = null

        var onFeedItemArticle: FeedItemData.OnFeedItemArticle? = null
        var onFeedItemArticleSponsor: FeedItemData.OnFeedItemArticleSponsor? = null

        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 ->
                    __typename =
                        n4.b_2.a.a(
                            reader,
                            customScalarAdapters,
                        )
                1 ->
                    id =
                        n4.b_2.a.a(
                            reader,
                            customScalarAdapters,
                        )
                2 ->
                    stat_target =
                        n4.b_2.a.a(
                            reader,
                            customScalarAdapters,
                        )
                else -> {
                    // __typename is not present in the response data, and
                    // we do not know the actual __typename: let's fail gracefully
                    val oddTypename = __typename ?: error("__typename was not found")

                    // each inline fragment is read only when the __typename matches its type condition
                    if (n4.l_2.b(
                            n4.l_2.e("FeedItemArticle"),
                            customScalarAdapters.c,
                            oddTypename,
                            customScalarAdapters.d,
                            null,
                        )
                    ) {
                        // rewind so the fragment adapter reads the object from the start
                        reader.m()
                        onFeedItemArticle = ArticleAdapter5.a(reader, customScalarAdapters)
                    }

                    // These checks are independent, not else-if. A __typename that matches both type
                    // conditions fills both fragments, each read after its own rewind.
                    if (n4.l_2.b(
                            n4.l_2.e("FeedItemArticleSponsor"),
                            customScalarAdapters.c,
                            oddTypename,
                            customScalarAdapters.d,
                            null,
                        )
                    ) {
                        // Rewind again, because the article fragment read above may have moved the
                        // reader on.
                        reader.m()
                        onFeedItemArticleSponsor = ArticleSponsorAdapter.a(reader, customScalarAdapters)
                    }

                    // A fragment whose type condition did not match stays null.
                    return OtherFeedItemNextFragment(
                        __typename = oddTypename,
                        id = id ?: n4.f_2.a(reader, "id"),
                        stat_target = stat_target ?: n4.f_2.a(reader, "stat_target"),
                        onFeedItemArticle = onFeedItemArticle,
                        onFeedItemArticleSponsor = onFeedItemArticleSponsor,
                    )
                }
            }
        }
    }

    fun write(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: OtherFeedItemNextFragment,
    ) {
        writer.p0("__typename")
        n4.b_2.a.b(
            writer,
            customScalarAdapters,
            value.__typename,
        )

        writer.p0("id")
        n4.b_2.a.b(
            writer,
            customScalarAdapters,
            value.id,
        )

        writer.p0("stat_target")
        n4.b_2.a.b(
            writer,
            customScalarAdapters,
            value.stat_target,
        )

        // Only non-null fragments are written, mirroring read. Their fields land beside
        // __typename, id and stat_target.
        if (value.onFeedItemArticle != null) {
            ArticleAdapter5.b(writer, customScalarAdapters, value.onFeedItemArticle)
        }

        if (value.onFeedItemArticleSponsor != null) {
            ArticleSponsorAdapter.b(writer, customScalarAdapters, value.onFeedItemArticleSponsor)
        }
    }
}
