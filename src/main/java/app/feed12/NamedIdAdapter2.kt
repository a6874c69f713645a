/*
 * Converts AgencyPageBusinessFragment.Business to and from its id and name keys, reading them in a
 * loop keyed by RESPONSE_NAMES and writing both through toJson, which b calls.
 */
package app.feed12

object NamedIdAdapter2 : n4.a_2<AgencyPageBusinessFragment.Business> {

    private val RESPONSE_NAMES = listOf(
        "id",
        "name"
    )

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): AgencyPageBusinessFragment.Business {
        var id: String? = null
        var name: String? = null

        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
                1 -> name = n4.b_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only id has a fallback through n4.f_2.a; name has none, so a name absent from the input
        // stays null in the result.
        return AgencyPageBusinessFragment.Business(
            id = id ?: n4.f_2.a(reader, "id"),
            name = name,
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: AgencyPageBusinessFragment.Business) {
        toJson(writer, customScalarAdapters, value)
    }

    override fun toJson(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: AgencyPageBusinessFragment.Business) {
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)

        // The name key is written on every call, whatever value.name holds.
        writer.p0("name")
        n4.b_2.i.b(writer, customScalarAdapters, value.name)
    }
}
