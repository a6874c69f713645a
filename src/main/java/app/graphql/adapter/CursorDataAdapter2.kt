/*
 * Converts a ZalveRenSecurityQuery range, made of an optional before cursor and a required data
 * list, between JSON and ZalveRenSecurityQuery.Range. resolve reads both fields in any order and
 * builds the Range once the loop ends. accept writes before and then data, using the same adapters
 * as reading.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ZalveRenSecurityQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CursorDataAdapter2 : Resolver<ZalveRenSecurityQuery.Range> {
  private val FIELD_NAMES: List<String> = listOf("before", "data")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ZalveRenSecurityQuery.Range {
    // before has no missingField check, so a response without that key leaves it null.
    var before: String? = null
    var data: List<ZalveRenSecurityQuery.SearchItem?>? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> before = Adapters.nullableStringAdapter.resolve(reader, customScalarAdapters)
        // Each element may be null and is parsed by TypenameValueAdapter7. An empty list still counts
        // as present.
        1 -> data = Adapters.list(Adapters.nullable(TypenameValueAdapter7, true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only data is required: if its key never appeared, the null local goes to
    // CoroutineFailures.missingField.
    return ZalveRenSecurityQuery.Range(
      before = before,
      data = data ?: CoroutineFailures.missingField(reader, "data")
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ZalveRenSecurityQuery.Range,
  ) {
    writer.name("before")
    Adapters.nullableStringAdapter.accept(writer, customScalarAdapters, value.before)

    writer.name("data")
    Adapters.list(Adapters.nullable(TypenameValueAdapter7, true)).accept(writer, customScalarAdapters, value.data)

  }
}
