/*
 * Converts a Summary, a status plus a delivered amount, to and from JSON fields inside an object
 * the caller has already opened. accept forwards to writeDeliveredAmount, which emits status and
 * then delivered_amount. resolve collects both fields and reports any missing one through
 * CoroutineFailures.
 */
package app.feed12

import app.feed12.SponsorPurchaseDetailFragment.Summary
import app.adapter2.SponsorPurchaseSummaryStatusAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.SponsorPurchaseSummaryStatus

object DeliveredAmountAdapter : Resolver<Summary> {
  /**
   * selectName returns a position in this list, so in resolve 0 fills status and 1 fills
   * delivered_amount.
   */
  private val RESPONSE_FIELDS = listOf("status", "delivered_amount")

  public override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Summary,
  ) {
    writeDeliveredAmount(writer, customScalarAdapters, value)
  }

  public fun writeDeliveredAmount(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Summary,
  ) {
    // Only the two name/value pairs are written here; the caller opens and closes the enclosing
    // object.
    writer.name("status")
    // status goes through SponsorPurchaseSummaryStatusAdapter, the same adapter that reads it, so it converts between
    // JSON and SponsorPurchaseSummaryStatus.
    SponsorPurchaseSummaryStatusAdapter.write(writer, customScalarAdapters, value.status)
    writer.name("delivered_amount")
    Adapters.DoubleAdapter.accept(writer, customScalarAdapters, value.deliveredAmount)
  }

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Summary {
    var status: SponsorPurchaseSummaryStatus? = null
    var deliveredAmount: Double? = null
    // Reads until selectName yields an index other than 0 or 1. A repeated field keeps its last
    // value.
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> status = SponsorPurchaseSummaryStatusAdapter.resolve(reader, customScalarAdapters)
        1 -> deliveredAmount = Adapters.DoubleAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required, and a missing one is reported by its JSON name before Summary is
    // built.
    if (status == null) {
      CoroutineFailures.fail(reader, "status")
    }
    if (deliveredAmount == null) {
      CoroutineFailures.fail(reader, "delivered_amount")
    }
    return Summary(status, deliveredAmount)
  }
}
