/*
 * Holds the one variable of the GraphQL query named "CheckPhoneValidity", a phone number string,
 * and expects a single Boolean back. The overrides return companion values that are built once and
 * shared by every instance: an adapter, a fixed identifier string, the query text and a
 * response-field tree. Variables are written by PhoneInputAdapter.writeTel, and Data holds the
 * Boolean result with value equality.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.graphql.adapter.CheckPhoneValidityAdapter
import app.graphql.adapter.PhoneInputAdapter
import app.graphql2.CheckPhoneValidityMutation
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.QueryType

/**
 * tel is non-null to match `$tel: String!` in the query text.
 */
class CheckPhoneValidityQuery(
    val tel: String
) : n4.a1_2<CheckPhoneValidityQuery.Data> {
    override fun a(): n4.a_2<Data> = adapter

    override fun b(): String = "f258028db201ce60c6e1e9ea2580872ac4341d9d57ed0432f7ae441bd4509bbc"

    override fun c(): String = queryText

    override fun d(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        // Passes this instance to PhoneInputAdapter.writeTel, which reads tel, and passes
        // withDefaults through unchanged.
        PhoneInputAdapter.writeTel(writer, this, customScalarAdapters, withDefaults)
    }

    override fun e(): n4.r_2 = responseFields

    override fun name(): String = "CheckPhoneValidity"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CheckPhoneValidityQuery) return false

        // tel is the only property, so equality and hashCode both depend on it alone.
        if (tel != other.tel) return false

        return true
    }

    override fun hashCode(): Int {
        return tel.hashCode()
    }

    override fun toString(): String {
        return "CheckPhoneValidityQuery(tel=$tel)"
    }

    /**
     * The parsed response, holding the Boolean returned by check_phone_validity.
     */
    class Data(
        val checkPhoneValidity: Boolean
    ) : n4.a1_2.a_2 {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is Data) return false

            return checkPhoneValidity == other.checkPhoneValidity
        }

        override fun hashCode(): Int {
            return checkPhoneValidity.hashCode()
        }

        override fun toString(): String {
            return "Data(check_phone_validity=$checkPhoneValidity)"
        }
    }

    companion object CheckPhoneValidityCompanion {
        private val adapter: n4.a_2<Data> = n4.b_2.d(CheckPhoneValidityAdapter, false)

        /**
         * Takes its child selections from CheckPhoneValidityMutation.INSTANCE.selections under a
         * root named "data".
         */
        private val responseFields: n4.r_2 = n4.r_2.a_2("data", QueryType.type)
            .e(CheckPhoneValidityMutation.INSTANCE.selections).c()

        val queryText: String =
            "query CheckPhoneValidity(\$tel: String!) { check_phone_validity(tel: \$tel) }"
    }
}
