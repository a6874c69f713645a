/*
 * Converts NotificationQuestionShareFragment.Question2 to and from JSON as a __typename value plus
 * questionNotificationFragment, which comes from CollectionItemAdapter. The read side first loops
 * for __typename and then calls reader.m() before passing the reader to CollectionItemAdapter.
 * toJson writes __typename and then the fragment on the same writer. b delegates to toJson.
 */
package app.feed12

object ObjectFragmentAdapter : n4.a_2<NotificationQuestionShareFragment.Question2> {

    private val RESPONSE_NAMES = listOf("__typename")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): NotificationQuestionShareFragment.Question2 {
        var typename: String? = null

        // Any result other than 0 ends the loop, and a repeated __typename keeps its last value.
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // the fragment reads the same object again from its start
        reader.m()
        val questionNotificationFragment = CollectionItemAdapter.a(reader, customScalarAdapters)

        // A __typename the loop never read comes from n4.f_2.a, called after the fragment has been
        // parsed.
        return NotificationQuestionShareFragment.Question2(
            __typename = typename ?: n4.f_2.a(reader, "__typename"),
            questionNotificationFragment = questionNotificationFragment,
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: NotificationQuestionShareFragment.Question2) {
        toJson(writer, customScalarAdapters, value)
    }

    override fun toJson(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: NotificationQuestionShareFragment.Question2) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)

        // The fragment adds no key of its own; its output follows __typename on the same writer.
        CollectionItemAdapter.toJson(writer, customScalarAdapters, value.questionNotificationFragment)
    }
}
