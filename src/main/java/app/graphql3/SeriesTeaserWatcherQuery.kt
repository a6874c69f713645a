/*
 * Models a GraphQL query that fetches one series by id and reads it through the shared
 * SeriesTeaserFragment. Both variables, the series id and the cover PhotoSize, go to
 * SeriesCoverVariablesAdapter in d(). The response is parsed with SeriesTeaserWatcherDataAdapter,
 * and the field set is taken from SeriesLookupQuery in app.graphql2. The result is a Data with a
 * nullable Series, which pairs __typename with the fragment object.
 */
package app.graphql3

import app.feed12.SeriesTeaserFragment
import app.feed12.SeriesAdapter2
import app.graphql.adapter.SeriesCoverVariablesAdapter
import app.graphql2.SeriesLookupQuery
import app.schema.FieldKeys
import app.schema.PhotoSize

class SeriesTeaserWatcherQuery(
        private val seriesId: String,
        private val sizeSeriesCoverM: PhotoSize
) : n4.a1_2<SeriesTeaserWatcherQuery.Data> {
    fun getSeriesId(): String = seriesId

    fun getSizeSeriesCoverM(): PhotoSize = sizeSeriesCoverM

    override fun b(): String =
            "cbf073066ef59b8528b7a126e16506c64546d83b6e4dd8c69b820d54ef53f167"

    override fun c(): String =
            getDocument()

    override fun name(): String =
            "SeriesTeaserWatcher"

    /**
     * Passes this query so the adapter can read seriesId and sizeSeriesCoverM; both are declared
     * non-null in the document, matching the non-null properties.
     */
    override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
        SeriesCoverVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaults)
    }

    override fun a(): n4.a_2<Data> =
            responseAdapter

    override fun e(): n4.r_2 =
            responseFields

    /**
     * Equal only when both seriesId and sizeSeriesCoverM match, so the same series at a different
     * cover size counts as a different query.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeriesTeaserWatcherQuery) return false

        if (this.seriesId != other.seriesId) return false
        if (this.sizeSeriesCoverM != other.sizeSeriesCoverM) return false

        return true
    }

    /**
     * Example: a seriesId hash of 5 and a size hash of 2 give 5 * 31 + 2 = 157.
     */
    override fun hashCode(): Int {
        var result = seriesId.hashCode()
        result = 31 * result + sizeSeriesCoverM.hashCode()
        return result
    }

    override fun toString(): String {
        return "SeriesTeaserWatcherQuery(seriesId=$seriesId, sizeSeriesCoverM=$sizeSeriesCoverM)"
    }

    /**
     * series is null when the lookup returns no series, and hashCode() is then 0.
     */
    class Data(private val series: Series?) : n4.a1_2.a_2 {
        fun getSeries(): Series? = series

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (this.series != other.series) return false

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
     * Pairs the returned __typename with the parsed fragment object; neither may be null.
     */
    class Series(private val __typename: String, private val seriesTeaserFragment: SeriesTeaserFragment) {
        fun getTypename(): String = __typename

        fun getSeriesTeaserFragment(): SeriesTeaserFragment = seriesTeaserFragment

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Series) return false

            if (this.__typename != other.__typename) return false
            if (this.seriesTeaserFragment != other.seriesTeaserFragment) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + seriesTeaserFragment.hashCode()
            return result
        }

        override fun toString(): String {
            return "Series(__typename=$__typename, seriesTeaserFragment=$seriesTeaserFragment)"
        }
    }

    companion object {
        /**
         * Built once from SeriesTeaserWatcherDataAdapter; a() returns this same object for every
         * query instance.
         */
        private val responseAdapter: n4.a_2<Data> =
                n4.b_2.d(app.graphql.adapter.SeriesTeaserWatcherDataAdapter)

        /**
         * The selections come from SeriesLookupQuery.INSTANCE.selections, not from getDocument().
         */
        private val responseFields: n4.r_2 =
                n4.r_2.a_2("data", FieldKeys.queryType)
                        .e(app.graphql2.SeriesLookupQuery.instance.selections)
                        .c()

        /**
         * The operation comes first, followed by three fragment definitions in the same string.
         * SeriesTeaserFragment spreads PageOnAccountShortFragment under page and PhotoFragment
         * under the cover, and $sizeSeriesCoverM reaches the cover through size(size:), aliased as
         * sizeM. GraphQL rejects a spread of an undefined fragment, so no definition can be
         * removed here while another still spreads it.
         */
        fun getDocument(): String =
                "query SeriesTeaserWatcher(\$seriesId: ID!, \$sizeSeriesCoverM: PhotoSize!) { series(id: \$seriesId) { __typename ...SeriesTeaserFragment } }  fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  fragment PhotoFragment on Photo { src width height }  fragment SeriesTeaserFragment on Series { id status page { __typename ...PageOnAccountShortFragment } profile { title introduction cover { id pixelate sizeM: size(size: \$sizeSeriesCoverM) { __typename ...PhotoFragment } } } article_types { read video audio } auth { can_edit can_delete can_feedback } articles { count } bookmark { action } }"
    }
}
