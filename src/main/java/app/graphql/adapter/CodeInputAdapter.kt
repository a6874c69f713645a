/*
 * Writes the redeem mutation's variables as a single code field, taken from code3, into a JSON
 * object the caller has opened.
 */
package app.graphql.adapter

import app.graphql3.VoucherUnitRedeemMutation
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import r4.JsonWriter

object CodeInputAdapter {
  fun write(
    writer: JsonWriter,
    value: VoucherUnitRedeemMutation,
    customScalarAdapters: CustomScalarAdapters,
    serializeVariables: Boolean
  ) {
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code3)
  }
}
