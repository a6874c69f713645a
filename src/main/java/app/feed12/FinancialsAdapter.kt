/*
 * Converts an InvestFinancials between JSON and its object form: resolve walks the object's keys
 * and fills the two fields, and accept writes them back in the same order. The update time goes
 * through the Calendar adapter registered for DateType in customScalarAdapters, and the financials
 * object goes through TypenameSubAdapter; both are wrapped in nullable.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.nullable
import app.coroutine.context.obj
import java.util.Calendar
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.DateType

object FinancialsAdapter : Resolver<InvestFinancials> {
  private val RESPONSE_NAMES = listOf(
      "financials_updated_time",
      "financials"
  )

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InvestFinancials {
    var _financialsUpdatedTime: Calendar? = null
    var _financials: InvestFinancialsFragment.Financials? = null

    // Any selectName result other than 0 or 1 ends the loop. A key that never appears leaves its
    // field null, and no missing key causes a failure.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _financialsUpdatedTime =
            nullable(customScalarAdapters.adapterFor<Calendar>(DateType.type)).resolve(reader,
            customScalarAdapters)

        1 -> _financials = nullable(obj(TypenameSubAdapter, true)).resolve(reader,
            customScalarAdapters)

        else -> break
      }
    }

    return InvestFinancials(financialsUpdatedTime = _financialsUpdatedTime, financials = _financials)
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InvestFinancials,
  ) {
    // Both keys are always written, even when their values are null.
    writer.name("financials_updated_time")
    nullable(customScalarAdapters.adapterFor<Calendar>(DateType.type)).accept(writer,
        customScalarAdapters, value.financialsUpdatedTime)

    writer.name("financials")
    nullable(obj(TypenameSubAdapter, true)).accept(writer, customScalarAdapters, value.financials)
  }
}
