/*
 * Describes one GraphQL query that fetches a single business by id with one profile photo size.
 * The companion creates the resolver, the response field and the query text once for all
 * instances, and the instance methods only return them. businessId and sizeProfilePhotoS are the
 * per-request values, and BusinessWriter writes them out. The answer is parsed into Data, which
 * holds an optional Business pairing the reported type name with a BusinessFragment; the query and
 * both result classes compare by value.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.feed12.BusinessFragment
import app.graphql.adapter.BusinessAdapter5
import app.graphql.adapter.BusinessWriter
import app.graphql2.BusinessQuery2
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.FieldKeys
import app.schema.PhotoSize

class BusinessNewQuery(
    val businessId: String,
    val sizeProfilePhotoS: PhotoSize
) : TerminalOutcome {
    companion object {
        /**
         * The resolver for this [BusinessNewQuery] TerminalOutcome.
         */
        private val resolver: Resolver<*> = Adapters.wrap(BusinessAdapter5)

        /**
         * The ResponseField for the outcome of this TerminalOutcome.
         */
        private val responseField: ResponseField =
            ResponseField.ResponseFieldBuilder("data", FieldKeys.queryType)
            .selections(BusinessQuery2.INSTANCE.rootSelections)
            .build()

        /**
         * The only variable used inside the fragments is sizeProfilePhotoS, in
         * BusinessShortFragment, which BusinessFragment spreads in; the photo size therefore
         * reaches the response only through that nested fragment.
         */
        fun query(): String = "query BusinessNew(\$businessId: ID!, \$sizeProfilePhotoS: PhotoSize!) { business(id: \$businessId) { __typename ...BusinessFragment } }  fragment PhotoFragment on Photo { src width height }  fragment BusinessShortFragment on Business { id type name profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } wallet { id } auth { can_manage can_delete } config { sponsor_purchase_spending_limit_min } }  fragment BusinessFragment on Business { __typename ...BusinessShortFragment id auth { can_manage } finance { payable_balance credit_max } config { sponsor_purchase_amount_min } coupon_remaining }"

    }

    /**
     * business may be null; hashCode then returns 0, and any two Data objects with a null business
     * are equal.
     */
    class Data(
        val business: BusinessNewQuery.Business?
    ) : TerminalOutcome.Key {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BusinessNewQuery.Data) return false
            if (business != other.business) return false
            return true
        }

        override fun hashCode(): Int = business?.hashCode() ?: 0

        override fun toString(): String = "Data(business=$business)"
    }
    
    /**
     * The type name and the fragment both take part in equals and hashCode, so two Business values
     * with equal fragments but a different __typename are not equal.
     */
    class Business(
        val __typename: String,
        val businessFragment: BusinessFragment
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BusinessNewQuery.Business) return false
            if (__typename != other.__typename) return false
            if (businessFragment != other.businessFragment) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + businessFragment.hashCode()
            return result
        }

        override fun toString(): String = "Business(__typename=$__typename, businessFragment=$businessFragment)"
    }
    
    /**
     * Returns the [Resolver] for this [TerminalOutcome].
     */
    override fun resolver(): Resolver<*> = resolver

    override fun id(): String = "9dbccbf23c8dfaf1360971f6b228b2f9904ea5b7a8355df6b2b270a40927f71e"

    override fun document(): String = Companion.query()

    /**
     * Hands this whole object to BusinessWriter, which reads businessId and sizeProfilePhotoS
     * itself; the other two arguments are passed on unchanged.
     */
    override fun serializeVariables(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        BusinessWriter.write(jsonWriter, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * Returns the [ResponseField] for the outcome of this [TerminalOutcome].
     */
    override fun responseField(): ResponseField = responseField

    /**
     * Uses the same two fields, in the same order, as hashCode. For example, two queries for the
     * same business but different photo sizes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BusinessNewQuery) return false
        if (businessId != other.businessId) return false
        if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
        return true
    }

    override fun hashCode(): Int {
        var result = businessId.hashCode()
        result = 31 * result + sizeProfilePhotoS.hashCode()
        return result
    }

    /**
     * Returns the name of this TerminalOutcome.
     */
    override fun name(): String = "BusinessNew"

    override fun toString(): String = "BusinessNewQuery(businessId=$businessId, sizeProfilePhotoS=$sizeProfilePhotoS)"
}
