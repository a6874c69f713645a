/*
 * Converts QuestionFragment.Photo to and from a keyed response with four fields. b writes them in
 * RESPONSE_NAMES order. a loops over the reader, filling one local per matched index until a
 * non-matching result, then checks all four fields and builds the Photo.
 */
package app.feed12

object PhotoAdapter5 : n4.a_2<QuestionFragment.Photo> {
    private val RESPONSE_NAMES =
        listOf("id", "pixelate", "sizeS", "sizeM")

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: QuestionFragment.Photo) {
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.p0("pixelate")
        n4.b_2.a.b(writer, customScalarAdapters, value.pixelate)
        writer.p0("sizeS")
        // sizeS and sizeM use different element adapters, TypedPayloadAdapter2 and
        // TypedFragmentAdapter19, on both the write and read sides, so each pair must be changed
        // together.
        n4.b_2.c(TypedPayloadAdapter2, true).b(writer, customScalarAdapters, value.sizeS)
        writer.p0("sizeM")
        n4.b_2.c(TypedFragmentAdapter19, true).b(writer, customScalarAdapters, value.sizeM)
    }

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): QuestionFragment.Photo {
        var id: String? = null
        var pixelate: String? = null
        var sizeS: QuestionFragment.SizeS? = null
        var sizeM: QuestionFragment.SizeM? = null

        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
                1 -> pixelate = n4.b_2.a.a(reader, customScalarAdapters)
                2 -> sizeS = n4.b_2.c(TypedPayloadAdapter2, true).a(reader, customScalarAdapters)
                3 -> sizeM = n4.b_2.c(TypedFragmentAdapter19, true).a(reader, customScalarAdapters)
                else -> {
                    if (id == null) {
                        n4.f_2.a(reader, "id")
                    }
                    if (pixelate == null) {
                        n4.f_2.a(reader, "pixelate")
                    }
                    if (sizeS == null) {
                        n4.f_2.a(reader, "sizeS")
                    }
                    if (sizeM == null) {
                        n4.f_2.a(reader, "sizeM")
                    }
                    return QuestionFragment.Photo(
                        id = id,
                        pixelate = pixelate,
                        sizeS = sizeS as QuestionFragment.SizeS,
                        sizeM = sizeM as QuestionFragment.SizeM
                    )
                }
            }
        }
    }
}
