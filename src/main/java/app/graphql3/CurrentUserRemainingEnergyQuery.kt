/*
 * Describes a GraphQL query that takes no variables and asks for the current user's id, remaining
 * energy and energy subscription. The overrides supply the name, the hash id, the document and a
 * root field built from CurrentUserEnergyQuery's selections. The companion adapter decodes the
 * reply into the nested Data, Currentuser and Energy_subscription classes, which follow the
 * document's field nesting.
 */
package app.graphql3

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TerminalOutcome
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.obj
import app.graphql.adapter.CurrentUserAdapter2
import app.graphql2.CurrentUserEnergyQuery
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.FieldKeys
import app.schema.InvestEnergySubscriptionStatus
import java.util.Calendar

class CurrentUserRemainingEnergyQuery : TerminalOutcome {
    override fun name(): String {
        return "CurrentUserRemainingEnergy"
    }

    // Hash identifying the operation document
    override fun id(): String {
        return "bfd3e7771aaa8e7aa0e508179985d4240f9f8621830d32d2b5874d762b7133ae"
    }

    override fun queryDocument(): String {
        return Companion.document()
    }

    /**
     * No variables are declared, so nothing is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    }

    override fun responseAdapter(): Resolver<*> {
        return adapter
    }

    override fun rootField(): ResponseField {
        return responseFields
    }

    /**
     * Instances hold no state, so equality depends only on the runtime class, and hashCode returns
     * the class hash to match.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other.javaClass == CurrentUserRemainingEnergyQuery::class.java
    }

    override fun hashCode(): Int {
        return CurrentUserRemainingEnergyQuery::class.hashCode()
    }

    /**
     * currentuser, remaining_energy and energy_subscription are nullable, so callers must handle
     * each one being absent; id is non-null whenever a user is present.
     */
    data class Currentuser(val id: String, val remaining_energy: Int?, val energy_subscription: Energy_subscription?)

    data class Data(val currentuser: Currentuser?) : TerminalOutcome.Data

    data class Energy_subscription(val id: String, val status: InvestEnergySubscriptionStatus, val renew_time: Calendar)

    companion object {
        private val adapter: Resolver<*> = CurrentUserAdapter2.obj()

        private val responseFields: ResponseField = ResponseField.ResponseFieldBuilder("data", FieldKeys.queryType).selections(CurrentUserEnergyQuery.INSTANCE.selections).build()

        fun document(): String {
            return "query CurrentUserRemainingEnergy { currentuser { id remaining_energy energy_subscription { id status renew_time } } }"
        }
    }
}
