package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.graphql.adapter.CheckPhoneValidityAdapter
import app.graphql.adapter.PhoneInputAdapter
import app.graphql2.CheckPhoneValidityMutation
import app.json.JsonWriter
import app.schema.FieldKeys

/**
 * Request for the "CheckPhoneValidity" operation, with `tel` as its only variable (`String!`).
 */
class CheckPhoneValidityQuery(
    val tel: String
) : TerminalOutcome {
    override fun adapter(): Resolver = adapter

    /**
     * A fixed string shared by every instance, whatever `tel` holds.
     */
    override fun code(): String = "f258028db201ce60c6e1e9ea2580872ac4341d9d57ed0432f7ae441bd4509bbc"

    override fun message(): String = queryText

    override fun serialize(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        // PhoneInputAdapter.writeTel writes `tel`. `withDefaults` is passed through unchanged.
        PhoneInputAdapter.writeTel(writer, this, customScalarAdapters, withDefaults)
    }

    override fun responseFields(): ResponseField = responseFields

    override fun name(): String = "CheckPhoneValidity"

    /**
     * Equality and hashing depend on `tel` alone, so two requests for the same number are
     * interchangeable.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CheckPhoneValidityQuery) return false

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
     * The response is a single Boolean. A non-null Kotlin Boolean means there is no separate
     * absent state here.
     */
    class CheckPhoneValidityData(
        val checkPhoneValidity: Boolean
    ) : TerminalOutcomeKey {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is CheckPhoneValidityData) return false

            return checkPhoneValidity == other.checkPhoneValidity
        }

        override fun hashCode(): Int {
            return checkPhoneValidity.hashCode()
        }

        override fun toString(): String {
            // The label uses the wire field name `check_phone_validity`, not the property name.
            return "Data(check_phone_validity=$checkPhoneValidity)"
        }
    }

    companion object CheckPhoneValidityCompanion {
        private val adapter: Resolver = Adapters.wrap(adapter = CheckPhoneValidityAdapter, false)

        /**
         * Selections come from CheckPhoneValidityMutation and must stay in step with queryText.
         */
        private val responseFields: ResponseField = ResponseField.ResponseFieldBuilder("data", FieldKeys.queryType)
            .selections(CheckPhoneValidityMutation.selections).build()

        val queryText: String =
            "query CheckPhoneValidity(\$tel: String!) { check_phone_validity(tel: \$tel) }"
    }
}
