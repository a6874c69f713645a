/*
 * Reads and writes Asset.Profile, whose single website field is optional: absent input leaves it
 * null, because no missing-field check follows the loop.
 */
package app.feed12

object WebsiteAdapter2 : n4.a_2<Asset.Profile> {
    private val fieldNames = listOf("website")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Asset.Profile {
        var website: String? = null
        while (true) {
            when (reader.a1(fieldNames)) {
                0 -> website = n4.b_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }
        return Asset.Profile(
            website = website
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Asset.Profile) {
        // The key is written even when website is null.
        writer.p0("website")
        n4.b_2.i.b(writer, customScalarAdapters, value.website)
    }
}
