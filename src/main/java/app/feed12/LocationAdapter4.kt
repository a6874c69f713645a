/*
 * Reads and writes VoucherContentFragment.Data: id and name are required strings, while coordinate
 * is optional and handed to LocationAdapter3 through a wrapped adapter.
 */
package app.feed12

object LocationAdapter4 : n4.a_2<VoucherContentFragment.Data> {
    private val fieldNames = listOf("id", "name", "coordinate")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): VoucherContentFragment.Data {
        var id: String? = null
        var name: String? = null
        var coordinate: VoucherContentFragment.Coordinate? = null
        while (true) {
            when (reader.a1(fieldNames)) {
                0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
                1 -> name = n4.b_2.a.a(reader, customScalarAdapters)
                // Only index 2 fills coordinate. When the field is absent it stays null, and with
                // no missing-field check it reaches Data unchanged.
                2 -> coordinate = n4.b_2.b(n4.b_2.d(LocationAdapter3, false, 1, null)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only id and name are checked here, so a null in either one that reaches its cast below
        // throws.
        if (id == null) n4.f_2.a(reader, "id")
        if (name == null) n4.f_2.a(reader, "name")
        return VoucherContentFragment.Data(
            id = id as String,
            name = name as String,
            coordinate = coordinate
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: VoucherContentFragment.Data) {
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.p0("name")
        n4.b_2.a.b(writer, customScalarAdapters, value.name)
        // The coordinate key is written even when the value is null.
        writer.p0("coordinate")
        n4.b_2.b(n4.b_2.d(LocationAdapter3, false, 1, null)).b(writer, customScalarAdapters, value.coordinate)
    }
}
