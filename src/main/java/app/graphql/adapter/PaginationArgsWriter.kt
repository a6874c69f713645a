/*
 * Writes the BookmarkSeriesQuery variables into one object. The values before and limit are each
 * wrapped by n4.b_2.e, over n4.b_2.i and n4.b_2.k, and sizeSeriesCoverM goes through
 * KeyScalarAdapter.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.BookmarkSeriesQuery

object PaginationArgsWriter {
    fun writeVariables(
        writer: r4.h_2,
        value: BookmarkSeriesQuery,
        customScalarAdapters: n4.a0_2,
        withDefaultValues: Boolean
    ) {
        // optional variables are written only when present
        val optval_before = value.before
        if (optval_before is n4.y0_2.c_2<*>) {
            writer.p0("before")
            n4.b_2.e(n4.b_2.i).b(writer, customScalarAdapters, optval_before)
        }
        val optval_limit = value.limit
        if (optval_limit is n4.y0_2.c_2<*>) {
            writer.p0("limit")
            n4.b_2.e(n4.b_2.k).b(writer, customScalarAdapters, optval_limit)
        }
        // sizeSeriesCoverM has no type check, so it is written on every call, always after any
        // before and limit.
        writer.p0("sizeSeriesCoverM")
        KeyScalarAdapter.writeValue(
            writer,
            customScalarAdapters,
            value.sizeSeriesCoverM
        )
    }
}
