/*
 * Writes the "diamond_transfer" variable of DiamondTransferPrototypeMutation as a JSON object
 * through QuantityTargetInputAdapter; there is no reading side.
 */
package app.graphql.adapter

import app.adapter2.QuantityTargetInputAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.DiamondTransferPrototypeMutation
import com.apollographql.apollo3.api.json.JsonWriter

internal object DiamondTransferWriter {
  fun write(
    writer: JsonWriter,
    value: DiamondTransferPrototypeMutation,
    customScalarAdapters: CustomScalarAdapters,
    ignoreDefaultParameters: Boolean
  ) {
    writer.name("diamond_transfer")
    // The value goes straight to Adapters.obj with no Adapters.nullable wrapper.
    Adapters.obj(QuantityTargetInputAdapter).accept(writer, customScalarAdapters, value.diamond_transfer)
  }
}
