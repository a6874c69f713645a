/*
 * Converts a DiamondTransferFragment to and from four fields: id, quantity, anonymous and from. a
 * loops on reader.a1(RESPONSE_NAMES) and stores each value in the variable of the matching
 * RESPONSE_ constant, stopping on any other result. After the loop it checks all four for null, in
 * order, and only then builds the fragment. b writes the same names in the same order, using
 * n4.b_2.a, b and f for the scalars and UserPageAdapter for from.
 */
package app.feed12

object CartItemAdapter : n4.a_2<DiamondTransferFragment> {
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): DiamondTransferFragment {
        var id: String? = null
        var quantity: Int? = null
        var anonymous: Boolean? = null
        var from: DiamondTransferFragment.From? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                RESPONSE_ID -> id = n4.b_2.a.a(reader, customScalarAdapters)
                RESPONSE_QUANTITY -> quantity = n4.b_2.b.a(reader, customScalarAdapters)
                RESPONSE_ANONYMOUS -> anonymous = n4.b_2.f.a(reader, customScalarAdapters)
                RESPONSE_FROM -> from = n4.b_2.c(UserPageAdapter).a(reader, customScalarAdapters)
                else -> break
            }
        }
        if (id == null) n4.f_2.a(reader, "id")
        if (quantity == null) n4.f_2.a(reader, "quantity")
        if (anonymous == null) n4.f_2.a(reader, "anonymous")
        if (from == null) n4.f_2.a(reader, "from")
        return DiamondTransferFragment(id!!, quantity!!, anonymous!!, from!!)
    }

    /**
     * Each RESPONSE_ constant equals the position of its name in this list; for example,
     * RESPONSE_FROM is 3 for "from".
     */
    private val RESPONSE_NAMES = listOf("id", "quantity", "anonymous", "from")
    private const val RESPONSE_ID = 0
    private const val RESPONSE_QUANTITY = 1
    private const val RESPONSE_ANONYMOUS = 2
    private const val RESPONSE_FROM = 3

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: DiamondTransferFragment
    ) {
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.p0("quantity")
        n4.b_2.b.b(writer, customScalarAdapters, value.quantity)
        writer.p0("anonymous")
        n4.b_2.f.b(writer, customScalarAdapters, value.anonymous)
        writer.p0("from")
        n4.b_2.c(UserPageAdapter).b(writer, customScalarAdapters, value.from)
    }
}
