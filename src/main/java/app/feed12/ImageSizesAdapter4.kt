/*
 * Converts QuestionAuthorFragment.Photo, all four of whose fields are required. id and pixelate
 * share the n4.b_2.a adapter. sizeS and sizeM go through PageTypenameAdapter and
 * TypedHolderAdapter, each wrapped by n4.b_2.c(..., true), identically in a() and b().
 */
package app.feed12

object ImageSizesAdapter4 : n4.a_2<QuestionAuthorFragment.Photo> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "pixelate",
        "sizeS",
        "sizeM",
    )

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): QuestionAuthorFragment.Photo {
        var id: String? = null
        var pixelate: String? = null
        var sizeS: QuestionAuthorFragment.SizeS? = null
        var sizeM: QuestionAuthorFragment.SizeM? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
                1 -> pixelate = n4.b_2.a.a(reader, customScalarAdapters)
                // The wrapped result is cast to QuestionAuthorFragment.SizeS?, so if the wrapper
                // yields any other non-null type, the cast throws ClassCastException. The sizeM
                // branch has the same cast.
                2 -> sizeS = n4.b_2.c(PageTypenameAdapter, true).a(reader, customScalarAdapters) as QuestionAuthorFragment.SizeS?
                3 -> sizeM = n4.b_2.c(TypedHolderAdapter, true).a(reader, customScalarAdapters) as QuestionAuthorFragment.SizeM?
                else -> break
            }
        }
        // Every field is required, so any field never met goes to n4.f_2.a with its name. For
        // example, if index 3 never came up, the call is n4.f_2.a(reader, "sizeM").
        return QuestionAuthorFragment.Photo(
            id = id ?: n4.f_2.a(reader, "id"),
            pixelate = pixelate ?: n4.f_2.a(reader, "pixelate"),
            sizeS = sizeS ?: n4.f_2.a(reader, "sizeS"),
            sizeM = sizeM ?: n4.f_2.a(reader, "sizeM"),
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: QuestionAuthorFragment.Photo) {
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.p0("pixelate")
        n4.b_2.a.b(writer, customScalarAdapters, value.pixelate)
        writer.p0("sizeS")
        // The write side repeats the exact n4.b_2.c(..., true) wrapping used in a(), which keeps
        // the two directions paired.
        n4.b_2.c(PageTypenameAdapter, true).b(writer, customScalarAdapters, value.sizeS)
        writer.p0("sizeM")
        n4.b_2.c(TypedHolderAdapter, true).b(writer, customScalarAdapters, value.sizeM)
    }
}
