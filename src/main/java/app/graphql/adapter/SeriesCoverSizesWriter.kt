/*
 * Writes a BookmarksQuery's size variables into a JSON writer. Each is a name written with p0,
 * followed by its value written by KeyScalarAdapter.writeValue.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.BookmarksQuery
import app.coroutine.context.a0_2
import r4.h_2

/** Writes the BookmarksQuery variables: its five photo sizes, in the document's order. */
object SeriesCoverSizesWriter {
    /**
     * Every call writes all five pairs in this fixed order. None is skipped, unlike the optional
     * variables in QuestionPagingWriter, which are guarded by a presence check.
     */
    fun write(writer: h_2, value: BookmarksQuery, customScalarAdapters: a0_2, withDefaultValues: Boolean) {
        writer.p0("sizeSeriesCoverM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeSeriesCoverM)
        writer.p0("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
        writer.p0("sizeProfilePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
        writer.p0("sizePostTeaserM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePostTeaserM)
        writer.p0("sizePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)
    }
}
