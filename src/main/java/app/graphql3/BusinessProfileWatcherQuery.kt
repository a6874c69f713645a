/*
 * Defines the BusinessProfileWatcher query, which fetches one business by id and asks for its
 * profile photo at a caller-chosen PhotoSize. The class implements n4.a1_2. Its overrides return
 * the shared adapter, the query text and the root field built from
 * BusinessProfileWatcherSelections, and d() writes the two variables by hand. A parsed result is
 * BusinessData holding an optional Business, which pairs __typename with a
 * BusinessProfileFragment. All classes compare and hash by every property.
 */
package app.graphql3

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.CustomScalarAdapters
import app.feed12.BusinessProfileFragment
import app.graphql.adapter.BusinessAdapter7
import app.graphql.selections.BusinessProfileWatcherSelections
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.PhotoSize
import app.schema.QueryType

/**
 * sizeProfilePhotoS feeds the sizeS: size(size:) alias inside BusinessShortFragment. It therefore
 * decides which photo rendition the response carries.
 */
class BusinessProfileWatcherQuery(
    val businessId: String,
    val sizeProfilePhotoS: PhotoSize
) : n4.a1_2<BusinessProfileWatcherQuery.BusinessData> {
    override fun a(): n4.a_2<BusinessData> = cacheOptions
    override fun b(): String = "040050105debd959edf53d48152de0d26dc7ce194c6804f586965f7049086132"
    override fun c(): String = queryText()

    /**
     * Both variables are always written.
     */
    override fun d(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        // Each writer.name call must come right before its value so the JSON object stays
        // well-formed. The order follows the variable declaration in queryText.
        writer.name("businessId")
        n4.b_2.a.b(writer, customScalarAdapters, businessId)
        writer.name("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, sizeProfilePhotoS)
    }

    override fun e(): n4.r_2 = responseFields

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as BusinessProfileWatcherQuery

        if (businessId != other.businessId) return false
        if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false

        return true
    }

    override fun hashCode(): Int {
        var result = businessId.hashCode()
        result = 31 * result + sizeProfilePhotoS.hashCode()
        return result
    }

    override fun name(): String {
        return "BusinessProfileWatcher"
    }

    override fun toString(): String {
        return "BusinessProfileWatcherQuery(businessId=$businessId, sizeProfilePhotoS=$sizeProfilePhotoS)"
    }

    /**
     * business is null when the response returns no business, and the hash is then 0.
     */
    class BusinessData(
        public val business: Business?
    ) : n4.a1_2.a_2 {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as BusinessData

            if (business != other.business) return false

            return true
        }

        override fun hashCode(): Int {
            return business?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(business=$business)"
        }
    }

    /**
     * The required typename is compared alongside the fragment, so the same fragment data under a
     * different __typename is unequal.
     */
    class Business(
        public val typename: String,
        public val businessProfileFragment: BusinessProfileFragment
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as Business

            if (typename != other.typename) return false
            if (businessProfileFragment != other.businessProfileFragment) return false

            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + businessProfileFragment.hashCode()
            return result
        }

        override fun toString(): String {
            return "Business(__typename=$typename, businessProfileFragment=$businessProfileFragment)"
        }
    }

    companion object {
        /**
         * BusinessProfileFragment spreads BusinessShortFragment, which spreads PhotoFragment. All
         * three fragment definitions must stay in the text, because GraphQL requires every spread
         * fragment to be defined.
         */
        fun queryText(): String = "query BusinessProfileWatcher(\$businessId: ID!, \$sizeProfilePhotoS: PhotoSize!) { business(id: \$businessId) { __typename ...BusinessProfileFragment } }  fragment PhotoFragment on Photo { src width height }  fragment BusinessShortFragment on Business { id type name profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } wallet { id } auth { can_manage can_delete } config { sponsor_purchase_spending_limit_min } }  fragment BusinessProfileFragment on Business { __typename ...BusinessShortFragment profile { business_address { address city country postcode } tax name_registered } finance { payable_balance credit_max } }"

        /**
         * Built once when the companion initializes, from BusinessAdapter7, and shared by all
         * instances.
         */
        private val cacheOptions: n4.a_2<BusinessData> =
            n4.b_2.d(BusinessAdapter7, false)

        /**
         * The root field is named data on QueryType.type. Its selections come from
         * BusinessProfileWatcherSelections.root, so they must match the fields requested in
         * queryText.
         */
        private val responseFields: n4.r_2 =
            n4.r_2.a_2("data", QueryType.type)
                .e(BusinessProfileWatcherSelections.root)
                .c()
    }
}
