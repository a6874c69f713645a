/*
 * Writes the three variables of SyteVanBillingBrareNixQuery into the given JSON writer, always in
 * the order businessId, walletId, sizeProfilePhotoS. None of them is optional, so every call emits
 * all three name/value pairs. The two ids go through StringAdapter and the size goes through
 * KeyScalarAdapter.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.SyteVanBillingBrareNixQuery
import r4.JsonWriter

object SyteVanBillingBrareNixVariablesAdapter {
  fun serializeVariables(writer: JsonWriter, value: SyteVanBillingBrareNixQuery, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
    value.also {
      writer.name("businessId")
      Adapters.StringAdapter.accept(writer, customScalarAdapters, it.businessId)
    }.also {
      writer.name("walletId")
      Adapters.StringAdapter.accept(writer, customScalarAdapters, it.walletId)
    }.also {
      writer.name("sizeProfilePhotoS")
      KeyScalarAdapter.writeValue(writer, customScalarAdapters, it.sizeProfilePhotoS)
    }
  }
}
