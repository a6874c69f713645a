/*
 * Carries the variables for the SponsorPurchaseEdit mutation, which sends a purchase id and input
 * to sponsor_purchase_edit and asks for the full purchase back, with stats for one period. The
 * nine constructor properties match the nine variables declared in the query text. Only d reads
 * them, by passing this instance to SponsorPurchaseInputAdapter3. The query text, operation name,
 * adapter and root field sit in the companion and are the same for every instance. The response
 * comes back through Data as one fragment value plus its __typename.
 */
package graphql3

import app.graphql.adapter.SponsorPurchaseEditAdapter
import app.graphql.adapter.SponsorPurchaseInputAdapter3
import app.feed12.SponsorPurchaseFullFragment
import app.coroutine.context.d
import app.schema.MutationType
import app.schema.PhotoSize
import app.schema.SponsorPurchaseInput
import app.schema.StatPeriod
import app.graphql2.SponsorPurchaseEditMutation as SponsorPurchaseEditSelections

/**
 * sponsorPurchaseId fills $sponsorPurchaseId, passed as id, and purchaseInput is passed as
 * purchase. period is declared StatPeriodEnum! in the text and is used only by stat_sponsor.
 * sizeProfilePhotoS and sizeProfilePhotoM size the account and page-profile photos, and
 * sizeProfileCoverS and sizeProfileCoverM size the page cover. sizePostTeaserM sizes the article
 * teaser and sizePhotoM the audio thumbnail. The s160x160 and s1200x0 sizes are literals in the
 * text, so no property changes them.
 */
data class SponsorPurchaseEditMutation(
  val sponsorPurchaseId: String,
  val purchaseInput: SponsorPurchaseInput,
  val period: StatPeriod,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize,
  val sizeProfileCoverS: PhotoSize,
  val sizeProfileCoverM: PhotoSize,
  val sizePostTeaserM: PhotoSize,
  val sizePhotoM: PhotoSize,
) : n4.r0_2<SponsorPurchaseEditMutation.Data> {
	
  /**
   * Every value here is shared by all instances. rootField takes its selections from
   * SponsorPurchaseEditSelections, not from message.
   */
  companion object {
  	val code = "652699566165ca8ccec6af199a7a90c8d0d476b5755e9b0cac33168da5698f3b"
    /**
     * The operation comes first, and each fragment it reaches is defined once after it.
     * SponsorPurchaseFullFragment joins the detail and stat fragments. The detail reaches
     * ArticlePreviewFragment or PageFragment depending on the sponsor type, and those reach the
     * account, audio, invest, financials and page-profile fragments. A GraphQL document must
     * define every fragment it spreads, may define each name only once and may not keep unused
     * definitions. So adding or removing a spread means adding or removing its definition here.
     * The aliases sizeS, sizeM and sizeFullscreen let size be requested several times on one photo
     * with different arguments. star does the same for articles in PageFragment, which also asks
     * for plain articles.
     */
    val message: String
      get() = "mutation SponsorPurchaseEdit(${'$'}sponsorPurchaseId: ID!, ${'$'}purchaseInput: SponsorPurchaseInput!, ${'$'}period: StatPeriodEnum!, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!, ${'$'}sizeProfileCoverS: PhotoSize!, ${'$'}sizeProfileCoverM: PhotoSize!, ${'$'}sizePostTeaserM: PhotoSize!, ${'$'}sizePhotoM: PhotoSize!) { sponsor_purchase_edit(id: ${'$'}sponsorPurchaseId, purchase: ${'$'}purchaseInput) { __typename ...SponsorPurchaseFullFragment } }  fragment SponsorPurchaseCtaFragment on SponsorPurchaseCta { action content }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment AudioFragment on Audio { id src status duration thumbnail { id pixelate sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } sizeS: size(size: s160x160) { __typename ...PhotoFragment } } last_played_sec }  fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }  fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }  fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }  fragment ArticlePreviewFragment on Article { id stat_target type published_time updated_time qualified_time status question { id } auth(as_user: null, as_page: null) { can_edit can_delete can_boost can_analyze } creator { __typename ...AccountFragment } teaser { title photo { id pixelate sizeM: size(size: ${'$'}sizePostTeaserM) { __typename ...PhotoFragment } } } categories { range(limit: 1) { data { id name } } } share { url } attachment { __typename ... on ArticleAttachmentAudio { audio { __typename ...AudioFragment } } ... on ArticleAttachmentVideo { video { id status } } } origin { __typename ... on NorroVexArticle { article { id } } } bookmark { action } options { qualify_extend } invest { __typename ...ArticleInvestShortFragment } }  fragment PageProfileFragment on PageProfile { about tel website photo { id pixelate sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } cover { id pixelate sizeS: size(size: ${'$'}sizeProfileCoverS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfileCoverM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } }  fragment PageCategoryFragment on PageCategory { id group name }  fragment PageFragment on Page { id alias name stat_target created_time verified_time admin { id role } profile { __typename ...PageProfileFragment } hide { action } auth { can_manage can_edit can_delete can_follow can_video can_audio can_analyze can_boost can_create can_inbox_read can_inbox_send } followers { count } follow { follower { id } followee { id } action } categories { range { data { __typename ...PageCategoryFragment } } } share { url } articles { count } star: articles(status: qualified) { count } sponsor_review_page { status } inbox_subscription_unread_count options { show_monetize_ad } qualify_extend_subscription { id status } official_account { type } }  fragment SponsorPurchaseTargetFragment on SponsorPurchaseTarget { age { max min } article_categories { range { data { id name icon } } } gender }  fragment SponsorPurchaseDetailFragment on SponsorPurchase { id title status created_time status_user business { id } auth { can_analyze can_edit } summary { status delivered_amount } budget_daily budget_lifetime start_time end_time cta { __typename ...SponsorPurchaseCtaFragment } sponsor { __typename id status slots format ... on SponsorArticle { review_article { description } article { __typename qualified_gauge ...ArticlePreviewFragment } } ... on SponsorPage { review_page { description } page { __typename ...PageFragment } } } target { __typename ...SponsorPurchaseTargetFragment } }  fragment StatSponsorClickFragment on StatSponsorClick { bookmark comment diamond follow link others photo profile reaction share }  fragment SponsorPurchaseStatSponsorFragment on SponsorPurchase { id stat_sponsor(period: ${'$'}period) { amount impression click { __typename ...StatSponsorClickFragment } } }  fragment SponsorPurchaseFullFragment on SponsorPurchase { __typename ...SponsorPurchaseDetailFragment ...SponsorPurchaseStatSponsorFragment }"
    val name = "SponsorPurchaseEdit"
    // Object adapter that reads the response data
    private val adapter: n4.a_2<Data> = SponsorPurchaseEditAdapter.d()
    // "data" root field of the mutation type with the operation's selections
    private val rootField: n4.r_2 = n4.r_2.a_2("data", MutationType.type).e(SponsorPurchaseEditSelections.INSTANCE.selections).c()
  }
  
  data class Data(
    val sponsor_purchase_edit: Sponsor_purchase_edit,
  ) : n4.r0_2.a_2
  
  /**
   * Mirrors the query, which selects __typename next to ...SponsorPurchaseFullFragment on
   * sponsor_purchase_edit.
   */
  data class Sponsor_purchase_edit(
    val __typename: String,
    val sponsorPurchaseFullFragment: SponsorPurchaseFullFragment,
  )
  
  /**
   * Returns the fixed companion code string, identical for every instance whatever its variables.
   */
  override fun b(): String = code
  
  override fun c(): String = message
  
  override fun name(): String = name
  
  override fun a(): n4.a_2<Data> = adapter
  
  override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaultValues: Boolean) {
  	// Passes the writer, this instance and both options unchanged to writeSponsorPurchaseInput, so
  	// the nine constructor properties are what it has to work with.
  	SponsorPurchaseInputAdapter3.writeSponsorPurchaseInput(writer, this, customScalarAdapters, withDefaultValues)
  }
  
  override fun e(): n4.r_2 = rootField
  
}
