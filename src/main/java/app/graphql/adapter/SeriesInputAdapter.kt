/*
 * Writes the two variables of BookmarkSeriesTeaserWatcherQuery, seriesId through n4.b_2.a and
 * sizeSeriesCoverM through KeyScalarAdapter.writeValue, always both and in that order.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.BookmarkSeriesTeaserWatcherQuery

internal object SeriesInputAdapter {
    fun write(
        writer: r4.h_2,
        value: BookmarkSeriesTeaserWatcherQuery,
        customScalarAdapters: n4.a0_2,
        withDefaults: Boolean
    ) {
        writer.p0("seriesId")
        n4.b_2.a.b(writer, customScalarAdapters, value.seriesId)
        writer.p0("sizeSeriesCoverM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeSeriesCoverM)
    }
}
