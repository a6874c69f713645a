/*
 * Defines the InvestFollowSecurityAcknowledge mutation. It sends one id and reads back the
 * acknowledged record with its acknowledgement time and the user's remaining unacknowledged count.
 * An instance's identity rests on id alone, which equals, hashCode and toString all use. The
 * companion object supplies the shared document, operation id, response adapter and root field.
 * IdInputAdapter2 writes the single variable, and InvestFollowSecurityAcknowledgeAdapter builds
 * the nested Data, Invest_follow_security_acknowledge and User objects from the reply.
 */
package app.graphql3

import app.graphql.adapter.IdInputAdapter2
import app.graphql.adapter.InvestFollowSecurityAcknowledgeAdapter
import app.schema.MutationType
import java.util.Calendar
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.d
import app.coroutine.context.r0_2
import app.coroutine.context.r_2
import r4.h_2

@Suppress(
    "UNCHECKED_CAST",
    "EXPERIMENTAL_API_USAGE",
    "EXPERIMENTAL_UNSIGNED_LITERALS",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "LocalVariableName",
    "RemoveExplicitTypeArguments",
    "NestedLambdaShadowedImplicitParameter",
    "PropertyName",
    "RemoveRedundantQualifierName",
    "RedundantVisibilityModifier",
    "RedundantUnitReturnType",
    "RemoveEmptyParenthesesFromLambdaCall",
    "PropertyName",
    "unused",
    "RemoveExplicitTypeArguments",
    "NestedLambdaShadowedImplicitParameter",
    "ObjectPropertyName",
    "ClassName",
    "SpellCheckingInspection"
)
class InvestFollowSecurityAcknowledgeMutation(
    val id: String
) : r0_2<InvestFollowSecurityAcknowledgeMutation.Data> {
    // Adapter that reads the response data
    override fun a(): a_2<Data> = dataAdapter

    // Operation id
    override fun b(): String = OPERATION_ID

    /**
     * The GraphQL document represented by this operation
     */
    override fun c(): String = OperationDocument.getDocument()

    // Writes the operation variables
    override fun d(writer: h_2, customScalarAdapters: a0_2,
            withDefaultValues: Boolean) {
        // IdInputAdapter2 receives the whole mutation to read id from. The variable it writes must
        // match the $id name declared in getDocument.
        IdInputAdapter2.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    // Root field of the response
    override fun e(): r_2 = rootField

    override fun toString(): String = "InvestFollowSecurityAcknowledgeMutation(id=$id)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is InvestFollowSecurityAcknowledgeMutation) return false
      if (id != other.id) return false
      return true
    }

    /**
     * Uses id only, which matches equals comparing id alone.
     */
    override fun hashCode(): Int = id.hashCode()

    override fun name(): String = OPERATION_NAME


    /**
     * The field is nullable, so a reply carrying null here still yields a Data, and callers must
     * check it before use.
     */
    data class Data(
        val invest_follow_security_acknowledge: Invest_follow_security_acknowledge?
    ) : r0_2.a_2

    /**
     * Mirrors the selection "id acknowledged_time user { … }". acknowledged_time may be absent and
     * is carried as a Calendar, while user is always required.
     */
    data class Invest_follow_security_acknowledge(
        val id: String,
        /**
         * The acknowledged datetime
         */
        val acknowledged_time: Calendar?,
        val user: User
    )

    /**
     * The unacknowledged count is nullable, so a missing count arrives as null, not as zero.
     */
    data class User(
        val id: String,
        val invest_follow_security_unacknowledged_count: Int?
    )

    companion object OperationDocument {
        private val dataAdapter: a_2<Data> = InvestFollowSecurityAcknowledgeAdapter.d()

        /**
         * Built once from the app.graphql2 selections on the mutation type. These selections and
         * getDocument must ask for the same fields.
         */
        private val rootField: r_2 = r_2.a_2("data", MutationType.type)
            .e(app.graphql2.InvestFollowSecurityAcknowledgeMutation.INSTANCE.selections)
            .c()

        const val OPERATION_ID: String = "e20c72b08f2f32a252fe8f39a4a252e715e3e84741065052dd8906b4e14401b7"

        const val OPERATION_NAME: String = "InvestFollowSecurityAcknowledge"

        /**
         * The nested data classes above mirror these field names one for one. Adding or removing a
         * field here needs the matching property change there.
         */
        fun getDocument(): String = "" +
                "mutation InvestFollowSecurityAcknowledge(${'$'}id: ID!) { invest_follow_security_acknowledge(id: ${'$'}id) { id acknowledged_time user { id invest_follow_security_unacknowledged_count } } }"
    }
}
