/*
 * Converts a payment history entry into PaymentHistoryInfoFragment from three parts of one JSON
 * object: the type name, a wallet object, and a payment fragment that is read again from the
 * start. resolve collects "__typename" and "wallet", rewinds so that BalanceAdapter can read the
 * same object, and then checks both collected fields. accept writes the two keys and then the
 * fragment's fields into the same object.
 */
package app.feed12

import app.coroutine.context.Adapters.StringAdapter
import app.coroutine.context.Adapters.nullable
import app.coroutine.context.Adapters.obj
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object WalletAdapter : Resolver<PaymentHistoryInfoFragment> {
  /**
   * Index 0 is "__typename" and index 1 is "wallet". These match the when branches below.
   */
  private val RESPONSE_KEYS = listOf("__typename", "wallet")

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PaymentHistoryInfoFragment {
    var typename: kotlin.String? = null
    var wallet: PaymentHistoryInfoFragment.Wallet? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> typename = StringAdapter.resolve(reader, customScalarAdapters)
        // wallet is read through nullable, so a JSON null is accepted here, but the later check
        // treats that null the same as a missing key.
        1 -> wallet = nullable(obj(BusinessAdapter)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without this rewind, BalanceAdapter would start after the keys already consumed and would
    // miss fields.
    reader.rewind()
    val paymentFragment = BalanceAdapter.resolve(reader, customScalarAdapters)
    // These checks run after BalanceAdapter, so the fragment read happens even when a required
    // field turns out to be missing. __typename is reported before wallet.
    if (typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }
    if (wallet == null) {
      CoroutineFailures.fail(reader, "wallet")
    }
    return PaymentHistoryInfoFragment(
        __typename = typename,
        wallet = wallet,
        paymentFragment = paymentFragment
    )
  }

  public override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PaymentHistoryInfoFragment,
  ) {
    // BalanceAdapter's fields are appended to the same object after "wallet", mirroring the
    // rewound read in resolve.
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    writer.name("wallet")
    nullable(obj(BusinessAdapter)).accept(writer, customScalarAdapters, value.wallet)
    BalanceAdapter.accept(writer, customScalarAdapters,
        value.paymentFragment)
  }
}
