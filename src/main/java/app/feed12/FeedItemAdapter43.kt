package app.feed12

/**
 * Unlike the other adapters it does not implement n4.a_2. fromJson takes the __typename from the
 * caller.
 */
object FeedItemAdapter43 {
    /**
     * Positions 0..2 here must match the branches of the when below.
     */
    private val fieldNames =
        listOf("__typename", "id", "stat_target")

    fun fromJson(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2,
        __typename: String
    ): FeedItemArticleFeedItemNorroVexFragment {
        // Seeded with the caller's __typename, so the check below passes even when the object has no
        // __typename field. A __typename field in the object replaces it.
        var __typename: String? = __typename
        var id: String? = null
        var stat_target: String? = null
        var onFeedItemArticle: FeedItem.OnFeedItemArticle? = null
        var onFeedItemPage: FeedItem.OnFeedItemPage? = null
        var onFeedItemUser: FeedItem.OnFeedItemUser? = null
        var onFeedItemSeries: FeedItem.OnFeedItemSeries? = null
        var onFeedItemQuestion: FeedItem.OnFeedItemQuestion? = null
        while (true) {
            when (reader.a1(fieldNames)) {
                0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
                1 -> id = n4.b_2.a.a(reader, customScalarAdapters)
                2 -> stat_target = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Fails with IllegalStateException before any fragment is read, because the type
        // conditions below need a non-null __typename.
        check(__typename != null) { "__typename was not found" }

        // each fragment is read again from the same object
        reader.m()
        // The article fragment is read for every __typename, unlike the four inline fragments below.
        onFeedItemArticle = ArticleHolderAdapter.a(reader, customScalarAdapters)

        // the inline fragments are only read when the __typename matches their type condition
        if (n4.l_2.b(
                n4.l_2.e("FeedItemPage"),
                customScalarAdapters.c,
                __typename as String,
                customScalarAdapters.d,
                null
            )
        ) {
            reader.m()
            onFeedItemPage = PageAdapter3.a(reader, customScalarAdapters)
        }

        if (n4.l_2.b(
                n4.l_2.e("FeedItemUser"),
                customScalarAdapters.c,
                __typename as String,
                customScalarAdapters.d,
                null
            )
        ) {
            reader.m()
            onFeedItemUser = UserAdapter.a(reader, customScalarAdapters)
        }

        if (n4.l_2.b(
                n4.l_2.e("FeedItemSeries"),
                customScalarAdapters.c,
                __typename as String,
                customScalarAdapters.d,
                null
            )
        ) {
            reader.m()
            onFeedItemSeries = SeriesAdapter2.a(reader, customScalarAdapters)
        }

        if (n4.l_2.b(
                n4.l_2.e("FeedItemQuestion"),
                customScalarAdapters.c,
                __typename as String,
                customScalarAdapters.d,
                null
            )
        ) {
            reader.m()
            onFeedItemQuestion = QuestionAdapter.a(reader, customScalarAdapters)
        }

        // id and stat_target are required. The `as String` casts below throw if either is still
        // null.
        if (id == null) n4.f_2.a(reader, "id")
        if (stat_target == null) n4.f_2.a(reader, "stat_target")

        return FeedItemArticleFeedItemNorroVexFragment(
            __typename = __typename as String,
            id = id as String,
            stat_target = stat_target as String,
            onFeedItemArticle = onFeedItemArticle,
            onFeedItemPage = onFeedItemPage,
            onFeedItemUser = onFeedItemUser,
            onFeedItemSeries = onFeedItemSeries,
            onFeedItemQuestion = onFeedItemQuestion
        )
    }

    /**
     * Writes the three scalar fields first, then the fragments' fields into the same object.
     * onFeedItemArticle is always passed on, but the inline fragments only when non-null.
     */
    fun toJson(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: FeedItemArticleFeedItemNorroVexFragment
    ) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.p0("stat_target")
        n4.b_2.a.b(writer, customScalarAdapters, value.stat_target)

        ArticleHolderAdapter.b(writer, customScalarAdapters, value.onFeedItemArticle)

        // A null inline fragment writes nothing, so after a round trip the non-matching type
        // branches stay null.
        if (value.onFeedItemPage != null) {
            PageAdapter3.b(
                writer,
                customScalarAdapters,
                value.onFeedItemPage
            )
        }
        if (value.onFeedItemUser != null) {
            UserAdapter.b(writer, customScalarAdapters, value.onFeedItemUser)
        }
        if (value.onFeedItemSeries != null) {
            SeriesAdapter2.b(
                writer,
                customScalarAdapters,
                value.onFeedItemSeries
            )
        }
        if (value.onFeedItemQuestion != null) {
            QuestionAdapter.b(
                writer,
                customScalarAdapters,
                value.onFeedItemQuestion
            )
        }
    }

}
