/*
 * Reads and writes the Data1 object of LocationVouchersQuery, which combines a required __typename
 * with a VoucherContentFragment parsed from the same JSON object. Reading takes two passes over
 * that object. The first pass reads __typename; then, after a rewind, SaleItemAdapter reads the
 * fragment fields.
 */
package app.graphql.adapter

import app.feed12.SaleItemAdapter
import app.feed12.VoucherContentFragment
import app.graphql3.LocationVouchersQuery
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object TypenameAdapter17 : Adapter<LocationVouchersQuery.Data1> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationVouchersQuery.Data1 {
    var typename: String? = null
    var voucherContentFragment: VoucherContentFragment? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment reads its fields from the same object, so go back to its start.
    reader.rewind()
    // rewind() needs a reader that can return to the start of the object, such as the buffered one
    // that obj(true) creates.
    voucherContentFragment = SaleItemAdapter.fromJson(reader, customScalarAdapters)

    // For {"__typename":"Voucher", ...}, the result keeps that name plus the fragment read from
    // the same fields. With no __typename, missingField fails the parse.
    return LocationVouchersQuery.Data1(
        __typename = typename ?: missingField(reader, "__typename"),
        voucherContentFragment = voucherContentFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationVouchersQuery.Data1) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Fragment fields are written flat beside __typename rather than under a nested key, mirroring
    // how they were read.
    SaleItemAdapter.toJson(writer, customScalarAdapters, value.voucherContentFragment)
  }

  private val RESPONSE_NAMES = listOf("__typename")
}
