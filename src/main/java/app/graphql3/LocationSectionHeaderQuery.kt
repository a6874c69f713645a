/*
 * Describes a GraphQL operation that, for one location id, fetches the location with its reviews
 * and a page of vouchers, plus a page of affiliate hotels and an optional see-more entry. The
 * caller supplies the id and two photo sizes. serializeVariables passes the instance to
 * LocationInputAdapter2, document() gives the query text, and the shared adapter fills the nested
 * result types from Data down through Location2, Vouchers2, Range, Data1, Affiliate_hotels,
 * Range1, Data2 and See_more. Each result class implements field-by-field value equality with
 * null-safe hashing, so two result trees compare equal when every field does, down to the fragment
 * values' own equals.
 */
package app.graphql3

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.coroutine.context.obj
import app.feed12.AffiliateHotelFragment
import app.feed12.AffiliateHotelSeeMoreFragment
import app.feed12.LocationWithReviewsFragment
import app.feed12.VoucherContentFragment
import app.graphql.adapter.AffiliateHotelsAdapter
import app.graphql.adapter.LocationInputAdapter2
import app.graphql2.LocationAffiliateHotelsQuery
import app.schema.FieldKeys
import app.schema.PhotoSize
import r4.JsonWriter

/**
 * locationId is used twice in DOCUMENT, as location(id:) and as affiliate_hotels(location:), so
 * both halves of the result refer to the same place. sizeProfilePhotoS picks the small sizes of
 * location photos, reviewer avatars and merchant logos, and sizePhotoM picks the medium sizes of
 * review photos and voucher covers.
 */
class LocationSectionHeaderQuery(
    val locationId: String,
    val sizeProfilePhotoS: PhotoSize,
    val sizePhotoM: PhotoSize,
) : TerminalOutcome {
    /**
     * The same fixed identifier is returned for every instance, whatever its variables.
     */
    override fun id() = "34ed914c1ef54e6322333f7104cfbba546c5c3975751915785acf3241a049158"

    override fun document() = DOCUMENT

    override fun name() = "LocationSectionHeader"

    /**
     * Delegates variable writing to LocationInputAdapter2 with this instance, passing
     * withDefaultValues through unchanged.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) =
            LocationInputAdapter2.write(writer, this, customScalarAdapters, withDefaultValues)

    /**
     * Returns the single companion adapter shared by all instances, which produces Data.
     */
    override fun adapter(): Resolver<Data> = ADAPTER

    override fun responseFields(): ResponseField = RESPONSE_FIELDS

    override fun toString(): String = "LocationSectionHeaderQuery(locationId=$locationId, sizeProfilePhotoS=$sizeProfilePhotoS, sizePhotoM=$sizePhotoM)"

    /**
     * Equal only when all three variables match, so queries for the same location and sizes
     * compare equal even as distinct objects.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationSectionHeaderQuery) return false
        if (locationId != other.locationId) return false
        if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
        if (sizePhotoM != other.sizePhotoM) return false
        return true
    }

    /**
     * Mixes the same three values as equals with the 31 multiplier, wrapping on Int overflow.
     * Example: with field hashes 2, 3 and 5 the result goes 2, then 31*2+3 = 65, then 31*65+5 =
     * 2020.
     */
    override fun hashCode(): Int {
        var result = locationId.hashCode()
        result = 31 * result + sizeProfilePhotoS.hashCode()
        result = 31 * result + sizePhotoM.hashCode()
        return result
    }

    /**
     * location is nullable while affiliateHotels is not, so a Data can exist without a location
     * but never without the hotel block.
     */
    class Data(
        val location: Location2?,
        val affiliateHotels: Affiliate_hotels
    ) : TerminalOutcome.TerminalOutcomeKey {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (location != other.location) return false
            if (affiliateHotels != other.affiliateHotels) return false
            return true
        }

        override fun hashCode(): Int {
            // A null location contributes 0, which keeps hashing consistent with equals treating
            // two nulls as equal.
            var result = location?.hashCode() ?: 0
            result = 31 * result + affiliateHotels.hashCode()
            return result
        }

        override fun toString(): String {
            return "Data(location=$location, affiliate_hotels=$affiliateHotels)"
        }

    }

    /**
     * vouchers can be null even when the location is present, and locationWithReviewsFragment
     * holds everything from the ...LocationWithReviewsFragment spread.
     */
    class Location2(
        val typename: String,
        val vouchers: Vouchers2?,
        val locationWithReviewsFragment: LocationWithReviewsFragment
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Location2) return false
            if (typename != other.typename) return false
            if (vouchers != other.vouchers) return false
            if (locationWithReviewsFragment != other.locationWithReviewsFragment) return false
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + (vouchers?.hashCode() ?: 0)
            result = 31 * result + locationWithReviewsFragment.hashCode()
            return result
        }

        override fun toString(): String {
            // Prints the name Location rather than the class name Location2.
            return "Location(__typename=$typename, vouchers=$vouchers, locationWithReviewsFragment=$locationWithReviewsFragment)"
        }

    }

    /**
     * Wraps the single vouchers range, requested in DOCUMENT with range(limit: 5).
     */
    class Vouchers2(
        val range: Range
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Vouchers2) return false
            if (range != other.range) return false
            return true
        }

        override fun hashCode(): Int {
            return range.hashCode()
        }

        override fun toString(): String {
            return "Vouchers(range=$range)"
        }

    }

    /**
     * One page of vouchers: before is a nullable string returned alongside the page, and data is a
     * list whose entries may each be null.
     */
    class Range(
        val before: String?,
        val data: List<Data1?>
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Range) return false
            if (before != other.before) return false
            // List equality compares elements in order, including null entries, so the same
            // vouchers in a different order are not equal.
            if (data != other.data) return false
            return true
        }

        override fun hashCode(): Int {
            // When before is null the seed is 0, and the hash becomes 31*0 + data.hashCode(),
            // which is just the list's hash.
            var result = before?.hashCode() ?: 0
            result = 31 * result + data.hashCode()
            return result
        }

        override fun toString(): String {
            return "Range(before=$before, data=$data)"
        }

    }

    /**
     * Holds one voucher entry: its __typename plus the fields of the ...VoucherContentFragment
     * spread.
     */
    class Data1(
        val typename: String,
        val voucherContentFragment: VoucherContentFragment
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data1) return false
            if (typename != other.typename) return false
            if (voucherContentFragment != other.voucherContentFragment) return false
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + voucherContentFragment.hashCode()
            return result
        }

        override fun toString(): String {
            return "Data1(__typename=$typename, voucherContentFragment=$voucherContentFragment)"
        }

    }

    /**
     * range is required and seeMore is optional, matching a query that selects range(limit: 10) of
     * hotels and a see_more object that may be absent.
     */
    class Affiliate_hotels(
        val range: Range1,
        val seeMore: See_more?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Affiliate_hotels) return false
            if (range != other.range) return false
            if (seeMore != other.seeMore) return false
            return true
        }

        override fun hashCode(): Int {
            var result = range.hashCode()
            // A missing seeMore adds 0 after the range hash is multiplied by 31, so a result with
            // no see-more entry still hashes consistently with equals.
            result = 31 * result + (seeMore?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Affiliate_hotels(range=$range, see_more=$seeMore)"
        }

    }

    /**
     * Unlike Range, this hotel page carries no before value, because the query selects only data
     * here; entries may still be null.
     */
    class Range1(
        val data: List<Data2?>
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Range1) return false
            if (data != other.data) return false
            return true
        }

        override fun hashCode(): Int {
            return data.hashCode()
        }

        override fun toString(): String {
            return "Range1(data=$data)"
        }

    }

    /**
     * Holds one hotel entry: its __typename plus the fields of the ...AffiliateHotelFragment
     * spread.
     */
    class Data2(
        val typename: String,
        val affiliateHotelFragment: AffiliateHotelFragment
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data2) return false
            if (typename != other.typename) return false
            if (affiliateHotelFragment != other.affiliateHotelFragment) return false
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + affiliateHotelFragment.hashCode()
            return result
        }

        override fun toString(): String {
            return "Data2(__typename=$typename, affiliateHotelFragment=$affiliateHotelFragment)"
        }

    }

    /**
     * Holds the see-more entry's __typename and the source and url fields from
     * AffiliateHotelSeeMoreFragment.
     */
    class See_more(
        val typename: String,
        val affiliateHotelSeeMoreFragment: AffiliateHotelSeeMoreFragment
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is See_more) return false
            if (typename != other.typename) return false
            if (affiliateHotelSeeMoreFragment != other.affiliateHotelSeeMoreFragment) return false
            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + affiliateHotelSeeMoreFragment.hashCode()
            return result
        }

        override fun toString(): String {
            return "See_more(__typename=$typename, affiliateHotelSeeMoreFragment=$affiliateHotelSeeMoreFragment)"
        }

    }

    companion object {
        /**
         * A getter over a literal with escaped dollar signs, so every call returns the same text.
         * Besides the root selection it appends every fragment spread, directly or through
         * nesting. The page sizes it fixes are 5 vouchers, 10 hotels, 4 reviews, and 1 photo per
         * location in LocationShortFragment.
         */
        val DOCUMENT: String
            get() = "query LocationSectionHeader(\$locationId: ID!, \$sizeProfilePhotoS: PhotoSize!, \$sizePhotoM: PhotoSize!) { location(id: \$locationId) { __typename ...LocationWithReviewsFragment vouchers { range(limit: 5) { before data { __typename ...VoucherContentFragment } } } } affiliate_hotels(location: \$locationId) { range(limit: 10) { data { __typename ...AffiliateHotelFragment } } see_more { __typename ...AffiliateHotelSeeMoreFragment } } }  fragment PhotoFragment on Photo { src width height }  fragment LocationShortFragment on Location { id stat_target status coordinate { latitude longitude } name bookmark { action } photos { range(limit: 1) { data { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } } share { url } auth { can_feedback can_edit } categories { range { data { id name } } } page { id } }  fragment LocationFragment on Location { __typename ...LocationShortFragment address is_local review_summary { rating_mean } reviews { count } review { id } tel website auth { can_engage can_claim can_unclaim } page { id name auth { can_inbox_read can_follow } follow { action } } }  fragment UserOnAccountShortFragment on User { id name verified_time }  fragment UserOnAccountShortWithProfilePhotoFragment on User { __typename ...UserOnAccountShortFragment alias profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } }  fragment ReviewLocationFragment on ReviewLocation { id stat_target status content created_time rating auth { can_feedback can_delete can_edit } creator { __typename ...UserOnAccountShortWithProfilePhotoFragment } photo { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } } }  fragment LocationWithReviewsFragment on Location { __typename ...LocationFragment reviews { count range(limit: 4) { data { __typename ...ReviewLocationFragment } } } review { __typename ...ReviewLocationFragment } }  fragment VoucherPropertiesFragment on Voucher { id properties { name discount limitation business_type valid_from: p_valid_from valid_to: p_valid_to hotel_nights hotel_people pricing { id price } coversPhotoM: covers { range { data { id pixelate sizeCoverM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } } } } merchant { name logo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } } }  fragment VoucherContentFragment on Voucher { __typename id stat_target status active sold_out locations { range { data { id name coordinate { longitude latitude } } } } purchased available share { url } ...VoucherPropertiesFragment }  fragment AffiliateHotelFragment on AffiliateHotel { id name star_rating accommodation_type source city url cover { large } room { price } }  fragment AffiliateHotelSeeMoreFragment on AffiliateHotelSeeMore { source url }"

        /**
         * Built once with the companion: a root field named data of FieldKeys.queryType whose
         * selections come from LocationAffiliateHotelsQuery.INSTANCE.
         */
        private val RESPONSE_FIELDS =
                ResponseField.ResponseFieldBuilder("data", FieldKeys.queryType).selections(LocationAffiliateHotelsQuery.INSTANCE.selections).build()

        /**
         * A single adapter instance created with the companion and returned by adapter() for every
         * query.
         */
        private val ADAPTER = AffiliateHotelsAdapter.obj()
    }
}
