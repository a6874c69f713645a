/*
 * Converts NotificationQuestionShareFragment to and from a single question field. Its nested
 * object is handled by ObjectFragmentAdapter, wrapped through n4.b_2.c. b simply forwards to
 * write.
 */
package app.feed12

object QuestionAdapter9: n4.a_2<NotificationQuestionShareFragment> {
    
    private val RESPONSE_NAMES = listOf("question")

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: NotificationQuestionShareFragment) {
        write(writer, customScalarAdapters, value)
    }

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): NotificationQuestionShareFragment {

        var question: NotificationQuestionShareFragment.Question2? = null

        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                // Here n4.b_2.c receives true, while PageAdapter11 passes false for its nested
                // objects. read and write in this file pass the same flag.
                0 -> question = n4.b_2.c(ObjectFragmentAdapter, true).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // A question that never appeared, or was read as null, is reported through n4.f_2.a.
        if(question == null) {
            n4.f_2.a(reader, "question")
        }

        return NotificationQuestionShareFragment(
            question = question
        )
    }

    fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: NotificationQuestionShareFragment) {

        writer.p0("question")
        n4.b_2.c(ObjectFragmentAdapter, true).b(writer, customScalarAdapters, value.question)
    }
}
