/*
 * Writes the PageProfileWatcherQuery variables in a fixed order: pageId through n4.b_2.a, then
 * sizeProfilePhotoS and sizeProfilePhotoM, both through KeyScalarAdapter.writeValue. Each p0 name
 * call comes directly before the write of its own value.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.PageProfileWatcherQuery

internal object PageSizeVariablesAdapter {
  fun write(
    writer: r4.h_2,
    value: PageProfileWatcherQuery,
    customScalarAdapters: n4.a0_2,
    withDefaultValues: Boolean
  ) {
    writer.p0("pageId")
    n4.b_2.a.b(writer, customScalarAdapters, value.pageId)
    writer.p0("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    writer.p0("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
  }
}
