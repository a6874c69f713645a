/*
 * Defines a GraphQL query that reads a page of voucher units, optionally filtered by redeemed flag
 * and status and capped by a limit, along with each unit's voucher properties and photos.
 * Variables go out through RedeemVariablesWriter, and VoucherUnitsAdapter parses the response into
 * the nested Data, Voucher_units, Range, Data1 and Voucher classes. The root field's selections
 * come from the VoucherUnitsQuery instance.
 */
package app.graphql3

import app.feed12.VoucherPropertiesFragment
import app.graphql.adapter.RedeemVariablesWriter
import app.graphql.adapter.VoucherUnitsAdapter
import app.graphql2.VoucherUnitsQuery as ResponseConditions
import app.schema.FieldKeys
import app.schema.PhotoSize
import app.schema.VoucherUnitStatus
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.util.Calendar

/**
 * The three filters default to Optional.Absent, which is distinct from Optional.Present(null).
 * Both PhotoSize values are required because the document declares them as PhotoSize!.
 */
data class VoucherUnitsFeedQuery(
  val redeemed: Optional<Boolean?> = Optional.Absent,
  val status: Optional<VoucherUnitStatus?> = Optional.Absent,
  val limit: Optional<Int?> = Optional.Absent,
  val sizeProfilePhotoS: PhotoSize,
  val sizePhotoM: PhotoSize,
) : Query<VoucherUnitsFeedQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun adapter(): Adapter<Data> = adapter

  override fun rootField(): CompiledField = RESPONSE_FIELD

  /**
   * Passes this query and the withDefaultValues flag unchanged to RedeemVariablesWriter, which
   * decides how each field is written.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) = RedeemVariablesWriter.write(writer, this,
      customScalarAdapters,
      withDefaultValues)

  data class Data(
    val voucher_units: Voucher_units,
  ) : Query.Data

  data class Voucher_units(
    val count: Int,
    val range: Range,
  )

  data class Range(
    val before: String?,
    val data: List<Data1>,
  )

  data class Data1(
    val id: String,
    val code: String,
    val redeemed_time: Calendar?,
    val status: VoucherUnitStatus,
    val voucher: Voucher,
  )

  data class Voucher(
    val __typename: String,
    val id: String,
    val voucherPropertiesFragment: VoucherPropertiesFragment,
  )

  companion object {
    /**
     * Built once with obj(), so every query instance shares the same response adapter.
     */
    private val adapter: Adapter<Data> = VoucherUnitsAdapter.obj()

    const val OPERATION_ID: String =
        "aa9534aaa86449e957f1851eb3748fc569ba709258b8dbbd244db669053510aa"

    /**
     * The \$ escapes keep each variable sign literal in the Kotlin string. sizePhotoM selects the
     * cover image size and sizeProfilePhotoS selects the merchant logo size, and both are resolved
     * through PhotoFragment.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query VoucherUnitsFeed(\$redeemed: Boolean, \$status: VoucherUnitStatus, \$limit: Int, \$sizeProfilePhotoS: PhotoSize!, \$sizePhotoM: PhotoSize!) { voucher_units(redeemed: \$redeemed, status: \$status) { count range(limit: \$limit) { before data { id code redeemed_time status voucher { __typename id ...VoucherPropertiesFragment } } } } }  fragment PhotoFragment on Photo { src width height }  fragment VoucherPropertiesFragment on Voucher { id properties { name discount limitation business_type valid_from: p_valid_from valid_to: p_valid_to hotel_nights hotel_people pricing { id price } coversPhotoM: covers { range { data { id pixelate sizeCoverM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } } } } merchant { name logo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } } }"

    const val OPERATION_NAME: String = "VoucherUnitsFeed"

    /**
     * The root is named "data" on the query type, and its selections are borrowed from the aliased
     * VoucherUnitsQuery, not derived from this document.
     */
    private val RESPONSE_FIELD: CompiledField = CompiledField.Builder(
      name = "data",
      type = FieldKeys.queryType
    ).selections(ResponseConditions.INSTANCE.rootSelections).build()
  }
}
