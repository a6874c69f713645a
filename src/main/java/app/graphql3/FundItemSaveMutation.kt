/*
 * Describes the FundItemSave GraphQL mutation, which calls fund_item_save with a wallet ID and a
 * card token and reads back a fund item through FundItemFragment. The two constructor values are
 * the mutation's variables, and d() passes the whole object to WalletCardVariablesAdapter to write
 * them. The adapter and root field built in the companion are shared by all instances. Being a
 * data class, two mutations are equal when walletId and cardToken match.
 */
package app.graphql3

import app.coroutine.context.CustomScalarAdapters
import app.feed12.FundItem
import app.graphql.adapter.FundItemSaveAdapter
import app.graphql.adapter.WalletCardVariablesAdapter
import app.graphql2.FundItemSaveMutation as FundItemSaveMutation2
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.MutationType

data class FundItemSaveMutation(
	val walletId: String,
	val cardToken: String,
) : n4.r0_2<FundItemSaveMutation.Data> {
	/**
	 * __typename is kept beside the parsed fragment because FundItemFragment branches on
	 * FundItemCard and FundItemPromptpay.
	 */
	data class FundItemSaveItem(
		val __typename: String,
		val fundItemFragment: FundItem,
	)

	data class Data(
		val fundItemSave: FundItemSaveItem,
	) : n4.r0_2.a_2

	override fun name(): String = "FundItemSave"

	companion object {
		private val adapter: n4.a_2<Data> = n4.b_2.d(FundItemSaveAdapter, false)

		private val responseField: n4.r_2 =
			n4.r_2.a_2(
				"data",
				MutationType.type,
			)
				.e(FundItemSaveMutation2.INSTANCE.selections())
				.c()

		/**
		 * The dollar signs are escaped so the text keeps the GraphQL variable names. Both
		 * variables are declared non-null (ID! and String!), matching the non-null String
		 * properties.
		 */
		fun queryText(): String =
			"mutation FundItemSave(\$walletId: ID!, \$cardToken: String!) { fund_item_save(wallet: \$walletId, card_token: \$cardToken) { __typename ...FundItemFragment } }  fragment FundItemCardFragment on FundItemCard { id default card { issuer last_digits expiration_month expiration_year } }  fragment FundItemPromptpayFragment on FundItemPromptpay { id default }  fragment FundItemFragment on FundItem { __typename id default ... on FundItemCard { __typename ...FundItemCardFragment } ... on FundItemPromptpay { __typename ...FundItemPromptpayFragment } }"
	}

	override fun a(): n4.a_2<Data> = adapter

	override fun b(): String =
		"297026ed1658c1fdb130c008ba5b31cb4630dd4d9e3972bbe082d3545efeeaa1"

	override fun c(): String = queryText()

	override fun d(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		withDefaults: Boolean,
	) {
		WalletCardVariablesAdapter.writeVariables(
			writer,
			this,
			customScalarAdapters,
			withDefaults,
		)
	}

	override fun e(): n4.r_2 = responseField
}
