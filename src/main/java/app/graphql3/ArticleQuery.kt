/*
 * Describes a single GraphQL query operation that fetches one article by id, together with its
 * origin and, optionally, a capped list of its topics. The constructor properties are the
 * operation's variables, and serializeVariables hands this instance to TopicsVariablesAdapter to
 * write them as JSON. The companion object holds the parts every instance shares: the operation
 * id, the document text, the root field and the response adapter that parses results into Data.
 * The document text is built by concatenating string pieces, some of which split words in the
 * middle (for example "diamond" + "s"), and each \$ escape puts a literal GraphQL variable
 * reference such as $sizePhotoM into it. Equality, hashing and printing are written by hand over
 * all thirteen variables, so two instances with the same variables count as the same query.
 */
package app.graphql3

import app.feed12.ArticleFragment
import app.feed12.NorroVexFragment2
import app.feed12.TopicShortFragment
import app.graphql.adapter.ArticleDataAdapter2
import app.graphql.adapter.TopicsVariablesAdapter
import app.graphql2.ArticleWithTopicsQuery
import app.schema.FieldKeys
import app.schema.PhotoSize
import app.coroutine.context.Adapter
import com.apollographql.apollo3.api.CompiledField
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional
import app.coroutine.context.Query
import com.apollographql.apollo3.api.json.JsonWriter
import app.coroutine.context.obj

/**
 * Each constructor property matches one variable declared in text(). articleId, asUser and asPage
 * are declared there as nullable ID and are wrapped in Optional here. loadTopics,
 * maxTopicPerContent and the PhotoSize values are declared non-null (Boolean!, Int!, PhotoSize!),
 * so they are plain Kotlin types that must always be supplied. Because this is not a data class, a
 * property added here must also be added to equals, hashCode and toString.
 */
class ArticleQuery(
    val articleId: Optional<String>,
    val asUser: Optional<String?>,
    val asPage: Optional<String?>,

    val loadTopics: Boolean,

    val maxTopicPerContent: Int,

    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
    val sizeProfileCoverS: PhotoSize,
    val sizeProfileCoverM: PhotoSize,
    val sizePhotoM: PhotoSize,
    val sizeCommentPhotoM: PhotoSize,
    val sizePostTeaserM: PhotoSize,
    val sizeSeriesCoverM: PhotoSize,
) : Query<ArticleQuery.Data> {

    /**
     * The returned name matches the operation name in text(), which opens with "query Article(",
     * so the two strings have to change together.
     */
    override fun name(): String {
        return "Article"
    }

    /**
     * Delegates to the companion's text(), which concatenates the whole document again on each
     * call instead of caching it.
     */
    override fun document(): String =
        text()

    /**
     * Returns the fixed constant operation_id. Nothing in this class derives it from text(), so
     * editing the document does not change the id.
     */
    override fun id(): String {
        return operation_id
    }

    /**
     * Every instance returns the same adapter, which is created once in the companion object.
     */
    override fun adapter(): Adapter<Data> {
        return responseAdapter
    }

    /**
     * The root field's selections come from ArticleWithTopicsQuery.INSTANCE rather than from a
     * selection set declared in this class.
     */
    override fun rootField(): CompiledField {
        return responseField
    }

    /**
     * Passes this query and the withDefaults flag unchanged to TopicsVariablesAdapter, which reads
     * the constructor properties and writes them.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean
    ) {
        TopicsVariablesAdapter.write(writer, this, customScalarAdapters, withDefaults)
    }

    /**
     * article is nullable because the document selects article(id: $articleId) from a nullable
     * field, so a missing article yields Data(article = null) rather than a parse failure.
     */
    data class Data(
        val article: Article?
    ) : Query.Data

    data class Article(
        val __typename: String,
        val origin: Origin?,
        val allTopics: AllTopics?,
        val articleFragment: ArticleFragment
    )

    /**
     * Models one element of allTopics.range.data. Its topic fields come from the
     * ...TopicShortFragment spread, and __typename is selected next to that spread.
     */
    data class Data1(
        val __typename: String,
        val topicShortFragment: TopicShortFragment
    )

    /**
     * __typename holds the concrete origin type. The NorroVexFragment2 value holds the fields from
     * the ...NorroVexFragment spread, whose inline fragments select a different nested object for
     * each concrete NorroVex subtype.
     */
    data class Origin(
        val __typename: String,
        val norroVexFragment: NorroVexFragment2
    )

    /**
     * The Kotlin name follows the alias in "allTopics: topics", not the schema field name topics.
     */
    data class AllTopics(
        val range: Range
    )

    /**
     * The data list comes from range(limit: $maxTopicPerContent), so maxTopicPerContent is the
     * limit sent to the server for this list. Some limits are hard-coded in the document instead:
     * 3 for topic menus, 10 for photos and covers, 1000 for blocks and 1 for comments and
     * categories.
     */
    data class Range(
        val data: List<Data1>
    )

    /**
     * The companion is named Document and is initialized once per class load, so its vals are
     * shared by every ArticleQuery instance.
     */
    companion object Document {
        /**
         * Returned by id(). It is a fixed literal that this class only passes along and never
         * computes or checks.
         */
        const val operation_id: String = "3b14d6318d69edebf10df01931c797c351d7dde2eab2cb9ea23e4698c025a94d"

        /**
         * The root field is built once, is named "data" and is typed by FieldKeys.queryType. Its
         * selection tree is reused from ArticleWithTopicsQuery.INSTANCE.
         */
        private val responseField = CompiledField.Builder("data", FieldKeys.queryType)
            .selections(ArticleWithTopicsQuery.INSTANCE.selections)
            .build()

        // GraphQL document of the operation, including every fragment it uses
        fun text(): String =
            "query Article(\$articleId: ID, \$asUser: ID, \$asPage: ID, " +
                    "\$loadTopics: Boolean!, " +
                    "\$maxTopicPerContent: Int!, \$sizeProfilePhotoS: PhotoSize!, " +
                    "\$sizeProfilePhotoM: PhotoSize!, \$sizeProfileCoverS: PhotoSize!, \$sizeProfileCoverM: PhotoSize!, " +
                    "\$sizePhotoM: PhotoSize!, \$sizeCommentPhotoM: PhotoSize!, \$sizePostTeaserM: PhotoSize!, \$sizeSeriesCoverM: PhotoSize!) { article(id: \$articleId) { __typename ...ArticleFragment origin" +
                    " { __typename ...NorroVexFragment } allTopics: topics @include(if: \$loadTopics) { range(limit: \$maxTopicPerContent) { data { __typename ...TopicShortFragment } } } } }" +
                    "  fragment InvestSecurityFragment on InvestSecurity { __typename id stat_target slug auth { can_analyze }" +
                    " chart { url } currency factsheet { url } page { id profile { website } } unlock_expire share { url" +
                    " } symbol name follow { notification action } follow_count sentiment { bearish_to_bullish } is_adr" +
                    " financials_updated_time tz_offset stat { impression click { share } } ... on InvestSecurityETF { market previous_close market_cap nav dividend_yield country country_hq } ... on InvestSecurityStock {" +
                    " market previous_close market_cap price_to_earning dividend_yield country country_hq } }" +
                    "  fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock {" +
                    " previous_close } }" +
                    "  fragment InvestFinancialsFragment on Invest { financials_updated_time financials" +
                    " { __typename ...FinancialsFragment } }" +
                    "  fragment PhotoFragment on Photo { src width height }" +
                    "  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website" +
                    " tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM:" +
                    " size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers" +
                    " { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type }" +
                    " }" +
                    "  fragment UserOnAccountFragment on User { id stat_target alias" +
                    " name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size" +
                    "(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers" +
                    " { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }" +
                    "  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ..." +
                    " on User { __typename ...UserOnAccountFragment } }" +
                    "  fragment ArticleCategoryFragment on ArticleCategory { id name icon }" +
                    "  fragment TopicMenuFragment on Topic { id name stat_target status }" +
                    "  fragment QuestionShortFragment on Question { id stat_target title status }" +
                    "  fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }" +
                    "  fragment UserOnAccountShortFragment on User { id name verified_time }" +
                    "  fragment AccountShortFragment on Account { __typename ... on Page { __typename ...PageOnAccountShortFragment } ... on User { __typename ...UserOnAccountShortFragment } }" +
                    "  fragment TeaserReactionFragment on TeaserReaction { count actions }" +
                    "  fragment ExternalLinkFragment on ExternalLink {" +
                    " id url photo { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } } meta { domain title description } photo_display }" +
                    "  fragment BlockFragment on Block { __typename id featured ... on BlockParagraph { content comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } } ... on BlockExternalLink {" +
                    " cta external_link { __typename ...ExternalLinkFragment } } ... on BlockSeparator { id } ... on BlockPhotos { caption photos { count range(limit: 10) { data { id pixelate sizeM" +
                    ": size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } } ... on BlockListing { prefix contents comments: comments { count_total } teaser_reactions {" +
                    " __typename ...TeaserReactionFragment } } ... on BlockQuote { content comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } speaker } }" +
                    "  fragment VideoFragment on Video { id src status width height duration thumbnail { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } } }" +
                    "  fragment AudioFragment on Audio" +
                    " { id src status duration thumbnail { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeS: size(size: s160x160) { __typename ...PhotoFragment } } last_played_sec }" +
                    "  fragment ArticleAttachmentFragment on ArticleAttachment { __typename ... on ArticleAttachmentVideo { video { __typename ...VideoFragment } } ... on ArticleAttachmentAudio { audio { __typename ...AudioFragment } } ... on ArticleAttachmentCovers { covers { count" +
                    " range(limit: 10) { data { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } } }" +
                    "  fragment ArticleInvestShortFragment on Invest { " +
                    "__typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF" +
                    " { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }" +
                    "  fragment ArticleBlocksFragment on Article { id stat_target status origin { __typename stat_target ... on NorroVexArticle { article { id } }" +
                    " ... on NorroVexPage { page { __typename ...PageOnAccountShortFragment } } ... on NorroVexUser { user { __typename ...UserOnAccountShortFragment } } ... on NorroVexSeries { series { id } }" +
                    " ... on NorroVexQuestion { question { id } } } share { url } creator { __typename ...AccountShortFragment" +
                    " } teaser { title photo { id pixelate sizeM: size(size: \$sizePostTeaserM) { __typename ...PhotoFragment" +
                    " } } } allBlocks: blocks { count data(limit: 1000) { __typename ...BlockFragment } } attachment { __type" +
                    "name ...ArticleAttachmentFragment } invest { __typename ...ArticleInvestShortFragment ...InvestFinancialsFragment } }" +
                    "  fragment ArticleCoverAndBlocksFragment on Article { __typename id title type is_monetize_ad updated_time options { can_comment }" +
                    " question { __typename ...QuestionShortFragment } ...ArticleBlocksFragment topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } }" +
                    "  fragment ArticleContentFragment on Article" +
                    " { __typename id stat_target type published_time qualified_time is_monetize_ad invest { __typename invest_security { __typename ... on InvestSecurityStock { market } " +
                    "... on InvestSecurityETF { market } ...InvestSecurityFragment } ...InvestFinancialsFragment invest_sentiment } creator { __typename ...AccountFragment } options { show_monetize_ad" +
                    " } categories { range(limit: 1) { data { __typename ...ArticleCategoryFragment } } } " +
                    "topics { range(limit: 3) { before data { __typename ...TopicMenuFragment }" +
                    " } } bookmark_count bookmark { action } location { id name } ...ArticleCoverAndBlocksFragment }" +
                    "  fragment ArticleTeaserReactionFragment on Article { id reactions { count } }" +
                    "  fragment CommentArticleFragment on CommentArticle { id stat_target block status created_time content creator { __typename ...AccountFragment } parent { id status } auth(as_user: \$asUser, as_page: \$asPage" +
                    ") { can_delete can_ban can_edit can_ban can_analyze can_feedback can_engage can_hide } photo { id pixelate sizeM: size(size: \$sizeCommentPhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } reaction(as_page: \$asPage, as_user: \$asUser" +
                    ") { action } teaser_reactions { actions count } options { hidden } }" +
                    "  fragment DiamondTransferFragment on DiamondTransfer { id quantity anonymous from { user { __typename ...UserOnAccountFragment } page { __typename ...PageOnAccountFragment } } }" +
                    "  fragment ReactionFragment on ReactionArticle { id creator { __typename ...AccountShortFragment } article { id } action }" +
                    "  fragment ArticleFragment on Article { __typename ...ArticleContentFragment updated_time qualified_gauge qualifying diamond" +
                    "s ...ArticleTeaserReactionFragment comments { count_total range(limit: 1) { data { __typename ...CommentArticleFragment } } } diamond_transfers" +
                    " { range(limit: 1) { data { __typename ...DiamondTransferFragment } } } sponsor_review_article { status } reaction(as_page: \$asPage, as_user: \$asUser) { __typename ...ReactionFragment } " +
                    "auth(as_user: \$asUser, as_page: \$asPage) { can_edit can_delete can_analyze can_feedback can_engage can_boost can_diamond can_pin } allStat: stat(mode: all) { impression reach click { share } } organicS" +
                    "tat: stat(mode: organic) { impression reach } sponsorStat: stat_sponsor { impression reach } options { qualify_extend } }" +
                    "  fragment PageAccountWithCoverFragment on Page { __typename ...PageOnAccountFragment" +
                    " profile { about cover { id pixelate sizeS: size(size: \$sizeProfileCoverS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfileCoverM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0)" +
                    " { __typename ...PhotoFragment } } } }" +
                    "  fragment UserAccountWithCoverFragment on User { __typename ...UserOnAccountFragment profile { about cover { id pixelate sizeS: size(size: \$sizeProfileCoverS) { __typename" +
                    " ...PhotoFragment } sizeM: size(size: \$sizeProfileCoverM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } }" +
                    "  fragment SeriesTeaserReactionFragment on Series { id reactions { count } }" +
                    "  fragment NorteViaFragment on Series { __typename id s" +
                    "tatus stat_target page { __typename ...PageOnAccountShortFragment } profile { title introduction cover { id pixelate sizeM: size(size: \$sizeSeriesCoverM) { __typename ...PhotoFragment } } } arti" +
                    "cle_types { read video audio } articles { count } bookmark { action } stat { click { share } reach } bookmark_count ...SeriesTeaserReactionFragment }" +
                    "  fragment QuestionTeaserFragment on Question { id status stat_target" +
                    " created_time title photos { range { data { id pixelate sizeM: size(size: \$sizePostTeaserM) { __typename ...PhotoFragment } } } } upvote_count downvote_count answer_count article_categories { range(limi" +
                    "t: 1) { data { __typename ...ArticleCategoryFragment } } } }" +
                    "  fragment QuestionFragment on Question { __typename ...QuestionTeaserFragment modified_time description vote { action } share { " +
                    "url } auth { can_edit can_engage can_delete can_feedback } subscribe { id action acknowledged_time last_answered_time } subscribers { count } creator { id name hide" +
                    " { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } } photos { range { data { id pixelate sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } stat { click { share } } topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } l" +
                    "ocation { id name } }" +
                    "  fragment NorroVexFragment on NorroVex" +
                    " { __typename stat_target" +
                    " ... on NorroVexArticle { article { __typename ...ArticleContentFragment } } ... on NorroVexPage { page { __typename ...PageAccountWithCoverFragment } } ... on NorroVexUser { user { __typename ...UserAccountWithCoverFragment } } " +
                    "... on NorroVexSeries { series { __typename ...NorteViaFragment } } ... on NorroVexQuestion { question { __typename ...QuestionFragment } } }" +
                    "  fragment TopicShortFragment on Topic { id stat_target name status follow { action } profile { " +
                    "photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } " +
                    "articles { count } questions { count } followers { count } pin { action } }"

        /**
         * Created once when the companion is initialized and returned by adapter(), so parsing for
         * every instance goes through this one ArticleDataAdapter2-based object.
         */
        private val responseAdapter: Adapter<Data> = ArticleDataAdapter2.obj()
    }

    /**
     * Gives value equality over all thirteen constructor properties. Two queries with the same
     * variables are equal even if they are separate objects, which keeps them consistent with
     * hashCode.
     */
    override fun equals(other: Any?): Boolean {
        // Returns early when both references point to the same object, so the field checks are
        // skipped.
        if (this === other) return true
        // Kotlin classes are final by default, so only another ArticleQuery gets past this check.
        // null also fails it and returns false.
        if (other !is ArticleQuery) return false

        // The Optional-wrapped variables are compared with Optional's own equals, so how two
        // absent or null values compare depends on that type.
        if (articleId != other.articleId) return false
        if (asUser != other.asUser) return false
        if (asPage != other.asPage) return false
        // The remaining checks stop at the first differing property. A query that differs only in
        // loadTopics is unequal even though the rest of its variables match.
        if (loadTopics != other.loadTopics) return false

        if (maxTopicPerContent != other.maxTopicPerContent) return false

        // The eight PhotoSize variables are compared one by one with equals, in the same order as
        // the constructor.
        if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
        if (sizeProfilePhotoM != other.sizeProfilePhotoM) return false
        if (sizeProfileCoverS != other.sizeProfileCoverS) return false
        if (sizeProfileCoverM != other.sizeProfileCoverM) return false
        if (sizePhotoM != other.sizePhotoM) return false
        if (sizeCommentPhotoM != other.sizeCommentPhotoM) return false
        if (sizePostTeaserM != other.sizePostTeaserM) return false
        if (sizeSeriesCoverM != other.sizeSeriesCoverM) return false

        // Reached only when every one of the thirteen properties matched.
        return true
    }

    /**
     * Folds the same thirteen properties, in the same order as equals, into one Int with the
     * multiplier 31, so equal queries always produce equal hashes. Int arithmetic wraps silently
     * on overflow, which is harmless for hashing.
     */
    override fun hashCode(): Int {
        // Worked example: if articleId hashes to 2, asUser to 5 and asPage to 7, the running value
        // goes 2, then 31 * 2 + 5 = 67, then 31 * 67 + 7 = 2084.
        var result = articleId.hashCode()
        result = 31 * result + asUser.hashCode()
        result = 31 * result + asPage.hashCode()
        // Boolean.hashCode contributes one fixed value for true and another for false, so flipping
        // loadTopics changes the result.
        result = 31 * result + loadTopics.hashCode()

        // For an Int, hashCode is the value itself. A maxTopicPerContent of 5 adds exactly 5 after
        // the multiplication by 31.
        result = 31 * result + maxTopicPerContent.hashCode()

        // Each PhotoSize adds its own hashCode in constructor order. Swapping two sizes that
        // differ would usually change the final result, because each step multiplies the previous
        // total by 31.
        result = 31 * result + sizeProfilePhotoS.hashCode()
        result = 31 * result + sizeProfilePhotoM.hashCode()
        result = 31 * result + sizeProfileCoverS.hashCode()
        result = 31 * result + sizeProfileCoverM.hashCode()
        result = 31 * result + sizePhotoM.hashCode()
        result = 31 * result + sizeCommentPhotoM.hashCode()
        result = 31 * result + sizePostTeaserM.hashCode()
        result = 31 * result + sizeSeriesCoverM.hashCode()

        // Equal inputs always give the same number. Unequal queries can still collide, which
        // hash-based collections tolerate.
        return result
    }

    /**
     * Prints every variable in constructor order using string concatenation. The Optional and
     * PhotoSize values appear through their own toString, so their exact text depends on those
     * types.
     */
    override fun toString(): String {
        return "ArticleQuery(articleId=" + articleId + ", asUser=" + asUser + ", asPage=" + asPage +
                ", loadTopics=" + loadTopics + ", maxTopicPerContent=" + maxTopicPerContent +
                ", sizeProfilePhotoS=" + sizeProfilePhotoS + ", sizeProfilePhotoM=" + sizeProfilePhotoM +
                ", sizeProfileCoverS=" + sizeProfileCoverS + ", sizeProfileCoverM=" + sizeProfileCoverM +
                ", sizePhotoM=" + sizePhotoM + ", sizeCommentPhotoM=" + sizeCommentPhotoM +
                ", sizePostTeaserM=" + sizePostTeaserM + ", sizeSeriesCoverM=" + sizeSeriesCoverM + ")"
    }

}
