/*
 * Maps InboxSubscriptionActionMutation.InboxSubscriptionActionData to and from one
 * "inbox_subscription_action" field. Its InboxSubscriptionActionResult value is handled by
 * TypedFragmentAdapter2, wrapped through n4.b_2.c with true in both directions. Reading loops
 * until reader.a1 returns something other than 0, then builds the data object.
 */
package app.graphql.adapter

import app.graphql3.InboxSubscriptionActionMutation

internal object InboxSubscriptionActionAdapter :
    n4.a_2<InboxSubscriptionActionMutation.InboxSubscriptionActionData> {
  private val RESPONSE_NAMES = listOf("inbox_subscription_action")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      InboxSubscriptionActionMutation.InboxSubscriptionActionData {
    var inboxSubscriptionAction: InboxSubscriptionActionMutation.InboxSubscriptionActionResult? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> inboxSubscriptionAction =
            n4.b_2.c(TypedFragmentAdapter2, true).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the field never appeared, the value comes from n4.f_2.a, called with the reader and the
    // full field name "inbox_subscription_action".
    return InboxSubscriptionActionMutation.InboxSubscriptionActionData(
      inboxSubscriptionAction = inboxSubscriptionAction ?:
          n4.f_2.a(reader, "inbox_subscription_action"),
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: InboxSubscriptionActionMutation.InboxSubscriptionActionData
  ) {
    writer.p0("inbox_subscription_action")
    n4.b_2.c(TypedFragmentAdapter2, true).b(writer, customScalarAdapters,
        value.inboxSubscriptionAction)
  }
}
