/*
 * Defines a GraphQL query for a page of vouchers: it carries the query variables and supplies the
 * query text, operation id, name, response adapter and root field that TerminalOutcome asks for.
 * Variables are written from this object's properties by InputVariablesWriter. Responses map into
 * Data, whose nested classes follow the query's selection set. equals and hashCode cover all six
 * variables.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.feed12.VoucherContentFragment
import app.graphql.adapter.InputVariablesWriter
import app.graphql.adapter.VouchersAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.FieldKeys
import app.schema.PhotoSize

/**
 * merchant and before are Optional2 because the query declares them as nullable ID; slug, limit
 * and both sizes are required.
 */
class VouchersQuery(
    val merchant: Optional2<String>,
    val slug: String,
    val before: Optional2<String>,
    val limit: Int,
    val sizePhotoM: PhotoSize,
    val sizeProfilePhotoS: PhotoSize
) : TerminalOutcome {
  override fun adapter(): Resolver<*> {
    return ADAPTER
  }

  override fun operationId(): String {
    return OPERATION_ID
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  /**
   * Serialization is handed to InputVariablesWriter with this instance, and withDefaultValues is
   * passed through unchanged.
   */
  override fun writeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    InputVariablesWriter.writeInputArgs(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun rootField(): ResponseField {
    return ROOT_FIELD
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false
    other as VouchersQuery
    if (merchant != other.merchant) return false
    if (slug != other.slug) return false
    if (before != other.before) return false
    if (limit != other.limit) return false
    // The two PhotoSize values are compared by identity, while the other four use equals.
    if (sizePhotoM !== other.sizePhotoM) return false
    if (sizeProfilePhotoS !== other.sizeProfilePhotoS) return false
    return true
  }

  /**
   * Each step multiplies by 31 before adding the next property; limit is added as its raw Int
   * value.
   */
  override fun hashCode(): Int {
    var result = merchant.hashCode()
    result = 31 * result + slug.hashCode()
    result = 31 * result + before.hashCode()
    result = 31 * result + limit
    result = 31 * result + sizePhotoM.hashCode()
    result = 31 * result + sizeProfilePhotoS.hashCode()
    return result
  }

  override fun name(): String {
    return OPERATION_NAME
  }

  override fun toString(): String {
    return "VouchersQuery(merchant=$merchant, slug=$slug, before=$before, limit=$limit, sizePhotoM=$sizePhotoM, sizeProfilePhotoS=$sizeProfilePhotoS)"
  }

  data class VouchersField(
    val range: VoucherRange
  )

  /**
   * before holds the value selected on range and is null when the response has none.
   */
  data class VoucherRange(
    val before: String?,
    val data: List<VoucherNode>
  )

  /**
   * __typename is selected next to the fragment spread, and each node's fields are read through
   * VoucherContentFragment.
   */
  data class VoucherNode(
    val __typename: String,
    val voucherContentFragment: VoucherContentFragment
  )

  data class Data(
    val vouchers: VouchersField
  ) : TerminalOutcome.Data

  companion object {
    const val OPERATION_ID: String = "6cab9b319ff3f093360c392450975d0256eed781b7ad2c44c410be1a17785ce4"

    /**
     * slug is sent as the type argument of vouchers. sizePhotoM sets the cover photo size and
     * sizeProfilePhotoS sets the merchant logo size. valid_from and valid_to are aliases of
     * p_valid_from and p_valid_to.
     */
    val QUERY_DOCUMENT: String = """query Vouchers(${'$'}merchant: ID, ${'$'}slug: String!, ${'$'}before: ID, ${'$'}limit: Int!, ${'$'}sizePhotoM: PhotoSize!, ${'$'}sizeProfilePhotoS: PhotoSize!) { vouchers(merchant: ${'$'}merchant, type: ${'$'}slug) { range(before: ${'$'}before, limit: ${'$'}limit) { before data { __typename ...VoucherContentFragment } } } }  fragment PhotoFragment on Photo { src width height }  fragment VoucherPropertiesFragment on Voucher { id properties { name discount limitation business_type valid_from: p_valid_from valid_to: p_valid_to hotel_nights hotel_people pricing { id price } coversPhotoM: covers { range { data { id pixelate sizeCoverM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } } } } merchant { name logo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } } } } }  fragment VoucherContentFragment on Voucher { __typename id stat_target status active sold_out locations { range { data { id name coordinate { longitude latitude } } } } purchased available share { url } ...VoucherPropertiesFragment }"""

    val OPERATION_NAME: String = "Vouchers"

    /**
     * adapter() returns this object adapter built around VouchersAdapter.
     */
    private val ADAPTER: Resolver<*> = Adapters.objectAdapter(VouchersAdapter)

    /**
     * The root field is named data on the query type and reuses the selections of
     * app.graphql2.VouchersQuery.INSTANCE.
     */
    private val ROOT_FIELD: ResponseField = ResponseField.Builder("data", FieldKeys.queryType)
        .selections(app.graphql2.VouchersQuery.INSTANCE.selections)
        .build()
  }
}
