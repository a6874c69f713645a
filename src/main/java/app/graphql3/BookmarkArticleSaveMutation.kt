/*
 * Describes a GraphQL mutation that saves a bookmark on an article and asks for the updated
 * article back, fully expanded through ArticleFragment. Each instance holds the eight operation
 * variables, and d() hands them to BookmarkVariablesAdapter for serialization. c() supplies the
 * operation text from document(), and a() supplies the adapter that turns the response into Data,
 * then BookmarkPayload, then Article. The adapter and root field live in the companion object, so
 * every instance shares them and only the variables differ per call.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.ContextState
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.feed12.ArticleFragment
import app.graphql.adapter.BookmarkArticleSaveAdapter
import app.graphql.adapter.BookmarkVariablesAdapter
import app.graphql2.BookmarkArticleMutation
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.BookmarkInput
import app.schema.Columns
import app.schema.PhotoSize

/**
 * Being a data class, two mutations are equal only when all eight variables match, including every
 * photo size. asUser and asPage use a different type from the size properties because the document
 * declares them as optional ID variables, while the rest are non-null.
 */
data class BookmarkArticleSaveMutation(val bookmark: BookmarkInput, val asUser: n4.y0_2<String?>, val asPage: n4.y0_2<String?>, val sizeProfilePhotoS: PhotoSize, val sizeProfilePhotoM: PhotoSize, val sizePhotoM: PhotoSize, val sizeCommentPhotoM: PhotoSize, val sizePostTeaserM: PhotoSize) : n4.r0_2<BookmarkArticleSaveMutation.Data> {
  /**
   * Returns a fixed literal that is the same for every instance, whatever variables it holds.
   */
  override fun b(): String = "8831624754bb8c1bf382ff86bb5df2fb721f19197aa5145a8528d79b0b87ccfd"

  /**
   * Returns the same text as document(), so the operation string can also be read from the
   * companion without building an instance.
   */
  override fun c(): String = document()

  override fun name(): String = "BookmarkArticleSave"

  /**
   * Hands out the shared companion adapter rather than creating a new one on each call.
   */
  override fun a(): n4.a_2<Data> = adapter

  override fun e(): n4.r_2 = rootField

  /**
   * Delegates all variable writing to BookmarkVariablesAdapter, passing this instance, the scalar
   * adapters and withDefaults through unchanged.
   */
  override fun d(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
    BookmarkVariablesAdapter.write(writer, this, customScalarAdapters, withDefaults)
  }

  /**
   * Holds the single root result of the mutation, which the document selects as
   * bookmark_article_save and which is named in camel case here.
   */
  data class Data(val bookmarkArticleSave: BookmarkPayload) : n4.r0_2.a_2

  /**
   * Wraps only the article, because the document selects nothing else under the mutation's root
   * field.
   */
  data class BookmarkPayload(val article: Article)

  /**
   * Keeps __typename next to the fragment data because the document selects "__typename
   * ...ArticleFragment" at this level.
   */
  data class Article(val __typename: String, val articleFragment: ArticleFragment)

  companion object {
    /**
     * Built once when the companion is initialized and reused by a() for every instance, since the
     * response shape does not depend on the variables.
     */
    private val adapter: n4.a_2<Data> = Adapters.obj(BookmarkArticleSaveAdapter, false)

    /**
     * Built once from the root name "data", the mutation type taken from Columns.accessors, and
     * the selections held by BookmarkArticleMutation.INSTANCE.
     */
    private val rootField: n4.r_2 = n4.r_2.a_2("data", Columns.accessors.mutationType).e(BookmarkArticleMutation.INSTANCE.selections).c()

    /**
     * The dollar signs are escaped so Kotlin keeps $bookmark and the other variable names
     * literally instead of treating them as string templates. The text declares eight variables,
     * matching the constructor properties by name. Every fragment the operation spreads is defined
     * inside the same string, as GraphQL requires. sizeProfilePhotoS and sizeProfilePhotoM reach
     * only the account profile photos. sizePhotoM reaches link, block, video, audio and cover
     * images, sizeCommentPhotoM reaches the comment photo, and sizePostTeaserM reaches the teaser
     * photo. Some sizes are fixed in the text instead, such as s1200x0 for fullscreen images and
     * s160x160 for the small audio thumbnail. asUser and asPage feed the auth and reaction fields
     * of both the article and its comment. List sizes are capped in the text as well: blocks at
     * 1000, photos and covers at 10, topics at 3, and comments, categories and diamond transfers
     * at 1. As a result, the response holds at most one preview comment, however many the article
     * has.
     */
    fun document(): String = "mutation BookmarkArticleSave(\$bookmark: BookmarkInput!, \$asUser: ID, \$asPage: ID, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizePhotoM: PhotoSize!, \$sizeCommentPhotoM: PhotoSize!, \$sizePostTeaserM: PhotoSize!) { bookmark_article_save(bookmark: \$bookmark) { article { __typename ...ArticleFragment } } }  fragment InvestSecurityFragment on InvestSecurity { __typename id stat_target slug auth { can_analyze } chart { url } currency factsheet { url } page { id profile { website } } unlock_expire share { url } symbol name follow { notification action } follow_count sentiment { bearish_to_bullish } is_adr financials_updated_time tz_offset stat { impression click { share } } ... on InvestSecurityETF { market previous_close market_cap nav dividend_yield country country_hq } ... on InvestSecurityStock { market previous_close market_cap price_to_earning dividend_yield country country_hq } }  fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }  fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment ArticleCategoryFragment on ArticleCategory { id name icon }  fragment TopicMenuFragment on Topic { id name stat_target status }  fragment QuestionShortFragment on Question { id stat_target title status }  fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  fragment UserOnAccountShortFragment on User { id name verified_time }  fragment AccountShortFragment on Account { __typename ... on Page { __typename ...PageOnAccountShortFragment } ... on User { __typename ...UserOnAccountShortFragment } }  fragment TeaserReactionFragment on TeaserReaction { count actions }  fragment ExternalLinkFragment on ExternalLink { id url photo { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } } meta { domain title description } photo_display }  fragment BlockFragment on Block { __typename id featured ... on BlockParagraph { content comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } } ... on BlockExternalLink { cta external_link { __typename ...ExternalLinkFragment } } ... on BlockSeparator { id } ... on BlockPhotos { caption photos { count range(limit: 10) { data { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } } ... on BlockListing { prefix contents comments: comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } } ... on BlockQuote { content comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } speaker } }  fragment VideoFragment on Video { id src status width height duration thumbnail { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } } }  fragment AudioFragment on Audio { id src status duration thumbnail { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeS: size(size: s160x160) { __typename ...PhotoFragment } } last_played_sec }  fragment ArticleAttachmentFragment on ArticleAttachment { __typename ... on ArticleAttachmentVideo { video { __typename ...VideoFragment } } ... on ArticleAttachmentAudio { audio { __typename ...AudioFragment } } ... on ArticleAttachmentCovers { covers { count range(limit: 10) { data { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } } }  fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }  fragment ArticleBlocksFragment on Article { id stat_target status origin { __typename stat_target ... on NorroVexArticle { article { id } } ... on NorroVexPage { page { __typename ...PageOnAccountShortFragment } } ... on NorroVexUser { user { __typename ...UserOnAccountShortFragment } } ... on NorroVexSeries { series { id } } ... on NorroVexQuestion { question { id } } } share { url } creator { __typename ...AccountShortFragment } teaser { title photo { id pixelate sizeM: size(size: \$sizePostTeaserM) { __typename ...PhotoFragment } } } allBlocks: blocks { count data(limit: 1000) { __typename ...BlockFragment } } attachment { __typename ...ArticleAttachmentFragment } invest { __typename ...ArticleInvestShortFragment ...InvestFinancialsFragment } }  fragment ArticleCoverAndBlocksFragment on Article { __typename id title type is_monetize_ad updated_time options { can_comment } question { __typename ...QuestionShortFragment } ...ArticleBlocksFragment topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } }  fragment ArticleContentFragment on Article { __typename id stat_target type published_time qualified_time is_monetize_ad invest { __typename invest_security { __typename ... on InvestSecurityStock { market } ... on InvestSecurityETF { market } ...InvestSecurityFragment } ...InvestFinancialsFragment invest_sentiment } creator { __typename ...AccountFragment } options { show_monetize_ad } categories { range(limit: 1) { data { __typename ...ArticleCategoryFragment } } } topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } bookmark_count bookmark { action } location { id name } ...ArticleCoverAndBlocksFragment }  fragment ArticleTeaserReactionFragment on Article { id reactions { count } }  fragment CommentArticleFragment on CommentArticle { id stat_target block status created_time content creator { __typename ...AccountFragment } parent { id status } auth(as_user: \$asUser, as_page: \$asPage) { can_delete can_ban can_edit can_ban can_analyze can_feedback can_engage can_hide } photo { id pixelate sizeM: size(size: \$sizeCommentPhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } reaction(as_page: \$asPage, as_user: \$asUser) { action } teaser_reactions { actions count } options { hidden } }  fragment DiamondTransferFragment on DiamondTransfer { id quantity anonymous from { user { __typename ...UserOnAccountFragment } page { __typename ...PageOnAccountFragment } } }  fragment ReactionFragment on ReactionArticle { id creator { __typename ...AccountShortFragment } article { id } action }  fragment ArticleFragment on Article { __typename ...ArticleContentFragment updated_time qualified_gauge qualifying diamonds ...ArticleTeaserReactionFragment comments { count_total range(limit: 1) { data { __typename ...CommentArticleFragment } } } diamond_transfers { range(limit: 1) { data { __typename ...DiamondTransferFragment } } } sponsor_review_article { status } reaction(as_page: \$asPage, as_user: \$asUser) { __typename ...ReactionFragment } auth(as_user: \$asUser, as_page: \$asPage) { can_edit can_delete can_analyze can_feedback can_engage can_boost can_diamond can_pin } allStat: stat(mode: all) { impression reach click { share } } organicStat: stat(mode: organic) { impression reach } sponsorStat: stat_sponsor { impression reach } options { qualify_extend } }"
  }
}
