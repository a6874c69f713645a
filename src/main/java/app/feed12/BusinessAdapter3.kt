/*
 * Converts a Wallet to and from a JSON object with the single key "business", whose nested value
 * goes through IdOnlyAdapter8 wrapped by obj() and nullable(). toJson hands off to write, and
 * fromJson gathers the key in a loop before building the Wallet.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object BusinessAdapter3 : Adapter<NotificationPaymentPay.Wallet> {
  private val RESPONSE_NAMES: List<String> = listOf("business")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NotificationPaymentPay.Wallet,
  ) {
    write(writer, customScalarAdapters, `value`)
  }

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NotificationPaymentPay.Wallet {
    var business: NotificationPaymentPay.Business? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> business =
            IdOnlyAdapter8.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // There is no missingField check here, so an absent "business" key leaves the variable null
    // and the Wallet is built with business = null.
    return NotificationPaymentPay.Wallet(
      business = business
    )
  }

  public fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NotificationPaymentPay.Wallet,
  ) {
    writer.name("business")
    IdOnlyAdapter8.obj().nullable().toJson(writer, customScalarAdapters,
        `value`.business)
  }
}
