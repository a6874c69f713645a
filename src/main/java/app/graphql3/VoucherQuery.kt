/*
 * Defines the Voucher request: a voucher id and two photo sizes become the variables of a query
 * that fetches one voucher through a chain of fragments. The answer is held by Data, whose
 * nullable voucher pairs a __typename with a VoucherDetailFragment. The companion builds one
 * ADAPTER from VoucherAdapter and one RESPONSE_FIELD from the selections of
 * app.graphql2.VoucherQuery2, and the overrides return these along with the text from query() and
 * a variable writer. Equality and hashing go by every field.
 */
package app.graphql3

import app.feed12.VoucherDetailFragment
import app.graphql.adapter.VoucherAdapter
import app.graphql.adapter.VoucherVariablesAdapter
import app.schema.FieldKeys
import app.schema.PhotoSize
import app.coroutine.context.a0_2
import app.coroutine.context.a1_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import app.coroutine.context.r_2
import r4.h_2

/**
 * sizeProfilePhotoS reaches only the merchant logo's sizeS, while sizePhotoM sizes every cover
 * photo in the query text.
 */
public class VoucherQuery(
  public val voucherId: String,
  public val sizeProfilePhotoS: PhotoSize,
  public val sizePhotoM: PhotoSize,
) : a1_2<VoucherQuery.Data> {
  override fun a(): a_2<Data> = ADAPTER

  override fun b(): String =
      "a1d54217acf26895a0d7a14c62835f24a3d49bd881d9541ac54ddc5efaac9a3c"

  override fun c(): String = query()

  override fun d(
    writer: h_2,
    customScalarAdapters: a0_2,
    withDefaults: Boolean,
  ) {
    // Delegates to VoucherVariablesAdapter.serializeVariables with this instance and withDefaults
    // unchanged.
    VoucherVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaults)
  }

  override fun e(): r_2 = RESPONSE_FIELD

  /**
   * Matches the operation name in the header of the query text.
   */
  override fun name(): String = "Voucher"

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VoucherQuery) return false
    if (voucherId != other.voucherId) return false
    if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
    if (sizePhotoM != other.sizePhotoM) return false
    return true
  }

  /**
   * Folds the three fields in declaration order with multiplier 31, matching equals above.
   */
  public override fun hashCode(): Int {
    var result = voucherId.hashCode()
    result = 31 * result + sizeProfilePhotoS.hashCode()
    result = 31 * result + sizePhotoM.hashCode()
    return result
  }

  public override fun toString(): String =
      "VoucherQuery(voucherId=$voucherId, sizeProfilePhotoS=$sizeProfilePhotoS, sizePhotoM=$sizePhotoM)"

  /**
   * The voucher's __typename kept next to a VoucherDetailFragment for the ...VoucherDetailFragment
   * spread.
   */
  public class Voucher(
    public val __typename: String,
    public val voucherDetailFragment: VoucherDetailFragment,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Voucher) return false
      if (__typename != other.__typename) return false
      if (voucherDetailFragment != other.voucherDetailFragment) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + voucherDetailFragment.hashCode()
      return result
    }

    public override fun toString(): String =
        "Voucher(__typename=$__typename, voucherDetailFragment=$voucherDetailFragment)"
  }

  /**
   * voucher is nullable, so a missing voucher gives Data(voucher=null), which hashes as 0.
   */
  public class Data(
    public val voucher: Voucher?,
  ) : a1_2.a_2 {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (voucher != other.voucher) return false
      return true
    }

    public override fun hashCode(): Int = voucher.hashCode()

    public override fun toString(): String = "Data(voucher=$voucher)"
  }

  public companion object {
    /**
     * Built once from VoucherAdapter and returned by a() for every instance.
     */
    private val ADAPTER: a_2<Data> = b_2.d(VoucherAdapter, false)

    /**
     * Built once from "data", FieldKeys.queryType and the selections of
     * app.graphql2.VoucherQuery2.instance; it is not derived from query().
     */
    private val RESPONSE_FIELD: r_2 = r_2.a_2(
        "data",
        FieldKeys.queryType,
      ).e(
    app.graphql2.VoucherQuery2.instance.selections
  ).c()

    /**
     * The fragments nest in a chain: VoucherDetailFragment spreads VoucherFragment, which spreads
     * VoucherContentFragment, which spreads VoucherPropertiesFragment. Both
     * VoucherPropertiesFragment and VoucherFragment select covers under the alias coversPhotoM,
     * with inner sizes named sizeCoverM and sizePhotoM, and both are sized by $sizePhotoM.
     */
    public fun query(): String =
        """query Voucher(${'$'}voucherId: ID!, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizePhotoM: PhotoSize!) { voucher(id: ${'$'}voucherId) { __typename ...VoucherDetailFragment } }  fragment PhotoFragment on Photo { src width height }  fragment VoucherPropertiesFragment on Voucher { id properties { name discount limitation business_type valid_from: p_valid_from valid_to: p_valid_to hotel_nights hotel_people pricing { id price } coversPhotoM: covers { range { data { id pixelate sizeCoverM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } } } } merchant { name logo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } } } } }  fragment VoucherContentFragment on Voucher { __typename id stat_target status active sold_out locations { range { data { id name coordinate { longitude latitude } } } } purchased available share { url } ...VoucherPropertiesFragment }  fragment VoucherFragment on Voucher { __typename id ...VoucherContentFragment properties { description how_to_use term_and_condition coversPhotoM: covers { range { data { id pixelate sizePhotoM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } } } } } }  fragment VoucherDetailFragment on Voucher { __typename ...VoucherFragment limit_per_order }"""
  }
}
