/*
 * Reads and writes UserPersonalInfoFragment.Facebook as a JSON object with a required id and an
 * optional name.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.NullableStringAdapter
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.feed12.UserPersonalInfoFragment.Facebook

object IdNameAdapter6: Resolver<Facebook> {
  private val FIELD_NAMES = listOf("id", "name")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Facebook {
    var id: String? = null
    var name: String? = null

    // Each matched name fills its variable, and the loop ends at the first selectName result other
    // than 0 or 1.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = StringAdapter.resolve(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only id is enforced, so an object without name gives Facebook(id, null).
    if (id == null) missingField(reader, "id")

    return Facebook(id, name)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Facebook) {
    writer.name("id")
    StringAdapter.accept(writer, customScalarAdapters, value.id)
    // Both keys are written on every call, name included when value.name is null.
    writer.name("name")
    NullableStringAdapter.accept(writer, customScalarAdapters, value.name)
  }
}
