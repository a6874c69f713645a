/*
 * Describes a GraphQL query that fetches the business for businessId together with the fund items
 * of the wallet walletId. Through TerminalOutcome, serialize writes the three variables via
 * SyteVanBillingBrareNixVariablesAdapter. resolver returns a parser built from
 * BusinessFundItemsAdapter that fills Data. responseFields returns a field tree named data, of the
 * query type, built from the BusinessFundItemsQuery selections. The companion creates the parser
 * and field tree once, and every instance shares them.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.feed12.BusinessFragment
import app.feed12.FundItem
import app.graphql.adapter.BusinessFundItemsAdapter
import app.graphql2.BusinessFundItemsQuery
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.FieldKeys
import app.schema.PhotoSize

data class SyteVanBillingBrareNixQuery(
    val businessId: String,
    val walletId: String,
    val sizeProfilePhotoS: PhotoSize,
) : TerminalOutcome {
  override fun resolver(): Resolver<Data> =
      fieldMapper

  override fun id(): String = "e655341de0a05f5cd3c1634065c29043e4698da30291761c6e7ad5f5d40ec8cd"

  override fun document(): String = Companion.document()

  override fun serialize(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    // Receives the whole instance. businessId and walletId are declared ID! and sizeProfilePhotoS
    // is declared PhotoSize!, so none of the three may be left out.
    app.graphql.adapter.SyteVanBillingBrareNixVariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaults)
  }

  override fun responseFields(): ResponseField =
      responseField

  override fun name(): String = "SyteVanBillingBrareNix"

  data class Business(
    val __typename: String,
    val businessFragment: BusinessFragment,
  )

  /**
   * business is nullable but fundItems is not, so Data can hold fund items with a null business.
   */
  data class Data(
    val business: Business?,
    val fundItems: FundItems,
  ) : TerminalOutcome.TerminalOutcomeKey

  /**
   * Inside the class, this nested FundItem hides the imported app.feed12.FundItem. That is why
   * fundItemFragment names the fragment type by its full path, and why the list in Range holds
   * this wrapper.
   */
  data class FundItem(
    val __typename: String,
    val fundItemFragment: app.feed12.FundItem,
  ) {
    override fun toString(): String =
        "Data1(__typename=${__typename}, fundItemFragment=${fundItemFragment})"
  }

  data class FundItems(
    val range: Range,
  ) {
    override fun toString(): String = "Fund_items(range=${range})"
  }

  /**
   * Here range takes no arguments and selects only data, so there is no before value to read.
   */
  data class Range(
    val `data`: List<FundItem>,
  )

  companion object {
    private val fieldMapper: Resolver<Data> =
        Adapters.obj(BusinessFundItemsAdapter)

    private val responseField: ResponseField = ResponseField.ResponseFieldBuilder("data",
        FieldKeys.queryType).selections(BusinessFundItemsQuery.INSTANCE.selections).build()

    /**
     * BusinessFragment spreads BusinessShortFragment, which spreads PhotoFragment, so all three
     * are appended and sizeProfilePhotoS reaches only the sizeS alias. FundItemFragment adds card
     * fields for FundItemCard and id and default for FundItemPromptpay. Any other type gets only
     * __typename, id and default.
     */
    fun document(): String =
        "query SyteVanBillingBrareNix(\$businessId: ID!, \$walletId: ID!, \$sizeProfilePhotoS: PhotoSize!) { business(id: \$businessId) { __typename ...BusinessFragment } fund_items(wallet: \$walletId) { range { data { __typename ...FundItemFragment } } } }  fragment PhotoFragment on Photo { src width height }  fragment BusinessShortFragment on Business { id type name profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } wallet { id } auth { can_manage can_delete } config { sponsor_purchase_spending_limit_min } }  fragment BusinessFragment on Business { __typename ...BusinessShortFragment id auth { can_manage } finance { payable_balance credit_max } config { sponsor_purchase_amount_min } coupon_remaining }  fragment FundItemCardFragment on FundItemCard { id default card { issuer last_digits expiration_month expiration_year } }  fragment FundItemPromptpayFragment on FundItemPromptpay { id default }  fragment FundItemFragment on FundItem { __typename id default ... on FundItemCard { __typename ...FundItemCardFragment } ... on FundItemPromptpay { __typename ...FundItemPromptpayFragment } }"
  }
}
