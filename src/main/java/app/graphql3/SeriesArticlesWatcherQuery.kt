/*
 * Describes one GraphQL query that fetches a series by id, with its metadata and a short preview
 * of its articles. The caller also supplies five PhotoSize values, which the document uses to pick
 * image sizes at set places. The companion holds the document text, response field and response
 * adapter, built once and shared by every instance. Variables are serialized by handing this
 * instance to SeriesSizesAdapter. The parsed result is SeriesArticlesWatcherData, whose nullable
 * series holds the __typename and a SeriesArticlesFragment. Value equality over all six variables
 * means queries that differ only in one size are treated as different.
 */
package app.graphql3

import app.feed12.SeriesArticlesFragment
import app.graphql.adapter.SeriesFieldAdapter
import app.graphql.adapter.SeriesSizesAdapter
import app.graphql2.SeriesQuery
import app.schema.FieldKeys
import app.schema.PhotoSize

class SeriesArticlesWatcherQuery(
    val seriesId: String,
    val sizePostTeaserM: PhotoSize,
    val sizeSeriesCoverM: PhotoSize,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
    val sizePhotoM: PhotoSize
) : n4.a1_2<SeriesArticlesWatcherQuery.SeriesArticlesWatcherData> {
    /**
     * series is nullable: hashCode maps null to 0, and equals uses Kotlin's null-aware !=, so two
     * results without a series compare equal.
     */
    class SeriesArticlesWatcherData(val series: SeriesArticlesWatcherSeries?) : 
            n4.a1_2.a_2 {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is SeriesArticlesWatcherData) return false
        
                if (series != other.series) return false
        
                return true
            }
            override fun hashCode(): Int {
                return series?.hashCode() ?: 0
            }
            override fun toString(): String {
                return "Data(series=$series)"
            }
        }

    /**
     * __typename is kept beside the fragment because the document requests it on series; equality
     * needs both the type name and the fragment data to match.
     */
    class SeriesArticlesWatcherSeries(val __typename: String, val seriesArticlesFragment: SeriesArticlesFragment) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is SeriesArticlesWatcherSeries) return false
        
                if (__typename != other.__typename) return false
                if (seriesArticlesFragment != other.seriesArticlesFragment) return false
        
                return true
            }
            override fun hashCode(): Int {
                return __typename.hashCode() * 31 + seriesArticlesFragment.hashCode()
            }
            override fun toString(): String {
                return "Series(__typename=$__typename, seriesArticlesFragment=$seriesArticlesFragment)"
            }
        }

    // operation id
    override fun b(): String {
        // Fixed hex string returned unchanged for every instance, whatever the six variables hold.
        return "46532a346b137b6b55a260d6dbf751ea2cdfe4df5c16d16cbc56f281b1d68898"
    }

    /**
     * Compares all six variables in declaration order and returns false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SeriesArticlesWatcherQuery) return false
    
            if (seriesId != other.seriesId) return false
            if (sizePostTeaserM != other.sizePostTeaserM) return false
            if (sizeSeriesCoverM != other.sizeSeriesCoverM) return false
            if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
            if (sizeProfilePhotoM != other.sizeProfilePhotoM) return false
            if (sizePhotoM != other.sizePhotoM) return false
    
            return true
        }

    override fun hashCode(): Int {
        // Folds the six hashes left to right, multiplying by 31 before each addition; with hashes
        // 1, 0, 0, 0, 0, 0 the result is 1*31^5 = 28629151, and larger values wrap on Int
        // overflow.
        return ((((seriesId.hashCode() * 31 + sizePostTeaserM.hashCode()) * 31 + sizeSeriesCoverM.hashCode()) * 31 +
                sizeProfilePhotoS.hashCode()) * 31 + sizeProfilePhotoM.hashCode()) * 31 + sizePhotoM.hashCode()
    }

    override fun name(): String {
        return "SeriesArticlesWatcher"
    }

    override fun toString(): String {
        return "SeriesArticlesWatcherQuery(seriesId=$seriesId, sizePostTeaserM=$sizePostTeaserM, sizeSeriesCoverM=$sizeSeriesCoverM" +
                ", sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM, sizePhotoM=$sizePhotoM)"
    }

    // operation document
    override fun c(): String {
        return SeriesArticlesWatcherDocument.text()
    }

    // root field of the response
    override fun e(): n4.r_2 {
        return responseField
    }

    // adapter for the response data
    override fun a(): n4.a_2<SeriesArticlesWatcherData> {
        return resolver
    }

    // writes the operation variables
    override fun d(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        withDefaults: Boolean,
    ) {
        // Passes this instance to SeriesSizesAdapter, with the writer, adapters and withDefaults
        // forwarded unchanged.
        return SeriesSizesAdapter.writeSeriesSizes(writer, this, customScalarAdapters, withDefaults)
    }

    companion object SeriesArticlesWatcherDocument {

        /**
         * Created once with the companion and reused for every instance, because parsing does not
         * depend on the variable values.
         */
        private val resolver = n4.b_2.d(SeriesFieldAdapter, false)

        /**
         * Root field named data, built from FieldKeys.queryType and the selections of
         * SeriesQuery.INSTANCE; the chained calls run once, at companion initialization.
         */
        private val responseField = n4.r_2.a_2(
            "data",
            FieldKeys.queryType,
        ).e(
            SeriesQuery.INSTANCE.selections
        ).c()

        /**
         * All six variables are declared non-null. sizeSeriesCoverM sizes the series cover.
         * sizeProfilePhotoS and sizeProfilePhotoM size page and user profile photos. sizePhotoM
         * sizes audio thumbnails, whose small size is fixed at s160x160. sizePostTeaserM sizes
         * article teaser photos.
         */
        fun text(): String {
            // The fragments follow the operation in one string. SeriesArticlesFragment combines
            // NorteViaFragment and SeriesArticlesTeaserFragment. The teaser fetches the article
            // count, the before field and at most two article previews, each with at most one
            // category.
            return "query SeriesArticlesWatcher(\$seriesId: ID!, \$sizePostTeaserM: PhotoSize!, \$sizeSeriesCoverM: PhotoSize!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizePhotoM: PhotoSize!) { series(id: \$seriesId) { __typename ...SeriesArticlesFragment } }  fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  fragment PhotoFragment on Photo { src width height }  fragment SeriesTeaserReactionFragment on Series { id reactions { count } }  fragment NorteViaFragment on Series { __typename id status stat_target page { __typename ...PageOnAccountShortFragment } profile { title introduction cover { id pixelate sizeM: size(size: \$sizeSeriesCoverM) { __typename ...PhotoFragment } } } article_types { read video audio } articles { count } bookmark { action } stat { click { share } reach } bookmark_count ...SeriesTeaserReactionFragment }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment AudioFragment on Audio { id src status duration thumbnail { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeS: size(size: s160x160) { __typename ...PhotoFragment } } last_played_sec }  fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }  fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }  fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }  fragment ArticlePreviewFragment on Article { id stat_target type published_time updated_time qualified_time status question { id } auth(as_user: null, as_page: null) { can_edit can_delete can_boost can_analyze } creator { __typename ...AccountFragment } teaser { title photo { id pixelate sizeM: size(size: \$sizePostTeaserM) { __typename ...PhotoFragment } } } categories { range(limit: 1) { data { id name } } } share { url } attachment { __typename ... on ArticleAttachmentAudio { audio { __typename ...AudioFragment } } ... on ArticleAttachmentVideo { video { id status } } } origin { __typename ... on NorroVexArticle { article { id } } } bookmark { action } options { qualify_extend } invest { __typename ...ArticleInvestShortFragment } }  fragment SeriesArticlesTeaserFragment on Series { seriesArticles: articles { count range(limit: 2) { before data { __typename ...ArticlePreviewFragment } } } }  fragment SeriesArticlesFragment on Series { __typename ...NorteViaFragment ...SeriesArticlesTeaserFragment }"
        }
    }
}
