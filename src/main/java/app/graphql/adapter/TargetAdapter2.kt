/*
 * Reads and writes HideSponsorBillboardSaveMutation.HideSponsorBillboardSave, the mutation's
 * result object, which has one required field, target. Both directions delegate target to
 * IdAdapter9 through Adapters.wrap, so the JSON written has the shape of the JSON read.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.HideSponsorBillboardSaveMutation
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TargetAdapter2 : Resolver<HideSponsorBillboardSaveMutation.HideSponsorBillboardSave> {
  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: HideSponsorBillboardSaveMutation.HideSponsorBillboardSave
  ) = write(writer, customScalarAdapters, value)

  override
      fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HideSponsorBillboardSaveMutation.HideSponsorBillboardSave
      {
    // Set only when selectName matches "target". If the object ends without it,
    // CoroutineFailures.fail is called with "target" in place of the value.
    var _target: HideSponsorBillboardSaveMutation.Target? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _target = Adapters.wrap(IdAdapter9).resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return HideSponsorBillboardSaveMutation.HideSponsorBillboardSave(
      target = _target ?: CoroutineFailures.fail(reader, "target")
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: HideSponsorBillboardSaveMutation.HideSponsorBillboardSave
  ) {
    writer.name("target")
    Adapters.wrap(IdAdapter9).accept(writer, customScalarAdapters, value.target)
  }

  /**
   * Index 0 in this list is what the when branch for target matches on. Adding names means adding
   * branches at their indexes.
   */
  private val RESPONSE_NAMES = AbstractQueueBase.single("target")
}
