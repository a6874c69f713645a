/*
 * Describes the GraphQL mutation LocationSave, which sends an optional location id and a
 * LocationInput to location_save and reads the saved location back through LocationFragment. The
 * constructor values are the operation variables, written out by LocationPhotoVariablesAdapter.
 * sizeProfilePhotoS sets the size of the first location photo requested in the fragment. The
 * response adapter, root field tree and document text live in the companion object and are shared
 * by all instances. A decoded response arrives as Data, whose location may be null.
 */
package app.graphql3

import app.feed12.LocationFragment
import app.graphql.adapter.LocationPhotoVariablesAdapter
import app.graphql.adapter.LocationSaveAdapter
import app.graphql2.LocationSaveSelections
import app.schema.Columns
import app.schema.LocationInput
import app.schema.PhotoSize
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import app.coroutine.context.r0_2
import app.coroutine.context.r_2
import app.coroutine.context.y0_2
import r4.h_2

class LocationSaveMutation(
    val id: y0_2<String?>,
    val locationInput: LocationInput,
    val sizeProfilePhotoS: PhotoSize,
) : r0_2<LocationSaveMutation.Data> {
    // Adapter for the response data
    override fun a(): a_2<Data> = Companion.options

    // Hash of the operation document
    override fun b(): String =
        "e40aafe6069cd951da355c61539970811f99ddafa4bb387bcc35c6983090283f"

    // Operation document
    override fun c(): String = Companion.queryText()

    // Writes the operation variables
    override fun d(
        writer: h_2,
        customScalarAdapters: a0_2,
        withDefaults: Boolean,
    ) = LocationPhotoVariablesAdapter.writeVariables(writer, this, customScalarAdapters,
            withDefaults)

    // Root field with its selections
    override fun e(): r_2 = Companion.responseFields

    /**
     * The id wrapper and the input are compared with equals, and the photo size by reference.
     * hashCode combines the same three fields in the same order, so equal instances hash equally.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationSaveMutation) return false
        if (id != other.id) return false
        if (locationInput != other.locationInput) return false
        if (sizeProfilePhotoS !== other.sizeProfilePhotoS) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + locationInput.hashCode()
        result = 31 * result + sizeProfilePhotoS.hashCode()
        return result
    }

    override fun name(): String = "LocationSave"

    override fun toString(): String =
        "LocationSaveMutation(id="+id+", locationInput="+locationInput+", sizeProfilePhotoS="+sizeProfilePhotoS+")"

    companion object {
        private val options = b_2.d(LocationSaveAdapter)

        /**
         * The selections class is named with its full package because, inside this file, the
         * simple name LocationSaveMutation resolves to this class itself.
         */
        private val responseFields = r_2.a_2(
                "data",
                Columns.accessors.mutationType
        ).e(app.graphql2.LocationSaveMutation.INSTANCE.selections).c()

        /**
         * $id is declared as ID without !, making it the only optional variable here, which
         * matches the nullable String inside the id property. The photos range with limit 1 asks
         * for a single photo at size $sizeProfilePhotoS.
         */
        public fun queryText(): String = "mutation LocationSave(${'$'}id: ID, ${'$'}locationInput: LocationInput!, ${'$'}sizeProfilePhotoS: PhotoSize!) { location_save(id: ${'$'}id, location: ${'$'}locationInput) { __typename ...LocationFragment } }  fragment PhotoFragment on Photo { src width height }  fragment LocationShortFragment on Location { id stat_target status coordinate { latitude longitude } name bookmark { action } photos { range(limit: 1) { data { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } } } } share { url } auth { can_feedback can_edit } categories { range { data { id name } } } page { id } }  fragment LocationFragment on Location { __typename ...LocationShortFragment address is_local review_summary { rating_mean } reviews { count } review { id } tel website auth { can_engage can_claim can_unclaim } page { id name auth { can_inbox_read can_follow } follow { action } } }"
    }

    class Data(
        val locationSave: LocationSave?
    ) : r0_2.a_2 {
          override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (locationSave != other.locationSave) return false
            return true
        }

        /**
         * When location_save came back null, locationSave.hashCode() uses Kotlin's nullable
         * hashCode and returns 0. Two Data values without a location are therefore equal and share
         * that hash.
         */
        override fun hashCode(): Int {
            var result = locationSave.hashCode()
            return result
        }

        override fun toString(): String = "Data(location_save="+locationSave+")"
    }

    class LocationSave(
        val __typename: String,
        val locationFragment: LocationFragment
    ) {
          override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LocationSave) return false
            if (__typename != other.__typename) return false
            if (locationFragment != other.locationFragment) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + locationFragment.hashCode()
            return result
        }

        override fun toString(): String =
            "Location_save(__typename="+__typename+", locationFragment="+locationFragment+")"
    }
}
