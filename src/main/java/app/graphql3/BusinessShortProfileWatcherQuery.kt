/*
 * Describes a GraphQL query that fetches one business by id with its short-profile fields. The
 * overrides a through e return, in turn, ADAPTER, OPERATION_ID, document(), the variable writing
 * through BusinessPhotoWriter, and RESPONSE_FIELDS. Instances therefore differ only in businessId
 * and sizeProfilePhotoS. The response is read into Data, which holds a nullable Business made of
 * its __typename and a BusinessShortFragment.
 */
package app.graphql3

import app.coroutine.context.CustomScalarAdapters
import app.feed12.BusinessShortFragment
import app.graphql.adapter.BusinessPhotoWriter
import app.graphql.adapter.BusinessWrapperAdapter
import app.graphql2.BusinessQuery5
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.QueryType
import app.schema.PhotoSize

class BusinessShortProfileWatcherQuery(
    businessId: String,
    sizeProfilePhotoS: PhotoSize
) : n4.a1_2<BusinessShortProfileWatcherQuery.Data> {

    override fun a(): n4.a_2<Data> {
        return ADAPTER
    }

    override fun b(): String {
        return OPERATION_ID
    }

    override fun c(): String {
        return document()
    }

    override fun d(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // BusinessPhotoWriter is given this instance and reads businessId and sizeProfilePhotoS
        // from it.
        BusinessPhotoWriter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun e(): n4.r_2 {
        return RESPONSE_FIELDS
    }

    override fun toString(): String {
        return "BusinessShortProfileWatcherQuery(businessId=" + businessId + ", sizeProfilePhotoS=" + sizeProfilePhotoS + ")"
    }

    override fun hashCode(): Int {
        // Example: businessId "a" (hash 97) gives 31*97 = 3007 plus the hash of sizeProfilePhotoS.
        var result = businessId.hashCode()
        result = 31 * result + (sizeProfilePhotoS.hashCode())
        return result
    }

    /**
     * businessId is compared with equals, and sizeProfilePhotoS by reference (===).
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BusinessShortProfileWatcherQuery) {
            return false
        }
        if (businessId != other.businessId) {
            return false
        }
        return sizeProfilePhotoS === other.sizeProfilePhotoS
    }

    override fun name(): String {
        return "BusinessShortProfileWatcher"
    }

    /**
     * The constructor parameters are not properties themselves; they are copied here. The methods
     * above read these properties, which are set by the time any method can be called.
     */
    val businessId: String = businessId

    val sizeProfilePhotoS: PhotoSize = sizeProfilePhotoS

    /**
     * Keeps __typename beside the fragment, matching the "__typename ...BusinessShortFragment"
     * selection in the document.
     */
    data class Business(
        val __typename: String,
        val businessShortFragment: BusinessShortFragment
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Business) {
                return false
            }
            if (__typename != other.__typename) {
                return false
            }
            if (businessShortFragment != other.businessShortFragment) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (businessShortFragment.hashCode())
            return result
        }
    }

    /**
     * business is null when business(id:) yields null, and hashCode is then 0.
     */
    data class Data(
        val business: Business?
    ) : n4.a1_2.a_2 {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Data) {
                return false
            }
            if (business != other.business) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = business?.hashCode() ?: 0
            return result
        }
    }

    companion object {
        const val OPERATION_ID: String = "ca732b0729e2f4c8ce45c64bbd4e54ade28992b2a3aca9a00698b98682a7d4d3"

        /**
         * Built once from BusinessWrapperAdapter and returned by a() for every instance.
         */
        val ADAPTER: n4.a_2<Data> = n4.b_2.d(BusinessWrapperAdapter, false)

        val RESPONSE_FIELDS: n4.r_2 = n4.r_2.a_2("data", QueryType.type)
            .e(BusinessQuery5.businessSelections)
            .c()

        fun document(): String {
            // $sizeProfilePhotoS is used only for the profile photo's sizeS alias inside
            // BusinessShortFragment. That fragment also reads the wallet id, two auth flags and
            // config.sponsor_purchase_spending_limit_min.
            return "query BusinessShortProfileWatcher(\$businessId: ID!, \$sizeProfilePhotoS: PhotoSize!) { business(id: \$businessId) { __typename ...BusinessShortFragment } }  fragment PhotoFragment on Photo { src width height }  fragment BusinessShortFragment on Business { id type name profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } wallet { id } auth { can_manage can_delete } config { sponsor_purchase_spending_limit_min } }"
        }
    }

}
