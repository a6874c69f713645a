/*
 * Converts a VoucherUnitsQuery.Range to and from JSON: a before cursor plus a list of data
 * entries. Each entry is passed to TypedFragmentAdapter or is null.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.VoucherUnitsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object PageSliceAdapter : Resolver<VoucherUnitsQuery.Range> {
  private val FIELD_NAMES = listOf("before", "data")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoucherUnitsQuery.Range {
    var before: String? = null
    var data: List<VoucherUnitsQuery.Data1?>? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        // before has no fail fallback below, so a missing cursor gives before = null rather than a
        // failure.
        0 -> before = Adapters.CursorAdapter.resolve(reader, customScalarAdapters)
        // The list itself is required, but each element may be null. An array such as [{...},
        // null] gives a two-entry list whose second entry is null.
        1 -> data = Adapters.list(Adapters.nullable(Adapters.obj(TypedFragmentAdapter, true))).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only a missing data key leads to CoroutineFailures.fail.
    return VoucherUnitsQuery.Range(
      before = before,
      data = data ?: CoroutineFailures.fail(reader, "data")
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VoucherUnitsQuery.Range) {
    // The before key is written on every call, even when the cursor is null.
    writer.name("before")
    Adapters.CursorAdapter.accept(writer, customScalarAdapters, value.before)
    writer.name("data")
    Adapters.list(Adapters.nullable(Adapters.obj(TypedFragmentAdapter, true))).accept(writer, customScalarAdapters,
        value.data)
  }
}
