/*
 * Converts PaymentPayForFragment.Voucher to and from JSON, where one object carries both
 * __typename and the voucher property fields. resolve reads __typename, rewinds, and hands the
 * object to VoucherPropertiesAdapter. accept writes __typename and lets
 * VoucherPropertiesAdapter.writeValue append the properties.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object TypenameValueAdapter2 : Resolver<PaymentPayForFragment.Voucher> {
  private val RESPONSE_NAMES: List<String> = AbstractQueueBase.listOf("__typename")


  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PaymentPayForFragment.Voucher {
    var _typename: String? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          _typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        }
        else -> break
      }
    }
    // The fragment is read from the same object again
    reader.rewind()
    val value = VoucherPropertiesAdapter.resolve(reader, customScalarAdapters)
    // The check runs after the fragment is read. When __typename is absent, fail is called with
    // the name __typename, even though the local is called typename.
    val typename = _typename
    if (typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }
    return PaymentPayForFragment.Voucher(typename, value)
  }


  public override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PaymentPayForFragment.Voucher,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // No key is written for the fragment, so its fields share the object with __typename.
    VoucherPropertiesAdapter.writeValue(writer, customScalarAdapters, value.voucherPropertiesFragment)
  }
}
