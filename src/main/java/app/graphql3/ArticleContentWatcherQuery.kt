/*
 * Describes a GraphQL query that fetches one article by id, together with the five photo sizes the
 * response should use. The constructor values are the operation's variables. ArticleInputWriter
 * writes them as JSON, and the same values drive equals, hashCode and toString. The response is
 * parsed by the shared companion adapter into Data, which holds the article's __typename and its
 * ArticleContentFragment. The companion also holds the compiled root field and the query text, and
 * every instance returns those same objects.
 */
package app.graphql3

import app.feed12.ArticleContentFragment
import app.graphql.adapter.ArticleAdapter10
import app.graphql.adapter.ArticleInputWriter
import app.schema.FieldKeys
import app.schema.PhotoSize
import app.graphql2.ArticleDetailQuery
import app.coroutine.context.Adapter
import com.apollographql.apollo3.api.CompiledField
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Query
import com.apollographql.apollo3.api.json.JsonWriter
import app.coroutine.context.obj

/**
 * Each PhotoSize argument feeds different size aliases in the query text. sizeProfilePhotoS and
 * sizeProfilePhotoM feed the account profile photos (sizeS and sizeM). sizePhotoM feeds the block,
 * link, cover, video and audio images. sizePostTeaserM feeds only the teaser photo.
 */
class ArticleContentWatcherQuery(
    val articleId: String,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
    val sizePhotoM: PhotoSize,
    val sizePostTeaserM: PhotoSize,
) : Query<ArticleContentWatcherQuery.Data> {
    /**
     * Returns the single adapter held by the companion object, so no adapter is built per call or
     * per instance.
     */
    override fun adapter(): Adapter<Data> = adapters

    override fun document(): String = QUERY_DOCUMENT

    /**
     * The id is a constant that does not depend on the variable values, so every instance reports
     * the same identifier.
     */
    override fun id(): String = "118ced172412b27a9eab0967ac0f9a7139b04a02dfe7be3c8d60f5c27b758a01"

    /**
     * Variable writing is handed to ArticleInputWriter with this instance, and the withDefaults
     * flag is passed through unchanged.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) = ArticleInputWriter.writeArticleInput(writer, this, customScalarAdapters, withDefaults)

    /**
     * The root field is named "data". Its selections come from ArticleDetailQuery rather than from
     * QUERY_DOCUMENT, so editing the query text here does not change the compiled selections.
     */
    override fun rootField(): CompiledField = RESPONSE_FIELDS

    /**
     * Matches the operation name declared at the start of QUERY_DOCUMENT.
     */
    override fun name(): String = "ArticleContentWatcher"

    /**
     * Two queries are equal only when all five variables match. Equality needs no other state.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArticleContentWatcherQuery) return false
        if (articleId != other.articleId) return false
        if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
        if (sizeProfilePhotoM != other.sizeProfilePhotoM) return false
        if (sizePhotoM != other.sizePhotoM) return false
        if (sizePostTeaserM != other.sizePostTeaserM) return false
        return true
    }

    /**
     * Folds the same five fields that equals compares, so equal queries hash alike. For example,
     * with hashes a, b, c, d and e, the result is (((a·31+b)·31+c)·31+d)·31+e, and Int overflow
     * wraps silently.
     */
    override fun hashCode(): Int {
        var result = articleId.hashCode()
        result = 31 * result + sizeProfilePhotoS.hashCode()
        result = 31 * result + sizeProfilePhotoM.hashCode()
        result = 31 * result + sizePhotoM.hashCode()
        result = 31 * result + sizePostTeaserM.hashCode()
        return result
    }

    override fun toString(): String = "ArticleContentWatcherQuery(articleId=$articleId, " +
            "sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM, " +
            "sizePhotoM=$sizePhotoM, sizePostTeaserM=$sizePostTeaserM)"

    /**
     * article is nullable, so a response with no article for the given id yields Data(article =
     * null), and callers must handle that case.
     */
    data class Data(
        val article: Article?,
    ) : Query.Data

    /**
     * Keeps the concrete __typename next to the fragment data, because the fragment is declared on
     * Article.
     */
    data class Article(
        val __typename: String,
        val articleContentFragment: ArticleContentFragment,
    )

    companion object {
        /**
         * Built once when the companion object is initialized, and shared by every instance
         * through rootField().
         */
        private val RESPONSE_FIELDS: CompiledField = CompiledField.Builder(
                name = "data",
                type = FieldKeys.queryType
            )
            .selections(ArticleDetailQuery.INSTANCE.selections)
            .build()

        private val adapters: Adapter<Data> = ArticleAdapter10.obj()

        /**
         * A getter, not a stored field, so the string is produced on each access. ${'$'} yields a
         * literal dollar sign, because a bare $ would start a Kotlin template. All five variables
         * are declared non-null (the ! suffix). The text fixes some limits: blocks 1000, photo and
         * cover ranges 10, topics 3, categories 1. A few size arguments are literals rather than
         * variables, so those images ignore the constructor arguments.
         */
        val QUERY_DOCUMENT: String
            get() = "query ArticleContentWatcher(${'$'}articleId: ID!, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!, ${'$'}sizePhotoM: PhotoSize!, ${'$'}sizePostTeaserM: PhotoSize!) { article(id: ${'$'}articleId) { __typename ...ArticleContentFragment } }  fragment InvestSecurityFragment on InvestSecurity { __typename id stat_target slug auth { can_analyze } chart { url } currency factsheet { url } page { id profile { website } } unlock_expire share { url } symbol name follow { notification action } follow_count sentiment { bearish_to_bullish } is_adr financials_updated_time tz_offset stat { impression click { share } } ... on InvestSecurityETF { market previous_close market_cap nav dividend_yield country country_hq } ... on InvestSecurityStock { market previous_close market_cap price_to_earning dividend_yield country country_hq } }  fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }  fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment ArticleCategoryFragment on ArticleCategory { id name icon }  fragment TopicMenuFragment on Topic { id name stat_target status }  fragment QuestionShortFragment on Question { id stat_target title status }  fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  fragment UserOnAccountShortFragment on User { id name verified_time }  fragment AccountShortFragment on Account { __typename ... on Page { __typename ...PageOnAccountShortFragment } ... on User { __typename ...UserOnAccountShortFragment } }  fragment TeaserReactionFragment on TeaserReaction { count actions }  fragment ExternalLinkFragment on ExternalLink { id url photo { id pixelate sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } } meta { domain title description } photo_display }  fragment BlockFragment on Block { __typename id featured ... on BlockParagraph { content comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } } ... on BlockExternalLink { cta external_link { __typename ...ExternalLinkFragment } } ... on BlockSeparator { id } ... on BlockPhotos { caption photos { count range(limit: 10) { data { id pixelate sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } } ... on BlockListing { prefix contents comments: comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } } ... on BlockQuote { content comments { count_total } teaser_reactions { __typename ...TeaserReactionFragment } speaker } }  fragment VideoFragment on Video { id src status width height duration thumbnail { id pixelate sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } } }  fragment AudioFragment on Audio { id src status duration thumbnail { id pixelate sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } sizeS: size(size: s160x160) { __typename ...PhotoFragment } } last_played_sec }  fragment ArticleAttachmentFragment on ArticleAttachment { __typename ... on ArticleAttachmentVideo { video { __typename ...VideoFragment } } ... on ArticleAttachmentAudio { audio { __typename ...AudioFragment } } ... on ArticleAttachmentCovers { covers { count range(limit: 10) { data { id pixelate sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } } } }  fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }  fragment ArticleBlocksFragment on Article { id stat_target status origin { __typename stat_target ... on NorroVexArticle { article { id } } ... on NorroVexPage { page { __typename ...PageOnAccountShortFragment } } ... on NorroVexUser { user { __typename ...UserOnAccountShortFragment } } ... on NorroVexSeries { series { id } } ... on NorroVexQuestion { question { id } } } share { url } creator { __typename ...AccountShortFragment } teaser { title photo { id pixelate sizeM: size(size: ${'$'}sizePostTeaserM) { __typename ...PhotoFragment } } } allBlocks: blocks { count data(limit: 1000) { __typename ...BlockFragment } } attachment { __typename ...ArticleAttachmentFragment } invest { __typename ...ArticleInvestShortFragment ...InvestFinancialsFragment } }  fragment ArticleCoverAndBlocksFragment on Article { __typename id title type is_monetize_ad updated_time options { can_comment } question { __typename ...QuestionShortFragment } ...ArticleBlocksFragment topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } }  fragment ArticleContentFragment on Article { __typename id stat_target type published_time qualified_time is_monetize_ad invest { __typename invest_security { __typename ... on InvestSecurityStock { market } ... on InvestSecurityETF { market } ...InvestSecurityFragment } ...InvestFinancialsFragment invest_sentiment } creator { __typename ...AccountFragment } options { show_monetize_ad } categories { range(limit: 1) { data { __typename ...ArticleCategoryFragment } } } topics { range(limit: 3) { before data { __typename ...TopicMenuFragment } } } bookmark_count bookmark { action } location { id name } ...ArticleCoverAndBlocksFragment }"
    }
}
