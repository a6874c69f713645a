/*
 * Reads and writes a payment detail node of PaymentDetailQuery: the "__typename" key is matched by
 * name, then the reader is rewound so that SponsorPurchaseAdapter parses the invoice fragment from
 * the same object. Writing emits __typename first and then lets the fragment adapter append its
 * own fields.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.SponsorInvoiceItemFragment
import app.feed12.SponsorPurchaseAdapter
import app.graphql3.PaymentDetailQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypedBalanceAdapter : Resolver<PaymentDetailQuery.Node> {
  /**
   * The only directly matched key; every other field of the object is left to the fragment
   * adapter.
   */
  private val typedBalanceKeys = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentDetailQuery.Node {
    var typename: String? = null
    var sponsorInvoiceItemFragment: SponsorInvoiceItemFragment? = null

    while (true) {
      when (reader.selectName(typedBalanceKeys)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // the fragment reads its fields from the same object again
    reader.rewind()
    // The fragment is always parsed, whatever typename was read, and its result is stored without
    // a null check.
    sponsorInvoiceItemFragment = SponsorPurchaseAdapter.resolve(reader, customScalarAdapters)

    // The typename check runs after the fragment read, so the fragment is parsed even when
    // __typename is absent.
    if (typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }

    return PaymentDetailQuery.Node(typename, sponsorInvoiceItemFragment)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, node: PaymentDetailQuery.Node) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, node.typename)
    // Appends the fragment's fields to the object already holding __typename, mirroring the
    // rewound read.
    SponsorPurchaseAdapter.toJson(writer, customScalarAdapters, node.sponsorInvoiceItemFragment)
  }
}
