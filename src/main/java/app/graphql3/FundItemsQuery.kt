/*
 * Describes the FundItems GraphQL query, which lists the fund items of the wallet given by
 * walletId. d hands the query to WalletIdVariablesAdapter, and FundItemsAdapter reads the reply
 * into Data, FundItemsContainer and Range. The graphql2 class with the same name is imported as
 * FundItemsQueryDocument, since this file's own FundItemsQuery would otherwise clash with it.
 */
package app.graphql3

import app.feed12.FundItem
import app.graphql.adapter.FundItemsAdapter
import app.graphql.adapter.WalletIdVariablesAdapter
import app.graphql2.FundItemsQuery as FundItemsQueryDocument
import app.schema.QueryType
import app.coroutine.context.d

public data class FundItemsQuery(
  public val walletId: String,
) : n4.a1_2<FundItemsQuery.Data> {
  override fun name(): String = "FundItems"

  override fun b(): String = "2c9ed9d4cb412095a3173d1894a93b6eb7467b58a5cfe215287ae0a11c42c2b2"

  override fun c(): String = OPERATION_DOCUMENT

  override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2,
      withDefaults: Boolean) {
    WalletIdVariablesAdapter.write(writer, this, customScalarAdapters, withDefaults)
  }

  override fun a(): n4.a_2<FundItemsQuery.Data> = ADAPTER

  override fun e(): n4.r_2 = RESPONSE_FIELDS

  public data class Data(
    public val fundItems: FundItemsContainer,
  ) : n4.a1_2.a_2

  public data class FundItemsContainer(
    public val range: Range,
  )

  /**
   * Unlike the other queries, entries here are non-null.
   */
  public data class Range(
    public val `data`: List<FundItem>,
  )

  /**
   * Inside this class the nested FundItem hides the imported app.feed12.FundItem, so Range.data
   * means this wrapper and the fragment type is written fully qualified.
   */
  public data class FundItem(
    public val __typename: String,
    public val fundItemFragment: app.feed12.FundItem,
  )

  public companion object {
    /**
     * range has no limit argument; card issuer, last digits and expiry come only for FundItemCard
     * items, while FundItemPromptpay items carry just id and default.
     */
    public val OPERATION_DOCUMENT: String
      get() =
        "query FundItems(\$walletId: ID!) { fund_items(wallet: \$walletId) { range { data { __typename ...FundItemFragment } } } }  fragment FundItemCardFragment on FundItemCard { id default card { issuer last_digits expiration_month expiration_year } }  fragment FundItemPromptpayFragment on FundItemPromptpay { id default }  fragment FundItemFragment on FundItem { __typename id default ... on FundItemCard { __typename ...FundItemCardFragment } ... on FundItemPromptpay { __typename ...FundItemPromptpayFragment } }"

    // Object adapter that reads the response's "data" object
    private val ADAPTER: n4.a_2<Data> = FundItemsAdapter.d()

    // Root "data" field with this operation's selections
    private val RESPONSE_FIELDS: n4.r_2 =
        n4.r_2.a_2("data",
        QueryType.type).e(FundItemsQueryDocument.INSTANCE.selections).c()
  }
}
