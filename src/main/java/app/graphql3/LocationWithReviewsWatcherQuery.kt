/*
 * Defines the LocationWithReviewsWatcher query. It fetches one location by id with its details, up
 * to four reviews and the viewer's own review. Two PhotoSize variables choose the size of small
 * photos (aliased sizeS) and of review photos (aliased sizeM). Both sizes count in equals and
 * hashCode, so the same location requested at different sizes gives distinct query instances. The
 * companion object holds the shared document, operation id, adapter and root field.
 * LocationIdPhotoVariablesAdapter writes the three variables, and LocationWrapperAdapter parses
 * the reply, putting the location's contents in a LocationWithReviewsFragment.
 */
package app.graphql3

import app.feed12.LocationWithReviewsFragment
import app.graphql.adapter.LocationIdPhotoVariablesAdapter
import app.graphql.adapter.LocationWrapperAdapter
import app.graphql2.LocationQuery5
import app.schema.PhotoSize
import app.schema.QueryType
import app.coroutine.context.a0_2
import app.coroutine.context.a1_2
import app.coroutine.context.a_2
import app.coroutine.context.d
import app.coroutine.context.r_2
import r4.h_2

/**
 * Get location with its reviews
 */
@Suppress(
    "UNCHECKED_CAST",
    "EXPERIMENTAL_API_USAGE",
    "EXPERIMENTAL_UNSIGNED_LITERALS",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "LocalVariableName",
    "RemoveExplicitTypeArguments",
    "NestedLambdaShadowedImplicitParameter",
    "PropertyName",
    "RemoveRedundantQualifierName",
    "RedundantVisibilityModifier",
    "RedundantUnitReturnType",
    "RemoveEmptyParenthesesFromLambdaCall",
    "PropertyName",
    "unused",
    "RemoveExplicitTypeArguments",
    "NestedLambdaShadowedImplicitParameter",
    "ObjectPropertyName",
    "ClassName",
    "SpellCheckingInspection"
)
class LocationWithReviewsWatcherQuery(
    val locationId: String,
    val sizeProfilePhotoS: PhotoSize,
    val sizePhotoM: PhotoSize
) : a1_2<LocationWithReviewsWatcherQuery.Data> {
    // Adapter that reads the response data
    override fun a(): a_2<Data> = dataAdapter

    // Operation id
    override fun b(): String = OPERATION_ID

    /**
     * The GraphQL document represented by this operation
     */
    override fun c(): String = OperationDocument.getDocument()

    // Writes the operation variables
    override fun d(writer: h_2, customScalarAdapters: a0_2,
            withDefaultValues: Boolean) {
        // All three variables are read from this instance. Their names must match $locationId,
        // $sizeProfilePhotoS and $sizePhotoM in the document.
        LocationIdPhotoVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    // Root field of the response
    override fun e(): r_2 = rootField

    override fun toString(): String =
        "LocationWithReviewsWatcherQuery(locationId=$locationId, sizeProfilePhotoS=$sizeProfilePhotoS, sizePhotoM=$sizePhotoM)"

    /**
     * Compares all three constructor values, so two watchers for one location but different photo
     * sizes are not equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is LocationWithReviewsWatcherQuery) return false
      if (locationId != other.locationId) return false
      if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
      if (sizePhotoM != other.sizePhotoM) return false
      return true
    }

    /**
     * Folds the three fields with multiplier 31, in the same order equals compares them. For
     * example, if locationId hashes to 1 and the two sizes hash to 2 and 3, the result is
     * (1*31+2)*31+3 = 1026.
     */
    override fun hashCode(): Int {
      var hashCode = locationId.hashCode()
      hashCode = hashCode * 31 + sizeProfilePhotoS.hashCode()
      hashCode = hashCode * 31 + sizePhotoM.hashCode()
      return hashCode
    }

    override fun name(): String = OPERATION_NAME


    /**
     * location is nullable, so a reply with no location still parses, and callers must handle the
     * null.
     */
    data class Data(
        /**
         * Get a single location
         */
        val location: Location?
    ) : a1_2.a_2

    /**
     * __typename is kept beside the fragment because the document requests "__typename
     * ...LocationWithReviewsFragment". All other location fields sit inside the fragment object.
     */
    data class Location(
        val __typename: String,
        val locationWithReviewsFragment: LocationWithReviewsFragment
    )

    companion object OperationDocument {
        private val dataAdapter: a_2<Data> = LocationWrapperAdapter.d()

        /**
         * Built once from LocationQuery5's selections on the query root type, not the mutation
         * type.
         */
        private val rootField: r_2 = r_2.a_2("data", QueryType.type)
            .e(LocationQuery5.INSTANCE.selections)
            .c()

        const val OPERATION_ID: String = "c021321eada79a244d9cde65887f87786e31ff604dac0f6dc7dba7d8db2b7492"

        const val OPERATION_NAME: String = "LocationWithReviewsWatcher"

        fun getDocument(): String = "" +
                "query LocationWithReviewsWatcher(${'$'}locationId: ID!, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizePhotoM: PhotoSize!) { location(id: ${'$'}locationId) { __typename ...LocationWithReviewsFragment } } ${'\u0020'}fragment PhotoFragment on Photo { src width height } ${'\u0020'}fragment LocationShortFragment on Location { id stat_target status coordinate { latitude longitude } name bookmark { action } photos { range(limit: 1) { data { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } } } } share { url } auth { can_feedback can_edit } categories { range { data { id name } } } page { id } } ${'\u0020'}fragment LocationFragment on Location { __typename ...LocationShortFragment address is_local review_summary { rating_mean } reviews { count } review { id } tel website auth { can_engage can_claim can_unclaim } page { id name auth { can_inbox_read can_follow } follow { action } } } ${'\u0020'}fragment UserOnAccountShortFragment on User { id name verified_time } ${'\u0020'}fragment UserOnAccountShortWithProfilePhotoFragment on User { __typename ...UserOnAccountShortFragment alias profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } } } } ${'\u0020'}fragment ReviewLocationFragment on ReviewLocation { id stat_target status content created_time rating auth { can_feedback can_delete can_edit } creator { __typename ...UserOnAccountShortWithProfilePhotoFragment } photo { id pixelate sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } } } ${'\u0020'}fragment LocationWithReviewsFragment on Location { __typename ...LocationFragment reviews { count range(limit: 4) { data { __typename ...ReviewLocationFragment } } } review { __typename ...ReviewLocationFragment } }" +
                ""
    }
}
