/*
 * Maps PaymentsHistoryQuery.Payments, whose one required field "range" is handled by
 * BeforeDataAdapter in both resolve and toJson. No nullable wrapper is involved, so the range must
 * be present.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.PaymentsHistoryQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RangeOnlyAdapter3 : Resolver<PaymentsHistoryQuery.Payments> {
  private val RESPONSE_NAMES: List<String> = listOf("range")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PaymentsHistoryQuery.Payments) {
    toJson(writer, customScalarAdapters, value)
  }

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentsHistoryQuery.Payments {
    var range: PaymentsHistoryQuery.Range? = null
    while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
            // Reading stops at the first selectName result other than 0; an object lacking "range"
            // leaves the local null.
            0 -> range = Adapters.obj(BeforeDataAdapter).resolve(reader, customScalarAdapters)
            else -> break
        }
    }
    val range0 = range
    // The missing required field is reported by its JSON name "range" before Payments is
    // constructed.
    if(range0 == null) {
      CoroutineFailures.fail(reader, "range")
    }
    return PaymentsHistoryQuery.Payments(range = range0)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PaymentsHistoryQuery.Payments
  ) {
    writer.name("range")
    Adapters.obj(BeforeDataAdapter).accept(writer, customScalarAdapters, value.range)
  }
}
