/*
 * Converts FeedQueryData.Voucher2 to and from JSON. resolve reads __typename, rewinds the reader
 * and lets SaleItemAdapter read the fragment from that same object. accept writes __typename and
 * then the fragment's fields flat into the open object.
 */
package app.feed12

import app.coroutine.context.Adapters.StringAdapter
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ArticleAdapter13 : Resolver<FeedQueryData.Voucher2> {
  private val RESPONSE_NAMES = listOf(
      "__typename"
  )

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FeedQueryData.Voucher2 {
    var typename: String? = null
    // Any result other than index 0 ends the loop, so only __typename is collected here.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment is read from the same object again, from its start.
    reader.rewind()
    val voucherContentFragment = SaleItemAdapter.resolve(reader, customScalarAdapters)

    return FeedQueryData.Voucher2(
        __typename = typename ?: CoroutineFailures.fail(reader, "__typename"),
        voucherContentFragment = voucherContentFragment
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedQueryData.Voucher2
  ) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)

    // No name is written before the fragment, so its fields share the object with __typename,
    // matching the rewind in resolve.
    SaleItemAdapter.accept(writer, customScalarAdapters, value.voucherContentFragment)
  }
}
