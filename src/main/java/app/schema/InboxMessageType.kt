/*
 * Holds one shared value, built once from the name "InboxMessage" through n4.u0_2.
 */
package app.schema

class InboxMessageType {
    companion object {
        val type = n4.u0_2.a_2("InboxMessage").a()
    }
}
