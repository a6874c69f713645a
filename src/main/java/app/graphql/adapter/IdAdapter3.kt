/*
 * Converts the result of CurrentUserDeleteMutation, an object with a single string id, to and from
 * JSON through StringAdapter.
 */
package app.graphql.adapter

import app.graphql3.CurrentUserDeleteMutation
import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import r4.JsonReader
import r4.JsonWriter

object IdAdapter3 : Adapter<CurrentUserDeleteMutation.CurrentuserDelete> {
  private val RESPONSE_NAMES = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserDeleteMutation.CurrentuserDelete {
    var id: String? = null

    // The loop reads id when selectName returns 0 and stops on any other index. id is non-nullable
    // in the result, so its absence goes to missingField rather than into the object.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return CurrentUserDeleteMutation.CurrentuserDelete(
      id = id ?: missingField(reader, "id"),
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CurrentUserDeleteMutation.CurrentuserDelete,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
