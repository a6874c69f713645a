/*
 * Reads and writes an Activity2.OnActivitySubscribe, whose single property, question, goes through
 * a nullable adapter built from TypenameDataAdapter.
 */
package app.feed12

object QuestionAdapter8 : n4.a_2<Activity2.OnActivitySubscribe> {
    /**
     * A position in this list is the index that reader.a1 is checked against, so index 0 stands
     * for "question".
     */
    private val RESPONSE_NAMES: List<String> = listOf("question")

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2,
            value: Activity2.OnActivitySubscribe) {
        writeQuestion(writer, customScalarAdapters, value)
    }

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
            Activity2.OnActivitySubscribe {
        var question: Activity2.Question? = null
        // Each index 0 overwrites question, and any other result ends the loop; if "question"
        // never appears, the built value carries null.
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> question = n4.b_2.b(n4.b_2.c(TypenameDataAdapter, true)).a(reader,
                    customScalarAdapters)
                else -> break
            }
        }
        return Activity2.OnActivitySubscribe(
            question = question
        )
    }

    fun writeQuestion(writer: r4.h_2, customScalarAdapters: n4.a0_2,
            value: Activity2.OnActivitySubscribe) {
        writer.p0("question")
        n4.b_2.b(n4.b_2.c(TypenameDataAdapter, true)).b(writer, customScalarAdapters,
                value.question)
    }
}
