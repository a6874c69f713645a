/*
 * Describes one GraphQL query operation that lists voucher units, optionally filtered by the
 * redeemed flag and status and paged with limit and before. The constructor properties are the
 * variables, and serialize passes them to RedeemVariablesWriter2. message returns the companion's
 * query text, while adapter and rootField supply the response parser and the root selections. The
 * nested classes mirror the response: voucher_units, then count and range, then a list of nullable
 * VoucherUnitFragment entries.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.feed12.VoucherUnitFragment
import app.graphql.adapter.RedeemVariablesWriter2
import app.graphql.adapter.VoucherUnitsAdapter2
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.FieldKeys
import app.schema.PhotoSize
import app.schema.VoucherUnitStatus

/**
 * Only the two PhotoSize values are required in the document, and the four filters are optional
 * and wrapped in Optional2. sizePhotoM sizes voucher cover photos in two fragments, and
 * sizeProfilePhotoS sizes the merchant logo.
 */
data class VoucherUnitsQuery(
  val redeemed: Optional2<Boolean?>,
  val status: Optional2<VoucherUnitStatus?>,
  val limit: Optional2<Int?>,
  val before: Optional2<String?>,
  val sizeProfilePhotoS: PhotoSize,
  val sizePhotoM: PhotoSize,
) : TerminalOutcome {
  override fun code(): String = "7783242b612871cd61cda253e93573f913d69754dc7f389d260f4a6454df1691"

  override fun message(): String = app.graphql3.VoucherUnitsQuery.Companion.document

  override fun name(): String = "VoucherUnits"

  /**
   * Unlike the other members, variable writing goes through RedeemVariablesWriter2, so a variable
   * added to the constructor also has to be written there and declared in the document.
   */
  override fun serialize(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) = RedeemVariablesWriter2.writeVariables(writer, this, customScalarAdapters, withDefaults)

  override fun adapter(): Resolver<*> = adapter

  override fun rootField(): ResponseField = request

  public data class Data(
      public val voucher_units: Voucher_units,
      ) : TerminalOutcome.TerminalOutcomeKey

  public data class Voucher_units(
    public val count: Int,
    public val range: Range,
  )

  /**
   * Declared as before then data, matching the order in the document's range selection. before and
   * any list entry may be null.
   */
  public data class Range(
    public val before: String?,
    public val `data`: List<Data1?>,
  )

  public data class Data1(
    public val __typename: String,
    public val voucherUnitFragment: VoucherUnitFragment,
  )

  public companion object {
    private val adapter: Resolver<*> = Adapters.obj(VoucherUnitsAdapter2)

    /**
     * Root selections come from app.graphql2.VoucherUnitsQuery, a different class with the same
     * simple name. The name is written fully qualified so it does not resolve to this class.
     */
    private val request: ResponseField = ResponseField.Builder("data", FieldKeys.queryType).selections(app.graphql2.VoucherUnitsQuery.INSTANCE.rootSelections).build()

    /**
     * The literal holds the operation plus every fragment reached from VoucherUnitFragment. Covers
     * are requested in both VoucherPropertiesFragment and VoucherFragment under the same
     * coversPhotoM alias, with differently named size aliases, and both use sizePhotoM.
     */
    internal val document: String
      get() = "query VoucherUnits(\$redeemed: Boolean, \$status: VoucherUnitStatus, \$limit: Int, \$before: ID, \$sizeProfilePhotoS: PhotoSize!, \$sizePhotoM: PhotoSize!) { voucher_units(redeemed: \$redeemed, status: \$status) { count range(limit: \$limit, before: \$before) { before data { __typename ...VoucherUnitFragment } } } }  fragment PhotoFragment on Photo { src width height }  fragment VoucherPropertiesFragment on Voucher { id properties { name discount limitation business_type valid_from: p_valid_from valid_to: p_valid_to hotel_nights hotel_people pricing { id price } coversPhotoM: covers { range { data { id pixelate sizeCoverM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } } } } merchant { name logo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } } }  fragment VoucherContentFragment on Voucher { __typename id stat_target status active sold_out locations { range { data { id name coordinate { longitude latitude } } } } purchased available share { url } ...VoucherPropertiesFragment }  fragment VoucherFragment on Voucher { __typename id ...VoucherContentFragment properties { description how_to_use term_and_condition coversPhotoM: covers { range { data { id pixelate sizePhotoM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } } } } } }  fragment VoucherUnitFragment on VoucherUnit { id code preview_code voucher { __typename id ...VoucherFragment properties { show_code_after_redeem } } redeemed_time status valid_from valid_to voucher_invoice { id cart { id items { quantity voucher { id } } } payment { id } } }"
  }
}
