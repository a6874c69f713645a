package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.CurrentUserPagesEditQuery
import app.coroutine.context.BooleanAdapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.IntAdapter
import app.coroutine.context.NullableStringAdapter
import app.coroutine.context.Optional
import app.coroutine.context.StringAdapter
import app.coroutine.context.present
import r4.JsonWriter

/**
 * Writes the variables for CurrentUserPagesEditQuery; only "beforeId" can be left out.
 */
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

    // beforeId is written only when Present, so an absent value omits the key while Present(null)
    // sends an explicit null.
    when(value.beforeId) {
      is Optional.Present<*> -> {
        writer.name("beforeId")
        NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.beforeId)
      }
      else -> {}
    }

    writer.name("limit")
    IntAdapter.toJson(writer, customScalarAdapters, value.limit)

    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizeProfilePhotoS)
  }
}
