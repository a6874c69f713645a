/*
 * Reads and writes Asset.Page, which holds an id and a profile that may be null. The profile goes
 * through WebsiteAdapter2 wrapped by n4.b_2.d and n4.b_2.b, built the same way for reading and for
 * writing. When no id was read, n4.f_2.a is called with "id". A missing profile simply stays null.
 */
package app.feed12

import app.feed12.Asset.Profile

object ProfileAdapter4 : n4.a_2<Asset.Page> {
    private val fieldNames: List<String>

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Asset.Page) {
        this.write(writer, customScalarAdapters, value)
    }

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Asset.Page {
        var id: String? = null
        var profile: Profile? = null
        while (true) {
            val fieldIndex = reader.a1(this.fieldNames)
            if (fieldIndex != 0) {
                if (fieldIndex != 1) {
                    break
                }

                // Index 1 is profile, as set by fieldNames. The wrapped adapter is built again on
                // each pass instead of being stored.
                profile = n4.b_2.b(n4.b_2.d(WebsiteAdapter2, false, 1, null)).a(reader, customScalarAdapters)
            } else {
                id = n4.b_2.a.a(reader, customScalarAdapters)
            }
        }

        if (id == null) {
            n4.f_2.a(reader, "id")
        }

        return Asset.Page(id, profile)
    }

    fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Asset.Page) {
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.p0("profile")
        n4.b_2.b(n4.b_2.d(WebsiteAdapter2, false, 1, null)).b(writer, customScalarAdapters, value.profile)
    }

    init {
        this.fieldNames = listOf("id", "profile")
    }
}
