/*
 * Describes one GraphQL query that loads a location by id together with its feed fragment, exposed
 * to an operation runner through the TerminalOutcome interface. The runner takes the query text
 * from message(), the fixed identifier from code() and the name from name(). It writes the three
 * variables through serialize and decodes the response with the resolver and field tree that
 * options() and responseFields() return. Those two values are built once in the companion object
 * and shared by every instance, so instances differ only in their constructor values.
 */
package app.graphql3

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.coroutine.context.obj
import app.feed12.LocationFeedFragment
import app.graphql.adapter.LocationAdapter4
import app.graphql.adapter.LocationIdVariablesAdapter
import app.graphql2.LocationSelections
import app.schema.FieldKeys
import app.schema.PhotoSize
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * sizeProfilePhotoS sets the size of the single photo in LocationShortFragment (range limit 1),
 * and sizeProfilePhotoM sets the size of up to five preview photos in LocationFeedFragment.
 * Swapping the two arguments swaps which images get which size.
 */
data class LocationFeedWatcherQuery(
    val locationId: String,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
) : TerminalOutcome {
    override fun options(): Resolver<*> {
        return options
    }

    override fun code(): String {
        // Returns a constant 64-character hex identifier; because it is a fixed literal, editing
        // the text in document() leaves it unchanged.
        return "76e796b3ea9eeebce196f3c3505ddea44881d31899bb8dc2ad3ae06403970ed6"
    }

    override fun message(): String {
        return Companion.document()
    }

    override fun responseFields(): ResponseField {
        return responseFields
    }

    override fun serialize(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        // Hands this instance and the withDefaults flag unchanged to the shared adapter, which
        // writes the variables.
        LocationIdVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaults)
    }

    override fun name(): String {
        return "LocationFeedWatcher"
    }

    data class Data(
        val location: Location?,
    ) : TerminalOutcome.TerminalOutcomeKey

    data class Location(
        val __typename: String,
        val locationFeedFragment: LocationFeedFragment,
    )

    companion object {
        /**
         * Initialized when the companion is first loaded, so every query instance returns this
         * same resolver.
         */
        private val options: Resolver<*> = LocationAdapter4.obj()
        private val responseFields: ResponseField = ResponseField.ResponseFieldBuilder(
            "data",
            FieldKeys.companion.queryType
        ).selections(LocationSelections.INSTANCE.querySelections).build()
        /**
         * The operation and its four fragments travel as one string. Every fragment named after
         * ... must be defined here, and $locationId, $sizeProfilePhotoS and $sizeProfilePhotoM
         * must match the names the serializer writes.
         */
        fun document(): String = "query LocationFeedWatcher(\$locationId: ID!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!) { location(id: \$locationId) { __typename ...LocationFeedFragment } }  fragment PhotoFragment on Photo { src width height }  fragment LocationShortFragment on Location { id stat_target status coordinate { latitude longitude } name bookmark { action } photos { range(limit: 1) { data { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } } share { url } auth { can_feedback can_edit } categories { range { data { id name } } } page { id } }  fragment LocationFragment on Location { __typename ...LocationShortFragment address is_local review_summary { rating_mean } reviews { count } review { id } tel website auth { can_engage can_claim can_unclaim } page { id name auth { can_inbox_read can_follow } follow { action } } }  fragment LocationFeedFragment on Location { __typename ...LocationFragment previewPhotos: photos { range(limit: 5) { data { id pixelate sizeS: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } } }"
    }
}
