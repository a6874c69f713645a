package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.ContextState
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.feed12.FundItem
import app.graphql.adapter.FundItemSaveAdapter
import app.graphql.adapter.WalletCardVariablesAdapter
import app.graphql2.FundItemSaveMutation2
import app.json.JsonWriter
import app.schema.Columns

/**
 * A data class, so two mutations are equal only when walletId and cardToken both match.
 */
data class FundItemSaveMutation(
	val walletId: String,
	val cardToken: String,
) : ContextState {
	data class Fund_item_save(
		val __typename: String,
		val fundItemFragment: FundItem,
	)

	data class Data(
		val fund_item_save: Fund_item_save,
	) : ContextState.ContextStateKey

	override fun name(): String = "FundItemSave"

	companion object {
		private val adapter: Resolver = Adapters.nullable(FundItemSaveAdapter, false)

		/**
		 * Rooted at the mutation type, unlike the query operations.
		 */
		private val responseField: ResponseField =
			ResponseField.ResponseFieldBuilder(
				"data",
				Columns.accessors.mutation,
			)
				.selections(FundItemSaveMutation2.selections())
				.build()

		/**
		 * __typename is selected both on fund_item_save and inside FundItemFragment, so the result
		 * can be read as FundItemCard or FundItemPromptpay, each with fields from its own inline
		 * fragment.
		 */
		fun queryText(): String =
			"mutation FundItemSave(\$walletId: ID!, \$cardToken: String!) { fund_item_save(wallet: \$walletId, card_token: \$cardToken) { __typename ...FundItemFragment } }  fragment FundItemCardFragment on FundItemCard { id default card { issuer last_digits expiration_month expiration_year } }  fragment FundItemPromptpayFragment on FundItemPromptpay { id default }  fragment FundItemFragment on FundItem { __typename id default ... on FundItemCard { __typename ...FundItemCardFragment } ... on FundItemPromptpay { __typename ...FundItemPromptpayFragment } }"
	}

	override fun responseAdapter(): Resolver = adapter

	override fun operationId(): String =
		"297026ed1658c1fdb130c008ba5b31cb4630dd4d9e3972bbe082d3545efeeaa1"

	override fun queryDocument(): String = queryText()

	override fun serializeVariables(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		withDefaults: Boolean,
	) {
		// Both values are required: the document declares $walletId as ID! and $cardToken as
		// String!.
		WalletCardVariablesAdapter.writeVariables(
			writer,
			this,
			customScalarAdapters,
			withDefaults,
		)
	}

	override fun dataField(): ResponseField = responseField
}
