/*
 * Declares a GraphQL query that asks for one series by ID twice, under two field names, and each
 * copy is switched on or off by its own boolean variable. The variables are written out by
 * SeriesVariablesAdapter, and the response is read into Data by SeriesDataAdapter. The companion
 * builds the response adapter and the root field once, and every instance shares them. Equality
 * and hashing cover all eight constructor values, so two instances with the same variables are
 * treated as the same query.
 */
package app.graphql3

import app.feed12.SeriesFragment
import app.feed12.SeriesReactionFragment
import app.feed12.SeriesTeaserReactionFragment
import app.graphql.adapter.SeriesDataAdapter
import app.graphql.adapter.SeriesVariablesAdapter
import app.graphql2.SeriesQuery5
import app.schema.FieldKeys
import app.schema.PhotoSize
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Each constructor property is one variable of the operation. asUser and asPage are Optional, so
 * they can be left out of the variables entirely rather than sent as null.
 */
class SeriesQuery(
    val seriesId: String,
    val loadSeriesDetail: Boolean,
    val loadSeriesReaction: Boolean,
    val asUser: Optional<String?>,
    val asPage: Optional<String?>,
    val sizeSeriesCoverM: PhotoSize,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize
) : Query<SeriesQuery.Data> {

    data class Data(
        val series: Series?,
        val seriesReaction: SeriesReaction?
    ) : Query.Data

    data class Series(
        val __typename: String,
        val seriesFragment: SeriesFragment
    )

    /**
     * Filled from the seriesReaction alias. It holds the same series as Series, but with its id
     * and the two reaction fragments instead of SeriesFragment.
     */
    data class SeriesReaction(
        val __typename: String,
        val id: String,
        val seriesReactionFragment: SeriesReactionFragment,
        val seriesTeaserReactionFragment: SeriesTeaserReactionFragment
    )

    companion object {
        /**
         * Created once when the class loads and returned by adapter() for every instance, so
         * parsing never builds a new adapter per query.
         */
        private val resolver: Adapter<Data> = SeriesDataAdapter.obj()

        /**
         * Built once from the selections in SeriesQuery5.INSTANCE.seriesQuery under
         * FieldKeys.queryType, and returned by rootField().
         */
        private val rootField: CompiledField = CompiledField.Builder("data", FieldKeys.queryType)
            .selections(SeriesQuery5.INSTANCE.seriesQuery)
            .build()

        /**
         * Both top-level fields select series(id: $seriesId). The second is aliased seriesReaction
         * so the two results land under different keys. The size variables feed the size()
         * selections, while the fullscreen cover uses the fixed s1200x0 instead of a variable.
         */
        fun document(): String =
            "query Series(\$seriesId: ID!, \$loadSeriesDetail: Boolean!, \$loadSeriesReaction: Boolean!, \$asUser: ID, \$asPage: ID, \$sizeSeriesCoverM: PhotoSize!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!) { series(id: \$seriesId) @include(if: \$loadSeriesDetail) { __typename ...SeriesFragment } seriesReaction: series(id: \$seriesId) @include(if: \$loadSeriesReaction) { __typename id ...SeriesReactionFragment ...SeriesTeaserReactionFragment } }  fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  fragment PhotoFragment on Photo { src width height }  fragment SeriesTeaserReactionFragment on Series { id reactions { count } }  fragment NorteViaFragment on Series { __typename id status stat_target page { __typename ...PageOnAccountShortFragment } profile { title introduction cover { id pixelate sizeM: size(size: \$sizeSeriesCoverM) { __typename ...PhotoFragment } } } article_types { read video audio } articles { count } bookmark { action } stat { click { share } reach } bookmark_count ...SeriesTeaserReactionFragment }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment SeriesFragment on Series { __typename ...NorteViaFragment updated_time auth(as_user: \$asUser, as_page: \$asPage) { can_edit can_delete can_analyze can_engage can_feedback } share { url } seriesPage: page { __typename ...PageOnAccountFragment } seriesCover: profile { cover { id pixelate sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } }  fragment UserOnAccountShortFragment on User { id name verified_time }  fragment AccountShortFragment on Account { __typename ... on Page { __typename ...PageOnAccountShortFragment } ... on User { __typename ...UserOnAccountShortFragment } }  fragment SeriesReactionFragment on Series { reaction(as_page: \$asPage, as_user: \$asUser) { id action creator { __typename ...AccountShortFragment } } auth(as_user: \$asUser, as_page: \$asPage) { can_engage } }"
    }

    override fun adapter(): Adapter<Data> = resolver

    /**
     * Returns a constant rather than a value computed from document(), so editing the document
     * text does not change this identifier.
     */
    override fun id(): String = "8a5812e70f145e8f4d1718a35b876304dc80e96387142f4bf9d20a3a141c3464"

    /**
     * Delegates to the companion so the same text can be read without an instance.
     */
    override fun document(): String = SeriesQuery.document()

    /**
     * The withDefaults flag is passed through unchanged, and SeriesVariablesAdapter decides how
     * each of the eight values is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        SeriesVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaults)
    }

    override fun rootField(): CompiledField = rootField

    override fun name(): String = "Series"

    /**
     * Compares every variable in declaration order and returns false at the first mismatch.
     * Optional values are compared with their own equals, so an absent asUser differs from a
     * present null one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeriesQuery) return false
        if (seriesId != other.seriesId) return false
        if (loadSeriesDetail != other.loadSeriesDetail) return false
        if (loadSeriesReaction != other.loadSeriesReaction) return false
        if (asUser != other.asUser) return false
        if (asPage != other.asPage) return false
        if (sizeSeriesCoverM != other.sizeSeriesCoverM) return false
        if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
        if (sizeProfilePhotoM != other.sizeProfilePhotoM) return false
        return true
    }

    /**
     * Combines the same eight fields as equals with the usual multiply-by-31 chain, so queries
     * that are equal always hash equal.
     */
    override fun hashCode(): Int {
        var result = seriesId.hashCode()
        result = 31 * result + loadSeriesDetail.hashCode()
        result = 31 * result + loadSeriesReaction.hashCode()
        result = 31 * result + asUser.hashCode()
        result = 31 * result + asPage.hashCode()
        result = 31 * result + sizeSeriesCoverM.hashCode()
        result = 31 * result + sizeProfilePhotoS.hashCode()
        result = 31 * result + sizeProfilePhotoM.hashCode()
        return result
    }

    /**
     * Prints every variable by name, including the Optional wrappers as they are.
     */
    override fun toString(): String {
        return "SeriesQuery(seriesId=$seriesId, loadSeriesDetail=$loadSeriesDetail, loadSeriesReaction=$loadSeriesReaction, asUser=$asUser, asPage=$asPage, sizeSeriesCoverM=$sizeSeriesCoverM, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM)"
    }
}
