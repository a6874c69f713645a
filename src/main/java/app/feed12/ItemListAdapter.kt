/*
 * Reads and writes VoucherUnitFragment.Cart, whose required id is a string and whose items list is
 * handled by CartLineAdapter wrapped through n4.b_2.d and n4.b_2.a.
 */
package app.feed12

object ItemListAdapter : n4.a_2<VoucherUnitFragment.Cart> {
    private val fieldNames = listOf("id", "items")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): VoucherUnitFragment.Cart {
        var id: String? = null
        var items: List<VoucherUnitFragment.Item>? = null
        while (true) {
            when (reader.a1(fieldNames)) {
                0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
                // The same wrapped CartLineAdapter expression appears again in b, so a change to
                // how items are wrapped must be made in both places.
                1 -> items = n4.b_2.a(n4.b_2.d(CartLineAdapter, false, 1, null)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        if (id == null) n4.f_2.a(reader, "id")
        // Both fields are required, and a null that reaches either cast below throws.
        if (items == null) n4.f_2.a(reader, "items")
        return VoucherUnitFragment.Cart(
            id = id as String,
            items = items as List<VoucherUnitFragment.Item>
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: VoucherUnitFragment.Cart) {
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.p0("items")
        n4.b_2.a(n4.b_2.d(CartLineAdapter, false, 1, null)).d(writer, customScalarAdapters, value.items)
    }
}
