/*
 * Converts a JSON object to and from SponsorInvoiceFragment.Payment. resolve reads __typename,
 * rewinds the reader and lets BalanceAdapter read the whole object as paymentFragment. writeValue
 * writes __typename and then BalanceAdapter's fields into the same object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameWrapperAdapter5 : Resolver<SponsorInvoiceFragment.Payment> {
  private val TYPENAME_KEYS: List<String> = AbstractQueueBase.listOf("__typename")

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SponsorInvoiceFragment.Payment {
    var __typename: String? = null
    // The loop keeps reading while the next selected name is __typename and stops at the first
    // name that is anything else.
    while (reader.selectName(TYPENAME_KEYS) == 0) {
      __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
    }

    // Rewinding lets BalanceAdapter start at the object's first field, so it also sees the fields
    // skipped by the loop above.
    reader.rewind()
    val paymentFragment =
        BalanceAdapter.resolve(reader, customScalarAdapters)

    if (__typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }

    return SponsorInvoiceFragment.Payment(
      __typename = __typename,
      paymentFragment = paymentFragment
    )
  }

  public override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SponsorInvoiceFragment.Payment
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SponsorInvoiceFragment.Payment
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

    // The fragment's fields follow __typename inside the current object with no key of their own,
    // which mirrors how resolve reads them from the same object.
    BalanceAdapter.toJson(writer, customScalarAdapters, value.paymentFragment)
  }
}
