/*
 * Defines a paged GraphQL query for a location's vouchers. The query takes a location id, an
 * optional before cursor, a page limit and two photo sizes, and ListingVariablesAdapter writes
 * them all out as variables. LocationNestedAdapter parses the response into Data, then Location,
 * Vouchers and Range, and finally into Data1 items that each hold a VoucherContentFragment. Range
 * returns its own before value, which has the same type as the before variable.
 */
package app.graphql3

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.coroutine.context.obj
import app.feed12.VoucherContentFragment
import app.graphql.adapter.ListingVariablesAdapter
import app.graphql.adapter.LocationNestedAdapter
import app.graphql2.LocationVouchersQuery as LocationVouchersQueryFields
import app.schema.FieldKeys
import app.schema.PhotoSize
import com.apollographql.apollo3.api.json.JsonWriter

public data class LocationVouchersQuery(
  public val locationId: String,
  public val before: Optional<String>,
  public val limit: Int,
  public val sizePhotoM: PhotoSize,
  public val sizeProfilePhotoS: PhotoSize,
) : TerminalOutcome {
  override fun document(): String = document

  override fun name(): String = "LocationVouchers"

  override fun id(): String = "790ac166c1f84cf15cd0bd4494da48f247c5da85ec074287e0f759b2fc5fb4c8"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaults: Boolean) {
    // ListingVariablesAdapter receives this query and writes its variables; withDefaults is
    // forwarded unchanged.
    ListingVariablesAdapter.write(writer, this, customScalarAdapters, withDefaults)
  }

  override fun resolver(): Resolver<Data> = responseAdapter

  override fun fields(): ResponseField = responseFields

  /**
   * Both location and its vouchers are nullable, so callers must check each one before reaching
   * range.
   */
  public data class Data(
    public val location: Location?,
  ) : TerminalOutcome.TerminalOutcomeKey

  public data class Location(
    public val id: String,
    public val vouchers: Vouchers?,
  )

  public data class Vouchers(
    public val range: Range,
  )

  public data class Range(
    public val before: String?,
    public val `data`: List<Data1>,
  )

  /**
   * Mirrors data { __typename ...VoucherContentFragment }, keeping the concrete type name
   * alongside the fragment's fields.
   */
  public data class Data1(
    public val __typename: String,
    public val voucherContentFragment: VoucherContentFragment,
  )

  public companion object {
    /**
     * Three fragment definitions follow the operation. VoucherContentFragment spreads
     * VoucherPropertiesFragment, which spreads PhotoFragment twice, so all three definitions must
     * be present for the query to be valid.
     */
    public val document: String
      get() =
        "query LocationVouchers(\$locationId: ID!, \$before: ID, \$limit: Int!, \$sizePhotoM: PhotoSize!, \$sizeProfilePhotoS: PhotoSize!) { location(id: \$locationId) { id vouchers { range(limit: \$limit, before: \$before) { before data { __typename ...VoucherContentFragment } } } } }  fragment PhotoFragment on Photo { src width height }  fragment VoucherPropertiesFragment on Voucher { id properties { name discount limitation business_type valid_from: p_valid_from valid_to: p_valid_to hotel_nights hotel_people pricing { id price } coversPhotoM: covers { range { data { id pixelate sizeCoverM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } } } } merchant { name logo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } } }  fragment VoucherContentFragment on Voucher { __typename id stat_target status active sold_out locations { range { data { id name coordinate { longitude latitude } } } } purchased available share { url } ...VoucherPropertiesFragment }"

    /**
     * Created once with the companion and then reused for every query instance.
     */
    private val responseAdapter: Resolver<Data> =
        LocationNestedAdapter.obj()

    /**
     * The root field "data" has the query type, and its child selections come from the aliased
     * graphql2 field list for this operation.
     */
    private val responseFields: ResponseField =
        ResponseField.ResponseFieldBuilder("data",
        FieldKeys.queryType).selections(LocationVouchersQueryFields.locationVouchersQuery).build()
  }
}
