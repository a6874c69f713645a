/*
 * Converts UserProfileNavigationQuery.Range to and from a JSON object whose only field, data, is a
 * list. Each list element goes through IdTotalAdapter2, wrapped by Adapters.obj and Adapters.list.
 * resolve reads names until selectName stops returning 0, then requires that data was seen.
 * writeValue emits the same key and list, so its output has the shape resolve accepts.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.UserProfileNavigationQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "UnusedVariable", "NestedLambdaShadowedImplicitParameter", "ReplaceManualRangeWithIndicesCalls")
object DataListAdapter12 : Resolver<UserProfileNavigationQuery.Range> {
  /**
   * Index 0 of this list is the only result resolve's when branch stores; everything else stops
   * the scan.
   */
  private val DATA_FIELD_NAMES: List<String> = AbstractQueueBase.singletonListOf("data")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserProfileNavigationQuery.Range) {
    writeValue(writer,
        customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): UserProfileNavigationQuery.Range {
    var data: List<UserProfileNavigationQuery.Data1>? = null

    while (true) {
      when (reader.selectName(DATA_FIELD_NAMES)) {
        0 -> data =
            Adapters.list(Adapters.obj(IdTotalAdapter2)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // data is assigned only in the index 0 branch, so null here means the key never matched or its
    // decoded value was null.
    if (data == null) {
      CoroutineFailures.fail(reader, "data")
    }
    return UserProfileNavigationQuery.Range(data)
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserProfileNavigationQuery.Range
  ) {
    writer.name("data")
    // The same list-of-obj composition as in resolve, so reading and writing use one element
    // adapter.
    Adapters.list(Adapters.obj(IdTotalAdapter2)).writeValue(writer, customScalarAdapters, value.data)
  }
}
