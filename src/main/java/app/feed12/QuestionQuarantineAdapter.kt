/*
 * Reads and writes the question-quarantine variant of NotificationItem. Reading scans for
 * __typename, rewinds, then lets QuestionAdapter7 parse the same object into the fragment.
 */
package app.feed12

object QuestionQuarantineAdapter : n4.a_2<NotificationItem.OnNotificationQuestionQuarantine> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2,
            value: NotificationItem.OnNotificationQuestionQuarantine) {
        writeQuestionQuarantine(writer, customScalarAdapters, value)
    }

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
            NotificationItem.OnNotificationQuestionQuarantine {
        var typename: String? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Go back to the start of the object so the fragment adapter can read it as well.
        reader.m()
        // This second pass relies on the rewind above; without it QuestionAdapter7 would begin
        // where the typename scan stopped.
        val questionQuarantineFragment = QuestionAdapter7.a(reader, customScalarAdapters)
        // If no __typename was seen, the result of n4.f_2.a(reader, "__typename") is used instead.
        return NotificationItem.OnNotificationQuestionQuarantine(
            __typename = typename ?: n4.f_2.a(reader, "__typename"),
            notificationQuestionQuarantineFragment = questionQuarantineFragment
        )
    }

    fun writeQuestionQuarantine(writer: r4.h_2, customScalarAdapters: n4.a0_2,
            value: NotificationItem.OnNotificationQuestionQuarantine) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        // No field name precedes the fragment output, matching the read side, which parses the
        // fragment from the same object as __typename.
        QuestionAdapter7.write(writer, customScalarAdapters,
        value.notificationQuestionQuarantineFragment)
    }
}
