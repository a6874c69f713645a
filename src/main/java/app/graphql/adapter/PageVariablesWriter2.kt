package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.adapter2.PageAdminPermissionAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.CurrentUserAgencyAdminPagesQuery
import app.json.JsonWriter

internal object PageVariablesWriter2 {
  fun write(
    writer: JsonWriter,
    value: CurrentUserAgencyAdminPagesQuery,
    customScalarAdapters: CustomScalarAdapters,
    ignoreDefaultParameters: Boolean
  ) {
    // Every variable except beforeId is always written, in this fixed order.
    writer.name("businessId")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.businessId)
    writer.name("pageAdminPermission")
    PageAdminPermissionAdapter.accept(writer, customScalarAdapters, value.pageAdminPermission)
    // beforeId is written only when Present. Otherwise the key is left out entirely rather than
    // written as null.
    if(value.beforeId is Optional2.Present<*>) {
      writer.name("beforeId")
      Adapters.optional(Adapters.NullableStringAdapter).accept(writer, customScalarAdapters,
          value.beforeId)
    }
    writer.name("limit")
    Adapters.IntAdapter.accept(writer, customScalarAdapters, value.limit)
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
  }
}
