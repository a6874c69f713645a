/*
 * Describes one GraphQL query that loads a sponsor purchase together with its business, for a
 * client that runs operations through the TerminalOutcome contract. The constructor properties are
 * the query's variables, written out by SponsorPurchaseInputSerializer. The companion holds three
 * things: the query text, the resolver wrapping SponsorPurchaseAdapter3, and the root field whose
 * selections come from SponsorPurchaseQuery2. The nested data classes mirror the response shape:
 * Data holds Sponsor_purchase, which carries its own full fragment and a Business wrapping
 * BusinessFragment.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.feed12.BusinessFragment
import app.feed12.SponsorPurchaseFullFragment
import app.graphql.adapter.SponsorPurchaseAdapter3
import app.graphql.adapter.SponsorPurchaseInputSerializer
import app.graphql2.SponsorPurchaseQuery2
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.FieldKeys
import app.schema.PhotoSize
import app.schema.StatPeriod

/**
 * 字段
 * [SponsorPurchase.business.config.sponsor_purchase_amount_min]
 * [SponsorPurchase.business.config.sponsor_purchase_spending_limit_min]
 * [SponsorPurchase.business.name]
 * [SponsorPurchase.business.finance.credit_max]
 * [SponsorPurchase.business.finance.payable_balance]
 */
data class SponsorPurchaseQuery(
    val sponsorPurchaseId: String,
    val period: StatPeriod,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
    val sizeProfileCoverS: PhotoSize,
    val sizeProfileCoverM: PhotoSize,
    val sizePostTeaserM: PhotoSize,
    val sizePhotoM: PhotoSize,
) : TerminalOutcome {

    /**
     * The returned name matches the operation name declared in operationDocument, SponsorPurchase,
     * so a rename has to touch both.
     */
    override fun name(): String = "SponsorPurchase"

    /**
     * Fixed identifier returned as is. Nothing in this class computes it from operationDocument,
     * so changing the query text leaves this value unchanged, and the reverse holds too.
     */
    override fun operationId(): String = "617b0f78f14d9c3958d5e38e0212d10a93d9bf7348ddf0d77ace4e43326dd8f5"

    override fun document(): String = operationDocument

    override fun resolver(): Resolver<*> = responseAdapter

    /**
     * Delegates to SponsorPurchaseInputSerializer, passing this instance and both flags unchanged.
     * Which properties are written, and under which names, is decided there; those names line up
     * with the $-variables declared in operationDocument.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        SponsorPurchaseInputSerializer.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * Returns the prebuilt root field from the companion, so every call yields the same object
     * rather than building a new tree.
     */
    override fun responseFields(): ResponseField = dataField

    /**
     * Root of the decoded response. sponsor_purchase is non-nullable here, so this type has no way
     * to represent a response without a purchase.
     */
    data class Data(
        val sponsor_purchase: Sponsor_purchase,
    ) : TerminalOutcome.TerminalOutcomeKey

    /**
     * The purchase fields arrive through SponsorPurchaseFullFragment, whose detail part already
     * asks for business { id }. The separate business property carries the fuller BusinessFragment
     * selected beside that spread.
     */
    data class Sponsor_purchase(
        val __typename: String,
        val business: Business,
        val sponsorPurchaseFullFragment: SponsorPurchaseFullFragment,
    )

    /**
     * Wraps BusinessFragment, which itself spreads BusinessShortFragment. As a result, config is
     * selected twice: the spending limit minimum comes from the short fragment and the amount
     * minimum from the full one.
     */
    data class Business(
        val __typename: String,
        val businessFragment: BusinessFragment,
    )

    companion object {
        /**
         * This is a computed property, so its getter runs on each read. Every fragment spread
         * reachable from the query needs its definition in this text, and GraphQL rejects
         * documents with undefined or unused fragments, so adding or dropping a spread means
         * editing this list. sizeProfileCoverS and sizeProfileCoverM are used only inside
         * PageProfileFragment, and period only in stat_sponsor. Some sizes, such as s160x160 and
         * s1200x0, are literals instead of variables.
         */
        val operationDocument: String
            get() = "query SponsorPurchase(\$sponsorPurchaseId: ID!, \$period: StatPeriodEnum!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizeProfileCoverS: PhotoSize!, \$sizeProfileCoverM: PhotoSize!, \$sizePostTeaserM: PhotoSize!, \$sizePhotoM: PhotoSize!) { sponsor_purchase(id: \$sponsorPurchaseId) { __typename ...SponsorPurchaseFullFragment business { __typename ...BusinessFragment } } }  " +
                    "fragment SponsorPurchaseCtaFragment on SponsorPurchaseCta { action content }  " +
                    "fragment PhotoFragment on Photo { src width height }  " +
                    "fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  " +
                    "fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  " +
                    "fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  " +
                    "fragment AudioFragment on Audio { id src status duration thumbnail { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeS: size(size: s160x160) { __typename ...PhotoFragment } } last_played_sec }  " +
                    "fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }  " +
                    "fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }  " +
                    "fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }  " +
                    "fragment ArticlePreviewFragment on Article { id stat_target type published_time updated_time qualified_time status question { id } auth(as_user: null, as_page: null) { can_edit can_delete can_boost can_analyze } creator { __typename ...AccountFragment } teaser { title photo { id pixelate sizeM: size(size: \$sizePostTeaserM) { __typename ...PhotoFragment } } } categories { range(limit: 1) { data { id name } } } share { url } attachment { __typename ... on ArticleAttachmentAudio { audio { __typename ...AudioFragment } } ... on ArticleAttachmentVideo { video { id status } } } origin { __typename ... on NorroVexArticle { article { id } } } bookmark { action } options { qualify_extend } invest { __typename ...ArticleInvestShortFragment } }  " +
                    "fragment PageProfileFragment on PageProfile { about tel website photo { id pixelate sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } cover { id pixelate sizeS: size(size: \$sizeProfileCoverS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfileCoverM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } }  " +
                    "fragment PageCategoryFragment on PageCategory { id group name }  " +
                    "fragment PageFragment on Page { id alias name stat_target created_time verified_time admin { id role } profile { __typename ...PageProfileFragment } hide { action } auth { can_manage can_edit can_delete can_follow can_video can_audio can_analyze can_boost can_create can_inbox_read can_inbox_send } followers { count } follow { follower { id } followee { id } action } categories { range { data { __typename ...PageCategoryFragment } } } share { url } articles { count } star: articles(status: qualified) { count } sponsor_review_page { status } inbox_subscription_unread_count options { show_monetize_ad } qualify_extend_subscription { id status } official_account { type } }  " +
                    "fragment SponsorPurchaseTargetFragment on SponsorPurchaseTarget { age { max min } article_categories { range { data { id name icon } } } gender }  " +
                    "fragment SponsorPurchaseDetailFragment on SponsorPurchase { id title status created_time status_user business { id } auth { can_analyze can_edit } summary { status delivered_amount } budget_daily budget_lifetime start_time end_time cta { __typename ...SponsorPurchaseCtaFragment } sponsor { __typename id status slots format ... on SponsorArticle { review_article { description } article { __typename qualified_gauge ...ArticlePreviewFragment } } ... on SponsorPage { review_page { description } page { __typename ...PageFragment } } } target { __typename ...SponsorPurchaseTargetFragment } }  " +
                    "fragment StatSponsorClickFragment on StatSponsorClick { bookmark comment diamond follow link others photo profile reaction share }  " +
                    "fragment SponsorPurchaseStatSponsorFragment on SponsorPurchase { id stat_sponsor(period: \$period) { amount impression click { __typename ...StatSponsorClickFragment } } }  " +
                    "fragment SponsorPurchaseFullFragment on SponsorPurchase { __typename ...SponsorPurchaseDetailFragment ...SponsorPurchaseStatSponsorFragment }  " +
                    "fragment BusinessShortFragment on Business { id type name profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } wallet { id } auth { can_manage can_delete } config { sponsor_purchase_spending_limit_min } }  " +
                    "fragment BusinessFragment on Business { __typename ...BusinessShortFragment id auth { can_manage } finance { payable_balance credit_max } config { sponsor_purchase_amount_min } coupon_remaining }"

        /**
         * Built once when the companion is initialised and shared by every instance of this query,
         * since resolver() only returns it.
         */
        private val responseAdapter: Resolver<*> = Adapters.adapt(
            adapter = SponsorPurchaseAdapter3,
        )

        /**
         * Root field named data on the query type. Its selections are taken from
         * SponsorPurchaseQuery2.INSTANCE rather than derived from operationDocument, so edits to
         * the query text do not reach this field tree by themselves.
         */
        private val dataField: ResponseField = ResponseField
            .ResponseFieldBuilder("data", FieldKeys.queryType)
            .selections(SponsorPurchaseQuery2.INSTANCE.selections)
            .build()
    }
}
