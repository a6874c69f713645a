/*
 * Converts PageAccountWithCoverFragment.Profile to and from its "about" and "cover" entries.
 * Reading accepts the names in any order and writes each into a local variable, and writing emits
 * them in list order. Both directions build the cover adapter from PixelateSettingsAdapter in the
 * same way, so a change to one side needs the same change to the other.
 */
package app.feed12

/**
 * Both fields of PageAccountWithCoverFragment.Profile are optional.
 */
object AboutCoverAdapter : n4.a_2<PageAccountWithCoverFragment.Profile> {
    private val RESPONSE_NAMES = listOf("about", "cover")

    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2
    ): PageAccountWithCoverFragment.Profile {
        var about: String? = null
        var cover: PageAccountWithCoverFragment.Cover? = null

        // Branch 0 reads about and branch 1 reads cover, matching positions in RESPONSE_NAMES. A
        // name that appears twice keeps the last value read, and any other result ends the loop.
        loop@ while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> about = n4.b_2.i.a(reader, customScalarAdapters)
                1 -> cover = n4.b_2.b(n4.b_2.d(PixelateSettingsAdapter, false, 1, null)).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return PageAccountWithCoverFragment.Profile(
            about = about,
            cover = cover,
        )
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: PageAccountWithCoverFragment.Profile
    ) {
        writer.p0("about")
        n4.b_2.i.b(writer, customScalarAdapters, value.about)
        writer.p0("cover")
        n4.b_2.b(n4.b_2.d(PixelateSettingsAdapter, false, 1, null)).b(writer, customScalarAdapters, value.cover)
    }
}
