/*
 * Describes one GraphQL query that loads a single sponsor purchase by id, along with the image
 * sizes the response should use. The companion object builds the response adapter and the root
 * field once. Every instance returns those shared values from its overrides, along with a name and
 * a fixed operation id. Variables go out through SponsorProfileInputAdapter.writeInput, which
 * receives this instance. The response comes back through the adapter from
 * SponsorPurchaseAdapter2.d() as Data, whose sponsor_purchase wraps a
 * SponsorPurchaseDetailFragment.
 */
package app.graphql3

import app.feed12.SponsorPurchaseDetailFragment
import app.graphql.adapter.SponsorProfileInputAdapter
import app.graphql.adapter.SponsorPurchaseAdapter2
import app.graphql2.SponsorPurchaseQuery
import app.schema.FieldKeys
import app.schema.PhotoSize
import app.coroutine.context.d

/**
 * Each PhotoSize fills the query variable of the same name. sizeProfilePhotoS and
 * sizeProfilePhotoM feed the account and page profile photos, sizeProfileCoverS and
 * sizeProfileCoverM feed only the page cover, sizePostTeaserM feeds the article teaser photo and
 * sizePhotoM feeds the audio thumbnail. Because this is a data class, two queries with the same id
 * and the same six sizes are equal.
 */
data class SponsorPurchaseDetailWatcherQuery(val sponsorId: kotlin.String, val sizeProfilePhotoS: PhotoSize, val sizeProfilePhotoM: PhotoSize, val sizeProfileCoverS: PhotoSize, val sizeProfileCoverM: PhotoSize, val sizePostTeaserM: PhotoSize, val sizePhotoM: PhotoSize) : n4.a1_2<SponsorPurchaseDetailWatcherQuery.Data> {

  /**
   * sponsor_purchase is declared non-null, so every Data built from this type carries a purchase.
   */
  data class Data(
    val sponsor_purchase: Sponsor_purchase,
  ) : n4.a1_2.a_2

  /**
   * Holds the requested __typename next to the spread fragment, whose fields are grouped in one
   * SponsorPurchaseDetailFragment value rather than listed here one by one.
   */
  data class Sponsor_purchase(
    val __typename: kotlin.String,
    val sponsorPurchaseDetailFragment: SponsorPurchaseDetailFragment,
  )

  /**
   * These values are created once for the class and shared by all instances, so building many
   * queries does not rebuild the adapter or the root field.
   */
  companion object {
    /**
     * Returns the operation followed by every fragment it uses, directly or through other
     * fragments, from SponsorPurchaseDetailFragment down to PhotoFragment, because a fragment
     * spread needs its definition in the same text. Dollar signs are escaped so Kotlin does not
     * read them as string templates. Some sizes are fixed literals, s160x160 for the small audio
     * thumbnail and s1200x0 for full-screen page photos and covers, so no constructor value
     * changes them. The operation id returned by b() is a fixed string that is not derived from
     * this text, so editing the text leaves it unchanged.
     */
    fun document(): kotlin.String = "query SponsorPurchaseDetailWatcher(\$sponsorId: ID!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizeProfileCoverS: PhotoSize!, \$sizeProfileCoverM: PhotoSize!, \$sizePostTeaserM: PhotoSize!, \$sizePhotoM: PhotoSize!) { sponsor_purchase(id: \$sponsorId) { __typename ...SponsorPurchaseDetailFragment } }  fragment SponsorPurchaseCtaFragment on SponsorPurchaseCta { action content }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment AudioFragment on Audio { id src status duration thumbnail { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeS: size(size: s160x160) { __typename ...PhotoFragment } } last_played_sec }  fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }  fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }  fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }  fragment ArticlePreviewFragment on Article { id stat_target type published_time updated_time qualified_time status question { id } auth(as_user: null, as_page: null) { can_edit can_delete can_boost can_analyze } creator { __typename ...AccountFragment } teaser { title photo { id pixelate sizeM: size(size: \$sizePostTeaserM) { __typename ...PhotoFragment } } } categories { range(limit: 1) { data { id name } } } share { url } attachment { __typename ... on ArticleAttachmentAudio { audio { __typename ...AudioFragment } } ... on ArticleAttachmentVideo { video { id status } } } origin { __typename ... on NorroVexArticle { article { id } } } bookmark { action } options { qualify_extend } invest { __typename ...ArticleInvestShortFragment } }  fragment PageProfileFragment on PageProfile { about tel website photo { id pixelate sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } cover { id pixelate sizeS: size(size: \$sizeProfileCoverS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfileCoverM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } }  fragment PageCategoryFragment on PageCategory { id group name }  fragment PageFragment on Page { id alias name stat_target created_time verified_time admin { id role } profile { __typename ...PageProfileFragment } hide { action } auth { can_manage can_edit can_delete can_follow can_video can_audio can_analyze can_boost can_create can_inbox_read can_inbox_send } followers { count } follow { follower { id } followee { id } action } categories { range { data { __typename ...PageCategoryFragment } } } share { url } articles { count } star: articles(status: qualified) { count } sponsor_review_page { status } inbox_subscription_unread_count options { show_monetize_ad } qualify_extend_subscription { id status } official_account { type } }  fragment SponsorPurchaseTargetFragment on SponsorPurchaseTarget { age { max min } article_categories { range { data { id name icon } } } gender }  fragment SponsorPurchaseDetailFragment on SponsorPurchase { id title status created_time status_user business { id } auth { can_analyze can_edit } summary { status delivered_amount } budget_daily budget_lifetime start_time end_time cta { __typename ...SponsorPurchaseCtaFragment } sponsor { __typename id status slots format ... on SponsorArticle { review_article { description } article { __typename qualified_gauge ...ArticlePreviewFragment } } ... on SponsorPage { review_page { description } page { __typename ...PageFragment } } } target { __typename ...SponsorPurchaseTargetFragment } }"
    /**
     * Obtained once from SponsorPurchaseAdapter2.d() and returned by a(), so every instance parses
     * responses with the same adapter object.
     */
    private val dataAdapter: n4.a_2<Data> = SponsorPurchaseAdapter2.d()
    /**
     * Built from the name "data", FieldKeys.queryType and the selections of
     * app.graphql2.SponsorPurchaseQuery.INSTANCE, and returned unchanged by e().
     */
    private val rootField: n4.r_2 = n4.r_2.a_2("data", FieldKeys.queryType).e(SponsorPurchaseQuery.INSTANCE.selections).c()
  }

  // Writes the query variables
  override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaultValues: Boolean) = SponsorProfileInputAdapter.writeInput(writer, this, customScalarAdapters, withDefaultValues)

  /**
   * Matches the operation name that follows "query" in the document text.
   */
  override fun name(): kotlin.String = "SponsorPurchaseDetailWatcher"

  // Root field of the response
  override fun e(): n4.r_2 = rootField

  // Adapter for the response data
  override fun a(): n4.a_2<Data> = dataAdapter

  // Query document
  override fun c(): kotlin.String = document()

  // Operation id
  override fun b(): kotlin.String = "d1961397f71bd4bcb0d3a4d5648ce3ad256c9f5e62fd757c30dc847336ba58e5"
}
