package app.graphql.adapter

import app.graphql3.BookmarkSeriesSaveMutation.SaveResult
import app.graphql3.BookmarkSeriesSaveMutation.Series

object SeriesWrapperAdapter2 : n4.a_2<SaveResult> {
    private val RESPONSE_NAMES = listOf("series")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): SaveResult {
        var series: Series? = null
        loop@while(true) {
            when(reader.a1(RESPONSE_NAMES)) {
                // Only n4.b_2.c wraps TypedBadgeAdapter here, with no outer n4.b_2.b, and b writes
                // with the same wrapper.
                0 -> series = n4.b_2.c(TypedBadgeAdapter, true).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // series is required, so a null after the loop goes to the fallback call.
        return SaveResult(
                series = series ?: n4.f_2.a(reader, "series"))
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2,
            value: SaveResult) {
        writer.p0("series")
        n4.b_2.c(TypedBadgeAdapter, true).b(writer, customScalarAdapters, value.series)
    }
}
