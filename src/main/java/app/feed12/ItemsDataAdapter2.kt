/*
 * Reads and writes QuestionAuthorFragment.Range as an object with one data key holding a list of
 * QuestionAuthorFragment.Data. Each element is handled by TypenameFieldAdapter3 through the chain
 * in both methods.
 */
package app.feed12


object ItemsDataAdapter2 : n4.a_2<QuestionAuthorFragment.Range> {
    private val RESPONSE_NAMES: List<String> = listOf("data")

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: QuestionAuthorFragment.Range,
    ) = writeValue(writer, customScalarAdapters, value)

    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2,
    ): QuestionAuthorFragment.Range {
        var data: List<QuestionAuthorFragment.Data>? = null

        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> data = n4.b_2.a(n4.b_2.c(TypenameFieldAdapter3, true)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Unlike the optional keys in nearby adapters, data is checked: n4.f_2.a is given the key
        // name when the loop read no data entry.
        if (data == null) n4.f_2.a(reader, "data")

        return QuestionAuthorFragment.Range(data)
    }

    fun writeValue(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: QuestionAuthorFragment.Range) {
        writer.p0("data")
        n4.b_2.a(n4.b_2.c(TypenameFieldAdapter3, true)).d(writer, customScalarAdapters, value.data)
    }
}
