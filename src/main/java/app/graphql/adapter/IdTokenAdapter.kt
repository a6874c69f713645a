/*
 * Reads and writes the BusinessPrototype of CurrentUserBusinessPrototypeQuery, an object with a
 * required string id and an optional string token. resolve fills both from whatever keys appear
 * and then enforces only id; writeValue always emits both keys.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.NullableStringAdapter
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import app.graphql3.CurrentUserBusinessPrototypeQuery.BusinessPrototype
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdTokenAdapter : Resolver<BusinessPrototype> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "token"
  )

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BusinessPrototype {
    var id: String? = null
    var token: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.resolve(reader, customScalarAdapters)
        // token goes through NullableStringAdapter, so a JSON null or a missing key leaves it
        // null; {"id": "a1"} gives BusinessPrototype(id = "a1", token = null).
        1 -> token = NullableStringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    if (id == null) {
      fail(reader, "id")
    }
    return BusinessPrototype(
        id = id,
        token = token
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BusinessPrototype) = writeValue(writer, customScalarAdapters, value)
  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BusinessPrototype) {
    writer.name("id")
    StringAdapter.writeValue(writer, customScalarAdapters, value.id)
    // The token key is written even when its value is null, so the output always has both keys.
    writer.name("token")
    NullableStringAdapter.writeValue(writer, customScalarAdapters, value.token)
  }
}
