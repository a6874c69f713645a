/*
 * Reads and writes the Data of CurrentPageSaveProfileWebMutation, whose single response key
 * currentpage_save_profile maps onto the property currentpageSaveProfile. The nested object goes
 * through nullable(obj(TypenameFragmentsAdapter, true)) in both directions. Nothing is required,
 * so no path calls fail.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.nullable
import app.coroutine.context.obj
import app.graphql3.CurrentPageSaveProfileWebMutation.CurrentpageSaveProfile
import app.graphql3.CurrentPageSaveProfileWebMutation.Data
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SaveProfileAdapter : Resolver<Data> {
  private val RESPONSE_NAMES: List<String> = listOf("currentpage_save_profile")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var currentpage_save_profile: CurrentpageSaveProfile? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // If the key never appears, the variable stays null and Data gets currentpageSaveProfile =
        // null.
        0 -> currentpage_save_profile = nullable(obj(TypenameFragmentsAdapter, true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    return Data(
        currentpageSaveProfile = currentpage_save_profile
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) = writeValue(writer, customScalarAdapters, value)
  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    // The JSON key keeps its snake_case form, matching RESPONSE_NAMES, even though the Kotlin
    // property is camelCase.
    writer.name("currentpage_save_profile")
    nullable(obj(TypenameFragmentsAdapter, true)).writeValue(writer, customScalarAdapters, value.currentpageSaveProfile)
  }
}
