/*
 * Converts VoucherTypeQuery.Range to and from a JSON object whose single field, data, is a list of
 * Data1 elements handled by LogoInfoAdapter through Adapters.obj inside Adapters.list. resolve
 * takes data when selectName returns 0 and ends at any other result. It then hands a missing data
 * field to CoroutineFailures.fail. writeValue mirrors this by writing the key and the list.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.VoucherTypeQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "UnusedVariable", "NestedLambdaShadowedImplicitParameter", "ReplaceManualRangeWithIndicesCalls")
object ReferencedListAdapter : Resolver<VoucherTypeQuery.Range> {
  /**
   * Index 0 is the only position resolve stores; the list has no other entries.
   */
  private val DATA_FIELD_NAMES: List<String> = AbstractQueueBase.singletonListOf("data")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VoucherTypeQuery.Range) {
    writeValue(writer,
        customScalarAdapters, value as VoucherTypeQuery.Range)
  }

  override fun resolve(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): VoucherTypeQuery.Range {
    var data: List<VoucherTypeQuery.Data1>? = null

    while (true) {
      // A repeated data key is decoded again and replaces the earlier list.
      when (reader.selectName(DATA_FIELD_NAMES)) {
        0 -> data =
            Adapters.list(Adapters.obj(LogoInfoAdapter)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Null means no name matched index 0 or the decoded list was null.
    if (data == null) {
      CoroutineFailures.fail(reader, "data")
    }
    return VoucherTypeQuery.Range(data)
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VoucherTypeQuery.Range
  ) {
    writer.name("data")
    Adapters.list(Adapters.obj(LogoInfoAdapter)).writeValue(writer, customScalarAdapters, value.data)
  }
}
