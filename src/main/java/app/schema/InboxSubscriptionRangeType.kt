/*
 * Builds one u0_2 from "InboxSubscriptionRange" and shares it through the companion.
 */
package app.schema

import app.coroutine.context.u0_2

abstract class InboxSubscriptionRangeType {
  companion object {
    val type: u0_2 = u0_2.a_2("InboxSubscriptionRange").a()
  }
}
