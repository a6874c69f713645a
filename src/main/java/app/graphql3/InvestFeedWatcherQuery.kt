/*
 * Describes the InvestFeedWatcher query, which loads one investment security by id together with
 * the id of at most one of its articles. InvestIdVariablesWriter writes the variables, and
 * InvestSecurityAdapter2 reads the response into Data. In Data, Invest_security holds the spread
 * fragment's fields as a Security value next to the articles list. The document string carries the
 * InvestSecurityFragment definition because the query spreads it.
 */
package app.graphql3

import app.feed12.Security
import app.graphql.adapter.InvestIdVariablesWriter
import app.graphql.adapter.InvestSecurityAdapter2
import app.schema.FieldKeys

data class InvestFeedWatcherQuery(
	val investId: String
) : n4.a1_2<InvestFeedWatcherQuery.Data> {
	// operation id
	override fun b(): String =
		"dc7a32d2fbd4d6fc74b419f69d99dc8d45e8210dfa22c9ab4ae99a1b730f0658"

	override fun name(): String =
		"InvestFeedWatcher"

	// operation document
	override fun c(): String =
		document

	// response adapter
	override fun a(): n4.a_2<Data> =
		adapter

	// writes the operation variables
	public override fun d(
		writer: r4.h_2,
		customScalarAdapters: n4.a0_2,
		withDefaults: Boolean
	) {
		InvestIdVariablesWriter.write(writer, this, customScalarAdapters, withDefaults)
	}

	// root field of the response
	override fun e(): n4.r_2 =
		rootField

	data class Data1(
		val id: String
	)

	/**
	 * range(limit: 1) in the document caps this list at one element, and entries may still be
	 * null.
	 */
	data class Range(
		val data: List<Data1?>
	)

	data class Articles(
		val range: Range
	)

	/**
	 * __typename is selected both here and inside the fragment. It names the concrete type, which
	 * decides whether the ETF or the Stock inline-fragment fields apply.
	 */
	data class Invest_security(
		val __typename: String,
		val articles: Articles,
		val investSecurityFragment: Security
	)

	/**
	 * invest_security is nullable, so readers must handle a response that carries no security.
	 */
	data class Data(
		val invest_security: Invest_security?
	) : n4.a1_2.a_2

	companion object {
		val document: String
			get() = "query InvestFeedWatcher(${'$'}investId: ID!) { invest_security(id: ${'$'}investId) { __typename ...InvestSecurityFragment articles { range(limit: 1) { data { id } } } } }  fragment InvestSecurityFragment on InvestSecurity { __typename id stat_target slug auth { can_analyze } chart { url } currency factsheet { url } page { id profile { website } } unlock_expire share { url } symbol name follow { notification action } follow_count sentiment { bearish_to_bullish } is_adr financials_updated_time tz_offset stat { impression click { share } } ... on InvestSecurityETF { market previous_close market_cap nav dividend_yield country country_hq } ... on InvestSecurityStock { market previous_close market_cap price_to_earning dividend_yield country country_hq } }"

		private val adapter: n4.a_2<Data> = n4.b_2.d(InvestSecurityAdapter2)

		private val rootField: n4.r_2 = n4.r_2.a_2("data", FieldKeys.queryType).e(app.graphql2.InvestSecurityQuery.INSTANCE.selections).c()
	}
}
