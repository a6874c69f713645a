/*
 * Converts QuestionAuthorFragment.Profile to and from its single photo key. It hands the photo to
 * ImageSizesAdapter4 wrapped by n4.b_2.d and then n4.b_2.b, the same layering ChargeAdapter uses.
 */
package app.feed12

object PhotoHolderAdapter : n4.a_2<QuestionAuthorFragment.Profile> {
    private val RESPONSE_NAMES = listOf<String>("photo")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
        QuestionAuthorFragment.Profile {
        // No required-field check follows the loop, so a missing photo key leaves photo null.
        var photo: QuestionAuthorFragment.Photo? = null
        while(true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> photo =
                    n4.b_2.b(n4.b_2.d(ImageSizesAdapter4, false, 1, null)).a(reader,
                    customScalarAdapters)
                else -> break
            }
        }
        return QuestionAuthorFragment.Profile(
            photo = photo
        )
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: QuestionAuthorFragment.Profile
    ) {
        // The key is written even for a null photo, and that null is passed to the wrapper chain.
        writer.p0("photo")
        n4.b_2.b(n4.b_2.d(ImageSizesAdapter4, false, 1, null)).b(writer,
                customScalarAdapters, value.photo)
    }
}
