/*
 * Converts VouchersQuery.VoucherNode between JSON and Kotlin as a __typename plus a voucher
 * content fragment drawn from the same object. resolve reads __typename in a first pass, rewinds,
 * and passes the reader to SaleItemAdapter for the fragment. It checks for a missing typename only
 * after both passes. writeValue emits __typename and then lets SaleItemAdapter.toJson write the
 * fragment fields into the same object.
 */
package app.graphql.adapter

import app.feed12.SaleItemAdapter
import app.graphql3.VouchersQuery
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameSrAdapter : Resolver<VouchersQuery.VoucherNode> {
  private val RESPONSE_NAMES = listOf(
    "__typename"
  )

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VouchersQuery.VoucherNode
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      VouchersQuery.VoucherNode {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // Begin inline fragment
    reader.rewind()
    val voucherContentFragment = SaleItemAdapter.resolve(reader,
        customScalarAdapters)
    // End inline fragment
    if (typename == null) {
      // Reached when the object had no __typename key. By then the fragment has already been read,
      // because this check comes after the rewind.
      fail(reader, "__typename")
    }
    return VouchersQuery.VoucherNode(
      __typename = typename!!,
      voucherContentFragment = voucherContentFragment
    )
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VouchersQuery.VoucherNode
  ) {

    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)

    SaleItemAdapter.toJson(writer, customScalarAdapters,
        value.voucherContentFragment)
  }
}
