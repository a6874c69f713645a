/*
 * Converts Bookmark_series_save of BookmarkSeriesSaveMutation. Its required series field goes
 * through TypedBadgeAdapter wrapped by n4.b_2.c with true, with no outer n4.b_2.b wrapping.
 */
package app.graphql.adapter

import app.graphql3.BookmarkSeriesSaveMutation.Bookmark_series_save
import app.graphql3.BookmarkSeriesSaveMutation.Series

object SeriesWrapperAdapter2 : n4.a_2<Bookmark_series_save> {
    private val RESPONSE_NAMES = listOf("series")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Bookmark_series_save {
        var series: Series? = null
        loop@while(true) {
            when(reader.a1(RESPONSE_NAMES)) {
                0 -> series = n4.b_2.c(TypedBadgeAdapter, true).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // series is non-null in the result. An absent field is replaced by the result of n4.f_2.a
        // for the reader and "series".
        return Bookmark_series_save(
                series = series ?: n4.f_2.a(reader, "series"))
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2,
            value: Bookmark_series_save) {
        writer.p0("series")
        n4.b_2.c(TypedBadgeAdapter, true).b(writer, customScalarAdapters, value.series)
    }
}
