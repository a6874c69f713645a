/*
 * Reads and writes LocationShortFragment.Data1 as an object with "id" and "name" fields, both
 * handled by the n4.b_2.a adapter. a dispatches on the index a1 returns for RESPONSE_NAMES, and
 * writeNamedId writes both keys in list order.
 */
package app.feed12

object NamedIdAdapter : n4.a_2<LocationShortFragment.Data1> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "name")

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: LocationShortFragment.Data1
    ) {
        writeNamedId(writer, customScalarAdapters, value)
    }

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): LocationShortFragment.Data1 {
        var id: String? = null
        var name: String? = null

        while (true) {
            // Index 0 fills id and index 1 fills name, so the keys may come in either order and a
            // duplicate replaces the earlier value; any other result finishes the read.
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
                1 -> name = n4.b_2.a.a(reader, customScalarAdapters)
                else -> {
                    // Each field still null is passed by name to n4.f_2.a before the Data1 is
                    // built.
                    if (id == null) {
                        n4.f_2.a(reader, "id")
                    }

                    if (name == null) {
                        n4.f_2.a(reader, "name")
                    }

                    return LocationShortFragment.Data1(
                        id = id,
                        name = name
                    )
                }
            }
        }
    }

    fun writeNamedId(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: LocationShortFragment.Data1
    ) {
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.p0("name")
        n4.b_2.a.b(writer, customScalarAdapters, value.name)
    }
}
