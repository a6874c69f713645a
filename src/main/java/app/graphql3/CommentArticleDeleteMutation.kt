/*
 * Describes one GraphQL mutation that deletes a comment on an article by id and reads back the
 * deleted comment together with its article. An instance holds the operation's variables. The
 * client builds the request from id(), document(), name(), serializeVariables() and rootField(),
 * and turns the reply into Data through adapter(). Data wraps a nullable Comment, which carries
 * the CommentArticleFragment fields and an Article carrying ArticleFragment. The companion builds
 * the root field, the query text and the adapter once, and every instance shares them.
 */
package app.graphql3

import app.coroutine.context.Adapter
import com.apollographql.apollo3.api.CompiledField
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Mutation
import app.coroutine.context.Optional
import app.coroutine.context.obj
import app.feed12.ArticleFragment
import app.feed12.CommentArticleFragment
import app.graphql.adapter.CommentArticleDeleteAdapter
import app.graphql.adapter.UserProfileAdapter
import app.schema.Columns
import app.schema.PhotoSize
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * As a data class, two instances whose properties are equal are themselves equal and hash alike.
 * id is required to match the ID! declaration in the document. asUser and asPage are Optional
 * because the document declares them as nullable ID. The five PhotoSize values are each declared
 * PhotoSize!, so all must be given.
 */
data class CommentArticleDeleteMutation(
    val id: String,
    val asUser: Optional<String>,
    val asPage: Optional<String>,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
    val sizePhotoM: PhotoSize,
    val sizeCommentPhotoM: PhotoSize,
    val sizePostTeaserM: PhotoSize
) : Mutation<CommentArticleDeleteMutation.Data> {
    /**
     * Returns a fixed identifier string that does not depend on the variables, so every instance
     * returns the same value.
     */
    override fun id(): String = "b910b68b1046cb8212a8f8a38c0cee64a1a571a17341403b4cb5cfb739a15348"

    /**
     * Delegates to the companion, so each call returns the one shared string rather than building
     * a new one.
     */
    override fun document(): String = CommentArticleDeleteMutation.getDocument()

    /**
     * Matches the operation name declared at the start of the document text.
     */
    override fun name(): String = "CommentArticleDelete"

    /**
     * Returns the companion's single adapter, so every instance parses replies with the same
     * object.
     */
    override fun adapter(): Adapter<Data> = CommentArticleDeleteMutation.policy

    /**
     * Writing the variables is handed to UserProfileAdapter.writeUserFields with this instance.
     * customScalarAdapters and flag are passed through unchanged, so that writer decides which
     * variables reach the JSON and how the Optional ones are handled.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, flag: Boolean): Unit = UserProfileAdapter.writeUserFields(writer, this, customScalarAdapters, flag)

    /**
     * Returns the shared root field built once in the companion.
     */
    override fun rootField(): CompiledField = CommentArticleDeleteMutation.rootField

    /**
     * Top-level reply. The comment is nullable, so a reply without a deleted comment yields Data
     * holding null, and callers must check for it.
     */
    class Data(
        val commentArticleDelete: Comment?
    ) : Mutation.Data {
        /**
         * The label uses the GraphQL field name comment_article_delete, not the Kotlin property
         * name.
         */
        override fun toString(): String = "Data(comment_article_delete=$commentArticleDelete)"

        /**
         * A null comment hashes to 0, which stays consistent with equals treating two Data holding
         * null as equal.
         */
        override fun hashCode(): Int = commentArticleDelete?.hashCode() ?: 0

        override fun equals(other: Any?): Boolean {
            if(this === other) return true
            if(other !is Data) return false
            if(commentArticleDelete != other.commentArticleDelete) return false
            return true
        }
    }

    /**
     * The deleted comment: typename is its __typename, commentArticleFragment carries the fields
     * CommentArticleFragment selects, and article is the nested article object.
     */
    class Comment(
        val typename: String,
        val article: Article,
        val commentArticleFragment: CommentArticleFragment
    ) {
        override fun toString(): String = "Comment_article_delete(__typename=$typename, article=$article, commentArticleFragment=$commentArticleFragment)"

        /**
         * Folds the three fields in order with multiplier 31. For example, hashes 1, 2 and 3 give
         * (1*31+2)*31+3 = 1026. Int arithmetic wraps on overflow without error.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = (31 * result + article.hashCode())
            result = (31 * result + commentArticleFragment.hashCode())
            return result
        }

        /**
         * Compares the same three fields that hashCode uses, so objects that are equal always hash
         * equally.
         */
        override fun equals(other: Any?): Boolean {
            if(this === other) return true
            if(other !is Comment) return false
            if(typename != other.typename) return false
            if(article != other.article) return false
            if(commentArticleFragment != other.commentArticleFragment) return false
            return true
        }
    }

    /**
     * The comment's article, carrying its __typename and the fields selected by ArticleFragment.
     */
    class Article(
        val typename: String,
        val articleFragment: ArticleFragment
    ) {
        override fun toString(): String = "Article(__typename=$typename, articleFragment=$articleFragment)"

        /**
         * Same pattern as Comment with two fields. A typename hash of 2 and a fragment hash of 5
         * give 2*31+5 = 67.
         */
        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = (31 * result + articleFragment.hashCode())
            return result
        }

        override fun equals(other: Any?): Boolean {
            if(this === other) return true
            if(other !is Article) return false
            if(typename != other.typename) return false
            if(articleFragment != other.articleFragment) return false
            return true
        }
    }

    /**
     * Its properties are initialised in declaration order the first time the companion is
     * accessed, and are then shared by every instance.
     */
    companion object {
        /**
         * Built once, when the companion is first used. The root is named "data" and typed by
         * Columns.mutationType, and its selections come from
         * SelectionsCommentArticleDeleteMutation_Impl.
         */
        private val rootField: CompiledField = CompiledField.Builder("data", Columns.mutationType).selections(app.graphql2.CommentArticleDeleteMutation.INSTANCE.selections).build()

        /**
         * The operation declares all eight variables and selects comment_article_delete(id: $id)
         * with CommentArticleFragment, plus its article with ArticleFragment. It then appends
         * every fragment these reach. asUser and asPage feed the auth and reaction arguments.
         * sizeProfilePhotoS/M size account photos, sizeCommentPhotoM the comment photo, sizePhotoM
         * block, link, video and audio images, and sizePostTeaserM the teaser photo. Literal sizes
         * such as s1200x0 are fixed in the text. Each $ is escaped so Kotlin does not read the
         * names as string templates.
         */
        private val document: String = "mutation CommentArticleDelete(\$id: ID!, \$asUser: ID, \$asPage: ID, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizePhotoM: PhotoSize!, \$sizeCommentPhotoM: PhotoSize!, \$sizePostTeaserM: PhotoSize!) { comment_article_delete(id: \$id) { __typename ...CommentArticleFragment article { __typename ...ArticleFragment } } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment CommentArticleFragment on CommentArticle { id stat_target block status created_time content creator { __typename ...AccountFragment } parent { id status } auth(as_user: \$asUser, as_page: \$asPage) { can_delete can_ban can_edit can_ban can_analyze can_feedback can_engage can_hide } photo { id pixelate sizeM: size(size: \$sizeCommentPhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } reaction(as_page: \$asPage, as_user: \$asUser) { action } teaser_reactions { actions count } options { hidden } }  fragment InvestSecurityFragment on InvestSecurity { __typename id stat_target slug auth { can_analyze } chart { url } currency factsheet { url } page { id profile { website } } unlock_expire share { url } symbol name follow { notification action } follow_count sentiment { bearish_to_bullish } is_adr financials_updated_time tz_offset stat { impression click { share } } ... on InvestSecurityETF { market previous_close market_cap nav dividend_yield country country_hq } ... on InvestSecurityStock { market previous_close market_cap price_to_earning dividend_yield country country_hq } }  fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }  fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }  fragment ArticleCategoryFragment on ArticleCategory { id name icon }  fragment TopicMenuFragment on Topic { id name stat_target status }  fragment QuestionShortFragment on Question { id stat_target title status }  fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  fragment UserOnAccountShortFragment on User { id name verified_time }  fragment AccountShortFragment on Account { __typename ... on Page { __typename ...PageOnAccountShortFragment } ... on User { __typename ...UserOnAccountShortFragment } }  fragment TeaserReactionFragment on TeaserReaction { count actions }  fragment ExternalLinkFragment on ExternalLink { id url photo { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } } meta { domain title description } photo_display }  fragment BlockFragment on Block { __typename id featured ... on BlockParagraph { content comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } } ... on BlockExternalLink { cta external_link { __typename ...ExternalLinkFragment } } ... on BlockSeparator { id } ... on BlockPhotos { caption photos { count range(limit: 10) { data { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } } ... on BlockListing { prefix contents comments: comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } } ... on BlockQuote { content comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } speaker } }  fragment VideoFragment on Video { id src status width height duration thumbnail { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } } }  fragment AudioFragment on Audio { id src status duration thumbnail { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeS: size(size: s160x160) { __typename ...PhotoFragment } } last_played_sec }  fragment ArticleAttachmentFragment on ArticleAttachment { __typename ... on ArticleAttachmentVideo { video { __typename ...VideoFragment } } ... on ArticleAttachmentAudio { audio { __typename ...AudioFragment } } ... on ArticleAttachmentCovers { covers { count range(limit: 10) { data { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } } }  fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }  fragment ArticleBlocksFragment on Article { id stat_target status origin { __typename stat_target ... on NorroVexArticle { article { id } } ... on NorroVexPage { page { __typename ...PageOnAccountShortFragment } } ... on NorroVexUser { user { __typename ...UserOnAccountShortFragment } } ... on NorroVexSeries { series { id } } ... on NorroVexQuestion { question { id } } } share { url } creator { __typename ...AccountShortFragment } teaser { title photo { id pixelate sizeM: size(size: \$sizePostTeaserM) { __typename ...PhotoFragment } } } allBlocks: blocks { count data(limit: 1000) { __typename ...BlockFragment } } attachment { __typename ...ArticleAttachmentFragment } invest { __typename ...ArticleInvestShortFragment ...InvestFinancialsFragment } }  fragment ArticleCoverAndBlocksFragment on Article { __typename id title type is_monetize_ad updated_time options { can_comment } question { __typename ...QuestionShortFragment } ...ArticleBlocksFragment topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } }  fragment ArticleContentFragment on Article { __typename id stat_target type published_time qualified_time is_monetize_ad invest { __typename invest_security { __typename ... on InvestSecurityStock { market } ... on InvestSecurityETF { market } ...InvestSecurityFragment } ...InvestFinancialsFragment invest_sentiment } creator { __typename ...AccountFragment } options { show_monetize_ad } categories { range(limit: 1) { data { __typename ...ArticleCategoryFragment } } } topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } bookmark_count bookmark { action } location { id name } ...ArticleCoverAndBlocksFragment }  fragment ArticleTeaserReactionFragment on Article { id reactions { count } }  fragment DiamondTransferFragment on DiamondTransfer { id quantity anonymous from { user { __typename ...UserOnAccountFragment } page { __typename ...PageOnAccountFragment } } }  fragment ReactionFragment on ReactionArticle { id creator { __typename ...AccountShortFragment } article { id } action }  fragment ArticleFragment on Article { __typename ...ArticleContentFragment updated_time qualified_gauge qualifying diamonds ...ArticleTeaserReactionFragment comments { count_total range(limit: 1) { data { __typename ...CommentArticleFragment } } } diamond_transfers { range(limit: 1) { data { __typename ...DiamondTransferFragment } } } sponsor_review_article { status } reaction(as_page: \$asPage, as_user: \$asUser) { __typename ...ReactionFragment } auth(as_user: \$asUser, as_page: \$asPage) { can_edit can_delete can_analyze can_feedback can_engage can_boost can_diamond can_pin } allStat: stat(mode: all) { impression reach click { share } } organicStat: stat(mode: organic) { impression reach } sponsorStat: stat_sponsor { impression reach } options { qualify_extend } }"

        /**
         * Public accessor used by document(). It returns the same string object on every call.
         */
        fun getDocument(): String = document

        /**
         * Obtained once from CommentArticleDeleteAdapter.obj() and returned by adapter() for every
         * instance. It reads replies into the shape declared by Data, Comment and Article.
         */
        private val policy: Adapter<Data> = CommentArticleDeleteAdapter.obj()
    }
}
