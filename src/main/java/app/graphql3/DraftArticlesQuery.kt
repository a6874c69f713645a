/*
 * Describes the DraftArticles GraphQL query, which fetches one page of a page creator's draft
 * articles along with their preview fields. The constructor properties are the operation's
 * variables, and writeVariables serialises them through PageArgsAdapter. The shared adapter parses
 * the response into Data, then Articles, then Range. The adapter, the response field tree, the
 * name and the document text live in the companion object, so every instance reuses the same
 * objects and only the variable values differ.
 */
package app.graphql3

import app.schema.ArticleType
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.feed12.ArticlePreviewFragment
import app.graphql.adapter.ArticlesAdapter4
import app.graphql.adapter.PageArgsAdapter
import app.graphql2.ArticleListQuery
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.FieldKeys
import app.schema.PhotoSize
import java.util.Calendar

/**
 * pageId is required. before, limit and articleType are wrapped in Optional2 and match the
 * nullable ID, Int and ArticleType variables in the document. The four PhotoSize values are
 * required and choose image sizes inside the fragments.
 */
data class DraftArticlesQuery(
    val pageId: String,
    val before: Optional2<String?>,
    val limit: Optional2<Int?>,
    val articleType: Optional2<ArticleType?>,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
    val sizePostTeaserM: PhotoSize,
    val sizePhotoM: PhotoSize,
) : TerminalOutcome {

    data class Data(val articles: Articles) : TerminalOutcome.TerminalOutcomeKey

    data class Articles(val range: Range)

    /**
     * before holds the cursor field returned inside range. data is typed List<*>, so its items are
     * not checked against Data1 and callers must cast them.
     */
    data class Range(val before: String?, val data: List<*>)

    override fun adapter(): Resolver<*> {
        return adapter
    }

    override fun persistedId(): String {
        return "6b71bfe7db34660508a1ff3b23b0f3b3b8634b156afe3a7d38fbcb067e07b24a"
    }

    override fun document(): String {
        return document
    }

    /**
     * Only the flag's value is forwarded, under the name withDefaultValues, and PageArgsAdapter
     * decides how the Optional2 values are written.
     */
    override fun writeVariables(
        jsonWriter:JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withUnknownFields: Boolean,
    ) {
        PageArgsAdapter.toJson(
            writer = jsonWriter,
            value = this,
            customScalarAdapters = customScalarAdapters,
            withDefaultValues = withUnknownFields
        )
    }

    /**
     * Mirrors one entry of range.data in the document: its __typename, updated_time as a Calendar,
     * and the fields selected by ArticlePreviewFragment.
     */
    data class Data1(
        val __typename: String,
        val updated_time: Calendar,
        val articlePreviewFragment: ArticlePreviewFragment,
    )

    override fun responseFields(): ResponseField {
        return responseFields
    }

    override fun name(): String = nameValue

    companion object {

        /**
         * Built once, so adapter() hands the same instance to every DraftArticlesQuery.
         */
        private val adapter = Adapters.obj(ArticlesAdapter4)

        /**
         * The root "data" field uses the query type and takes its selections from
         * ArticleListQuery's operation, not from this class's document.
         */
        private val responseFields: ResponseField =
            ResponseField.ResponseFieldBuilder("data", FieldKeys.queryType).selections(ArticleListQuery.INSTANCE.operation).build()

        private const val nameValue = "DraftArticles"

        /**
         * ${'$'} puts a literal dollar sign into the raw string, so $pageId and the other
         * variables are not read as Kotlin templates. The text is a single line, so trimIndent
         * returns it unchanged. Profile photos use sizeProfilePhotoS and sizeProfilePhotoM, the
         * teaser photo uses sizePostTeaserM, and the audio thumbnail uses sizePhotoM while its
         * sizeS stays fixed at s160x160. Articles are limited to status draft, and categories are
         * cut to one entry.
         */
        val document: String = """query DraftArticles(${'$'}pageId: ID!, ${'$'}before: ID, ${'$'}limit: Int, ${'$'}articleType: ArticleType, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!, ${'$'}sizePostTeaserM: PhotoSize!, ${'$'}sizePhotoM: PhotoSize!) { articles(creator: { id: ${'$'}pageId type: page } , status: draft, type: ${'$'}articleType) { range(before: ${'$'}before, limit: ${'$'}limit) { before data { __typename ...ArticlePreviewFragment updated_time } } } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment AudioFragment on Audio { id src status duration thumbnail { id pixelate sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } sizeS: size(size: s160x160) { __typename ...PhotoFragment } } last_played_sec }  fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }  fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }  fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }  fragment ArticlePreviewFragment on Article { id stat_target type published_time updated_time qualified_time status question { id } auth(as_user: null, as_page: null) { can_edit can_delete can_boost can_analyze } creator { __typename ...AccountFragment } teaser { title photo { id pixelate sizeM: size(size: ${'$'}sizePostTeaserM) { __typename ...PhotoFragment } } } categories { range(limit: 1) { data { id name } } } share { url } attachment { __typename ... on ArticleAttachmentAudio { audio { __typename ...AudioFragment } } ... on ArticleAttachmentVideo { video { id status } } } origin { __typename ... on NorroVexArticle { article { id } } } bookmark { action } options { qualify_extend } invest { __typename ...ArticleInvestShortFragment } }""".trimIndent()
    }
}
