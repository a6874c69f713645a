/*
 * Reads and writes the CurrentuserPagePrototype of CurrentUserPagePrototypeMutation, an object
 * whose single optional string token is handled by NullableStringAdapter in both directions.
 * Nothing is required, so no path calls fail.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.NullableStringAdapter
import app.coroutine.context.Resolver
import app.graphql3.CurrentUserPagePrototypeMutation.CurrentuserPagePrototype
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TokenAdapter : Resolver<CurrentuserPagePrototype> {
  private val RESPONSE_NAMES: List<String> = listOf("token")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentuserPagePrototype {
    var token: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // An empty object {} leaves token null and yields CurrentuserPagePrototype(token = null).
        0 -> token = NullableStringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    return CurrentuserPagePrototype(
        token = token
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentuserPagePrototype) = writeValue(writer, customScalarAdapters, value)
  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentuserPagePrototype) {
    // The token key is always written, even when its value is null.
    writer.name("token")
    NullableStringAdapter.writeValue(writer, customScalarAdapters, value.token)
  }
}
