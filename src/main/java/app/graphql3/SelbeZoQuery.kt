/*
 * Describes the SelbeZo query, which asks for one page of the feed in v6_series mode and reads
 * each item's series together with its article teasers. An instance holds the paging arguments
 * before and limit plus five photo sizes. FeedVariablesWriter serializes these from the instance,
 * document() supplies the operation text, getCode() a fixed string, responseFields() a root field
 * whose selections come from FeedQuery5, and adapter() an object adapter over FeedAdapter3. The
 * reply nests Data, Feed and Range down to a list of FeedItem values. FeedItemSeriesData carries a
 * non-null series branch, while OtherFeedItemData allows that branch to be null.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.feed12.SeriesArticlesFragment
import app.graphql.adapter.FeedAdapter3
import app.graphql.adapter.FeedVariablesWriter
import app.graphql2.FeedQuery5
import app.schema.FieldKeys
import app.schema.PhotoSize
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * GraphQL query SelbeZo: a page of series feed items with their article teasers.
 */
class SelbeZoQuery(
    val before: Optional2<String>,
    val limit: Optional2<Int>,
    val sizePostTeaserM: PhotoSize,
    val sizeSeriesCoverM: PhotoSize,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
    val sizePhotoM: PhotoSize
) : TerminalOutcome {
    /**
     * Returns the companion's adapter, shared by all instances; because the type is Resolver<*>,
     * callers get no compile-time tie to Data and must cast what it produces.
     */
    override fun adapter(): Resolver<*> {
        return adapter
    }

    /**
     * Same fixed string for every instance, whatever the arguments are.
     */
    override fun getCode(): String {
        return "4f7f6415300257c1bb0b0050d6a3ce393be856f011df7eb4756552af59aa7edb"
    }

    override fun document(): String {
        return SelbeZoQuery.document()
    }

    /**
     * Hands this instance to FeedVariablesWriter. In the document, before and limit are the
     * nullable ID and Int variables and are held as Optional2 wrappers, while the five sizes are
     * required PhotoSize! values.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withKeys: Boolean) {
        FeedVariablesWriter.write(writer, this, customScalarAdapters, withKeys)
    }

    override fun responseFields(): ResponseField {
        return rootField
    }

    override fun name(): String {
        return "SelbeZo"
    }

    /**
     * All seven arguments take part, so two queries that differ only in before, such as successive
     * pages, are never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelbeZoQuery) return false

        if (before != other.before) return false
        if (limit != other.limit) return false
        if (sizePostTeaserM != other.sizePostTeaserM) return false
        if (sizeSeriesCoverM != other.sizeSeriesCoverM) return false
        if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
        if (sizeProfilePhotoM != other.sizeProfilePhotoM) return false
        if (sizePhotoM != other.sizePhotoM) return false

        return true
    }

    /**
     * Hash over the same seven fields in declaration order with multiplier 31, consistent with
     * equals; the Optional2 arguments contribute their own hashCode.
     */
    override fun hashCode(): Int {
        var result = before.hashCode()
        result = 31 * result + limit.hashCode()
        result = 31 * result + sizePostTeaserM.hashCode()
        result = 31 * result + sizeSeriesCoverM.hashCode()
        result = 31 * result + sizeProfilePhotoS.hashCode()
        result = 31 * result + sizeProfilePhotoM.hashCode()
        result = 31 * result + sizePhotoM.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelbeZoQuery(before=$before, limit=$limit, sizePostTeaserM=$sizePostTeaserM, sizeSeriesCoverM=$sizeSeriesCoverM, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM, sizePhotoM=$sizePhotoM)"
    }

    /**
     * Root of the parsed reply, with one class per level of the document's feed { range { ... } }
     * nesting; feed and its range are both non-null.
     */
    class Data(
        val feed: Feed
    ) : TerminalOutcome.TerminalOutcomeKey {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (feed != other.feed) return false

            return true
        }

        override fun hashCode(): Int {
            return feed.hashCode()
        }

        override fun toString(): String {
            return "Data(feed=${feed})"
        }
    }

    class Feed(
        val range: Range
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Feed) return false

            if (range != other.range) return false

            return true
        }

        override fun hashCode(): Int {
            return range.hashCode()
        }

        override fun toString(): String {
            return "Feed(range=$range)"
        }
    }

    /**
     * The before in the response has the ID type of the $before variable, so its value can be
     * passed as before in the next SelbeZoQuery. It may be null.
     */
    class Range(
        val before: String?,
        val data: List<FeedItem>
    ) {
        /**
         * Equality needs both the paging cursor and the item list to match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Range) return false

            if (before != other.before) return false
            // List equality compares items position by position, so the same items in a different
            // order make two ranges unequal.
            if (data != other.data) return false

            return true
        }

        override fun hashCode(): Int {
            // A null before contributes 0 before the list is mixed in; for example, before = null
            // with an empty list gives 31 * 0 + 1 = 1, since an empty list hashes to 1.
            var result = before?.hashCode() ?: 0
            result = 31 * result + data.hashCode()
            return result
        }

        override fun toString(): String {
            return "Range(before=$before, data=$data)"
        }
    }

    /**
     * Common view of an entry in data; onFeedItemSeries is nullable here, so code that holds a
     * plain FeedItem must null-check it, while a FeedItemSeriesData reference sees it as non-null.
     */
    sealed interface FeedItem {
        val onFeedItemSeries: OnFeedItemSeries?
    }

    /**
     * Item whose FeedItemSeries branch is always present; the override narrows onFeedItemSeries to
     * a non-null type.
     */
    class FeedItemSeriesData(
        val typename: String,
        override val onFeedItemSeries: OnFeedItemSeries
    ) : FeedItem {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FeedItemSeriesData) return false

            if (typename != other.typename) return false
            if (onFeedItemSeries != other.onFeedItemSeries) return false

            return true
        }

        override fun hashCode(): Int {
            return typename.hashCode() * 31 + onFeedItemSeries.hashCode()
        }

        override fun toString(): String {
            return "FeedItemSeriesData(__typename=${typename}, onFeedItemSeries=${onFeedItemSeries})"
        }
    }

    /**
     * Item whose series branch may be absent; typename still records the __typename value from the
     * reply.
     */
    class OtherFeedItemData(
        val typename: String,
        override val onFeedItemSeries: OnFeedItemSeries?
    ) : FeedItem {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OtherFeedItemData) return false

            if (typename != other.typename) return false
            if (onFeedItemSeries != other.onFeedItemSeries) return false

            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            // A missing branch contributes 0, so two such items with the same typename and no
            // branch hash alike.
            result = 31 * result + (onFeedItemSeries?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "OtherData(__typename=${typename}, onFeedItemSeries=${onFeedItemSeries})"
        }
    }

    /**
     * Fields selected by the "... on FeedItemSeries" inline fragment: the feed item id and its
     * series.
     */
    class OnFeedItemSeries(
        val id: String,
        val series: Series
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnFeedItemSeries) return false

            if (id != other.id) return false
            if (series != other.series) return false

            return true
        }

        override fun hashCode(): Int {
            return id.hashCode() * 31 + series.hashCode()
        }

        override fun toString(): String {
            return "OnFeedItemSeries(id=${id}, series=${series})"
        }
    }

    /**
     * Pairs __typename with everything spread through SeriesArticlesFragment, which in the
     * document covers the series cover, owning page, counts and up to two article previews.
     */
    class Series(
        val typename: String,
        val seriesArticlesFragment: SeriesArticlesFragment
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Series) return false

            if (typename != other.typename) return false
            if (seriesArticlesFragment != other.seriesArticlesFragment) return false

            return true
        }

        override fun hashCode(): Int {
            return typename.hashCode() * 31 + seriesArticlesFragment.hashCode()
        }

        override fun toString(): String {
            return "Series(__typename=${typename}, seriesArticlesFragment=${seriesArticlesFragment})"
        }
    }

    companion object {
        /**
         * Built once, named "data" on the query type, with selections taken from
         * FeedQuery5.INSTANCE, so the parsed shape follows those selections and is not derived
         * from document().
         */
        private val rootField: ResponseField = ResponseField.ResponseFieldBuilder("data", FieldKeys.queryType).selections(FeedQuery5.INSTANCE.selections).build()

        /**
         * Of the seven variables, only before and limit are nullable, and they feed feed.range.
         * sizeSeriesCoverM sizes the series cover, sizeProfilePhotoS and sizeProfilePhotoM size
         * page and user photos, sizePhotoM sizes the audio thumbnail, and sizePostTeaserM sizes
         * the article teaser photo. The teaser list is fixed at range(limit: 2) and categories at
         * range(limit: 1), independent of $limit.
         */
        fun document(): String = "query SelbeZo(${'$'}before: ID, ${'$'}limit: Int, ${'$'}sizePostTeaserM: PhotoSize!, ${'$'}sizeSeriesCoverM: PhotoSize!, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!, ${'$'}sizePhotoM: PhotoSize!) { feed(mode: v6_series) { range(before: ${'$'}before, limit: ${'$'}limit) { before data { __typename ... on FeedItemSeries { id series { __typename ...SeriesArticlesFragment } } } } } }  fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  fragment PhotoFragment on Photo { src width height }  fragment SeriesTeaserReactionFragment on Series { id reactions { count } }  fragment NorteViaFragment on Series { __typename id status stat_target page { __typename ...PageOnAccountShortFragment } profile { title introduction cover { id pixelate sizeM: size(size: ${'$'}sizeSeriesCoverM) { __typename ...PhotoFragment } } } article_types { read video audio } articles { count } bookmark { action } stat { click { share } reach } bookmark_count ...SeriesTeaserReactionFragment }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment AudioFragment on Audio { id src status duration thumbnail { id pixelate sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } sizeS: size(size: s160x160) { __typename ...PhotoFragment } } last_played_sec }  fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }  fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }  fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }  fragment ArticlePreviewFragment on Article { id stat_target type published_time updated_time qualified_time status question { id } auth(as_user: null, as_page: null) { can_edit can_delete can_boost can_analyze } creator { __typename ...AccountFragment } teaser { title photo { id pixelate sizeM: size(size: ${'$'}sizePostTeaserM) { __typename ...PhotoFragment } } } categories { range(limit: 1) { data { id name } } } share { url } attachment { __typename ... on ArticleAttachmentAudio { audio { __typename ...AudioFragment } } ... on ArticleAttachmentVideo { video { id status } } } origin { __typename ... on NorroVexArticle { article { id } } } bookmark { action } options { qualify_extend } invest { __typename ...ArticleInvestShortFragment } }  fragment SeriesArticlesTeaserFragment on Series { seriesArticles: articles { count range(limit: 2) { before data { __typename ...ArticlePreviewFragment } } } }  fragment SeriesArticlesFragment on Series { __typename ...NorteViaFragment ...SeriesArticlesTeaserFragment }"

        /**
         * Object adapter over FeedAdapter3, created once and returned by adapter() for every
         * instance.
         */
        private val adapter: Resolver<*> = Adapters.objectAdapter(FeedAdapter3)
    }
}
