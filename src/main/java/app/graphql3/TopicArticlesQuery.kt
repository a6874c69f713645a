/*
 * Fetches one page of a topic's articles as a GraphQL query, with each query variable held as a
 * constructor property. The companion builds the response adapter and root field once and holds
 * the full document text. The instance overrides hand those shared objects out, so they do not
 * vary with the variables. Variables are written out by TopicVariablesAdapter in d(). The response
 * is read into the nested chain Data, Topic2, Articles, Range and a list of ArticleData.
 */
package app.graphql3

import app.feed12.ArticleFragment
import app.graphql.adapter.XbTopicAdapter
import app.graphql.adapter.TopicVariablesAdapter
import app.schema.FieldKeys
import app.schema.PhotoSize
import app.coroutine.context.a0_2
import app.coroutine.context.a1_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import app.coroutine.context.r_2
import app.coroutine.context.y0_2
import r4.h_2

/**
 * Each property matches a variable declared in document(). topicId, limit and the five PhotoSize
 * values are declared with "!". asUser, asPage and beforeId are declared without it. The PhotoSize
 * values are used only as size(size: ...) arguments inside fragments, for example sizePostTeaserM
 * for the teaser photo in ArticleBlocksFragment and sizeCommentPhotoM for the comment photo in
 * CommentArticleFragment.
 */
data class TopicArticlesQuery(
    val topicId: String,
    val limit: Int,
    val asUser: y0_2<String>,
    val asPage: y0_2<String>,
    val beforeId: y0_2<String>,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
    val sizeCommentPhotoM: PhotoSize,
    val sizePhotoM: PhotoSize,
    val sizePostTeaserM: PhotoSize,
) : a1_2<TopicArticlesQuery.Data> {
    /**
     * Companion members are reachable without an instance, so document() can be called on the
     * class itself, and c() simply forwards to it.
     */
    companion object QueryDocument {
        /**
         * Wraps XbTopicAdapter once; the companion keeps this single instance for all
         * queries.
         */
        private val adapter: a_2<Data> = b_2.d(XbTopicAdapter, false)

        /**
         * Root field named "data" on FieldKeys.queryType. Its selection set comes from
         * app.graphql2.TopicArticlesQuery.INSTANCE, not from parsing document(). Nothing in this
         * class checks the two against each other, so a change to the query text needs a matching
         * change to that selection list.
         */
        private val rootField: r_2 = r_2.a_2("data", FieldKeys.queryType).e(app.graphql2.TopicArticlesQuery.INSTANCE.selections).c()

        /**
         * The operation plus every fragment reachable from ArticleFragment, in one string. Only
         * $limit and $beforeId shape the article list, through range(limit:, before:). Other lists
         * use fixed limits, such as range(limit: 10) for photos and covers, data(limit: 1000) for
         * blocks and range(limit: 1) for comments. Some photo sizes are literals (s1200x0,
         * s160x160) and are not variables. $asUser and $asPage feed only the auth and reaction
         * arguments.
         */
        fun document(): String = "query TopicArticles(\$topicId: ID!, \$limit: Int!, \$asUser: ID, \$asPage: ID, \$beforeId: ID, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizeCommentPhotoM: PhotoSize!, \$sizePhotoM: PhotoSize!, \$sizePostTeaserM: PhotoSize!) { topic(id: \$topicId) { id articles { range(limit: \$limit, before: \$beforeId) { before data { __typename ...ArticleFragment } } } } }  fragment InvestSecurityFragment on InvestSecurity { __typename id stat_target slug auth { can_analyze } chart { url } currency factsheet { url } page { id profile { website } } unlock_expire share { url } symbol name follow { notification action } follow_count sentiment { bearish_to_bullish } is_adr financials_updated_time tz_offset stat { impression click { share } } ... on InvestSecurityETF { market previous_close market_cap nav dividend_yield country country_hq } ... on InvestSecurityStock { market previous_close market_cap price_to_earning dividend_yield country country_hq } }  fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }  fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment ArticleCategoryFragment on ArticleCategory { id name icon }  fragment TopicMenuFragment on Topic { id name stat_target status }  fragment QuestionShortFragment on Question { id stat_target title status }  fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  fragment UserOnAccountShortFragment on User { id name verified_time }  fragment AccountShortFragment on Account { __typename ... on Page { __typename ...PageOnAccountShortFragment } ... on User { __typename ...UserOnAccountShortFragment } }  fragment TeaserReactionFragment on TeaserReaction { count actions }  fragment ExternalLinkFragment on ExternalLink { id url photo { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } } meta { domain title description } photo_display }  fragment BlockFragment on Block { __typename id featured ... on BlockParagraph { content comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } } ... on BlockExternalLink { cta external_link { __typename ...ExternalLinkFragment } } ... on BlockSeparator { id } ... on BlockPhotos { caption photos { count range(limit: 10) { data { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } } ... on BlockListing { prefix contents comments: comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } } ... on BlockQuote { content comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } speaker } }  fragment VideoFragment on Video { id src status width height duration thumbnail { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } } }  fragment AudioFragment on Audio { id src status duration thumbnail { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeS: size(size: s160x160) { __typename ...PhotoFragment } } last_played_sec }  fragment ArticleAttachmentFragment on ArticleAttachment { __typename ... on ArticleAttachmentVideo { video { __typename ...VideoFragment } } ... on ArticleAttachmentAudio { audio { __typename ...AudioFragment } } ... on ArticleAttachmentCovers { covers { count range(limit: 10) { data { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } } }  fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }  fragment ArticleBlocksFragment on Article { id stat_target status origin { __typename stat_target ... on NorroVexArticle { article { id } } ... on NorroVexPage { page { __typename ...PageOnAccountShortFragment } } ... on NorroVexUser { user { __typename ...UserOnAccountShortFragment } } ... on NorroVexSeries { series { id } } ... on NorroVexQuestion { question { id } } } share { url } creator { __typename ...AccountShortFragment } teaser { title photo { id pixelate sizeM: size(size: \$sizePostTeaserM) { __typename ...PhotoFragment } } } allBlocks: blocks { count data(limit: 1000) { __typename ...BlockFragment } } attachment { __typename ...ArticleAttachmentFragment } invest { __typename ...ArticleInvestShortFragment ...InvestFinancialsFragment } }  fragment ArticleCoverAndBlocksFragment on Article { __typename id title type is_monetize_ad updated_time options { can_comment } question { __typename ...QuestionShortFragment } ...ArticleBlocksFragment topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } }  fragment ArticleContentFragment on Article { __typename id stat_target type published_time qualified_time is_monetize_ad invest { __typename invest_security { __typename ... on InvestSecurityStock { market } ... on InvestSecurityETF { market } ...InvestSecurityFragment } ...InvestFinancialsFragment invest_sentiment } creator { __typename ...AccountFragment } options { show_monetize_ad } categories { range(limit: 1) { data { __typename ...ArticleCategoryFragment } } } topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } bookmark_count bookmark { action } location { id name } ...ArticleCoverAndBlocksFragment }  fragment ArticleTeaserReactionFragment on Article { id reactions { count } }  fragment CommentArticleFragment on CommentArticle { id stat_target block status created_time content creator { __typename ...AccountFragment } parent { id status } auth(as_user: \$asUser, as_page: \$asPage) { can_delete can_ban can_edit can_ban can_analyze can_feedback can_engage can_hide } photo { id pixelate sizeM: size(size: \$sizeCommentPhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } reaction(as_page: \$asPage, as_user: \$asUser) { action } teaser_reactions { actions count } options { hidden } }  fragment DiamondTransferFragment on DiamondTransfer { id quantity anonymous from { user { __typename ...UserOnAccountFragment } page { __typename ...PageOnAccountFragment } } }  fragment ReactionFragment on ReactionArticle { id creator { __typename ...AccountShortFragment } article { id } action }  fragment ArticleFragment on Article { __typename ...ArticleContentFragment updated_time qualified_gauge qualifying diamonds ...ArticleTeaserReactionFragment comments { count_total range(limit: 1) { data { __typename ...CommentArticleFragment } } } diamond_transfers { range(limit: 1) { data { __typename ...DiamondTransferFragment } } } sponsor_review_article { status } reaction(as_page: \$asPage, as_user: \$asUser) { __typename ...ReactionFragment } auth(as_user: \$asUser, as_page: \$asPage) { can_edit can_delete can_analyze can_feedback can_engage can_boost can_diamond can_pin } allStat: stat(mode: all) { impression reach click { share } } organicStat: stat(mode: organic) { impression reach } sponsorStat: stat_sponsor { impression reach } options { qualify_extend } }"
    }

    /**
     * Returns the companion's single adapter; no adapter is built per call.
     */
    override fun a(): a_2<Data> = adapter

    // Hash identifying this operation's document
    override fun b(): String = "ecf7b638da85e97665a68f7e5f312b4b8d0c23e7534b8a082f2d30c584c36a25"

    /**
     * Gives the same text for every instance; the values of this instance's properties travel
     * separately through d().
     */
    override fun c(): String = document()

    /**
     * Passes this instance, the writer, the custom scalar adapters and the withDefaultValues flag
     * unchanged to TopicVariablesAdapter, which does all the variable serialisation.
     */
    override fun d(writer: h_2, customScalarAdapters: a0_2, withDefaultValues: Boolean) {
        TopicVariablesAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * Shared companion value, like the adapter returned by a().
     */
    override fun e(): r_2 = rootField

    /**
     * Matches the operation name written at the start of document().
     */
    override fun name(): String = "TopicArticles"

    /**
     * One element of Range.data. __typename carries the concrete type named in the response.
     * articleFragment holds the fields selected by ArticleFragment.
     */
    data class ArticleData(
        val __typename: String,
        val articleFragment: ArticleFragment,
    )

    /**
     * Only wraps the range field selected under articles in the query.
     */
    data class Articles(
        val range: Range,
    )

    /**
     * topic is the only nullable link on the way to the article list. Once it is present, Topic2,
     * Articles and Range are all non-null.
     */
    data class Data(
        val topic: Topic2?,
    ) : a1_2.a_2

    /**
     * before is the cursor field returned with this page, and it may be null. data is non-null but
     * may be empty. document() binds $beforeId to range(before:), so a later query can pass a
     * cursor back through beforeId.
     */
    data class Range(
        val before: String?,
        val data: List<ArticleData>,
    )

    /**
     * id is the topic id selected in the response, next to its articles.
     */
    data class Topic2(
        val id: String,
        val articles: Articles,
    )
}
