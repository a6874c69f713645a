package app.feed12

object TypedFragmentAdapter19 : n4.a_2<QuestionFragment.SizeM> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: QuestionFragment.SizeM,
    ) = writeValue(writer, customScalarAdapters, value)

    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2,
    ): QuestionFragment.SizeM {
        var typename: String? = null

        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // The photo fragment is read from the same object after the typename loop ends. The
        // typename check runs only after that read.
        reader.m()
        val photoFragment = PhotoAdapter8.a(reader, customScalarAdapters)

        if (typename == null) n4.f_2.a(reader, "__typename")

        return QuestionFragment.SizeM(typename, photoFragment)
    }

    /**
     * The fragment's fields are written into the same object right after typename, not under a
     * key of their own.
     */
    fun writeValue(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: QuestionFragment.SizeM) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        PhotoAdapter8.accept(writer, customScalarAdapters, value.photoFragment)
    }
}
