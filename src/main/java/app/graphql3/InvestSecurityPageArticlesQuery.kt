/*
 * Describes the InvestSecurityPageArticles GraphQL query, which loads a security by ID, its page
 * through PageOnAccountFragment, and a range of that page's articles as ArticlePreviewFragment
 * previews. The six constructor values are the query variables, and serializeVariables hands the
 * whole object to StockVariablesAdapter to write them. The companion builds the response adapter
 * and the root data field once. Every instance returns those shared objects together with the
 * query text and a fixed identifier string. Being a data class, two queries are equal when all six
 * variables match.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.feed12.ArticlePreviewFragment
import app.feed12.PageOnAccount
import app.graphql.adapter.InvestSecurityAdapter3
import app.graphql.adapter.StockVariablesAdapter
import app.graphql2.InvestSecurityQuery3
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.FieldKeys
import app.schema.PhotoSize

/**
 * limit is the only optional variable, matching the nullable $limit: Int in the query. The four
 * PhotoSize values pick image sizes: the S and M profile photo sizes in both account fragments,
 * the post teaser photo, and the audio thumbnail's M size.
 */
data class InvestSecurityPageArticlesQuery(
	val stockId: String,
	val limit: Optional2<Int>,
	val sizeProfilePhotoS: PhotoSize,
	val sizeProfilePhotoM: PhotoSize,
	val sizePostTeaserM: PhotoSize,
	val sizePhotoM: PhotoSize,
) : TerminalOutcome {
	/**
	 * Range, Articles, Data1 and Page mirror the nesting invest_security → page → articles → range
	 * → data in the query text.
	 */
	data class Range(
		val data: List<Data1>,
	)

	data class Articles(
		val range: Range,
	)

	data class Data1(
		val __typename: String,
		val articlePreviewFragment: ArticlePreviewFragment,
	)

	data class Page(
		val __typename: String,
		val articles: Articles,
		val pageOnAccountFragment: PageOnAccount,
	)

	/**
	 * invest_security in Data and page here are both nullable. Callers must therefore handle a
	 * missing security and a security that has no page.
	 */
	data class Invest_security(
		val id: String,
		val page: Page?,
	)

	data class Data(
		val invest_security: Invest_security?,
	) : TerminalOutcome.TerminalOutcomeKey

	override fun name(): String = "InvestSecurityPageArticles"

	companion object {
		private val adapter: Resolver<*> = Adapters.nullable(InvestSecurityAdapter3, false)

		private val responseField: ResponseField =
			ResponseField.ResponseFieldBuilder(
				"data",
				FieldKeys.queryType,
			)
				.selections(InvestSecurityQuery3.INSTANCE.selections())
				.build()

		/**
		 * The audio thumbnail's small size is fixed to s160x160 and categories are capped at
		 * range(limit: 1) inside the text, so no variable changes them.
		 */
		fun queryText(): String =
			"query InvestSecurityPageArticles(\$stockId: ID!, \$limit: Int, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizePostTeaserM: PhotoSize!, \$sizePhotoM: PhotoSize!) { invest_security(id: \$stockId) { id page { __typename ...PageOnAccountFragment articles { range(limit: \$limit) { data { __typename ...ArticlePreviewFragment } } } } } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment AudioFragment on Audio { id src status duration thumbnail { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeS: size(size: s160x160) { __typename ...PhotoFragment } } last_played_sec }  fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }  fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }  fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }  fragment ArticlePreviewFragment on Article { id stat_target type published_time updated_time qualified_time status question { id } auth(as_user: null, as_page: null) { can_edit can_delete can_boost can_analyze } creator { __typename ...AccountFragment } teaser { title photo { id pixelate sizeM: size(size: \$sizePostTeaserM) { __typename ...PhotoFragment } } } categories { range(limit: 1) { data { id name } } } share { url } attachment { __typename ... on ArticleAttachmentAudio { audio { __typename ...AudioFragment } } ... on ArticleAttachmentVideo { video { id status } } } origin { __typename ... on NorroVexArticle { article { id } } } bookmark { action } options { qualify_extend } invest { __typename ...ArticleInvestShortFragment } }"
	}

	override fun responseAdapter(): Resolver<*> = adapter

	override fun operationId(): String =
		"07da876c978b1687360eff2750afa820b058508282a4f41fc95393851ad48602"

	override fun queryDocument(): String = queryText()

	/**
	 * withDefaults is passed through unchanged. How an absent limit is written is left to
	 * StockVariablesAdapter.
	 */
	override fun serializeVariables(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		withDefaults: Boolean,
	) {
		StockVariablesAdapter.writeVariables(
			writer,
			this,
			customScalarAdapters,
			withDefaults,
		)
	}

	override fun dataField(): ResponseField = responseField
}
