/*
 * Reads and writes the Data of CurrentUserRemainingEnergyQuery, whose single field currentuser may
 * be null. The Currentuser object itself is handled by EnergySubscriptionAdapter inside nullable
 * and nonNull wrappers.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.CurrentUserRemainingEnergyQuery.Currentuser
import app.graphql3.CurrentUserRemainingEnergyQuery.Data
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CurrentUserAdapter2 : Resolver<Data> {
  private val RESPONSE_NAMES = listOf("currentuser")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    write(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var currentuser: Currentuser? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> currentuser = Adapters.nullable(Adapters.nonNull(EnergySubscriptionAdapter, false)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // There is no fail check here, so an absent currentuser key leaves the field null rather than
    // stopping the parse.
    return Data(
      currentuser = currentuser,
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Data,
  ) {
    // The key is written even when value.currentuser is null, and the nullable wrapper is handed
    // that null.
    writer.name("currentuser")
    Adapters.nullable(Adapters.nonNull(EnergySubscriptionAdapter, false)).accept(writer, customScalarAdapters, value.currentuser)
  }
}
