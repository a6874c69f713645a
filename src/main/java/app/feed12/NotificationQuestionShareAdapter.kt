/*
 * Reads and writes the NotificationQuestionShare part of a notification, made of its own
 * __typename and a nested question-share fragment handled by QuestionAdapter9.
 */
package app.feed12

object NotificationQuestionShareAdapter: n4.a_2<NotificationItem.OnNotificationQuestionShare> {
    private val RESPONSE_NAMES = listOf("__typename")
    /**
     * Collects only __typename, and any other reader.a1 result ends the loop. Then reader.m() is
     * called and the nested fragment is read for every value. A missing __typename is supplied by
     * n4.f_2.a.
     */
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): NotificationItem.OnNotificationQuestionShare {
        var typename_: String? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> typename_ = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        reader.m()
        val questionShareFragment = QuestionAdapter9.resolve(reader, customScalarAdapters)
        return NotificationItem.OnNotificationQuestionShare(
            __typename = typename_ ?: n4.f_2.a(reader, "__typename"),
            notificationQuestionShareFragment = questionShareFragment
        )
    }

    /**
     * b forwards to accept, so both write entry points produce identical output.
     */
    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: NotificationItem.OnNotificationQuestionShare) {
        accept(writer, customScalarAdapters, value)
    }

    override fun accept(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: NotificationItem.OnNotificationQuestionShare) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        QuestionAdapter9.write(writer, customScalarAdapters, value.notificationQuestionShareFragment)
    }
}
