/*
 * Defines a paged GraphQL query that loads the articles of one series, either as a full page or as
 * a short teaser. The caller picks the form with loadSeriesArticlesPreview. The constructor fields
 * are the query variables, which SeriesArticlesFilterWriter writes to JSON. SeriesArticlesAdapter
 * turns the response into the nested Data classes. The compiled root field reuses a selection set
 * that is defined elsewhere.
 */
package app.graphql3

import app.graphql.adapter.SeriesArticlesFilterWriter
import app.feed12.ArticlePreviewFragment
import app.feed12.SeriesArticlesTeaserFragment
import app.graphql.adapter.SeriesArticlesAdapter
import app.schema.FieldKeys
import app.schema.PhotoSize
import app.schema.SeriesStatus
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * limit and beforeId are Optional, so they can be left out of the variables entirely. They only
 * shape the full article range, not the teaser. The four PhotoSize values pick image sizes for the
 * profile photo, teaser and audio thumbnail selections in the fragments.
 */
data class SeriesArticlesQuery(
    public val seriesId: String,
    public val limit: Optional<Int?>,
    public val beforeId: Optional<String?>,
    public val loadSeriesArticlesPreview: Boolean,
    public val sizeProfilePhotoS: PhotoSize,
    public val sizeProfilePhotoM: PhotoSize,
    public val sizePostTeaserM: PhotoSize,
    public val sizePhotoM: PhotoSize,
) : Query<SeriesArticlesQuery.Data> {

    companion object {
        /**
         * Built once and shared by every instance, since adapter() returns this same object.
         */
        private val adapter: Adapter<Data> = SeriesArticlesAdapter.obj()

        /**
         * The root field is "data" on the query type, and its selections are copied from
         * app.graphql2.SeriesArticlesQuery.INSTANCE. That selection set has to stay in line with
         * documentText and the Data classes below.
         */
        private val responseField: CompiledField = CompiledField.Builder(
            "data",
            FieldKeys.queryType,
        )
            .selections(app.graphql2.SeriesArticlesQuery.INSTANCE.selections)
            .build()

        public fun documentText(): String = "query SeriesArticles(\$seriesId: ID!, \$limit: Int, \$beforeId: ID, \$loadSeriesArticlesPreview: Boolean!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizePostTeaserM: PhotoSize!, \$sizePhotoM: PhotoSize!) { seriesArticles: series(id: \$seriesId) { id status articles @skip(if: \$loadSeriesArticlesPreview) { count range(limit: \$limit, before: \$beforeId) { before data { __typename ...ArticlePreviewFragment } } } } seriesArticlesTeaser: series(id: \$seriesId) @include(if: \$loadSeriesArticlesPreview) { __typename id ...SeriesArticlesTeaserFragment } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment AudioFragment on Audio { id src status duration thumbnail { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeS: size(size: s160x160) { __typename ...PhotoFragment } } last_played_sec }  fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }  fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }  fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }  fragment ArticlePreviewFragment on Article { id stat_target type published_time updated_time qualified_time status question { id } auth(as_user: null, as_page: null) { can_edit can_delete can_boost can_analyze } creator { __typename ...AccountFragment } teaser { title photo { id pixelate sizeM: size(size: \$sizePostTeaserM) { __typename ...PhotoFragment } } } categories { range(limit: 1) { data { id name } } } share { url } attachment { __typename ... on ArticleAttachmentAudio { audio { __typename ...AudioFragment } } ... on ArticleAttachmentVideo { video { id status } } } origin { __typename ... on NorroVexArticle { article { id } } } bookmark { action } options { qualify_extend } invest { __typename ...ArticleInvestShortFragment } }  fragment SeriesArticlesTeaserFragment on Series { seriesArticles: articles { count range(limit: 2) { before data { __typename ...ArticlePreviewFragment } } } }"
    }

    override fun adapter(): Adapter<Data> = adapter

    /**
     * A fixed operation id string that does not change with the variables.
     */
    override fun id(): String = "fa6d7804dcc8f67ebf7e58e89c047917074db78c70b345de74d485666202edd8"

    override fun document(): String = documentText()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        // All variable encoding, including how absent Optional values and withDefaults are
        // handled, happens in SeriesArticlesFilterWriter.
        SeriesArticlesFilterWriter.write(writer, this, customScalarAdapters, withDefaults)
    }

    override fun rootField(): CompiledField = responseField

    override fun name(): String = "SeriesArticles"

    /**
     * Both fields are nullable because the directives select only one alias per request. Either
     * field can also be null when the series lookup returns nothing.
     */
    public data class Data(
        public val seriesArticles: SeriesArticles?,
        public val seriesArticlesTeaser: SeriesArticlesTeaser?,
    ) : Query.Data

    public data class SeriesArticles(
        public val id: String,
        public val status: SeriesStatus,
        public val articles: Articles?,
    )

    public data class Articles(
        public val count: Int,
        public val range: Range,
    )

    /**
     * before holds the cursor returned by range. Passing it back as beforeId requests the next
     * page.
     */
    public data class Range(
        public val before: String?,
        public val data: List<Data1>,
    )

    /**
     * Holds one article. __typename is kept alongside the fragment because the selection spreads
     * ArticlePreviewFragment on it.
     */
    public data class Data1(
        public val __typename: String,
        public val articlePreviewFragment: ArticlePreviewFragment,
    )

    /**
     * The two preview articles live inside seriesArticlesTeaserFragment, not in a Range of this
     * class.
     */
    public data class SeriesArticlesTeaser(
        public val __typename: String,
        public val id: String,
        public val seriesArticlesTeaserFragment: SeriesArticlesTeaserFragment,
    )
}
