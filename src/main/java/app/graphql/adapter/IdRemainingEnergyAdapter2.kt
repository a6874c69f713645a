/*
 * Maps the feed query's current user, an id and an optional remaining energy, to and from JSON.
 * fromJson collects both fields in any order until a selectName result outside the list ends the
 * loop. toJson always writes both keys, even when the energy is null.
 */
package app.graphql.adapter

import app.coroutine.context.Adapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.missingField
import app.graphql2.FeedQuery
import r4.JsonReader
import r4.JsonWriter

object IdRemainingEnergyAdapter2 : Adapter<FeedQuery.Currentuser> {
  private val RESPONSE_NAMES = listOf<String>(
    "id",
    "remaining_energy"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FeedQuery.Currentuser {
    var id: String? = null
    var remaining_energy: Int? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> remaining_energy = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id is required, and its absence is reported through missingField; remaining_energy may stay
    // null, so an object without it still yields a user.
    return FeedQuery.Currentuser(
      id = id ?: missingField(reader, "id"),
      remaining_energy = remaining_energy
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedQuery.Currentuser
  ) {
    writer.run {
      name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      name("remaining_energy")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.remaining_energy)
    }
  }
}
