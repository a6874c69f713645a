/*
 * Converts the current user object of CurrentUserRemainingEnergyQuery between JSON and Kotlin. It
 * holds a required id, a nullable remaining_energy count and a nullable energy_subscription
 * object, which SubscriptionAdapter handles. resolve collects the fields in whatever order they
 * arrive, then builds Currentuser once selectName finds no more known keys.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.CurrentUserRemainingEnergyQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EnergySubscriptionAdapter : Resolver<CurrentUserRemainingEnergyQuery.Currentuser> {
  /**
   * Positions here match the when branches: 0 is id, 1 is remaining_energy, 2 is
   * energy_subscription.
   */
  val RESPONSE_NAMES = listOf("id", "remaining_energy", "energy_subscription")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CurrentUserRemainingEnergyQuery.Currentuser {
    var id: String? = null
    var remainingEnergy: Int? = null
    var energySubscription: CurrentUserRemainingEnergyQuery.Energy_subscription? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        // remainingEnergy is Int?, so a remaining_energy of 0 is a real count and stays distinct
        // from null.
        1 -> remainingEnergy = Adapters.NullableIntAdapter.resolve(reader, customScalarAdapters)
        2 ->
            energySubscription =
                Adapters.nullable(Adapters.obj(SubscriptionAdapter, false)).resolve(reader,
                customScalarAdapters)
        else -> break
      }
    }
    // id must be present or the fail call runs. The other two fields are left null when absent.
    return CurrentUserRemainingEnergyQuery.Currentuser(
      id = id ?: CoroutineFailures.fail(reader, "id"),
      remaining_energy = remainingEnergy,
      energy_subscription = energySubscription
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
      CurrentUserRemainingEnergyQuery.Currentuser) {
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("remaining_energy")
    Adapters.NullableIntAdapter.accept(writer, customScalarAdapters, value.remaining_energy)
    // The key is named before the value, so energy_subscription appears in the output whether or
    // not the subscription is null.
    writer.name("energy_subscription")
    Adapters.nullable(Adapters.obj(SubscriptionAdapter, false)).accept(writer,
        customScalarAdapters, value.energy_subscription)
  }
}
