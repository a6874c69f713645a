/*
 * Writes the OfficialAccountPagesQuery variables into an object the caller has already opened.
 * beforeId and limit are written only when Present, so an Absent one leaves its key out. The two
 * profile photo sizes are always written.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.OfficialAccountPagesQuery
import com.apollographql.apollo3.api.json.JsonWriter

object PhotoSizeInputAdapter2 {
  fun toJson(
    writer: JsonWriter,
    `value`: OfficialAccountPagesQuery,
    customScalarAdapters: CustomScalarAdapters,
    toJsonWithDefaults: Boolean
  ) {
    // With both optionals Absent, the output holds only sizeProfilePhotoS and sizeProfilePhotoM.
    if(value.beforeId is Optional2.Present<*>) {
      writer.name("beforeId")
      Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.beforeId)
    }
    if(value.limit is Optional2.Present<*>) {
      writer.name("limit")
      Adapters.present(Adapters.NullableIntAdapter).toJson(writer, customScalarAdapters, value.limit)
    }
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
  }
}
