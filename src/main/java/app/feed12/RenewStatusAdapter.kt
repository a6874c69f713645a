/*
 * Converts a renew status record with an id, a subscription status and a renew time to and from
 * JSON. The status goes through InvestEnergySubscriptionStatusAdapter. The renew time goes through
 * the custom-scalar adapter registered for DateType, which is looked up from customScalarAdapters
 * on every read and write. A missing key goes to missingField, imported here as
 * assertThatResolved.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures.missingField as assertThatResolved
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.UserPersonalInfoFragment.EnergySubscription as RenewStatusData
import app.adapter2.InvestEnergySubscriptionStatusAdapter as InvestEnergySubscriptionStatusAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.DateType
import app.schema.InvestEnergySubscriptionStatus
import java.util.Calendar

object RenewStatusAdapter : Resolver<RenewStatusData> {
  /**
   * The order here matches the when branches: 0 is id, 1 is status, 2 is renew_time.
   */
  private val responseNames = listOf("id",
      "status",
      "renew_time")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RenewStatusData {
    var _id: String? = null
    var _status: InvestEnergySubscriptionStatus? = null
    var _renewTime: Calendar? = null
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> _id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> _status = InvestEnergySubscriptionStatusAdapter.resolve(reader, customScalarAdapters)
        // The result is cast to Calendar, so a null result fails the non-null cast instead of
        // reaching assertThatResolved.
        2 -> _renewTime = customScalarAdapters.adapterFor<Calendar>(DateType.type).resolve(reader, customScalarAdapters) as Calendar
        else -> break
      }
    }
    // All three keys are required and are checked in argument order: id, then status, then
    // renew_time.
    return RenewStatusData(
        id = _id ?: assertThatResolved(reader, "id"),
        status = _status ?: assertThatResolved(reader, "status"),
        renewTime = _renewTime ?: assertThatResolved(reader, "renew_time")
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RenewStatusData
  ) = write(writer, customScalarAdapters, value)

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RenewStatusData) {
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("status")
    InvestEnergySubscriptionStatusAdapter.write(writer, customScalarAdapters, value.status)
    writer.name("renew_time")
    customScalarAdapters.adapterFor<Calendar>(DateType.type).accept(writer, customScalarAdapters, value.renewTime)
  }
}
