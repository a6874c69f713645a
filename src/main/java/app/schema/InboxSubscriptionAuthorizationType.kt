/*
 * Builds the u0_2 named "InboxSubscriptionAuthorization" once, and every getter call returns that
 * same instance.
 */
package app.schema

import app.coroutine.context.u0_2

abstract class InboxSubscriptionAuthorizationType {
    companion object {
        fun getInboxSubscriptionAuthorization(): u0_2 = inboxSubscriptionAuthorization
        

        private val inboxSubscriptionAuthorization : u0_2 = u0_2.a_2("InboxSubscriptionAuthorization")
          .a()
    }
}
