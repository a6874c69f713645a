package app.graphql3

import app.feed12.ArticleFragment
import app.graphql.adapter.ArticlesAdapter6
import app.graphql.adapter.OriginInputSerializer
import app.graphql2.ArticleShareUsersQuery
import app.schema.FieldKeys
import app.schema.PhotoSize

/**
 * Variables of the ShareUser operation. Only originId and the five PhotoSize values are required
 * (ID! and PhotoSize! in QUERY_DOCUMENT); before, limit, asUser and asPage match its optional ID
 * and Int variables.
 */
class ShareUserQuery(
    val originId: String,
    val before: n4.y0_2<String>,
    val limit: n4.y0_2<Int>,
    val asUser: n4.y0_2<String>,
    val asPage: n4.y0_2<String>,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
    val sizePhotoM: PhotoSize,
    val sizeCommentPhotoM: PhotoSize,
    val sizePostTeaserM: PhotoSize
) : n4.a1_2<ShareUserQuery.Data> {
  override fun b(): String = OPERATION_ID

  override fun c(): String = QUERY_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Writing the variables is left to OriginInputSerializer; withDefaultValues is passed through
   * unchanged.
   */
  override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaultValues: Boolean) =
      OriginInputSerializer.write(writer, this, customScalarAdapters, withDefaultValues)

  override fun a(): n4.a_2<Data> = adapter

  override fun e(): n4.r_2 = rootField

  /**
   * The four data classes follow the selection shape: articles is the alias for share_users, which
   * holds range, which holds before and data.
   */
  data class Articles(
    val range: Range
  )

  /**
   * before is nullable here because the field is read back with no non-null marker; data is the
   * list of fetched items.
   */
  data class Range(
    val before: String?,
    val `data`: List<Data1>
  )

  /**
   * __typename is kept next to the fragment because every item selects __typename before spreading
   * ArticleFragment.
   */
  data class Data1(
    val __typename: String,
    val articleFragment: ArticleFragment
  )

  data class Data(
    val articles: Articles
  ) : n4.a1_2.a_2

  /**
   * Equality covers all ten variables, so two queries are equal only when every variable matches.
   * A new property must be added here, in hashCode and in toString together.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ShareUserQuery) return false
    return originId == other.originId &&
        before == other.before &&
        limit == other.limit &&
        asUser == other.asUser &&
        asPage == other.asPage &&
        sizeProfilePhotoS == other.sizeProfilePhotoS &&
        sizeProfilePhotoM == other.sizeProfilePhotoM &&
        sizePhotoM == other.sizePhotoM &&
        sizeCommentPhotoM == other.sizeCommentPhotoM &&
        sizePostTeaserM == other.sizePostTeaserM
  }

  /**
   * Hashes the same ten fields as equals, in declaration order, so equal queries always get equal
   * hashes.
   */
  override fun hashCode(): Int {
    // Each step computes result = 31 * result + h. For example, a running value of 2 followed by a
    // field hash of 5 gives 67. Int overflow wraps silently, which is harmless for a hash.
    var `result` = originId.hashCode()
    `result` = 31 * `result` + (before.hashCode())
    `result` = 31 * `result` + (limit.hashCode())
    `result` = 31 * `result` + (asUser.hashCode())
    `result` = 31 * `result` + (asPage.hashCode())
    `result` = 31 * `result` + (sizeProfilePhotoS.hashCode())
    `result` = 31 * `result` + (sizeProfilePhotoM.hashCode())
    `result` = 31 * `result` + (sizePhotoM.hashCode())
    `result` = 31 * `result` + (sizeCommentPhotoM.hashCode())
    `result` = 31 * `result` + (sizePostTeaserM.hashCode())
    return result
  }

  override fun toString(): String = "ShareUserQuery(originId=$originId, before=$before, limit=$limit, asUser=$asUser, asPage=$asPage, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM, sizePhotoM=$sizePhotoM, sizeCommentPhotoM=$sizeCommentPhotoM, sizePostTeaserM=$sizePostTeaserM)"

  companion object {
    const val OPERATION_ID: String = "fd2a0863e9c1158285668e5437f66f4bbc83d62d2ace6267d07ad41d6ffa22ea"

    /**
     * ${'$'} puts a literal $ into the string, because a bare $ would start a Kotlin string
     * template. GraphQL rejects a document that declares a variable it never uses, and every
     * variable in the header is referenced somewhere below. Removing the last use of one means
     * removing its declaration too. Sizes such as s1200x0 and s160x160 are fixed in the text,
     * while the others come from the size variables. List limits are also fixed here: up to 1000
     * blocks, 10 photos or covers, 3 topics, and 1 category, comment or diamond transfer.
     */
    val QUERY_DOCUMENT: String =
        "query ShareUser(${'$'}originId: ID!, ${'$'}before: ID, ${'$'}limit: Int, ${'$'}asUser: ID, ${'$'}asPage: ID, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!, ${'$'}sizePhotoM: PhotoSize!, ${'$'}sizeCommentPhotoM: PhotoSize!, ${'$'}sizePostTeaserM: PhotoSize!) { articles: share_users(origin: ${'$'}originId) { range(before: ${'$'}before, limit: ${'$'}limit) { before data { __typename ...ArticleFragment } } } }  fragment InvestSecurityFragment on InvestSecurity { __typename id stat_target slug auth { can_analyze } chart { url } currency factsheet { url } page { id profile { website } } unlock_expire share { url } symbol name follow { notification action } follow_count sentiment { bearish_to_bullish } is_adr financials_updated_time tz_offset stat { impression click { share } } ... on InvestSecurityETF { market previous_close market_cap nav dividend_yield country country_hq } ... on InvestSecurityStock { market previous_close market_cap price_to_earning dividend_yield country country_hq } }  fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }  fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment ArticleCategoryFragment on ArticleCategory { id name icon }  fragment TopicMenuFragment on Topic { id name stat_target status }  fragment QuestionShortFragment on Question { id stat_target title status }  fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  fragment UserOnAccountShortFragment on User { id name verified_time }  fragment AccountShortFragment on Account { __typename ... on Page { __typename ...PageOnAccountShortFragment } ... on User { __typename ...UserOnAccountShortFragment } }  fragment TeaserReactionFragment on TeaserReaction { count actions }  fragment ExternalLinkFragment on ExternalLink { id url photo { id pixelate sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } } meta { domain title description } photo_display }  fragment BlockFragment on Block { __typename id featured ... on BlockParagraph { content comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } } ... on BlockExternalLink { cta external_link { __typename ...ExternalLinkFragment } } ... on BlockSeparator { id } ... on BlockPhotos { caption photos { count range(limit: 10) { data { id pixelate sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } } ... on BlockListing { prefix contents comments: comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } } ... on BlockQuote { content comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } speaker } }  fragment VideoFragment on Video { id src status width height duration thumbnail { id pixelate sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } } }  fragment AudioFragment on Audio { id src status duration thumbnail { id pixelate sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } sizeS: size(size: s160x160) { __typename ...PhotoFragment } } last_played_sec }  fragment ArticleAttachmentFragment on ArticleAttachment { __typename ... on ArticleAttachmentVideo { video { __typename ...VideoFragment } } ... on ArticleAttachmentAudio { audio { __typename ...AudioFragment } } ... on ArticleAttachmentCovers { covers { count range(limit: 10) { data { id pixelate sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } } }  fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }  fragment ArticleBlocksFragment on Article { id stat_target status origin { __typename stat_target ... on NorroVexArticle { article { id } } ... on NorroVexPage { page { __typename ...PageOnAccountShortFragment } } ... on NorroVexUser { user { __typename ...UserOnAccountShortFragment } } ... on NorroVexSeries { series { id } } ... on NorroVexQuestion { question { id } } } share { url } creator { __typename ...AccountShortFragment } teaser { title photo { id pixelate sizeM: size(size: ${'$'}sizePostTeaserM) { __typename ...PhotoFragment } } } allBlocks: blocks { count data(limit: 1000) { __typename ...BlockFragment } } attachment { __typename ...ArticleAttachmentFragment } invest { __typename ...ArticleInvestShortFragment ...InvestFinancialsFragment } }  fragment ArticleCoverAndBlocksFragment on Article { __typename id title type is_monetize_ad updated_time options { can_comment } question { __typename ...QuestionShortFragment } ...ArticleBlocksFragment topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } }  fragment ArticleContentFragment on Article { __typename id stat_target type published_time qualified_time is_monetize_ad invest { __typename invest_security { __typename ... on InvestSecurityStock { market } ... on InvestSecurityETF { market } ...InvestSecurityFragment } ...InvestFinancialsFragment invest_sentiment } creator { __typename ...AccountFragment } options { show_monetize_ad } categories { range(limit: 1) { data { __typename ...ArticleCategoryFragment } } } topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } bookmark_count bookmark { action } location { id name } ...ArticleCoverAndBlocksFragment }  fragment ArticleTeaserReactionFragment on Article { id reactions { count } }  fragment CommentArticleFragment on CommentArticle { id stat_target block status created_time content creator { __typename ...AccountFragment } parent { id status } auth(as_user: ${'$'}asUser, as_page: ${'$'}asPage) { can_delete can_ban can_edit can_ban can_analyze can_feedback can_engage can_hide } photo { id pixelate sizeM: size(size: ${'$'}sizeCommentPhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } reaction(as_page: ${'$'}asPage, as_user: ${'$'}asUser) { action } teaser_reactions { actions count } options { hidden } }  fragment DiamondTransferFragment on DiamondTransfer { id quantity anonymous from { user { __typename ...UserOnAccountFragment } page { __typename ...PageOnAccountFragment } } }  fragment ReactionFragment on ReactionArticle { id creator { __typename ...AccountShortFragment } article { id } action }  fragment ArticleFragment on Article { __typename ...ArticleContentFragment updated_time qualified_gauge qualifying diamonds ...ArticleTeaserReactionFragment comments { count_total range(limit: 1) { data { __typename ...CommentArticleFragment } } } diamond_transfers { range(limit: 1) { data { __typename ...DiamondTransferFragment } } } sponsor_review_article { status } reaction(as_page: ${'$'}asPage, as_user: ${'$'}asUser) { __typename ...ReactionFragment } auth(as_user: ${'$'}asUser, as_page: ${'$'}asPage) { can_edit can_delete can_analyze can_feedback can_engage can_boost can_diamond can_pin } allStat: stat(mode: all) { impression reach click { share } } organicStat: stat(mode: organic) { impression reach } sponsorStat: stat_sponsor { impression reach } options { qualify_extend } }"

    /**
     * Must equal the name after "query" in QUERY_DOCUMENT.
     */
    const val OPERATION_NAME: String = "ShareUser"

    /**
     * Built once in the companion object and shared by every ShareUserQuery instance.
     */
    private val adapter: n4.a_2<Data> = n4.b_2.d(ArticlesAdapter6, false)

    /**
     * The root field is named "data" and typed by FieldKeys.queryType. Its selections come from
     * ArticleShareUsersQuery, so they need to follow the same shape as QUERY_DOCUMENT.
     */
    private val rootField: n4.r_2 =
        n4.r_2.a_2("data", FieldKeys.queryType).e(ArticleShareUsersQuery.INSTANCE.selections).c()
  }
}
