/*
 * Converts NotificationPaymentPay.Payment between JSON and objects. resolve gathers id, status,
 * pay_for and wallet from keys in any order, each through its own adapter. accept writes them back
 * in the order of RESPONSE_NAMES with the same adapters.
 */
package app.feed12

import app.adapter2.LocaleEnumAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.PaymentStatus

object WalletItemAdapter : Resolver<NotificationPaymentPay.Payment> {

  /**
   * The JSON key "pay_for" fills pay_for; list order fixes the branch indices below.
   */
  private val RESPONSE_NAMES = listOf("id", "status", "pay_for", "wallet")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationPaymentPay.Payment {
    var id: String? = null
    var status: PaymentStatus? = null
    var pay_for: NotificationPaymentPay.Pay_for? = null
    var wallet: NotificationPaymentPay.Wallet? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        // status is parsed by LocaleEnumAdapter into a PaymentStatus value rather than kept as a
        // string.
        1 -> status = LocaleEnumAdapter.resolve(reader, customScalarAdapters)
        // pay_for is the only field wrapped in Adapters.nullable, which matches its optional role
        // in the constructor call below.
        2 -> pay_for = Adapters.nullable(Adapters.objectAdapter(ArticleItemAdapter3, true)).resolve(reader, customScalarAdapters)
        3 -> wallet = Adapters.objectAdapter(BusinessAdapter3).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // id, status and wallet are required and go to missingField when absent; pay_for may stay null.
    return NotificationPaymentPay.Payment(
        id = id ?: CoroutineFailures.missingField(reader, "id"),
        status = status ?: CoroutineFailures.missingField(reader, "status"),
        pay_for = pay_for,
        wallet = wallet ?: CoroutineFailures.missingField(reader, "wallet")
    )
  }

  /**
   * All four names are written on every call, including pay_for when it is null. The surrounding
   * object is neither opened nor closed here.
   */
  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationPaymentPay.Payment) {
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("status")
    LocaleEnumAdapter.toJson(writer, customScalarAdapters, value.status)
    writer.name("pay_for")
    Adapters.nullable(Adapters.objectAdapter(ArticleItemAdapter3, true)).toJson(writer, customScalarAdapters, value.pay_for)
    writer.name("wallet")
    Adapters.objectAdapter(BusinessAdapter3).toJson(writer, customScalarAdapters, value.wallet)
  }
}
