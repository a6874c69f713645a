/*
 * Converts the Invest_energy object of PaymentPayForFragment between JSON and its data class,
 * which holds a single id field. resolve reads names until one outside ID_KEY ends the loop, and
 * accept hands off to write, which emits the id name and then its string value.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object IdOnlyAdapter4 : Resolver<PaymentPayForFragment.Invest_energy> {
  private val ID_KEY: List<String> = AbstractQueueBase.single("id")

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PaymentPayForFragment.Invest_energy,
  ) {
    write(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PaymentPayForFragment.Invest_energy {
    var id: String? = null

    while (true) {
      when (reader.selectName(ID_KEY)) {
        // If the string adapter yields null, the !! throws here, before the missing-field check
        // below is reached.
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)!!
        else -> break
      }
    }

    // An object with no id key leaves id null, and that case is reported through
    // CoroutineFailures.fail.
    if (id == null) CoroutineFailures.fail(reader, "id")
    return app.feed12.PaymentPayForFragment.Invest_energy(
        id = id
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PaymentPayForFragment.Invest_energy,
  ) {
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
  }
}
