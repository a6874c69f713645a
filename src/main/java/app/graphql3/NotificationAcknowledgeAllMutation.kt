/*
 * Describes a GraphQL mutation named NotificationAcknowledgeAll that takes no variables and asks
 * only for the notification_acknowledge_all boolean. Its accessors return values held once in the
 * companion object: an adapter built from NotificationAcknowledgeAllDataAdapter and a response
 * field rooted at "data" on Columns.mutationType, which takes its selections from
 * app.graphql2.NotificationAcknowledgeAllMutation.
 */
package app.graphql3

import app.graphql.adapter.NotificationAcknowledgeAllDataAdapter
import app.schema.Columns

class NotificationAcknowledgeAllMutation : n4.r0_2<NotificationAcknowledgeAllMutation.Data> {
    override fun a(): n4.a_2<Data> = adapter

    override fun b(): String = "34ba0bcb20aed7b52ac5dbf0b65c04f07da84940b739226bf4779e56af8f913a"

    override fun c(): String = QueryDocument.document()

    override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
        // The mutation has no variables to write.
    }

    override fun e(): n4.r_2 = responseField

    /**
     * The class has no state, so any two instances are equal, and hashCode uses the class to stay
     * consistent with that.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == NotificationAcknowledgeAllMutation::class

    override fun hashCode(): Int = NotificationAcknowledgeAllMutation::class.hashCode()

    override fun name(): String = "NotificationAcknowledgeAll"

    data class Data(val notification_acknowledge_all: Boolean) : n4.r0_2.a_2

    object QueryDocument {
        fun document(): String {
            return "mutation NotificationAcknowledgeAll { notification_acknowledge_all }"
        }
    }

    companion object {
        private val adapter: n4.a_2<Data> = n4.b_2.d(NotificationAcknowledgeAllDataAdapter, false)
        
        private val responseField: n4.r_2 = n4.r_2.a_2("data", Columns.mutationType)
            .e(app.graphql2.NotificationAcknowledgeAllMutation.instance.selections)
            .c()
    }
}
