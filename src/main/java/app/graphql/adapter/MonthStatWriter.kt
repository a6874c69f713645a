/*
 * Serializes the variables of InvestSecurityByIdQuery into a JSON object. id and loadMonthStat are
 * written on every call, and the two date bounds are written only when they are set. Dates go
 * through the adapter that customScalarAdapters registers for DateType.type, as java.util.Calendar
 * values.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.graphql3.InvestSecurityByIdQuery
import app.schema.DateType
import com.apollographql.apollo3.api.json.JsonWriter

internal object MonthStatWriter {
  fun write(
    writer: JsonWriter,
    value: InvestSecurityByIdQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("loadMonthStat")
    Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.loadMonthStat)
    // When the Optional2 is not Present, the key is left out entirely. A Present value that wraps
    // null still writes the key and passes null to the nullable adapter.
    if (value.invest_month_stat_date_from is Optional2.Present<*>) {
      writer.name("invest_month_stat_date_from")
      Adapters.present(Adapters.nullable(customScalarAdapters.responseAdapterFor<java.util.Calendar>(DateType.type))).accept(
          writer = writer,
          customScalarAdapters = customScalarAdapters,
          value = value.invest_month_stat_date_from
      )
    }

    if (value.invest_month_stat_date_to is Optional2.Present<*>) {
      writer.name("invest_month_stat_date_to")
      Adapters.present(Adapters.nullable(customScalarAdapters.responseAdapterFor<java.util.Calendar>(DateType.type))).accept(
          writer = writer,
          customScalarAdapters = customScalarAdapters,
          value = value.invest_month_stat_date_to
      )
    }
  }
}
