/*
 * Holds one GraphQL query that fetches an article by ID, with every fragment needed for a
 * multi-column article view. The constructor stores the seven operation variables, and serialize
 * passes them to ArticleInputAdapter6. The companion supplies the query text, a shared variables
 * adapter and a root "data" field typed as QueryType. The nested Article and Data classes carry
 * the parsed result. Equality across all of these types is by value, so two queries built with the
 * same arguments compare equal.
 */
package app.graphql3

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.coroutine.context.ResponseField
import app.coroutine.context.Resolver
import app.coroutine.context.TerminalOutcome
import app.coroutine.context.obj
import app.feed12.ArticleMultiColumnFragment
import app.graphql.adapter.ArticleInputAdapter6
import app.graphql.adapter.ArticleWrapperAdapter6
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.PhotoSize
import app.schema.QueryType

/**
 * Each constructor value fills one variable declared in document(): articleId is the required
 * $articleId: ID!, and the four PhotoSize values fill the required size variables. asUser and
 * asPage are Optional2 because $asUser and $asPage are declared as nullable ID with no default.
 */
class ArticleMultiColumnWatcherQuery(
	val articleId: String, 
	val sizeProfilePhotoS: PhotoSize, 
	val sizeProfilePhotoM: PhotoSize, 
	val sizePhotoM: PhotoSize, 
	val sizePostTeaserM: PhotoSize, 
	val asUser: Optional2<String?>, 
	val asPage: Optional2<String?>, 
) : TerminalOutcome {
	/**
	 * Passes this whole instance to ArticleInputAdapter6 with the same writer, scalar adapters and
	 * withDefaults flag. This method writes no field itself.
	 */
	override fun serialize(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		withDefaults: Boolean,
		) {
		ArticleInputAdapter6.write(writer, this, customScalarAdapters, withDefaults = withDefaults)
	}

	/**
	 * Returns the full query text built by the companion's document().
	 */
	override fun getMessage(): String = Companion.document()

	/**
	 * The code does not depend on any constructor value, so every instance of this operation
	 * reports the same string.
	 */
	override fun getCode(): String = "c847cd218a43a5627a065476386aba08db1e9e7db9e0d66e36ab628a726f9cfc"

	/**
	 * Matches the operation name that follows "query" in document().
	 */
	override fun name(): String = "ArticleMultiColumnWatcher"

	/**
	 * Returns the single companion value, so every instance hands out the same root field object.
	 */
	override fun responseFields(): ResponseField = responseFields

	companion object {
		/**
		 * Joins the operation and each fragment it reaches, with two spaces between definitions.
		 * The size variables reach into the fragments: $sizeProfilePhotoS and $sizeProfilePhotoM
		 * feed account profile photos; $sizePhotoM feeds external links, block photos, video and
		 * audio thumbnails, and covers; $sizePostTeaserM feeds the teaser photo. The sizes s1200x0
		 * and s160x160 are fixed in the text. $asUser and $asPage go to auth and reaction. Lists
		 * are capped in the text at 10 photos or covers and 1000 blocks.
		 */
		fun document(): String = "query ArticleMultiColumnWatcher(\$articleId: ID!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizePhotoM: PhotoSize!, \$sizePostTeaserM: PhotoSize!, \$asUser: ID, \$asPage: ID) { article(id: \$articleId) { __typename ...ArticleMultiColumnFragment } }  " +
				"fragment PhotoFragment on Photo { src width height }  " +
				"fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  " +
				"fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  " +
				"fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  " +
				"fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  " +
				"fragment UserOnAccountShortFragment on User { id name verified_time }  " +
				"fragment AccountShortFragment on Account { __typename ... on Page { __typename ...PageOnAccountShortFragment } ... on User { __typename ...UserOnAccountShortFragment } }  " +
				"fragment TeaserReactionFragment on TeaserReaction { count actions }  " +
				"fragment ExternalLinkFragment on ExternalLink { id url photo { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } } meta { domain title description } photo_display }  " +
				"fragment BlockFragment on Block { __typename id featured ... on BlockParagraph { content comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } } ... on BlockExternalLink { cta external_link { __typename ...ExternalLinkFragment } } ... on BlockSeparator { id } ... on BlockPhotos { caption photos { count range(limit: 10) { data { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } } ... on BlockListing { prefix contents comments: comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } } ... on BlockQuote { content comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } speaker } }  " +
				"fragment VideoFragment on Video { id src status width height duration thumbnail { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } } }  " +
				"fragment AudioFragment on Audio { id src status duration thumbnail { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeS: size(size: s160x160) { __typename ...PhotoFragment } } last_played_sec }  " +
				"fragment ArticleAttachmentFragment on ArticleAttachment { __typename ... on ArticleAttachmentVideo { video { __typename ...VideoFragment } } ... on ArticleAttachmentAudio { audio { __typename ...AudioFragment } } ... on ArticleAttachmentCovers { covers { count range(limit: 10) { data { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } } }  " +
				"fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }  " +
				"fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }  " +
				"fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }  " +
				"fragment ArticleBlocksFragment on Article { id stat_target status origin { __typename stat_target ... on NorroVexArticle { article { id } } ... on NorroVexPage { page { __typename ...PageOnAccountShortFragment } } ... on NorroVexUser { user { __typename ...UserOnAccountShortFragment } } ... on NorroVexSeries { series { id } } ... on NorroVexQuestion { question { id } } } share { url } creator { __typename ...AccountShortFragment } teaser { title photo { id pixelate sizeM: size(size: \$sizePostTeaserM) { __typename ...PhotoFragment } } } allBlocks: blocks { count data(limit: 1000) { __typename ...BlockFragment } } attachment { __typename ...ArticleAttachmentFragment } invest { __typename ...ArticleInvestShortFragment ...InvestFinancialsFragment } }  " +
				"fragment ReactionFragment on ReactionArticle { id creator { __typename ...AccountShortFragment } article { id } action }  " +
				"fragment ArticleMultiColumnFragment on Article { __typename id stat_target type status title auth(as_user: \$asUser, as_page: \$asPage) { can_engage } creator { __typename ...AccountFragment } ...ArticleBlocksFragment question { id status title } reaction(as_page: \$asPage, as_user: \$asUser) { __typename ...ReactionFragment } reactions { count } }"

		/**
		 * Built once when the companion initializes and returned by variables(). It comes from
		 * ArticleWrapperAdapter6, a different object from the adapter that serialize calls.
		 */
		private val variablesAdapter: Resolver<*> = ArticleWrapperAdapter6.obj()

		/**
		 * The root field is named "data" and typed QueryType. Its selections are taken from
		 * app.graphql2.ArticleQuery10.INSTANCE, and the field is built once.
		 */
		private val responseFields: ResponseField = ResponseField.Builder("data", QueryType.type)
			.selections(app.graphql2.ArticleQuery10.INSTANCE.selections)
			.build()
	}

	/**
	 * The result of the article field: the __typename string plus the parsed fragment. Equality
	 * and hashing use both, so two results with equal fragments but different __typename are not
	 * equal.
	 */
	class Article(val __typename: String, val articleMultiColumnFragment: ArticleMultiColumnFragment) {
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Article) return false
			if (__typename != other.__typename) return false
			if (articleMultiColumnFragment != other.articleMultiColumnFragment) return false
			return true
		}

		/**
		 * Example: if __typename hashes to 5 and the fragment hashes to 7, the result is 31 * 5 +
		 * 7 = 162.
		 */
		override fun hashCode(): Int {
			var result = __typename.hashCode()
			result = 31 * result + articleMultiColumnFragment.hashCode()
			return result
		}

		override fun toString(): String {
			return "Article(__typename=$__typename, articleMultiColumnFragment=$articleMultiColumnFragment)"
		}
	}

	/**
	 * Wraps the root article result. The article may be null, and equals treats two Data objects
	 * with null articles as equal.
	 */
	class Data(val article: Article?) : TerminalOutcome.TerminalOutcomeKey {
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Data) return false
			if (article != other.article) return false
			return true
		}

		/**
		 * A null article hashes to 0, which keeps hashCode consistent with equals in the empty
		 * case.
		 */
		override fun hashCode(): Int {
			return article?.hashCode() ?: 0
		}

		override fun toString(): String {
			return "Data(article=$article)"
		}
	}

	/**
	 * Lists all seven variables in constructor order.
	 */
	override fun toString(): String {
		return "ArticleMultiColumnWatcherQuery(articleId=$articleId, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM, sizePhotoM=$sizePhotoM, sizePostTeaserM=$sizePostTeaserM, asUser=$asUser, asPage=$asPage)"
	}

	/**
	 * Returns the companion's shared adapter, the same object for every instance.
	 */
	override fun variables(): Resolver<*> = variablesAdapter

	/**
	 * Compares all seven constructor values in declaration order and returns false at the first
	 * mismatch. asUser and asPage are compared through Optional2's own equals.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ArticleMultiColumnWatcherQuery) return false
		if (articleId != other.articleId) return false
		if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
		if (sizeProfilePhotoM != other.sizeProfilePhotoM) return false
		if (sizePhotoM != other.sizePhotoM) return false
		if (sizePostTeaserM != other.sizePostTeaserM) return false
		if (asUser != other.asUser) return false
		if (asPage != other.asPage) return false
		return true
	}

	/**
	 * Folds the same seven fields as equals using the 31 multiplier, so equal queries hash
	 * equally. Int overflow simply wraps.
	 */
	override fun hashCode(): Int {
		var result = articleId.hashCode()
		result = 31 * result + sizeProfilePhotoS.hashCode()
		result = 31 * result + sizeProfilePhotoM.hashCode()
		result = 31 * result + sizePhotoM.hashCode()
		result = 31 * result + sizePostTeaserM.hashCode()
		result = 31 * result + asUser.hashCode()
		result = 31 * result + asPage.hashCode()
		return result
	}
}
