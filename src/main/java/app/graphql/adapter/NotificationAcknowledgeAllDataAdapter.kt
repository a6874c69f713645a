/*
 * Converts NotificationAcknowledgeAllMutation.Data to and from notification_acknowledge_all, a
 * Boolean read and written by n4.b_2.f. The loop in a ends on the first a1 result other than 0.
 */
package app.graphql.adapter

import app.graphql3.NotificationAcknowledgeAllMutation

/**
 * An adapter for the [NotificationAcknowledgeAllMutation.Data] object.
 */
object NotificationAcknowledgeAllDataAdapter : n4.a_2<NotificationAcknowledgeAllMutation.Data> {
  private val RESPONSE_NAMES = listOf("notification_acknowledge_all")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): NotificationAcknowledgeAllMutation.Data {
    var _notificationAcknowledgeAll: Boolean? = null

    loop@ while (true) {
      @Suppress("NON_EXHAUSTIVE_WHEN") when (reader.a1(RESPONSE_NAMES)) {
        0 -> _notificationAcknowledgeAll = n4.b_2.f.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Without a matched field the Boolean is still null, so the value is taken from n4.f_2.a given
    // the reader and "notification_acknowledge_all".
    return NotificationAcknowledgeAllMutation.Data(
        notification_acknowledge_all = _notificationAcknowledgeAll ?: n4.f_2.a(reader,"notification_acknowledge_all")
    )
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: NotificationAcknowledgeAllMutation.Data) {
    writer.p0("notification_acknowledge_all")
    n4.b_2.f.b(writer, customScalarAdapters, value.notification_acknowledge_all)
  }
}
