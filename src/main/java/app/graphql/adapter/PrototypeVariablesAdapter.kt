/*
 * Writes the variables of the diamond transfer save mutation as JSON name and value pairs: a
 * string prototype, a nested diamond_transfer input object, five size values through
 * KeyScalarAdapter, and the optional asUser and asPage. Required variables are written on every
 * call, and the optional ones only when they are set.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.adapter2.QuantityTargetInputAdapter
import app.graphql3.DiamondTransferSaveMutation
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

public object PrototypeVariablesAdapter {
  public fun write(
    writer: JsonWriter,
    value: DiamondTransferSaveMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    writer.name("prototype")
    StringAdapter.toJson(writer, customScalarAdapters, value.prototype)
    writer.name("diamond_transfer")
    // obj() writes the diamondTransfer input as a nested JSON object rather than as a scalar.
    QuantityTargetInputAdapter.obj().toJson(writer, customScalarAdapters, value.diamondTransfer)
    writer.name("sizePostTeaserM")
    KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizePostTeaserM)
    writer.name("sizeCommentPhotoM")
    KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizeCommentPhotoM)
    writer.name("sizeProfilePhotoM")
    KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizeProfilePhotoM)
    writer.name("sizeProfilePhotoS")
    KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizeProfilePhotoS)
    writer.name("sizePhotoM")
    KeyScalarAdapter.toJson(writer, customScalarAdapters, value.sizePhotoM)
    // An Absent asUser leaves the key out entirely, while Present(null) still writes the key with
    // a JSON null, so the server sees the two cases differently.
    if(value.asUser is Optional.Present<*>) {
      writer.name("asUser")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.asUser)
    }
    if(value.asPage is Optional.Present<*>) {
      writer.name("asPage")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.asPage)
    }
  }
}
