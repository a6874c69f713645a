/*
 * Converts InboxSubscriptionWatcherQuery.Data to and from its inbox_subscription field. Methods a
 * and b both pass the value to TypedNodeAdapter11, wrapped by n4.b_2.c with a second argument of
 * true.
 */
package app.graphql.adapter

import app.graphql3.InboxSubscriptionWatcherQuery

/**
 * An adapter for the [InboxSubscriptionWatcherQuery.Data] object.
 */
object InboxSubscriptionDataAdapter : n4.a_2<InboxSubscriptionWatcherQuery.Data> {
  private val RESPONSE_NAMES = listOf("inbox_subscription")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): InboxSubscriptionWatcherQuery.Data {
    var _inboxSubscription: InboxSubscriptionWatcherQuery.Inbox_subscription? = null

    loop@ while (true) {
      @Suppress("NON_EXHAUSTIVE_WHEN") when (reader.a1(RESPONSE_NAMES)) {
        0 -> _inboxSubscription = n4.b_2.c(TypedNodeAdapter11, true).a(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // If inbox_subscription was not matched, the local is null and n4.f_2.a is called with the
    // reader and that name to provide the value.
    return InboxSubscriptionWatcherQuery.Data(
        inboxSubscription = _inboxSubscription ?: n4.f_2.a(reader,"inbox_subscription")
    )
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: InboxSubscriptionWatcherQuery.Data) {
    writer.p0("inbox_subscription")
    n4.b_2.c(TypedNodeAdapter11, true).b(writer, customScalarAdapters, value.inboxSubscription)
  }
}
