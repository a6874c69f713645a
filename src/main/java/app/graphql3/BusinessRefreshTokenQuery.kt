/*
 * Describes a GraphQL query that looks up one business by id and returns its id and a token that
 * may be null. businessId is the only variable, and d writes it through
 * BusinessIdVariablesAdapter2. a and e hand back values built once in the companion and shared by
 * all instances.
 */
package app.graphql3

import app.coroutine.context.CustomScalarAdapters
import app.graphql.adapter.BusinessFieldAdapter
import app.graphql.adapter.BusinessIdVariablesAdapter2
import app.graphql2.BusinessQuery4
import app.schema.QueryType
import com.apollographql.apollo3.api.json.JsonWriter

class BusinessRefreshTokenQuery(val businessId: String) : n4.a1_2<BusinessRefreshTokenQuery.Data> {
    companion object {
        private val operation: n4.a_2<Data> = n4.b_2.d(BusinessFieldAdapter, false)

        private val responseFields: n4.r_2 = n4.r_2
            .a_2("data", QueryType.type)
            .e(BusinessQuery4.selections)
            .c()
    }

    data class Business(
        val id: kotlin.String,
        val token: kotlin.String?
    )

    /**
     * business is null when the response carries no business for the given id, and Business.token
     * can be null even when business is present.
     */
    data class Data(val business: Business?) : n4.a1_2.a_2

    override fun a(): n4.a_2<Data> = operation

    override fun b(): String =
        "9fb63fd31763ee0437b0c021b0c26492c5e037ba3353a67e2d446f568a5a9659"

    override fun c(): String = QueryText.text

    override fun d(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) {
        BusinessIdVariablesAdapter2.writeVariables(writer, this, customScalarAdapters, withDefaults)
    }

    override fun e(): n4.r_2 = responseFields

    object QueryText {
        val text: String
            get() =
                "query BusinessRefreshToken(${'$'}businessId: ID!) { business(id: ${'$'}businessId) { id token } }"
    }

    /**
     * Identity depends only on businessId, the same value hashCode uses, so the two stay
     * consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BusinessRefreshTokenQuery) return false
        if (businessId != other.businessId) return false
        return true
    }

    override fun hashCode(): Int = businessId.hashCode()

    override fun name(): String = "BusinessRefreshToken"

    override fun toString(): String =
        "BusinessRefreshTokenQuery(businessId=$businessId)"

}
