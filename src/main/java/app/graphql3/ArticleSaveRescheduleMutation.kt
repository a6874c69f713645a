/*
 * Builds one reschedule request for an article. The constructor values become the variables of a
 * fixed mutation document, which calls article_save with the given id and published time and a
 * status of scheduled, then selects the saved article through a deep tree of fragments. document()
 * supplies the text, PostVariablesAdapter writes the variables, and the response is read with an
 * adapter and a field list that the companion object builds once and every instance shares.
 * Equality, hashing and toString are written by hand over all nine constructor values, so two
 * requests with the same values act as the same key.
 */
package app.graphql3

import app.feed12.ArticleAndArticlesCountFragment
import app.graphql.adapter.ArticleSaveAdapter4
import app.graphql.adapter.PostVariablesAdapter
import app.graphql2.ArticleSaveMutation5
import app.schema.Columns
import app.schema.PhotoSize
import app.coroutine.context.d

/**
 * The document declares every size variable as non-null PhotoSize!, which matches the plain
 * PhotoSize properties, while articleId, publishedTime, asUser and asPage are declared as nullable
 * ID or String and are wrapped in n4.y0_2 here.
 */
class ArticleSaveRescheduleMutation(
  val articleId: n4.y0_2<String>,
  val publishedTime: n4.y0_2<String>,
  val asUser: n4.y0_2<String>,
  val asPage: n4.y0_2<String>,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize,
  val sizePhotoM: PhotoSize,
  val sizeCommentPhotoM: PhotoSize,
  val sizePostTeaserM: PhotoSize
) : n4.r0_2<ArticleSaveRescheduleMutation.Data> {

  override fun name(): String = "ArticleSaveReschedule"

  /**
   * Calls document() each time, so the whole string is rebuilt with buildString on every call and
   * is never cached.
   */
  override fun c(): String = document()

  /**
   * Returns the companion's single adapter, the same object for every instance.
   */
  override fun a(): n4.a_2<Data> = adapter

  override fun d(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    withDefaults: Boolean
  ) {
      // Passes this whole object to PostVariablesAdapter, so the writer reads the nine properties
      // from here; withDefaults and the scalar adapters are forwarded unchanged.
      PostVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaults)
  }
  
  override fun e(): n4.r_2 = responseFields

  /**
   * A constant that depends on no constructor value and not on document(), so editing the document
   * text leaves it unchanged.
   */
  override fun b() = "f733527419eca6b1c084fc319b79871cf6bc542b462f176d831f94d9ec17172a"

  /**
   * Result of article_save: the concrete type name plus the fields of
   * ArticleAndArticlesCountFragment, which carries the whole nested fragment tree selected in
   * document().
   */
  data class ArticleSave(
    val __typename: String,
    val articleAndArticlesCountFragment: app.feed12.ArticleAndArticlesCountFragment
  )

  /**
   * articleSave is nullable, so a response with no article_save object gives null here, and
   * callers must check for it before reading the fragment.
   */
  data class Data(
    val articleSave: ArticleSave?
  ) : n4.r0_2.a_2

      /**
       * Compares by value over all nine constructor properties and returns false at the first
       * mismatch; the identity check skips the comparisons when both sides are the same object.
       */
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArticleSaveRescheduleMutation) return false
        
        if (articleId != other.articleId) return false
        if (publishedTime != other.publishedTime) return false
        if (asUser != other.asUser) return false
        if (asPage != other.asPage) return false
        if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
        if (sizeProfilePhotoM != other.sizeProfilePhotoM) return false
        if (sizePhotoM != other.sizePhotoM) return false
        if (sizeCommentPhotoM != other.sizeCommentPhotoM) return false
        if (sizePostTeaserM != other.sizePostTeaserM) return false
        
        return true
      }

      /**
       * Folds the same nine properties as equals, in the same order, as result = 31 * result +
       * hash, so equal requests always hash alike; overflow wraps silently, and the articleId hash
       * ends up multiplied by 31 eight times.
       */
      override fun hashCode(): Int {
        var result = 0
        result = 31 * result + articleId.hashCode()
        result = 31 * result + publishedTime.hashCode()
        result = 31 * result + asUser.hashCode()
        result = 31 * result + asPage.hashCode()
        result = 31 * result + sizeProfilePhotoS.hashCode()
        result = 31 * result + sizeProfilePhotoM.hashCode()
        result = 31 * result + sizePhotoM.hashCode()
        result = 31 * result + sizeCommentPhotoM.hashCode()
        result = 31 * result + sizePostTeaserM.hashCode()
        return result
      }

      override fun toString(): String {
        return "ArticleSaveRescheduleMutation(articleId=$articleId, publishedTime=$publishedTime, asUser=$asUser, asPage=$asPage, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM, sizePhotoM=$sizePhotoM, sizeCommentPhotoM=$sizeCommentPhotoM, sizePostTeaserM=$sizePostTeaserM)"
      }

      companion object {
        /**
         * Appends the mutation first and then one fragment definition per call, each beginning
         * with a space to keep definitions apart. GraphQL accepts definitions in any order, but
         * every spread such as ...PhotoFragment needs a matching definition here, and every
         * definition here must be spread somewhere, so adding or removing a fragment means
         * changing both sides.
         */
        fun document(): String {
          return buildString{
            // GraphQL requires every declared variable to be used: articleId and publishedTime go
            // to article_save, asUser and asPage to the auth and reaction arguments, and the five
            // sizes to the photo size arguments. status: scheduled is a literal, so this request
            // can set no other status.
            append("mutation ArticleSaveReschedule(\$articleId: ID, \$publishedTime: String, \$asUser: ID, \$asPage: ID, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizePhotoM: PhotoSize!, \$sizeCommentPhotoM: PhotoSize!, \$sizePostTeaserM: PhotoSize!) { article_save(id: \$articleId, article: { published_time: \$publishedTime status: scheduled } ) { __typename ...ArticleAndArticlesCountFragment } } ")
append(" fragment InvestSecurityFragment on InvestSecurity { __typename id stat_target slug auth { can_analyze } chart { url } currency factsheet { url } page { id profile { website } } unlock_expire share { url } symbol name follow { notification action } follow_count sentiment { bearish_to_bullish } is_adr financials_updated_time tz_offset stat { impression click { share } } ... on InvestSecurityETF { market previous_close market_cap nav dividend_yield country country_hq } ... on InvestSecurityStock { market previous_close market_cap price_to_earning dividend_yield country country_hq } } ")
append(" fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } } ")
append(" fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } } ")
append(" fragment PhotoFragment on Photo { src width height } ")
// sizeProfilePhotoS and sizeProfilePhotoM choose the two profile photo sizes here and in
// UserOnAccountFragment; star is an alias for articles filtered to qualified, and only its count
// is selected.
append(" fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } } ")
append(" fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count } ")
append(" fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } } ")
append(" fragment ArticleCategoryFragment on ArticleCategory { id name icon } ")
append(" fragment TopicMenuFragment on Topic { id name stat_target status } ")
append(" fragment QuestionShortFragment on Question { id stat_target title status } ")
append(" fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } } ")
append(" fragment UserOnAccountShortFragment on User { id name verified_time } ")
append(" fragment AccountShortFragment on Account { __typename ... on Page { __typename ...PageOnAccountShortFragment } ... on User { __typename ...UserOnAccountShortFragment } } ")
append(" fragment TeaserReactionFragment on TeaserReaction { count actions } ")
// sizePhotoM is shared by external link photos, block photos, video and audio thumbnails and
// attachment covers, so a single value sets the medium size for all of them.
append(" fragment ExternalLinkFragment on ExternalLink { id url photo { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } } meta { domain title description } photo_display } ")
// Photo blocks list at most 10 photos through range(limit: 10), so a block holding 25 still lists
// only 10. sizeFullscreen uses the literal s1200x0, which no variable changes.
append(" fragment BlockFragment on Block { __typename id featured ... on BlockParagraph { content comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } } ... on BlockExternalLink { cta external_link { __typename ...ExternalLinkFragment } } ... on BlockSeparator { id } ... on BlockPhotos { caption photos { count range(limit: 10) { data { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } } ... on BlockListing { prefix contents comments: comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } } ... on BlockQuote { content comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } speaker } } ")
append(" fragment VideoFragment on Video { id src status width height duration thumbnail { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } } } ")
// sizeS here is the literal s160x160, unlike the sizeS aliases in the account fragments, which
// follow sizeProfilePhotoS.
append(" fragment AudioFragment on Audio { id src status duration thumbnail { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeS: size(size: s160x160) { __typename ...PhotoFragment } } last_played_sec } ")
append(" fragment ArticleAttachmentFragment on ArticleAttachment { __typename ... on ArticleAttachmentVideo { video { __typename ...VideoFragment } } ... on ArticleAttachmentAudio { audio { __typename ...AudioFragment } } ... on ArticleAttachmentCovers { covers { count range(limit: 10) { data { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } } } ")
append(" fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment } ")
// blocks is aliased allBlocks and capped at 1000 entries, and the teaser photo is the only use of
// sizePostTeaserM. invest spreads InvestFinancialsFragment both directly and through
// ArticleInvestShortFragment, and GraphQL merges the repeated fields into one selection.
append(" fragment ArticleBlocksFragment on Article { id stat_target status origin { __typename stat_target ... on NorroVexArticle { article { id } } ... on NorroVexPage { page { __typename ...PageOnAccountShortFragment } } ... on NorroVexUser { user { __typename ...UserOnAccountShortFragment } } ... on NorroVexSeries { series { id } } ... on NorroVexQuestion { question { id } } } share { url } creator { __typename ...AccountShortFragment } teaser { title photo { id pixelate sizeM: size(size: \$sizePostTeaserM) { __typename ...PhotoFragment } } } allBlocks: blocks { count data(limit: 1000) { __typename ...BlockFragment } } attachment { __typename ...ArticleAttachmentFragment } invest { __typename ...ArticleInvestShortFragment ...InvestFinancialsFragment } } ")
append(" fragment ArticleCoverAndBlocksFragment on Article { __typename id title type is_monetize_ad updated_time options { can_comment } question { __typename ...QuestionShortFragment } ...ArticleBlocksFragment topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } } ")
// Spreads ArticleCoverAndBlocksFragment, which in turn spreads ArticleBlocksFragment, so the block
// and attachment tree is part of every article selected through ArticleFragment; categories are
// capped at 1 and topics at 3.
append(" fragment ArticleContentFragment on Article { __typename id stat_target type published_time qualified_time is_monetize_ad invest { __typename invest_security { __typename ... on InvestSecurityStock { market } ... on InvestSecurityETF { market } ...InvestSecurityFragment } ...InvestFinancialsFragment invest_sentiment } creator { __typename ...AccountFragment } options { show_monetize_ad } categories { range(limit: 1) { data { __typename ...ArticleCategoryFragment } } } topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } bookmark_count bookmark { action } location { id name } ...ArticleCoverAndBlocksFragment } ")
append(" fragment ArticleTeaserReactionFragment on Article { id reactions { count } } ")
// asUser and asPage are forwarded as the as_user and as_page arguments of auth and reaction, and
// sizeCommentPhotoM is used only for the comment photo.
append(" fragment CommentArticleFragment on CommentArticle { id stat_target block status created_time content creator { __typename ...AccountFragment } parent { id status } auth(as_user: \$asUser, as_page: \$asPage) { can_delete can_ban can_edit can_ban can_analyze can_feedback can_engage can_hide } photo { id pixelate sizeM: size(size: \$sizeCommentPhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } reaction(as_page: \$asPage, as_user: \$asUser) { action } teaser_reactions { actions count } options { hidden } } ")
append(" fragment DiamondTransferFragment on DiamondTransfer { id quantity anonymous from { user { __typename ...UserOnAccountFragment } page { __typename ...PageOnAccountFragment } } } ")
append(" fragment ReactionFragment on ReactionArticle { id creator { __typename ...AccountShortFragment } article { id } action } ")
// Only the first comment and the first diamond transfer are fetched (limit 1). stat appears twice
// with different modes, which the aliases allStat and organicStat make legal in one selection.
append(" fragment ArticleFragment on Article { __typename ...ArticleContentFragment updated_time qualified_gauge qualifying diamonds ...ArticleTeaserReactionFragment comments { count_total range(limit: 1) { data { __typename ...CommentArticleFragment } } } diamond_transfers { range(limit: 1) { data { __typename ...DiamondTransferFragment } } } sponsor_review_article { status } reaction(as_page: \$asPage, as_user: \$asUser) { __typename ...ReactionFragment } auth(as_user: \$asUser, as_page: \$asPage) { can_edit can_delete can_analyze can_feedback can_engage can_boost can_diamond can_pin } allStat: stat(mode: all) { impression reach click { share } } organicStat: stat(mode: organic) { impression reach } sponsorStat: stat_sponsor { impression reach } options { qualify_extend } } ")
// The fragment the mutation spreads directly: on top of ArticleFragment it adds the creator's
// article count, for either a Page or a User.
append(" fragment ArticleAndArticlesCountFragment on Article { __typename ...ArticleFragment creator { __typename ... on Page { id articles { count } } ... on User { id articles { count } } } }")
          }
        }

            private val adapter = ArticleSaveAdapter4.d()

            /**
             * Built once from the root name "data", the mutation type in Columns and the
             * selections of ArticleSaveMutation5.INSTANCE rather than from document(), so edits to
             * the document text do not change this list; e() returns it.
             */
            private val responseFields = n4.r_2.a_2("data", Columns.mutationType)
              .e(ArticleSaveMutation5.INSTANCE.selections())
              .c()
      }
    }
