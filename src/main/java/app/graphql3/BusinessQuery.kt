/*
 * Describes a GraphQL query that loads a business by id and, depending on two flags, the fund
 * items and at most one payment of a wallet. The constructor properties are the operation
 * variables, which LoadFundVariablesAdapter writes out. The companion object builds the query
 * text, response adapter and root field once, and every instance returns them from its overrides.
 * BusinessQueryData and the nested classes follow the nesting of the selected response.
 */
package app.graphql3

import app.feed12.BusinessFragment
import app.graphql.adapter.FundsOverviewAdapter
import app.graphql.adapter.LoadFundVariablesAdapter
import app.graphql2.BusinessWalletQuery
import app.schema.QueryType
import app.schema.PaymentStatus
import app.schema.PhotoSize

/**
 * Each property matches a declared variable of the same name in query(); sizeProfilePhotoS is used
 * only by the photo size selection inside BusinessShortFragment.
 */
data class BusinessQuery(
    val businessId: String,
    val walletId: String,
    val loadFundItems: Boolean,
    val loadPayments: Boolean,
    val sizeProfilePhotoS: PhotoSize
) : n4.a1_2<BusinessQuery.BusinessQueryData> {

    data class Business(
        val __typename: String,
        val businessFragment: BusinessFragment
    )

    data class FundItemRange(
        val data: List<FundItem>
    )

    data class PaymentRange(
        val data: List<Payment>
    )

    /**
     * FundItems and Payments wrap a range holding data, the same nesting the query selects.
     */
    data class FundItems(
        val range: FundItemRange
    )

    data class Payments(
        val range: PaymentRange
    )

    data class FundItem(
        val __typename: String,
        val fundItemFragment: app.feed12.FundItem
    )

    /**
     * Only id and status are selected, and range(limit: 1) keeps this list to at most one entry.
     */
    data class Payment(
        val id: String,
        val status: PaymentStatus
    )

    data class BusinessQueryData(
        val business: Business?,
        val fundItems: FundItems?,
        val payments: Payments?
    ) : n4.a1_2.a_2

    // Response adapter
    override fun a(): n4.a_2<BusinessQueryData> {
        return adapter
    }

    // Operation id
    override fun b(): String {
        return "8a4910d20dec291ab7b1994225afd0a68e891b60f62c3bc2553248babe017ea5"
    }

    // Operation document
    override fun c(): String {
        return query()
    }

    // Writes the operation variables
    override fun d(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        withDefaultValues: Boolean
    ) {
        // This instance is passed so the adapter can read the variable values from its properties.
        LoadFundVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    // Root field with the response selections
    override fun e(): n4.r_2 {
        return rootField
    }

    override fun name(): String {
        // This is the same operation name that query() declares.
        return "Business"
    }

    companion object {
        private val adapter: n4.a_2<BusinessQueryData> = n4.b_2.d(
            FundsOverviewAdapter,
            false
        )

        /**
         * The root is named data, is typed as the schema's query type and takes its selections
         * from BusinessWalletQuery; it is built once when the companion object is initialized.
         */
        private val rootField = n4.r_2.a_2(
            "data",
            QueryType.type
        ).e(BusinessWalletQuery.INSTANCE.selections).c()

        fun query(): String {
            // The operation is followed by every fragment it reaches: BusinessFragment spreads
            // BusinessShortFragment, which spreads PhotoFragment, and FundItemFragment spreads the
            // card and Promptpay fragments by concrete type.
            return "query Business(\$businessId: ID!, \$walletId: ID!, \$loadFundItems: Boolean!, \$loadPayments: Boolean!, \$sizeProfilePhotoS: PhotoSize!) { business(id: \$businessId) { __typename ...BusinessFragment } fund_items(wallet: \$walletId) @include(if: \$loadFundItems) { range { data { __typename ...FundItemFragment } } } payments(wallet: \$walletId) @include(if: \$loadPayments) { range(limit: 1) { data { id status } } } }  fragment PhotoFragment on Photo { src width height }  fragment BusinessShortFragment on Business { id type name profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } wallet { id } auth { can_manage can_delete } config { sponsor_purchase_spending_limit_min } }  fragment BusinessFragment on Business { __typename ...BusinessShortFragment id auth { can_manage } finance { payable_balance credit_max } config { sponsor_purchase_amount_min } coupon_remaining }  fragment FundItemCardFragment on FundItemCard { id default card { issuer last_digits expiration_month expiration_year } }  fragment FundItemPromptpayFragment on FundItemPromptpay { id default }  fragment FundItemFragment on FundItem { __typename id default ... on FundItemCard { __typename ...FundItemCardFragment } ... on FundItemPromptpay { __typename ...FundItemPromptpayFragment } }"
        }
    }
}
