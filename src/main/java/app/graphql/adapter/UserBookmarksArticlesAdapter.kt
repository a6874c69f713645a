/*
 * Reads and writes UserQuery.Data with three top-level fields: user, bookmarks and articles.
 * Reading loops over reader.a1 and uses the returned index to pick the delegate for each key.
 * Writing always emits all three names in list order, each followed by the matching delegate's
 * output.
 */
package app.graphql.adapter

import app.graphql3.UserQuery
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b
import app.coroutine.context.c
import r4.f_2
import r4.h_2

object UserBookmarksArticlesAdapter : a_2<UserQuery.Data> {
    /**
     * The position in this list is the index that reader.a1 returns and the when below matches.
     * For example, 1 means bookmarks, so reordering the list requires reordering the branches.
     */
    private val RESPONSE_NAMES = listOf("user", "bookmarks", "articles")

    override fun a(reader: f_2, customScalarAdapters: a0_2): UserQuery.Data {
        var user: UserQuery.User? = null
        var bookmarks: UserQuery.Bookmarks? = null
        var articles: UserQuery.Articles? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                // user and bookmarks go through delegates obtained with an extra .b() call, while
                // articles uses CountAdapter13.c() directly.
                0 -> user = TypenameAndFragmentAdapter3.c(true).b().a(reader, customScalarAdapters)
                1 -> bookmarks = CountRangeAdapter19.c().b().a(reader, customScalarAdapters)
                2 -> articles = CountAdapter13.c().a(reader, customScalarAdapters)
                else -> break
            }
        }
        // user and bookmarks may stay null; only articles falls back to n4.f_2.a when absent.
        return UserQuery.Data(
            user = user,
            bookmarks = bookmarks,
            articles = articles ?: n4.f_2.a(reader, "articles")
        )
    }

    /**
     * The names are written unconditionally, so a null user or bookmarks is still emitted under
     * its name and passed to its delegate.
     */
    override fun b(writer: h_2, customScalarAdapters: a0_2, value: UserQuery.Data) {
        writer.p0("user")
        TypenameAndFragmentAdapter3.c(true).b().b(writer, customScalarAdapters, value.user)
        writer.p0("bookmarks")
        CountRangeAdapter19.c().b().b(writer, customScalarAdapters, value.bookmarks)
        writer.p0("articles")
        CountAdapter13.c().b(writer, customScalarAdapters, value.articles)
    }
}
