/*
 * Writes the variables of a security-by-slug query: slug and loadMonthStat every time, and each of
 * the two month-stat date bounds only when its Optional2 is Present.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.DateType
import java.util.Calendar

object MonthStatQueryAdapter {
   fun write(writer: JsonWriter,value: app.graphql3.InvestSecurityBySlugQuery,customScalarAdapters: CustomScalarAdapters,withDefaults: Boolean) {
      writer.name("slug")
      Adapters.StringAdapter.accept(writer,customScalarAdapters,value.slug)
      writer.name("loadMonthStat")
      Adapters.BooleanAdapter.accept(writer,customScalarAdapters,value.loadMonthStat)
      // The date bounds go through the Calendar adapter registered for DateType in
      // customScalarAdapters, looked up on each call. The inner nullable wrapping lets a Present
      // bound carry a null Calendar, which still writes the key, unlike a bound that is not
      // Present.
      if(value.investMonthStatDateFrom is app.coroutine.context.Optional2.Present<*>) {
         writer.name("invest_month_stat_date_from")
         Adapters.present(Adapters.nullable(customScalarAdapters.adapterFor<Calendar>(DateType.type))).accept(writer,customScalarAdapters,value.investMonthStatDateFrom)
      }

      if(value.investMonthStatDateTo is app.coroutine.context.Optional2.Present<*>) {
         writer.name("invest_month_stat_date_to")
         Adapters.present(Adapters.nullable(customScalarAdapters.adapterFor<Calendar>(DateType.type))).accept(writer,customScalarAdapters,value.investMonthStatDateTo)
      }
   }
}
