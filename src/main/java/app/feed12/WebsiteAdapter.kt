/*
 * Reads and writes Security.Profile, which holds one website value handled through n4.b_2.i. No
 * missing-field check follows the read loop, so a profile read without a website field gets null.
 */
package app.feed12

object WebsiteAdapter : n4.a_2<Security.Profile> {
    private val fieldNames: List<String>

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Security.Profile) {
        this.write(writer, customScalarAdapters, value)
    }

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Security.Profile {
        var website: String? = null
        while (reader.a1(this.fieldNames) == 0) {
            website = n4.b_2.i.a(reader, customScalarAdapters)
        }

        return Security.Profile(website)
    }

    fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Security.Profile) {
        writer.p0("website")
        // The key written here matches the only entry in fieldNames, so a can read this output
        // back.
        n4.b_2.i.b(writer, customScalarAdapters, value.website)
    }

    init {
        this.fieldNames = listOf("website")
    }
}
