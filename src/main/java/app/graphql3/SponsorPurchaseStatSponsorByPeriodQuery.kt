/*
 * Builds a GraphQL query that fetches one sponsor purchase by id, together with its statistics for
 * a chosen period, and holds the query's eight variables as constructor properties that match the
 * variables declared in the document. d() hands the whole instance to SponsorPurchaseInputAdapter
 * to write those variables. c() and b() return the companion's document text and identifier, while
 * a() and e() return values the companion builds once and shares. A parsed result takes the shape
 * of Data, whose single non-null sponsor_purchase keeps its __typename beside a
 * SponsorPurchaseFullFragment.
 */
package app.graphql3

import app.feed12.SponsorPurchaseFullFragment
import app.graphql.adapter.SponsorPurchaseAdapter4
import app.graphql.adapter.SponsorPurchaseInputAdapter
import app.graphql2.SponsorPurchaseQuery3
import app.schema.FieldKeys
import app.schema.PhotoSize
import app.schema.StatPeriod
import app.coroutine.context.d

/**
 * As a data class, two queries with the same id, period and six sizes are equal and hash alike,
 * and copy() can change only the period while keeping the sizes. The six PhotoSize values feed
 * only the size arguments that the document binds to variables. The fixed s160x160 and s1200x0
 * sizes in the document ignore them.
 */
data class SponsorPurchaseStatSponsorByPeriodQuery(
    val sponsorPurchaseId: String,
    val period: StatPeriod,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
    val sizePostTeaserM: PhotoSize,
    val sizePhotoM: PhotoSize,
    val sizeProfileCoverS: PhotoSize,
    val sizeProfileCoverM: PhotoSize,
) : n4.a1_2<SponsorPurchaseStatSponsorByPeriodQuery.Data> {
    data class Data(val sponsor_purchase: Sponsor_purchase) : n4.a1_2.a_2
    /**
     * The fragment object carries every field that SponsorPurchaseFullFragment selects through the
     * detail and stat fragments it spreads. __typename sits beside it because the document
     * requests it next to that spread.
     */
    data class Sponsor_purchase(
        val __typename: String,
        val sponsorPurchaseFullFragment: SponsorPurchaseFullFragment,
    )

    /**
     * Matches the operation name written after "query" in OPERATION_DOCUMENT.
     */
    override fun name(): String = "SponsorPurchaseStatSponsorByPeriod"

    override fun c(): String = OPERATION_DOCUMENT

    override fun b(): String = OPERATION_ID

    override fun d(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        withDefaults: Boolean,
    ) {
        // Writing the variables is left entirely to SponsorPurchaseInputAdapter, which gets this
        // whole query and the withDefaults flag unchanged.
        SponsorPurchaseInputAdapter.writeInput(writer, this, customScalarAdapters, withDefaults)
    }

    /**
     * Returns the same instance on every call, because RESPONSE_ADAPTER is created once when the
     * companion object is initialised.
     */
    override fun a(): n4.a_2<SponsorPurchaseStatSponsorByPeriodQuery.Data> = RESPONSE_ADAPTER

    override fun e(): n4.r_2 = RESPONSE_FIELD


    companion object SponsorPurchaseDocument {
        /**
         * Fixed identifier returned by b(); it is stored as its own constant and is not derived
         * from the document text here.
         */
        const val OPERATION_ID: String = "3a90d1e3de9626b2bcacf55501bbf6d3417b7ec95e221acc827819780393cd94"

        /**
         * Each dollar sign is escaped so that Kotlin does not read names like period or sizePhotoM
         * as string templates, which lets the GraphQL variables reach the text literally. The
         * sizeS and sizeM aliases let one photo come back at two sizes in a single response.
         * Variables spread across fragments: period reaches only stat_sponsor, sizePostTeaserM
         * only the article teaser photo, sizePhotoM only the audio thumbnail and the cover sizes
         * only PageProfileFragment. The profile photo sizes serve the page, user and page profile
         * fragments.
         */
        val OPERATION_DOCUMENT: String
            get() = "query SponsorPurchaseStatSponsorByPeriod(\$sponsorPurchaseId: ID!, \$period: StatPeriodEnum!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizePostTeaserM: PhotoSize!, \$sizePhotoM: PhotoSize!, \$sizeProfileCoverS: PhotoSize!, \$sizeProfileCoverM: PhotoSize!) { sponsor_purchase(id: \$sponsorPurchaseId) { __typename ...SponsorPurchaseFullFragment } }  fragment SponsorPurchaseCtaFragment on SponsorPurchaseCta { action content }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment AudioFragment on Audio { id src status duration thumbnail { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeS: size(size: s160x160) { __typename ...PhotoFragment } } last_played_sec }  fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }  fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }  fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }  fragment ArticlePreviewFragment on Article { id stat_target type published_time updated_time qualified_time status question { id } auth(as_user: null, as_page: null) { can_edit can_delete can_boost can_analyze } creator { __typename ...AccountFragment } teaser { title photo { id pixelate sizeM: size(size: \$sizePostTeaserM) { __typename ...PhotoFragment } } } categories { range(limit: 1) { data { id name } } } share { url } attachment { __typename ... on ArticleAttachmentAudio { audio { __typename ...AudioFragment } } ... on ArticleAttachmentVideo { video { id status } } } origin { __typename ... on NorroVexArticle { article { id } } } bookmark { action } options { qualify_extend } invest { __typename ...ArticleInvestShortFragment } }  fragment PageProfileFragment on PageProfile { about tel website photo { id pixelate sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } cover { id pixelate sizeS: size(size: \$sizeProfileCoverS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfileCoverM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } }  fragment PageCategoryFragment on PageCategory { id group name }  fragment PageFragment on Page { id alias name stat_target created_time verified_time admin { id role } profile { __typename ...PageProfileFragment } hide { action } auth { can_manage can_edit can_delete can_follow can_video can_audio can_analyze can_boost can_create can_inbox_read can_inbox_send } followers { count } follow { follower { id } followee { id } action } categories { range { data { __typename ...PageCategoryFragment } } } share { url } articles { count } star: articles(status: qualified) { count } sponsor_review_page { status } inbox_subscription_unread_count options { show_monetize_ad } qualify_extend_subscription { id status } official_account { type } }  fragment SponsorPurchaseTargetFragment on SponsorPurchaseTarget { age { max min } article_categories { range { data { id name icon } } } gender }  fragment SponsorPurchaseDetailFragment on SponsorPurchase { id title status created_time status_user business { id } auth { can_analyze can_edit } summary { status delivered_amount } budget_daily budget_lifetime start_time end_time cta { __typename ...SponsorPurchaseCtaFragment } sponsor { __typename id status slots format ... on SponsorArticle { review_article { description } article { __typename qualified_gauge ...ArticlePreviewFragment } } ... on SponsorPage { review_page { description } page { __typename ...PageFragment } } } target { __typename ...SponsorPurchaseTargetFragment } }  fragment StatSponsorClickFragment on StatSponsorClick { bookmark comment diamond follow link others photo profile reaction share }  fragment SponsorPurchaseStatSponsorFragment on SponsorPurchase { id stat_sponsor(period: \$period) { amount impression click { __typename ...StatSponsorClickFragment } } }  fragment SponsorPurchaseFullFragment on SponsorPurchase { __typename ...SponsorPurchaseDetailFragment ...SponsorPurchaseStatSponsorFragment }"

        /**
         * Built once from SponsorPurchaseAdapter4 and shared by every instance of this query,
         * whatever its variables.
         */
        private val RESPONSE_ADAPTER: n4.a_2<SponsorPurchaseStatSponsorByPeriodQuery.Data> = SponsorPurchaseAdapter4.d()

        /**
         * Built once from the name "data", FieldKeys.queryType and the selection list held by
         * SponsorPurchaseQuery3. The document string, this selection list and the adapter live in
         * three separate places, so editing the query's fields in one of them leaves the other two
         * as they were.
         */
        private val RESPONSE_FIELD: n4.r_2 = n4.r_2.a_2("data", FieldKeys.queryType)
            .e(SponsorPurchaseQuery3.INSTANCE.sponsorPurchaseSelections)
            .c()
    }
}
