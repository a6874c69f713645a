/*
 * Describes one GraphQL query that reads a page of bookmarked locations and carries the four
 * variables it needs. The instance supplies the query text from the companion's document, writes
 * its variables through PagedPhotoVariablesAdapter, and hands out a shared response field tree and
 * result adapter. The nested types model the response: Data holds BookmarkLocations, which holds
 * one Range made of a before value and a list, and LocationItem pairs a __typename with a
 * LocationWithReviewsFragment. The companion values are built once and shared by every instance,
 * so instances differ only in their variables.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.feed12.LocationWithReviewsFragment
import app.graphql.adapter.BookmarkLocationsAdapter
import app.graphql.adapter.PagedPhotoVariablesAdapter
import app.schema.FieldKeys
import app.schema.PhotoSize
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * beforeId and limit feed range(before:, limit:) in the document. sizeProfilePhotoS sizes both the
 * location photo and the review authors' profile photos, and sizePhotoM sizes the review photos.
 */
class BookmarkLocationsQuery (
    val beforeId: Optional2<*>,
    val limit: Optional2<*>,
    val sizeProfilePhotoS: PhotoSize,
    val sizePhotoM: PhotoSize
) : TerminalOutcome {
    /**
     * Returns a constant that does not depend on the variables, so every instance yields the same
     * value.
     */
    override fun code(): String = "2e8d7525dfa8ccf2022e2d77b6a47bda5e2b3b5ea0b76ddb5c5137302a0a171d"

    /**
     * The document getter returns the same literal on every call, so each instance gets identical
     * text.
     */
    override fun message(): String = document

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) {
        // Variable writing is delegated as a whole, passing this instance, whose four properties
        // are exactly the variables the document declares. withDefaults is passed through
        // unchanged.
        PagedPhotoVariablesAdapter.write(writer, this, customScalarAdapters, withDefaults)
    }

    /**
     * Both this value and the adapter live in the companion, so every instance returns the same
     * shared objects.
     */
    override fun responseFields(): ResponseField = Companion.responseFields

    override fun adapter(): Resolver<*> = Companion.dataAdapter
    /**
     * Root of the parsed response. Equality and hash depend only on bookmarkLocations, so two
     * separately parsed results with equal content compare equal.
     */
    class Data (val bookmarkLocations: BookmarkLocations) : TerminalOutcome.TerminalOutcomeKey {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (bookmarkLocations != other.bookmarkLocations) return false

            return true
        }

        override fun hashCode(): Int {
            return bookmarkLocations.hashCode()
        }

        override fun toString(): String {
            // Labels the field with its GraphQL name bookmark_locations, not the Kotlin property
            // name.
            return "Data(" +
                    "bookmark_locations=$bookmarkLocations" +
                    ")"
        }

    }
    /**
     * Wraps the single range selection under bookmark_locations; two instances are equal exactly
     * when their ranges are equal.
     */
    class BookmarkLocations (
        val range: Range
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BookmarkLocations) return false

            if (range != other.range) return false

            return true
        }

        override fun hashCode(): Int {
            return range.hashCode()
        }

        override fun toString(): String {
            return "Bookmark_locations(" +
                    "range=$range" +
                    ")"
        }

    }
    /**
     * before may be null. data is typed List<*>, so nothing here checks that its elements are
     * LocationItem.
     */
    class Range (
        val before: String?,
        val data: List<*>
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Range) return false

            if (before != other.before) return false
            if (data != other.data) return false

            return true
        }

        /**
         * A null before counts as 0. For example, before = null with an empty data list gives 0 *
         * 31 + 1 = 1, since an empty List hashes to 1.
         */
        override fun hashCode(): Int {
            return (before?.hashCode() ?: 0) * 31 +
                    data.hashCode()
        }

        /**
         * String concatenation prints a null before as before=null instead of failing.
         */
        override fun toString(): String {
            return "Range(" +
                    "before="+before+", " +
                    "data=$data" +
                    ")"
        }

    }
    /**
     * One element of the location list, holding the response __typename plus the fields that the
     * document spreads into each data item through LocationWithReviewsFragment.
     */
    class LocationItem (
        val typename: String,
        val locationWithReviewsFragment: LocationWithReviewsFragment
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LocationItem) return false

            if (typename != other.typename) return false
            if (locationWithReviewsFragment != other.locationWithReviewsFragment) return false

            return true
        }

        override fun hashCode(): Int {
            return (typename?.hashCode() ?: 0) * 31 +
                    locationWithReviewsFragment.hashCode()
        }

        override fun toString(): String {
            // Output uses the label Data1, so log lines for this type show that name, not
            // LocationItem.
            return "Data1(" +
                    "__typename="+typename+", " +
                    "locationWithReviewsFragment=$locationWithReviewsFragment" +
                    ")"
        }

    }
    /**
     * Variables are compared in declaration order and the first mismatch returns false. Two
     * queries with equal values in all four variables are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookmarkLocationsQuery) return false

        if (beforeId != other.beforeId) return false
        if (limit != other.limit) return false
        if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
        if (sizePhotoM != other.sizePhotoM) return false

        return true
    }

    /**
     * Each step multiplies the running hash by 31 and adds the next field. With field hashes 1, 2,
     * 3 and 4 the result is ((1*31+2)*31+3)*31+4 = 31810.
     */
    override fun hashCode(): Int {
        return (((beforeId?.hashCode() ?: 0) * 31 +
                (limit?.hashCode() ?: 0)) * 31 +
                sizeProfilePhotoS.hashCode()) * 31 +
                sizePhotoM.hashCode()
    }

    /**
     * Matches the operation name written after query in document.
     */
    override fun name(): String {
        return "BookmarkLocations"
    }

    override fun toString(): String {
        return "BookmarkLocationsQuery(" +
                "beforeId=$beforeId, " +
                "limit=$limit, " +
                "sizeProfilePhotoS=$sizeProfilePhotoS, " +
                "sizePhotoM=$sizePhotoM" +
                ")"
    }


    companion object {
        /**
         * Holds the query plus every fragment it reaches. Location photos are limited to one item
         * and each location's review list to four. The two PhotoSize variables are the only sizes
         * used.
         */
        val document: String
            get() = "query BookmarkLocations(\$beforeId: ID, \$limit: Int, \$sizeProfilePhotoS: PhotoSize!, \$sizePhotoM: PhotoSize!) { bookmark_locations { range(before: \$beforeId, limit: \$limit) { before data { __typename ...LocationWithReviewsFragment } } } }  fragment PhotoFragment on Photo { src width height }  fragment LocationShortFragment on Location { id stat_target status coordinate { latitude longitude } name bookmark { action } photos { range(limit: 1) { data { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } } share { url } auth { can_feedback can_edit } categories { range { data { id name } } } page { id } }  fragment LocationFragment on Location { __typename ...LocationShortFragment address is_local review_summary { rating_mean } reviews { count } review { id } tel website auth { can_engage can_claim can_unclaim } page { id name auth { can_inbox_read can_follow } follow { action } } }  fragment UserOnAccountShortFragment on User { id name verified_time }  fragment UserOnAccountShortWithProfilePhotoFragment on User { __typename ...UserOnAccountShortFragment alias profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } }  fragment ReviewLocationFragment on ReviewLocation { id stat_target status content created_time rating auth { can_feedback can_delete can_edit } creator { __typename ...UserOnAccountShortWithProfilePhotoFragment } photo { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } } }  fragment LocationWithReviewsFragment on Location { __typename ...LocationFragment reviews { count range(limit: 4) { data { __typename ...ReviewLocationFragment } } } review { __typename ...ReviewLocationFragment } }"

        /**
         * Created once when the companion loads, from BookmarkLocationsAdapter and false passed to
         * Adapters.d. adapter() returns this same object for every instance.
         */
        private val dataAdapter: Resolver<*> = Adapters.d(BookmarkLocationsAdapter, false)

        /**
         * Rooted at a field named data of type FieldKeys.queryType, with selections taken from
         * app.graphql2.BookmarkLocationsQuery.INSTANCE. Editing the document string alone leaves
         * this tree unchanged.
         */
        private val responseFields: ResponseField =
                ResponseField.ResponseFieldBuilder("data", FieldKeys.queryType)
                    .selections(app.graphql2.BookmarkLocationsQuery.INSTANCE.selections)
                    .build()

    }}
