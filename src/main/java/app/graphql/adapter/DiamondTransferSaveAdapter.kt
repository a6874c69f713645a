/*
 * Converts the data root of DiamondTransferSaveMutation to and from JSON, where the only key,
 * diamond_transfer_save, carries an object handled by TypedTargetAdapter through wrap with true.
 * Both directions build the same wrapped adapter. Changing its arguments in one place and not the
 * other would make the written JSON differ from what resolve reads.
 */
package app.graphql.adapter

import app.coroutine.context.fail
import app.coroutine.context.wrap

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.DiamondTransferSaveMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DiamondTransferSaveAdapter : Resolver<DiamondTransferSaveMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("diamond_transfer_save")

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DiamondTransferSaveMutation.Data,
  ) {
    writer.name("diamond_transfer_save")
    wrap(TypedTargetAdapter, true).accept(writer, customScalarAdapters, value.diamondTransferSave)
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DiamondTransferSaveMutation.Data,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun resolve(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): DiamondTransferSaveMutation.Data {
    var diamondTransferSave: DiamondTransferSaveMutation.DiamondTransferSave? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> diamondTransferSave = wrap(TypedTargetAdapter, true).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The mutation result is required. If the key never appeared or resolved to null, its name
    // goes to fail instead of a Data with an empty result being built.
    if (diamondTransferSave == null) {
      fail(reader, "diamond_transfer_save")
    }
    return DiamondTransferSaveMutation.Data(
      diamondTransferSave = diamondTransferSave
    )
  }
}
