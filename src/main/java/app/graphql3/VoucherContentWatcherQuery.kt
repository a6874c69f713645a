/*
 * Describes one GraphQL read of a voucher, taking its id and two photo sizes as variables written
 * through VoucherVariablesAdapter2. The companion builds the response field from VoucherQuery
 * selections and the resolver from VoucherAdapter2 once, shared by every instance, and the
 * overrides return them. The response model wraps a nullable Voucher that carries the __typename
 * string and a VoucherContentFragment value.
 */
package app.graphql3

import app.feed12.VoucherContentFragment
import app.graphql.adapter.VoucherAdapter2
import app.graphql.adapter.VoucherVariablesAdapter2
import app.graphql2.VoucherQuery
import app.schema.FieldKeys
import app.schema.PhotoSize

/**
 * sizePhotoM sets the cover size (sizeCoverM) and sizeProfilePhotoS the merchant logo size
 * (sizeS); both are used only inside VoucherPropertiesFragment.
 */
data class VoucherContentWatcherQuery(
    val voucherId: String,
    val sizePhotoM: PhotoSize,
    val sizeProfilePhotoS:
        PhotoSize) : n4.a1_2<VoucherContentWatcherQuery.Data> {
  override fun name(): String = "VoucherContentWatcher"

  override fun b(): String =
      "528497cd9aac8b91bd251a9291e10d12d777e10636a553fd70c837acce8ac59f"

  override fun c(): String = QueryDocument.document

  override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2,
      withDefaultValues: Boolean) {
    // The adapter gets this whole object, so all three variables are read from it.
    VoucherVariablesAdapter2.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun e(): n4.r_2 = RESPONSE_FIELD

  override fun a(): n4.a_2<Data> = RESOLVER

  companion object QueryDocument {
    @Suppress("PrivatePropertyName")
    private val RESPONSE_FIELD: n4.r_2 = n4.r_2.a_2("data", FieldKeys.queryType).e(
        VoucherQuery.INSTANCE.selections).c()

    private val RESOLVER: n4.a_2<Data> = n4.b_2.d(VoucherAdapter2, false)

    /**
     * Fragments nest three deep: voucher spreads VoucherContentFragment, which spreads
     * VoucherPropertiesFragment, which spreads PhotoFragment twice, and every one must be defined
     * here for the document to be valid GraphQL. Aliases such as valid_from: p_valid_from rename
     * server fields in the response.
     */
    val document: String
        get() =
        "query VoucherContentWatcher(${'$'}voucherId: ID!, ${'$'}sizePhotoM: PhotoSize!, ${'$'}sizeProfilePhotoS: PhotoSize!) { voucher(id: ${'$'}voucherId) { __typename ...VoucherContentFragment } }  fragment PhotoFragment on Photo { src width height }  fragment VoucherPropertiesFragment on Voucher { id properties { name discount limitation business_type valid_from: p_valid_from valid_to: p_valid_to hotel_nights hotel_people pricing { id price } coversPhotoM: covers { range { data { id pixelate sizeCoverM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } } } } merchant { name logo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } } } } }  fragment VoucherContentFragment on Voucher { __typename id stat_target status active sold_out locations { range { data { id name coordinate { longitude latitude } } } } purchased available share { url } ...VoucherPropertiesFragment }"
  }

  data class Data(
    val voucher: VoucherContentWatcherQuery.Voucher?) : n4.a1_2.a_2 {
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is Data) return false
      if(voucher != other.voucher) return false
      return true
    }

    /**
     * A null voucher hashes to 0 rather than throwing.
     */
    override fun hashCode(): Int = voucher.hashCode()

    override fun toString(): String = "Data(voucher=$voucher)"
  }

  /**
   * Equality needs both the __typename and the fragment value to match; the hash is 31 times the
   * typename hash plus the fragment hash.
   */
  data class Voucher(
    val typename: String,
    val voucherContentFragment: VoucherContentFragment) {
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is Voucher) return false
      if(typename != other.typename) return false
      if(voucherContentFragment != other.voucherContentFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31*result + voucherContentFragment.hashCode()
      return result
    }

    override fun toString(): String =
        "Voucher(__typename=$typename, voucherContentFragment=$voucherContentFragment)"
  }
}
