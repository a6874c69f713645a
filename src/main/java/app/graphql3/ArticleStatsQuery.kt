/*
 * Describes one GraphQL query that fetches an article by id together with its statistics fragment,
 * and supplies what an operation runner needs through the TerminalOutcome overrides. The
 * constructor properties are the query's variables, and serializeVariables hands this whole object
 * to PostInputWriter. adapter() and rootField() return values that the companion object builds
 * once. A response is read into Data, whose nullable article pairs the returned typename with the
 * parsed ArticleStatsFragment.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.feed12.ArticleStatsFragment
import app.graphql.adapter.ArticleStatsDataAdapter
import app.graphql.adapter.PostInputWriter
import app.graphql2.ArticleQuery
import app.schema.PhotoSize
import app.schema.QueryType
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The three ids are Optional2 and nullable, which matches the document declaring them as plain ID,
 * so they may be omitted or sent as null. The three PhotoSize values are plain properties, which
 * matches PhotoSize! in the document, so they must always be supplied.
 */
data class ArticleStatsQuery(
    val articleId: Optional2<String?>,
    val asUser: Optional2<String?>,
    val asPage: Optional2<String?>,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
    val sizePostTeaserM: PhotoSize,
) : TerminalOutcome {

    override fun adapter(): Resolver<*> = Companion.adapter
    /**
     * A fixed hex literal returned as the operation id. Nothing computes it from the document at
     * runtime, so editing operationDocument leaves this value unchanged.
     */
    override fun operationId(): String = "b6261c9382f1b89b58b2800280f7cb8aab852b24d184fde019e2bc31e7f77a17"
    override fun document(): String = Companion.operationDocument

    override fun name(): String = "ArticleStats"

    /**
     * PostInputWriter receives this instance, so the variable names and the order they are written
     * in are decided there, not in this class. withDefaultValues is passed through untouched.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        PostInputWriter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun rootField(): ResponseField = Companion.rootField

    companion object {
        /**
         * Created once when the companion initialises; adapter() returns this same object for
         * every ArticleStatsQuery instance.
         */
        private val adapter: Resolver<*> = Adapters.obj(ArticleStatsDataAdapter)
        /**
         * The root field is named data on the query type, and its selections are borrowed from
         * ArticleQuery.INSTANCE. The parse shape therefore comes from that class, and nothing here
         * checks that it agrees with the document text below.
         */
        private val rootField: ResponseField = ResponseField.Builder("data", QueryType.type)
                .selections(ArticleQuery.INSTANCE.selections)
                .build()

        /**
         * Because this is a getter, the string is rebuilt on every read. Each ${'$'} emits a
         * literal dollar sign, so the GraphQL variable names are not read as Kotlin templates. The
         * single article(id:) selection spreads ArticleStatsFragment, and the fragments it uses,
         * directly or nested (accounts, photos, reactions, invest data), follow it so the document
         * stands alone.
         */
        val operationDocument: String
            get() = """query ArticleStats(${'$'}articleId: ID, ${'$'}asUser: ID, ${'$'}asPage: ID, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!, ${'$'}sizePostTeaserM: PhotoSize!) { article(id: ${'$'}articleId) { __typename ...ArticleStatsFragment } }  fragment ArticleCategoryFragment on ArticleCategory { id name icon }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment ArticleTeaserReactionFragment on Article { id reactions { count } }  fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  fragment UserOnAccountShortFragment on User { id name verified_time }  fragment AccountShortFragment on Account { __typename ... on Page { __typename ...PageOnAccountShortFragment } ... on User { __typename ...UserOnAccountShortFragment } }  fragment ReactionFragment on ReactionArticle { id creator { __typename ...AccountShortFragment } article { id } action }  fragment ArticleReactionFragment on Article { reaction(as_page: ${'$'}asPage, as_user: ${'$'}asUser) { __typename ...ReactionFragment } auth(as_user: ${'$'}asUser, as_page: ${'$'}asPage) { can_analyze can_boost can_diamond can_engage } options { can_comment } }  fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }  fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }  fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }  fragment ArticleStatsFragment on Article { __typename id published_time qualified_time qualify_banned qualifying qualified_gauge type question { id } auth(as_user: ${'$'}asUser, as_page: ${'$'}asPage) { can_boost can_analyze } categories { range(limit: 1) { data { __typename ...ArticleCategoryFragment } } } creator { __typename ...AccountFragment ... on Page { id auth { can_manage can_analyze } } } reactions { count } ...ArticleTeaserReactionFragment diamonds bookmark_count comments { count_total } diamond_transfers { count } allStat: stat(mode: all) { impression reach video { video_3s video_3s_uniq } audio { audio_0s audio_0s_uniq } click { reaction profile follow photo link share bookmark others comment diamond } monetize_ad { amount } } organicStat: stat(mode: organic) { impression reach } sponsorStat: stat_sponsor { impression reach } ...ArticleReactionFragment teaser { photo { id pixelate sizeM: size(size: ${'$'}sizePostTeaserM) { __typename ...PhotoFragment } } title } origin { __typename ... on NorroVexArticle { article { id } } } attachment { __typename ... on ArticleAttachmentAudio { audio { id duration last_played_sec } } } question { id } options { qualify_extend } qualifying_until invest { __typename ...ArticleInvestShortFragment } }"""
    }

    /**
     * Parsed response root. article is nullable, so callers must handle a response that has no
     * article for the requested id.
     */
    data class Data(
        val article: Article?,
    ) : TerminalOutcome.TerminalOutcomeKey

    /**
     * Keeps the concrete __typename next to the fragment data, so callers can see which type the
     * server actually returned.
     */
    data class Article(
        val __typename: String,
        val articleStatsFragment: ArticleStatsFragment,
    )
}
