package app.feed12

object PhotoHolderAdapter : n4.a_2<Profile2> {
    private val RESPONSE_NAMES = listOf<String>("photo")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
        Profile2 {
        // photo is optional: it stays null when absent and raises no missing-field error.
        var photo: PhotoFragment? = null
        while(true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> photo =
                    n4.b_2.b(n4.b_2.d(PhotoAdapter8, false, 1, null)).a(reader,
                    customScalarAdapters)
                else -> break
            }
        }
        return Profile2(
            photo = photo
        )
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: Profile2
    ) {
        // The key is written even when photo is null, using the same wrapping as the read side.
        writer.p0("photo")
        n4.b_2.b(n4.b_2.d(PhotoAdapter8, false, 1, null)).b(writer,
                customScalarAdapters, value.photo)
    }
}
