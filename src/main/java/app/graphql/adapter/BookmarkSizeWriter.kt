/*
 * Writes a BookmarkLocationSaveMutation's properties in a fixed order: bookmark goes through
 * LinkInputAdapter wrapped by b_2.d, and then sizeProfilePhotoS goes through
 * KeyScalarAdapter.writeValue. Each value comes right after writer.p0 is called with its name.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.adapter2.LinkInputAdapter
import app.graphql3.BookmarkLocationSaveMutation
import app.coroutine.context.a0_2
import app.coroutine.context.b_2
import r4.h_2

public object BookmarkSizeWriter {
  public fun write(
    writer: h_2,
    `value`: BookmarkLocationSaveMutation,
    customScalarAdapters: a0_2,
    withDefaultValues: Boolean,
  ) {
    writer.p0("bookmark")
    b_2.d(LinkInputAdapter, false).b(writer, customScalarAdapters, value.bookmark)
    writer.p0("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters,
            value.sizeProfilePhotoS)
  }
}
