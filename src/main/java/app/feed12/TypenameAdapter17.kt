package app.feed12

object TypenameAdapter17 : n4.a_2<NotificationQuestionQuarantineFragment.Question> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2
    ): NotificationQuestionQuarantineFragment.Question {
        var __typename: String? = null
        // Declared without a value so it is assigned exactly once, after the __typename loop.
        val questionNotificationFragment: QuestionNotificationFragment

        // Only index 0 ("__typename") is handled; any other result ends the scan.
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Read the same object again from its start for the fragment fields
        reader.m()
        questionNotificationFragment = CollectionItemAdapter.a(reader, customScalarAdapters)

        // If no __typename was read, the value comes from n4.f_2.a with the field name.
        return NotificationQuestionQuarantineFragment.Question(
            __typename = __typename ?: n4.f_2.a(reader, "__typename"),
            questionNotificationFragment = questionNotificationFragment
        )
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: NotificationQuestionQuarantineFragment.Question
    ) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        // The fragment fields follow "__typename" in the same object, without a p0 call of their
        // own.
        CollectionItemAdapter.b(writer, customScalarAdapters, value.questionNotificationFragment)

    }
}
