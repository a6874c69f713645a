/*
 * Converts a JSON object holding two required double amounts, payable_balance and credit_max, to
 * and from FinanceFragment.Finance. The snake_case JSON keys map to camelCase properties.
 */
package app.feed12

import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.DoubleAdapter
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FinanceAdapter : Resolver<FinanceFragment.Finance> {
  private val RESPONSE_NAMES = listOf("payable_balance", "credit_max")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FinanceFragment.Finance {
    var payableBalance: Double? = null
    var creditMax: Double? = null
    while (true) {
      // Branch indexes follow RESPONSE_NAMES order: 0 is payable_balance and 1 is credit_max.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> payableBalance = DoubleAdapter.resolve(reader, customScalarAdapters)
        1 -> creditMax = DoubleAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing amount is reported by its JSON key, not by the property name. For example,
    // {"payable_balance":12.5} sends "credit_max" to CoroutineFailures.fail.
    return FinanceFragment.Finance(
      payableBalance = payableBalance ?: CoroutineFailures.fail(reader, "payable_balance"),
      creditMax = creditMax ?: CoroutineFailures.fail(reader, "credit_max")
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FinanceFragment.Finance) {
    writer.name("payable_balance")
    DoubleAdapter.accept(writer, customScalarAdapters, value.payableBalance)
    writer.name("credit_max")
    DoubleAdapter.accept(writer, customScalarAdapters, value.creditMax)
  }
}
