/*
 * Maps the mutation's target object to and from JSON, holding only its id string.
 */
package app.graphql.adapter

import app.graphql3.HideSponsorSaveMutation
import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import r4.JsonReader
import r4.JsonWriter

object IdObjectAdapter : Adapter<HideSponsorSaveMutation.Target> {
  private val RESPONSE_NAMES = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HideSponsorSaveMutation.Target {
    var id: String? = null
    // Loops until selectName gives anything other than 0, the index of id in RESPONSE_NAMES.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break@loop
      }
    }
    // An object without id stops here through missingField instead of yielding a Target with a
    // null id.
    id ?: missingField(reader, "id")
    return HideSponsorSaveMutation.Target(
        id = id
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: HideSponsorSaveMutation.Target
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
