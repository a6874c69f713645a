/*
 * Writes the variables of a CurrentUserPagesEditQuery as JSON name/value pairs in a fixed order,
 * each value through its own scalar adapter. It opens and closes no object, so the caller must
 * begin an object on writer before calling write and end it afterwards.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.CurrentUserPagesEditQuery
import app.coroutine.context.BooleanAdapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.IntAdapter
import app.coroutine.context.StringAdapter
import r4.JsonWriter

object AccountPageInputAdapter {
  fun write(
    writer: JsonWriter,
    value: CurrentUserPagesEditQuery,
    customScalarAdapters: CustomScalarAdapters,
    isStrict: Boolean,
  ) {
    writer.name("selectedAccountId")
    StringAdapter.toJson(writer, customScalarAdapters, value.selectedAccountId)

    writer.name("isLoadSelectedPageAccount")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isLoadSelectedPageAccount)

    writer.name("isLoadCurrentuser")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isLoadCurrentuser)

    // beforeId is the only conditional entry. Its name and value are written together only when it
    // is an n4.y0_2.c_2; otherwise the key is left out entirely.
    if (value.beforeId is n4.y0_2.c_2<*>) {
      writer.name("beforeId")
      n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters, value.beforeId)
    }

    writer.name("limit")
    IntAdapter.toJson(writer, customScalarAdapters, value.limit)

    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizeProfilePhotoS)
  }
}
