/*
 * Defines a GraphQL query that fetches one sponsor purchase by ID, along with its detail and
 * statistics fragments, shaped by a stats period and six photo size choices. Each interface
 * override returns a value from the companion object, so every instance shares one adapter, one
 * code string, one document and one root field. The variables are written out through
 * SponsorInputAdapter, and the response maps to Data, which wraps a SponsorPurchase holding its
 * typename and full fragment. Equality and hashing cover all eight variables, so two queries built
 * from the same inputs are interchangeable as keys.
 */
package app.graphql3

import app.feed12.SponsorPurchaseFullFragment
import app.graphql.adapter.SponsorInputAdapter
import app.graphql.adapter.SponsorPurchaseAdapter
import app.graphql2.SponsorPurchaseQuery4
import app.schema.FieldKeys
import app.schema.PhotoSize
import app.schema.StatPeriod
import app.coroutine.context.a0_2
import app.coroutine.context.a1_2
import app.coroutine.context.a_2
import app.coroutine.context.d
import app.coroutine.context.r_2
import r4.h_2

/**
 * The constructor properties match the eight variables declared in queryDocument, and every one is
 * non-null, matching the "!" types there.
 */
class SponsorPurchaseWatcherQuery(
	val sponsorId: String,
	val period: StatPeriod,
	val sizeProfilePhotoS: PhotoSize,
	val sizeProfilePhotoM: PhotoSize,
	val sizeProfileCoverS: PhotoSize,
	val sizeProfileCoverM: PhotoSize,
	val sizePostTeaserM: PhotoSize,
	val sizePhotoM: PhotoSize,
) : a1_2<SponsorPurchaseWatcherQuery.Data> {
	/**
	 * Returns the adapter built once in the companion by SponsorPurchaseAdapter.d(), so it does
	 * not depend on this instance's variables.
	 */
	override fun a(): a_2<Data> = OPERATION

	/**
	 * The same fixed string is returned for every instance, whatever the variable values are.
	 */
	override fun b(): String = CODE

	/**
	 * The text is fixed, so changing a constructor property without also changing the variable
	 * list in queryDocument leaves the two out of step.
	 */
	override fun c(): String = queryDocument

	/**
	 * Serialises this instance's variables by handing the whole query object to
	 * SponsorInputAdapter, and forwards withDefaultValues unchanged.
	 */
	override fun d(writer: h_2, customScalarAdapters: a0_2,
		withDefaultValues: Boolean) {
		SponsorInputAdapter.write(writer, this@SponsorPurchaseWatcherQuery, customScalarAdapters, withDefaultValues)
	}

	/**
	 * Returns the shared ROOT_FIELD, whose selections come from SponsorPurchaseQuery4 rather than
	 * from this class.
	 */
	override fun e(): r_2 = ROOT_FIELD

	/**
	 * Two queries are equal only when all eight variables match; a new constructor property must
	 * be added here and in hashCode together.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SponsorPurchaseWatcherQuery) return false

		if (sponsorId != other.sponsorId) return false
		if (period != other.period) return false
		if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
		if (sizeProfilePhotoM != other.sizeProfilePhotoM) return false
		if (sizeProfileCoverS != other.sizeProfileCoverS) return false
		if (sizeProfileCoverM != other.sizeProfileCoverM) return false
		if (sizePostTeaserM != other.sizePostTeaserM) return false
		if (sizePhotoM != other.sizePhotoM) return false

		return true
	}

	/**
	 * Folds each variable's hash in the same order as equals, multiplying by 31 at each step. With
	 * only two fields this would give 31 * hash(sponsorId) + hash(period), and Int overflow simply
	 * wraps around.
	 */
	override fun hashCode(): Int {
		var result = sponsorId.hashCode()
		result = 31 * result + period.hashCode()
		result = 31 * result + sizeProfilePhotoS.hashCode()
		result = 31 * result + sizeProfilePhotoM.hashCode()
		result = 31 * result + sizeProfileCoverS.hashCode()
		result = 31 * result + sizeProfileCoverM.hashCode()
		result = 31 * result + sizePostTeaserM.hashCode()
		result = 31 * result + sizePhotoM.hashCode()

		return result
	}

	/**
	 * OPERATION_NAME is the same name that follows "query" at the start of queryDocument.
	 */
	override fun name(): String = OPERATION_NAME

	/**
	 * Prints every variable, so two unequal queries can be told apart in logs.
	 */
	override fun toString(): String =
		"SponsorPurchaseWatcherQuery(sponsorId=$sponsorId, period=$period, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM, sizeProfileCoverS=$sizeProfileCoverS, sizeProfileCoverM=$sizeProfileCoverM, sizePostTeaserM=$sizePostTeaserM, sizePhotoM=$sizePhotoM)"

	/**
	 * The response root, holding the single non-null sponsor_purchase field selected by the query.
	 */
	class Data(
		val sponsor_purchase: SponsorPurchase,
	) : a1_2.a_2 {
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Data) return false

			if (sponsor_purchase != other.sponsor_purchase) return false

			return true
		}

		/**
		 * With one field, the hash is just that field's hash, which keeps it consistent with
		 * equals.
		 */
		override fun hashCode(): Int {
			var result = sponsor_purchase.hashCode()
			return result
		}

		override fun toString(): String = "Data(sponsor_purchase=$sponsor_purchase)"
	}

	/**
	 * The sponsor_purchase object, which keeps the concrete __typename next to the parsed
	 * SponsorPurchaseFullFragment.
	 */
	class SponsorPurchase(
		val __typename: String,
		val sponsorPurchaseFullFragment: SponsorPurchaseFullFragment,
	) {
		/**
		 * Compares both the typename and the fragment, so the same fragment data under a different
		 * typename counts as unequal.
		 */
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is SponsorPurchase) return false

			if (__typename != other.__typename) return false
			if (sponsorPurchaseFullFragment != other.sponsorPurchaseFullFragment) return false

			return true
		}

		/**
		 * Combines the typename and fragment hashes with the same 31 multiplier used by the query
		 * class.
		 */
		override fun hashCode(): Int {
			var result = __typename.hashCode()
			result = 31 * result + sponsorPurchaseFullFragment.hashCode()
			return result
		}

		/**
		 * The label printed here is "Sponsor_purchase", not the class name.
		 */
		override fun toString(): String =
			"Sponsor_purchase(__typename=${__typename}, sponsorPurchaseFullFragment=$sponsorPurchaseFullFragment)"
	}

	/**
	 * These values are created once per class and shared by every query instance through the
	 * overrides above.
	 */
	public companion object {
		val OPERATION_NAME: String = "SponsorPurchaseWatcher"

		val CODE: String = "98d78d1c3bf0473771bfa3142458f526e1d7eec2e630dea672cf2cd6ca4351a9"

		/**
		 * Kept private, so outside code reaches it only through a().
		 */
		private val OPERATION: a_2<Data> = SponsorPurchaseAdapter.d()

		/**
		 * The field is named "data" and typed by FieldKeys.queryType, and its selections are taken
		 * from SponsorPurchaseQuery4.INSTANCE.
		 */
		private val ROOT_FIELD: r_2 = r_2.a_2("data",
			FieldKeys.queryType).e(SponsorPurchaseQuery4.INSTANCE.selections).c()

		/**
		 * ${'$'} writes a literal dollar sign so that Kotlin does not treat $sponsorId and the
		 * others as string templates. sponsorId feeds sponsor_purchase(id:), period is used only
		 * by stat_sponsor, and the six size variables pick photo sizes, while s160x160 and s1200x0
		 * are fixed in the text. Every fragment reached from SponsorPurchaseFullFragment is
		 * included in the document, so removing one breaks the spreads that refer to it.
		 */
		val queryDocument: String
			get() = "query SponsorPurchaseWatcher(${'$'}sponsorId: ID!, ${'$'}period: StatPeriodEnum!, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!, ${'$'}sizeProfileCoverS: PhotoSize!, ${'$'}sizeProfileCoverM: PhotoSize!, ${'$'}sizePostTeaserM: PhotoSize!, ${'$'}sizePhotoM: PhotoSize!) { sponsor_purchase(id: ${'$'}sponsorId) { __typename ...SponsorPurchaseFullFragment } }  fragment SponsorPurchaseCtaFragment on SponsorPurchaseCta { action content }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment AudioFragment on Audio { id src status duration thumbnail { id pixelate sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } sizeS: size(size: s160x160) { __typename ...PhotoFragment } } last_played_sec }  fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }  fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }  fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }  fragment ArticlePreviewFragment on Article { id stat_target type published_time updated_time qualified_time status question { id } auth(as_user: null, as_page: null) { can_edit can_delete can_boost can_analyze } creator { __typename ...AccountFragment } teaser { title photo { id pixelate sizeM: size(size: ${'$'}sizePostTeaserM) { __typename ...PhotoFragment } } } categories { range(limit: 1) { data { id name } } } share { url } attachment { __typename ... on ArticleAttachmentAudio { audio { __typename ...AudioFragment } } ... on ArticleAttachmentVideo { video { id status } } } origin { __typename ... on NorroVexArticle { article { id } } } bookmark { action } options { qualify_extend } invest { __typename ...ArticleInvestShortFragment } }  fragment PageProfileFragment on PageProfile { about tel website photo { id pixelate sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } cover { id pixelate sizeS: size(size: ${'$'}sizeProfileCoverS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfileCoverM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } }  fragment PageCategoryFragment on PageCategory { id group name }  fragment PageFragment on Page { id alias name stat_target created_time verified_time admin { id role } profile { __typename ...PageProfileFragment } hide { action } auth { can_manage can_edit can_delete can_follow can_video can_audio can_analyze can_boost can_create can_inbox_read can_inbox_send } followers { count } follow { follower { id } followee { id } action } categories { range { data { __typename ...PageCategoryFragment } } } share { url } articles { count } star: articles(status: qualified) { count } sponsor_review_page { status } inbox_subscription_unread_count options { show_monetize_ad } qualify_extend_subscription { id status } official_account { type } }  fragment SponsorPurchaseTargetFragment on SponsorPurchaseTarget { age { max min } article_categories { range { data { id name icon } } } gender }  fragment SponsorPurchaseDetailFragment on SponsorPurchase { id title status created_time status_user business { id } auth { can_analyze can_edit } summary { status delivered_amount } budget_daily budget_lifetime start_time end_time cta { __typename ...SponsorPurchaseCtaFragment } sponsor { __typename id status slots format ... on SponsorArticle { review_article { description } article { __typename qualified_gauge ...ArticlePreviewFragment } } ... on SponsorPage { review_page { description } page { __typename ...PageFragment } } } target { __typename ...SponsorPurchaseTargetFragment } }  fragment StatSponsorClickFragment on StatSponsorClick { bookmark comment diamond follow link others photo profile reaction share }  fragment SponsorPurchaseStatSponsorFragment on SponsorPurchase { id stat_sponsor(period: ${'$'}period) { amount impression click { __typename ...StatSponsorClickFragment } } }  fragment SponsorPurchaseFullFragment on SponsorPurchase { __typename ...SponsorPurchaseDetailFragment ...SponsorPurchaseStatSponsorFragment }"
	}
}
