/*
 * Handles LocationSectionHeaderQuery.Data1, made of a typename string and a voucher content
 * fragment that shares the same JSON object. resolve takes __typename in one pass over the object,
 * rewinds the reader, and runs SaleItemAdapter over the same keys. writeValue writes __typename
 * from value.typename and then writes the fragment through SaleItemAdapter.toJson.
 * TypenameSrAdapter also uses SaleItemAdapter, so a change to it affects both.
 */
package app.graphql.adapter

import app.feed12.SaleItemAdapter
import app.graphql3.LocationSectionHeaderQuery
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameSrPayloadAdapter : Resolver<LocationSectionHeaderQuery.Data1> {
  private val RESPONSE_NAMES = listOf(
    "__typename"
  )

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LocationSectionHeaderQuery.Data1
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LocationSectionHeaderQuery.Data1 {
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
      fail(reader, "__typename")
    }
    // The property here is typename rather than __typename, though the JSON key stays __typename
    // on both paths.
    return LocationSectionHeaderQuery.Data1(
      typename = typename!!,
      voucherContentFragment = voucherContentFragment
    )
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LocationSectionHeaderQuery.Data1
  ) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.typename)

    SaleItemAdapter.toJson(writer, customScalarAdapters,
        value.voucherContentFragment)
  }
}
