/*
 * Writes the variables of a DraftAllQuery to writer as name/value pairs in a fixed order. pageId,
 * loadDraftSeries and the five size fields are written on every call. articleBefore, articleLimit
 * and seriesLimit are written only when their value is an instance of n4.y0_2.c_2. With none of
 * the three passing the check, seven names reach the writer; with all three passing, ten do.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.DraftAllQuery

object PageQueryInputAdapter2 {
  public fun writeVariables(
    writer: r4.h_2,
    `value`: DraftAllQuery,
    customScalarAdapters: n4.a0_2,
    withDefaults: Boolean
  ) {
    writer.p0("pageId")
    n4.b_2.a.b(writer, customScalarAdapters, value.pageId)
    if (value.articleBefore is n4.y0_2.c_2<*>) {
      writer.p0("articleBefore")
      n4.b_2.e(n4.b_2.i).d(writer,
          customScalarAdapters, value.articleBefore)
    }

    // articleLimit and seriesLimit use the n4.b_2.k wrapper, while articleBefore uses n4.b_2.i.
    if (value.articleLimit is n4.y0_2.c_2<*>) {
      writer.p0("articleLimit")
      n4.b_2.e(n4.b_2.k).d(writer, customScalarAdapters,
          value.articleLimit)
    }

    if (value.seriesLimit is n4.y0_2.c_2<*>) {
      writer.p0("seriesLimit")
      n4.b_2.e(n4.b_2.k).d(writer, customScalarAdapters,
          value.seriesLimit)
    }

    // loadDraftSeries has no presence check and goes through n4.b_2.f. It sits between the
    // optional fields and the size fields.
    writer.p0("loadDraftSeries")
    n4.b_2.f.b(writer, customScalarAdapters, value.loadDraftSeries)
    writer.p0("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    writer.p0("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
    writer.p0("sizeSeriesCoverM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeSeriesCoverM)
    writer.p0("sizePostTeaserM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePostTeaserM)
    writer.p0("sizePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)
  }
}
