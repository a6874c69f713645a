/*
 * Converts between reader/writer values and an Energy_subscription with id, status and renew_time.
 * a reads the three fields in any order until a1 returns a value with no branch, then builds the
 * object. b writes the fields back in list order. status goes through
 * InvestEnergySubscriptionStatusAdapter, and renew_time goes through the Calendar adapter that
 * customScalarAdapters returns for DateType.type.
 */
package app.graphql.adapter

import app.adapter2.InvestEnergySubscriptionStatusAdapter
import app.graphql3.CurrentUserRemainingEnergyQuery.Energy_subscription
import app.schema.DateType
import app.schema.InvestEnergySubscriptionStatus
import java.util.Calendar

object SubscriptionAdapter : n4.a_2<Energy_subscription> {
  private val RESPONSE_NAMES = listOf(
    "id",
    "status",
    "renew_time"
  )

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      Energy_subscription {
    var id: String? = null
    var status: InvestEnergySubscriptionStatus? = null
    var renewTime: Calendar? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> status = InvestEnergySubscriptionStatusAdapter.resolve(reader, customScalarAdapters)
        // b repeats this lookup, so both paths use whatever adapter is registered for
        // DateType.type.
        2 -> renewTime = customScalarAdapters.f<Calendar>(DateType.type).a(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // All three fields are required: each one left null is replaced by the result of n4.f_2.a with
    // the reader and that field's name.
    return Energy_subscription(
      id = id ?: n4.f_2.a(reader, "id"),
      status = status ?: n4.f_2.a(reader, "status"),
      renew_time = renewTime ?: n4.f_2.a(reader, "renew_time")
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: Energy_subscription
  ) {
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)
    writer.p0("status")
    InvestEnergySubscriptionStatusAdapter.write(writer, customScalarAdapters, value.status)
    writer.p0("renew_time")
    customScalarAdapters.f<Calendar>(DateType.type).b(writer, customScalarAdapters,
        value.renew_time)
  }
}
