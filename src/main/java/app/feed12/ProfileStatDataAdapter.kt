/*
 * Converts between a response object and a NorteViaFragment in both directions. Reading walks the
 * object's named fields in a loop and hands each one to its own adapter. It then rewinds and lets
 * FeedItemAnswerFragmentAdapter read the same object into the fragment part before building the
 * result. Writing emits the same eleven names in list order, each followed by its value, and
 * appends the fragment last. The list of names ties both directions together by position.
 */
package app.feed12

import app.adapter2.ScalarValueAdapterEight
import app.schema.SeriesStatus

internal object ProfileStatDataAdapter : n4.a_2<NorteViaFragment> {
    /**
     * The position of each name is the index the when branches below test against; for example
     * stat_target sits at 3, so swapping it with page would send its value to
     * TypedFragmentItemAdapter.
     */
    private val RESPONSE_FIELDS = listOf("__typename", "id", "status", "stat_target",
        "page", "profile", "article_types", "articles", "bookmark", "stat", "bookmark_count")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
            NorteViaFragment {
        // Every field starts null so the checks after the loop can tell which names never appeared
        // in the object.
        var __typename: String? = null
        var id: String? = null
        var status: SeriesStatus? = null
        var stat_target: String? = null
        var page: NorteViaFragment.Page? = null
        var profile: NorteViaFragment.Profile? = null
        var article_types: NorteViaFragment.Article_types? = null
        var articles: NorteViaFragment.Articles? = null
        var bookmark: NorteViaFragment.Bookmark? = null
        var stat: NorteViaFragment.Stat? = null
        var bookmark_count: Int? = null
        var onSeriesTeaserReactionInfo: SeriesTeaserReactionFragment? = null
        // The loop runs until reader.a1 yields an index outside 0 to 10, which lands in the else
        // branch; a name seen twice simply overwrites the earlier value.
        while(true) {
            when (reader.a1(RESPONSE_FIELDS)) {
                0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
                1 -> id = n4.b_2.a.a(reader, customScalarAdapters)
                2 -> status = ScalarValueAdapterEight.a(reader, customScalarAdapters)
                3 -> stat_target = n4.b_2.a.a(reader, customScalarAdapters)
                4 -> page = n4.b_2.c(TypedFragmentItemAdapter, true).a(reader,
                    customScalarAdapters)
                5 -> profile = n4.b_2.d(ArticleIntroAdapter, false, 1, null).a(reader,
                    customScalarAdapters)
                6 -> article_types = n4.b_2.d(PlaybackCountsAdapter, false, 1, null).a(reader,
                    customScalarAdapters)
                7 -> articles = n4.b_2.d(CountAdapter2, false, 1, null).a(reader,
                    customScalarAdapters)
                // bookmark and stat go through an extra n4.b_2.b wrapper, and neither is checked
                // after the loop, so both may stay null in the result.
                8 -> bookmark = n4.b_2.b(n4.b_2.d(ActionAdapter4,
                    false, 1, null)).a(reader, customScalarAdapters)
                9 -> stat = n4.b_2.b(n4.b_2.d(EngagementAdapter, false, 1, null)).a(reader, customScalarAdapters)
                10 -> bookmark_count = n4.b_2.b.a(reader, customScalarAdapters)
                else -> {
                    break
                }


            }
        }
        // Rewind so the fragment's own fields are read from the same object
        reader.m()
        // The fragment part is read only after the loop and the rewind, from the same object the
        // named fields came from.
        onSeriesTeaserReactionInfo = FeedItemAnswerFragmentAdapter.a(reader, customScalarAdapters)
        // Every other field that is still null here is passed with its name to n4.f_2.a; bookmark
        // and stat are the only fields left out of these checks.
        __typename ?: n4.f_2.a(reader, "__typename")
        id ?: n4.f_2.a(reader, "id")
        status ?: n4.f_2.a(reader, "status")
        stat_target ?: n4.f_2.a(reader, "stat_target")
        page ?: n4.f_2.a(reader, "page")
        profile ?: n4.f_2.a(reader, "profile")
        article_types ?: n4.f_2.a(reader, "article_types")
        articles ?: n4.f_2.a(reader, "articles")
        bookmark_count ?: n4.f_2.a(reader, "bookmark_count")
        // Arguments are positional, so their order must match NorteViaFragment's parameters.
        return NorteViaFragment(__typename, id, status, stat_target, page, profile,
            article_types, articles, bookmark, stat, bookmark_count, onSeriesTeaserReactionInfo)
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: NorteViaFragment
    ) {
        // Each field name is written with p0 just before its value, in the same order as
        // RESPONSE_FIELDS.
        with(writer) {
            p0("__typename")
            n4.b_2.a.b(writer, customScalarAdapters,
                value.__typename)
            p0("id")
            n4.b_2.a.b(writer, customScalarAdapters, value.id)
            p0("status")
            ScalarValueAdapterEight.b(writer, customScalarAdapters,
                value.status)
            p0("stat_target")
            n4.b_2.a.b(writer, customScalarAdapters,
                value.stat_target)
            p0("page")
            n4.b_2.c(TypedFragmentItemAdapter, true).b(writer, customScalarAdapters,
                value.page)
            p0("profile")
            n4.b_2.d(ArticleIntroAdapter, false, 1, null).b(writer, customScalarAdapters,
                value.profile)
            p0("article_types")
            n4.b_2.d(PlaybackCountsAdapter, false, 1, null).b(writer, customScalarAdapters,
                value.article_types)
            p0("articles")
            n4.b_2.d(CountAdapter2, false, 1, null).b(writer, customScalarAdapters,
                value.articles)
            p0("bookmark")
            n4.b_2.b(n4.b_2.d(ActionAdapter4, false, 1, null)).b(writer, customScalarAdapters,
                value.bookmark)
            p0("stat")
            n4.b_2.b(n4.b_2.d(EngagementAdapter, false, 1, null)).b(writer, customScalarAdapters,
                value.stat)
            p0("bookmark_count")
            n4.b_2.b.b(writer, customScalarAdapters,
                value.bookmark_count)
            // The fragment is written after bookmark_count with no p0 call before it, unlike every
            // field above.
            FeedItemAnswerFragmentAdapter.b(writer, customScalarAdapters,
                value.seriesTeaserReactionFragment)
        }
    }

}
