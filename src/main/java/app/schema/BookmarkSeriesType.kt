/*
 * Companion value from the name "BookmarkSeries" plus one BookmarkType2 entry.
 */
package app.schema

import app.coroutine.context.u0_2

abstract class BookmarkSeriesType {
    companion object {
        val type = u0_2.a_2("BookmarkSeries")
            .b(listOf(BookmarkType2.bookmarkType)).a()
    }
}
