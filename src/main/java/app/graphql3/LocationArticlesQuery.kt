package app.graphql3

import app.feed12.ArticleFragment
import app.graphql.adapter.LocationFieldAdapter
import app.graphql.adapter.PageVariablesAdapter2
import app.graphql2.LocationQuery
import app.schema.FieldKeys
import app.schema.PhotoSize

/**
 * Each parameter matches a variable declared in DOCUMENT. The variables declared non-null there,
 * locationId, limit and the five PhotoSize values, are plain Kotlin types. The optional ID
 * variables, beforeId, asUser and asPage, are wrapped in n4.y0_2. limit bounds only the outer
 * articles range; every nested range uses a literal limit. sizeProfilePhotoS and sizeProfilePhotoM
 * size page and user account photos. sizePostTeaserM sizes the teaser photo and sizeCommentPhotoM
 * the comment photo. sizePhotoM sizes every other variable-sized photo: block photos, covers,
 * external link photos, and video and audio thumbnails. asUser and asPage feed the auth and
 * reaction fields of articles and comments. Because this is a data class, two queries are equal
 * only when all ten values are equal.
 */
data class LocationArticlesQuery(
  val locationId: String,
  val beforeId: n4.y0_2<String?>,
  val limit: Int,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize,
  val sizePostTeaserM: PhotoSize,
  val sizePhotoM: PhotoSize,
  val sizeCommentPhotoM: PhotoSize,
  val asUser: n4.y0_2<String?>,
  val asPage: n4.y0_2<String?>
) : n4.a1_2<LocationArticlesQuery.Data> {
  /**
   * The root field is named "data" and typed FieldKeys.queryType. Its selections come from
   * LocationQuery.rootSelections in another package, not from this class, so a change there also
   * changes the root this query reports.
   */
  override fun e(): n4.r_2 = ROOT_FIELD

  /**
   * One adapter instance is shared by all queries of this class. Turning a response into Data is
   * delegated to LocationFieldAdapter.
   */
  override fun a(): n4.a_2<Data> = ADAPTER

  /**
   * Returns DOCUMENT whole, fragments included, so every nested fragment under ArticleFragment is
   * part of each request.
   */
  override fun c(): String = DOCUMENT

  override fun b(): String = OPERATION_ID

  /**
   * The writer, the scalar adapters and withDefaults are handed on unchanged.
   */
  override fun d(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    withDefaults: Boolean
  ) {
    // Writing the variables is delegated entirely to PageVariablesAdapter2, which receives this
    // whole object. Nothing in this class writes a field itself, so a new constructor parameter is
    // sent only if that adapter writes it.
    PageVariablesAdapter2.write(writer, this, customScalarAdapters, withDefaults)
  }

  override fun name(): String = OPERATION_NAME

  /**
   * Holds the single root selection. location may be null, while everything beneath it, down to
   * Range.data, is declared non-null.
   */
  data class Data(
    val location: Location?
  ) : n4.a1_2.a_2

  data class Location(
    val id: String,
    val articles: Articles
  )

  data class Articles(
    val range: Range
  )

  /**
   * before is the field requested next to data in the same range, whose before argument the query
   * fills from beforeId. The field is nullable here; data is not.
   */
  data class Range(
    val before: String?,
    val data: List<Data1>
  )

  /**
   * __typename comes from the __typename placed before the ArticleFragment spread. All other
   * fields of each item are carried in articleFragment.
   */
  data class Data1(
    val __typename: String,
    val articleFragment: ArticleFragment
  )

  /**
   * Everything in this companion is built once, when the class is first used, and shared by every
   * query instance; only the constructor values differ between instances. In DOCUMENT only the
   * variables change per request. The nested page sizes are literals: up to 1000 blocks, 10 photos
   * per photo block or cover set, 3 topics, 1 category, 1 comment and 1 diamond transfer per
   * article. Fullscreen images always use the fixed size s1200x0, and audio thumbnails add a fixed
   * s160x160. Every fragment spread in DOCUMENT is preceded by __typename, which is why Data1
   * carries one.
   */
  companion object {
    /**
     * The minimized GraphQL document of this query.
     * The un-minimized version is:
     *
     * ```
     * query LocationArticles($locationId: ID!, $beforeId: ID, $limit: Int!, $sizeProfilePhotoS: PhotoSize!, $sizeProfilePhotoM: PhotoSize!, $sizePostTeaserM: PhotoSize!, $sizePhotoM: PhotoSize!, $sizeCommentPhotoM: PhotoSize!, $asUser: ID, $asPage: ID) {
     *   location(id: $locationId) {
     *     id
     *     articles {
     *       range(before: $beforeId, limit: $limit) {
     *         before
     *         data {
     *           __typename
     *           ...ArticleFragment
     *         }
     *       }
     *     }
     *   }
     * }
     * fragment InvestSecurityFragment on InvestSecurity {
     *   __typename
     *   id
     *   stat_target
     *   slug
     *   auth {
     *     can_analyze
     *   }
     *   chart {
     *     url
     *   }
     *   currency
     *   factsheet {
     *     url
     *   }
     *   page {
     *     id
     *     profile {
     *       website
     *     }
     *   }
     *   unlock_expire
     *   share {
     *     url
     *   }
     *   symbol
     *   name
     *   follow {
     *     notification
     *     action
     *   }
     *   follow_count
     *   sentiment {
     *     bearish_to_bullish
     *   }
     *   is_adr
     *   financials_updated_time
     *   tz_offset
     *   stat {
     *     impression
     *     click {
     *       share
     *     }
     *   }
     *   ... on InvestSecurityETF {
     *     market
     *     previous_close
     *     market_cap
     *     nav
     *     dividend_yield
     *     country
     *     country_hq
     *   }
     *   ... on InvestSecurityStock {
     *     market
     *     previous_close
     *     market_cap
     *     price_to_earning
     *     dividend_yield
     *     country
     *     country_hq
     *   }
     * }
     * fragment FinancialsFragment on Financials {
     *   __typename
     *   ... on FinancialsETF {
     *     previous_close
     *   }
     *   ... on FinancialsStock {
     *     previous_close
     *   }
     * }
     * fragment InvestFinancialsFragment on Invest {
     *   financials_updated_time
     *   financials {
     *     __typename
     *     ...FinancialsFragment
     *   }
     * }
     * fragment PhotoFragment on Photo {
     *   src
     *   width
     *   height
     * }
     * fragment PageOnAccountFragment on Page {
     *   id
     *   stat_target
     *   alias
     *   name
     *   verified_time
     *   hide {
     *     action
     *   }
     *   profile {
     *     website
     *     tel
     *     photo {
     *       id
     *       pixelate
     *       sizeS: size(size: $sizeProfilePhotoS) {
     *         __typename
     *         ...PhotoFragment
     *       }
     *       sizeM: size(size: $sizeProfilePhotoM) {
     *         __typename
     *         ...PhotoFragment
     *       }
     *     }
     *   }
     *   auth {
     *     can_follow
     *     can_edit
     *   }
     *   followers {
     *     count
     *   }
     *   follow {
     *     action
     *   }
     *   star: articles(status: qualified) {
     *     count
     *   }
     *   options {
     *     show_monetize_ad
     *   }
     *   official_account {
     *     type
     *   }
     * }
     * fragment UserOnAccountFragment on User {
     *   id
     *   stat_target
     *   alias
     *   name
     *   verified_time
     *   hide {
     *     action
     *   }
     *   profile {
     *     photo {
     *       id
     *       pixelate
     *       sizeS: size(size: $sizeProfilePhotoS) {
     *         __typename
     *         ...PhotoFragment
     *       }
     *       sizeM: size(size: $sizeProfilePhotoM) {
     *         __typename
     *         ...PhotoFragment
     *       }
     *     }
     *   }
     *   auth {
     *     can_follow
     *     can_edit
     *   }
     *   followers {
     *     count
     *   }
     *   follow {
     *     action
     *   }
     *   star: articles(status: qualified) {
     *     count
     *   }
     *   inbox_subscription_unread_count
     * }
     * fragment AccountFragment on Account {
     *   __typename
     *   ... on Page {
     *     __typename
     *     ...PageOnAccountFragment
     *   }
     *   ... on User {
     *     __typename
     *     ...UserOnAccountFragment
     *   }
     * }
     * fragment ArticleCategoryFragment on ArticleCategory {
     *   id
     *   name
     *   icon
     * }
     * fragment TopicMenuFragment on Topic {
     *   id
     *   name
     *   stat_target
     *   status
     * }
     * fragment QuestionShortFragment on Question {
     *   id
     *   stat_target
     *   title
     *   status
     * }
     * fragment PageOnAccountShortFragment on Page {
     *   id
     *   name
     *   verified_time
     *   official_account {
     *     type
     *   }
     * }
     * fragment UserOnAccountShortFragment on User {
     *   id
     *   name
     *   verified_time
     * }
     * fragment AccountShortFragment on Account {
     *   __typename
     *   ... on Page {
     *     __typename
     *     ...PageOnAccountShortFragment
     *   }
     *   ... on User {
     *     __typename
     *     ...UserOnAccountShortFragment
     *   }
     * }
     * fragment TeaserReactionFragment on TeaserReaction {
     *   count
     *   actions
     * }
     * fragment ExternalLinkFragment on ExternalLink {
     *   id
     *   url
     *   photo {
     *     id
     *     pixelate
     *     sizeM: size(size: $sizePhotoM) {
     *       __typename
     *       ...PhotoFragment
     *     }
     *   }
     *   meta {
     *     domain
     *     title
     *     description
     *   }
     *   photo_display
     * }
     * fragment BlockFragment on Block {
     *   __typename
     *   id
     *   featured
     *   ... on BlockParagraph {
     *     content
     *     comments {
     *       count_total
     *     }
     *     teaser_reactions {
     *       __typename
     *       ...TeaserReactionFragment
     *     }
     *   }
     *   ... on BlockExternalLink {
     *     cta
     *     external_link {
     *       __typename
     *       ...ExternalLinkFragment
     *     }
     *   }
     *   ... on BlockSeparator {
     *     id
     *   }
     *   ... on BlockPhotos {
     *     caption
     *     photos {
     *       count
     *       range(limit: 10) {
     *         data {
     *           id
     *           pixelate
     *           sizeM: size(size: $sizePhotoM) {
     *             __typename
     *             ...PhotoFragment
     *           }
     *           sizeFullscreen: size(size: s1200x0) {
     *             __typename
     *             ...PhotoFragment
     *           }
     *         }
     *       }
     *     }
     *   }
     *   ... on BlockListing {
     *     prefix
     *     contents
     *     comments {
     *       count_total
     *     }
     *     teaser_reactions {
     *       __typename
     *       ...TeaserReactionFragment
     *     }
     *   }
     *   ... on BlockQuote {
     *     content
     *     comments {
     *       count_total
     *     }
     *     teaser_reactions {
     *       __typename
     *       ...TeaserReactionFragment
     *     }
     *     speaker
     *   }
     * }
     * fragment VideoFragment on Video {
     *   id
     *   src
     *   status
     *   width
     *   height
     *   duration
     *   thumbnail {
     *     id
     *     pixelate
     *     sizeM: size(size: $sizePhotoM) {
     *       __typename
     *       ...PhotoFragment
     *     }
     *   }
     * }
     * fragment AudioFragment on Audio {
     *   id
     *   src
     *   status
     *   duration
     *   thumbnail {
     *     id
     *     pixelate
     *     sizeM: size(size: $sizePhotoM) {
     *       __typename
     *       ...PhotoFragment
     *     }
     *     sizeS: size(size: s160x160) {
     *       __typename
     *       ...PhotoFragment
     *     }
     *   }
     *   last_played_sec
     * }
     * fragment ArticleAttachmentFragment on ArticleAttachment {
     *   __typename
     *   ... on ArticleAttachmentVideo {
     *     video {
     *       __typename
     *       ...VideoFragment
     *     }
     *   }
     *   ... on ArticleAttachmentAudio {
     *     audio {
     *       __typename
     *       ...AudioFragment
     *     }
     *   }
     *   ... on ArticleAttachmentCovers {
     *     covers {
     *       count
     *       range(limit: 10) {
     *         data {
     *           id
     *           pixelate
     *           sizeM: size(size: $sizePhotoM) {
     *             __typename
     *             ...PhotoFragment
     *           }
     *           sizeFullscreen: size(size: s1200x0) {
     *             __typename
     *             ...PhotoFragment
     *           }
     *         }
     *       }
     *     }
     *   }
     * }
     * fragment ArticleInvestShortFragment on Invest {
     *   __typename
     *   invest_sentiment
     *   invest_security {
     *     __typename
     *     id
     *     symbol
     *     ... on InvestSecurityETF {
     *       country
     *     }
     *     ... on InvestSecurityStock {
     *       country
     *     }
     *   }
     *   ...InvestFinancialsFragment
     * }
     * fragment ArticleBlocksFragment on Article {
     *   id
     *   stat_target
     *   status
     *   origin {
     *     __typename
     *     stat_target
     *     ... on NorroVexArticle {
     *       article {
     *         id
     *       }
     *     }
     *     ... on NorroVexPage {
     *       page {
     *         __typename
     *         ...PageOnAccountShortFragment
     *       }
     *     }
     *     ... on NorroVexUser {
     *       user {
     *         __typename
     *         ...UserOnAccountShortFragment
     *       }
     *     }
     *     ... on NorroVexSeries {
     *       series {
     *         id
     *       }
     *     }
     *     ... on NorroVexQuestion {
     *       question {
     *         id
     *       }
     *     }
     *   }
     *   share {
     *     url
     *   }
     *   creator {
     *     __typename
     *     ...AccountShortFragment
     *   }
     *   teaser {
     *     title
     *     photo {
     *       id
     *       pixelate
     *       sizeM: size(size: $sizePostTeaserM) {
     *         __typename
     *         ...PhotoFragment
     *       }
     *     }
     *   }
     *   allBlocks: blocks {
     *     count
     *     data(limit: 1000) {
     *       __typename
     *       ...BlockFragment
     *     }
     *   }
     *   attachment {
     *     __typename
     *     ...ArticleAttachmentFragment
     *   }
     *   invest {
     *     __typename
     *     ...ArticleInvestShortFragment
     *     ...InvestFinancialsFragment
     *   }
     * }
     * fragment ArticleCoverAndBlocksFragment on Article {
     *   __typename
     *   id
     *   title
     *   type
     *   is_monetize_ad
     *   updated_time
     *   options {
     *     can_comment
     *   }
     *   question {
     *     __typename
     *     ...QuestionShortFragment
     *   }
     *   ...ArticleBlocksFragment
     *   topics {
     *     range(limit: 3) {
     *       before
     *       data {
     *         __typename
     *         ...TopicMenuFragment
     *       }
     *     }
     *   }
     * }
     * fragment ArticleContentFragment on Article {
     *   __typename
     *   id
     *   stat_target
     *   type
     *   published_time
     *   qualified_time
     *   is_monetize_ad
     *   invest {
     *     __typename
     *     invest_security {
     *       __typename
     *       ... on InvestSecurityStock {
     *         market
     *       }
     *       ... on InvestSecurityETF {
     *         market
     *       }
     *       ...InvestSecurityFragment
     *     }
     *     ...InvestFinancialsFragment
     *     invest_sentiment
     *   }
     *   creator {
     *     __typename
     *     ...AccountFragment
     *   }
     *   options {
     *     show_monetize_ad
     *   }
     *   categories {
     *     range(limit: 1) {
     *       data {
     *         __typename
     *         ...ArticleCategoryFragment
     *       }
     *     }
     *   }
     *   topics {
     *     range(limit: 3) {
     *       before
     *       data {
     *         __typename
     *         ...TopicMenuFragment
     *       }
     *     }
     *   }
     *   bookmark_count
     *   bookmark {
     *     action
     *   }
     *   location {
     *     id
     *     name
     *   }
     *   ...ArticleCoverAndBlocksFragment
     * }
     * fragment ArticleTeaserReactionFragment on Article {
     *   id
     *   reactions {
     *     count
     *   }
     * }
     * fragment CommentArticleFragment on CommentArticle {
     *   id
     *   stat_target
     *   block
     *   status
     *   created_time
     *   content
     *   creator {
     *     __typename
     *     ...AccountFragment
     *   }
     *   parent {
     *     id
     *     status
     *   }
     *   auth(as_user: $asUser, as_page: $asPage) {
     *     can_delete
     *     can_ban
     *     can_edit
     *     can_ban
     *     can_analyze
     *     can_feedback
     *     can_engage
     *     can_hide
     *   }
     *   photo {
     *     id
     *     pixelate
     *     sizeM: size(size: $sizeCommentPhotoM) {
     *       __typename
     *       ...PhotoFragment
     *     }
     *     sizeFullscreen: size(size: s1200x0) {
     *       __typename
     *       ...PhotoFragment
     *     }
     *   }
     *   reaction(as_page: $asPage, as_user: $asUser) {
     *     action
     *   }
     *   teaser_reactions {
     *     actions
     *     count
     *   }
     *   options {
     *     hidden
     *   }
     * }
     * fragment DiamondTransferFragment on DiamondTransfer {
     *   id
     *   quantity
     *   anonymous
     *   from {
     *     user {
     *       __typename
     *       ...UserOnAccountFragment
     *     }
     *     page {
     *       __typename
     *       ...PageOnAccountFragment
     *     }
     *   }
     * }
     * fragment ReactionFragment on ReactionArticle {
     *   id
     *   creator {
     *     __typename
     *     ...AccountShortFragment
     *   }
     *   article {
     *     id
     *   }
     *   action
     * }
     * fragment ArticleFragment on Article {
     *   __typename
     *   ...ArticleContentFragment
     *   updated_time
     *   qualified_gauge
     *   qualifying
     *   diamonds
     *   ...ArticleTeaserReactionFragment
     *   comments {
     *     count_total
     *     range(limit: 1) {
     *       data {
     *         __typename
     *         ...CommentArticleFragment
     *       }
     *     }
     *   }
     *   diamond_transfers {
     *     range(limit: 1) {
     *       data {
     *         __typename
     *         ...DiamondTransferFragment
     *       }
     *     }
     *   }
     *   sponsor_review_article {
     *     status
     *   }
     *   reaction(as_page: $asPage, as_user: $asUser) {
     *     __typename
     *     ...ReactionFragment
     *   }
     *   auth(as_user: $asUser, as_page: $asPage) {
     *     can_edit
     *     can_delete
     *     can_analyze
     *     can_feedback
     *     can_engage
     *     can_boost
     *     can_diamond
     *     can_pin
     *   }
     *   allStat: stat(mode: all) {
     *     impression
     *     reach
     *     click {
     *       share
     *     }
     *   }
     *   organicStat: stat(mode: organic) {
     *     impression
     *     reach
     *   }
     *   sponsorStat: stat_sponsor {
     *     impression
     *     reach
     *   }
     *   options {
     *     qualify_extend
     *   }
     * }
     * ```
     */
    val DOCUMENT: String =
        "query LocationArticles(\$locationId: ID!, \$beforeId: ID, \$limit: Int!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizePostTeaserM: PhotoSize!, \$sizePhotoM: PhotoSize!, \$sizeCommentPhotoM: PhotoSize!, \$asUser: ID, \$asPage: ID) { location(id: \$locationId) { id articles { range(before: \$beforeId, limit: \$limit) { before data { __typename ...ArticleFragment } } } } }  fragment InvestSecurityFragment on InvestSecurity { __typename id stat_target slug auth { can_analyze } chart { url } currency factsheet { url } page { id profile { website } } unlock_expire share { url } symbol name follow { notification action } follow_count sentiment { bearish_to_bullish } is_adr financials_updated_time tz_offset stat { impression click { share } } ... on InvestSecurityETF { market previous_close market_cap nav dividend_yield country country_hq } ... on InvestSecurityStock { market previous_close market_cap price_to_earning dividend_yield country country_hq } }  fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }  fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment ArticleCategoryFragment on ArticleCategory { id name icon }  fragment TopicMenuFragment on Topic { id name stat_target status }  fragment QuestionShortFragment on Question { id stat_target title status }  fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  fragment UserOnAccountShortFragment on User { id name verified_time }  fragment AccountShortFragment on Account { __typename ... on Page { __typename ...PageOnAccountShortFragment } ... on User { __typename ...UserOnAccountShortFragment } }  fragment TeaserReactionFragment on TeaserReaction { count actions }  fragment ExternalLinkFragment on ExternalLink { id url photo { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } } meta { domain title description } photo_display }  fragment BlockFragment on Block { __typename id featured ... on BlockParagraph { content comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } } ... on BlockExternalLink { cta external_link { __typename ...ExternalLinkFragment } } ... on BlockSeparator { id } ... on BlockPhotos { caption photos { count range(limit: 10) { data { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } } ... on BlockListing { prefix contents comments: comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } } ... on BlockQuote { content comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } speaker } }  fragment VideoFragment on Video { id src status width height duration thumbnail { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } } }  fragment AudioFragment on Audio { id src status duration thumbnail { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeS: size(size: s160x160) { __typename ...PhotoFragment } } last_played_sec }  fragment ArticleAttachmentFragment on ArticleAttachment { __typename ... on ArticleAttachmentVideo { video { __typename ...VideoFragment } } ... on ArticleAttachmentAudio { audio { __typename ...AudioFragment } } ... on ArticleAttachmentCovers { covers { count range(limit: 10) { data { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } } }  fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }  fragment ArticleBlocksFragment on Article { id stat_target status origin { __typename stat_target ... on NorroVexArticle { article { id } } ... on NorroVexPage { page { __typename ...PageOnAccountShortFragment } } ... on NorroVexUser { user { __typename ...UserOnAccountShortFragment } } ... on NorroVexSeries { series { id } } ... on NorroVexQuestion { question { id } } } share { url } creator { __typename ...AccountShortFragment } teaser { title photo { id pixelate sizeM: size(size: \$sizePostTeaserM) { __typename ...PhotoFragment } } } allBlocks: blocks { count data(limit: 1000) { __typename ...BlockFragment } } attachment { __typename ...ArticleAttachmentFragment } invest { __typename ...ArticleInvestShortFragment ...InvestFinancialsFragment } }  fragment ArticleCoverAndBlocksFragment on Article { __typename id title type is_monetize_ad updated_time options { can_comment } question { __typename ...QuestionShortFragment } ...ArticleBlocksFragment topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } }  fragment ArticleContentFragment on Article { __typename id stat_target type published_time qualified_time is_monetize_ad invest { __typename invest_security { __typename ... on InvestSecurityStock { market } ... on InvestSecurityETF { market } ...InvestSecurityFragment } ...InvestFinancialsFragment invest_sentiment } creator { __typename ...AccountFragment } options { show_monetize_ad } categories { range(limit: 1) { data { __typename ...ArticleCategoryFragment } } } topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } bookmark_count bookmark { action } location { id name } ...ArticleCoverAndBlocksFragment }  fragment ArticleTeaserReactionFragment on Article { id reactions { count } }  fragment CommentArticleFragment on CommentArticle { id stat_target block status created_time content creator { __typename ...AccountFragment } parent { id status } auth(as_user: \$asUser, as_page: \$asPage) { can_delete can_ban can_edit can_ban can_analyze can_feedback can_engage can_hide } photo { id pixelate sizeM: size(size: \$sizeCommentPhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } reaction(as_page: \$asPage, as_user: \$asUser) { action } teaser_reactions { actions count } options { hidden } }  fragment DiamondTransferFragment on DiamondTransfer { id quantity anonymous from { user { __typename ...UserOnAccountFragment } page { __typename ...PageOnAccountFragment } } }  fragment ReactionFragment on ReactionArticle { id creator { __typename ...AccountShortFragment } article { id } action }  fragment ArticleFragment on Article { __typename ...ArticleContentFragment updated_time qualified_gauge qualifying diamonds ...ArticleTeaserReactionFragment comments { count_total range(limit: 1) { data { __typename ...CommentArticleFragment } } } diamond_transfers { range(limit: 1) { data { __typename ...DiamondTransferFragment } } } sponsor_review_article { status } reaction(as_page: \$asPage, as_user: \$asUser) { __typename ...ReactionFragment } auth(as_user: \$asUser, as_page: \$asPage) { can_edit can_delete can_analyze can_feedback can_engage can_boost can_diamond can_pin } allStat: stat(mode: all) { impression reach click { share } } organicStat: stat(mode: organic) { impression reach } sponsorStat: stat_sponsor { impression reach } options { qualify_extend } }"

    /**
     * Returned by b() beside the document text from c(). It is a fixed literal, not computed from
     * DOCUMENT, so an edit to the query text leaves this value as it is.
     */
    val OPERATION_ID: String =
        "172dd6482ee49459fdc18f1983a266fa14e15411b13100f4cff997fd32ce64f7"

    /**
     * Returned by name(). It matches the operation name declared at the start of DOCUMENT,
     * LocationArticles.
     */
    val OPERATION_NAME: String = "LocationArticles"

    /**
     * Built once when the companion initializes and then returned by e() for every instance.
     */
    private val ROOT_FIELD: n4.r_2 = run {
      n4.r_2.a_2("data", FieldKeys.queryType).e(LocationQuery.INSTANCE.rootSelections).c()
    }

    /**
     * Created once and returned by a() for every instance. The false argument is passed along as
     * given.
     */
    private val ADAPTER: n4.a_2<Data> = n4.b_2.d(LocationFieldAdapter, false)
  }
}
