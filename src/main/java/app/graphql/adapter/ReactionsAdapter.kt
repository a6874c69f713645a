/*
 * Converts an article's reaction data, made of an optional auth object plus seven reaction counts,
 * between the response reader and LannoVelArticleQuery.Article. Reading matches keys against
 * RESPONSE_NAMES in any order and stores each into its own variable, using a separate count
 * adapter per reaction type. It then checks the seven counts before constructing Article. Writing
 * walks the same names in list order and must use, for each key, the same adapter that reading
 * does.
 */
package app.graphql.adapter

import app.graphql3.LannoVelArticleQuery

object ReactionsAdapter : n4.a_2<LannoVelArticleQuery.Article> {
    /**
     * Each name's position in this list is its branch index in a. For example, got_idea sits at 7,
     * so inserting a name before it shifts every later branch.
     */
    private val RESPONSE_NAMES = listOf(
        "auth",
        "all",
        "like",
        "love",
        "haha",
        "wow",
        "sad",
        "got_idea"
    )

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): LannoVelArticleQuery.Article {
        var _auth: LannoVelArticleQuery.Auth? = null
        var _all: LannoVelArticleQuery.AllReactions? = null
        var _like: LannoVelArticleQuery.Like? = null
        var _love: LannoVelArticleQuery.Love? = null
        var _haha: LannoVelArticleQuery.Haha? = null
        var _wow: LannoVelArticleQuery.Wow? = null
        var _sad: LannoVelArticleQuery.Sad? = null
        var _gotIdea: LannoVelArticleQuery.GotIdea? = null
        loop@ while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                // Only auth gets the extra n4.b_2.b wrapping, and it is left out of the required
                // checks below, so it may end up null.
                0 -> _auth = n4.b_2.b(n4.b_2.d(CanAnalyzeAdapter, false)).a(reader, customScalarAdapters)
                1 -> _all = n4.b_2.d(CountAdapter, false).a(reader, customScalarAdapters)
                2 -> _like = n4.b_2.d(CountAdapter4, false).a(reader, customScalarAdapters)
                3 -> _love = n4.b_2.d(CountAdapter5, false).a(reader, customScalarAdapters)
                4 -> _haha = n4.b_2.d(CountAdapter3, false).a(reader, customScalarAdapters)
                5 -> _wow = n4.b_2.d(CountAdapter8, false).a(reader, customScalarAdapters)
                6 -> _sad = n4.b_2.d(CountAdapter6, false).a(reader, customScalarAdapters)
                7 -> _gotIdea = n4.b_2.d(CountFieldAdapter, false).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The checks run in list order from all to got_idea. When several counts are missing, the
        // first name handed to n4.f_2.a is all.
        if (_all == null) {
            n4.f_2.a(reader, "all")
        }
        if (_like == null) {
            n4.f_2.a(reader, "like")
        }
        if (_love == null) {
            n4.f_2.a(reader, "love")
        }
        if (_haha == null) {
            n4.f_2.a(reader, "haha")
        }
        if (_wow == null) {
            n4.f_2.a(reader, "wow")
        }
        if (_sad == null) {
            n4.f_2.a(reader, "sad")
        }
        if (_gotIdea == null) {
            n4.f_2.a(reader, "got_idea")
        }
        return LannoVelArticleQuery.Article(
            auth = _auth, all = _all, like = _like, love = _love, haha = _haha, wow = _wow,
            sad = _sad, gotIdea = _gotIdea
        )
    }

    /**
     * Keys are written in RESPONSE_NAMES order, auth first. Each is followed by its value, written
     * through the adapter that a uses for that key.
     */
    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: LannoVelArticleQuery.Article): Unit {
        writer.p0("auth")
        n4.b_2.b(n4.b_2.d(CanAnalyzeAdapter, false)).b(writer, customScalarAdapters,
            value.auth)
        writer.p0("all")
        n4.b_2.d(CountAdapter, false).b(writer, customScalarAdapters, value.all)

        writer.p0("like")
        n4.b_2.d(CountAdapter4, false).b(writer, customScalarAdapters, value.like)

        writer.p0("love")
        n4.b_2.d(CountAdapter5, false).b(writer, customScalarAdapters, value.love)

        writer.p0("haha")
        n4.b_2.d(CountAdapter3, false).b(writer, customScalarAdapters, value.haha)

        writer.p0("wow")
        n4.b_2.d(CountAdapter8, false).b(writer, customScalarAdapters, value.wow)

        writer.p0("sad")
        n4.b_2.d(CountAdapter6, false).b(writer, customScalarAdapters, value.sad)

        writer.p0("got_idea")
        n4.b_2.d(CountFieldAdapter, false).b(writer, customScalarAdapters, value.gotIdea)

    }
}
