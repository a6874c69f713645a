/*
 * Converts VoucherPropertiesFragment.CoverDataM to and from an object with the keys id, pixelate
 * and sizeCoverM. The read loop fills a nullable local for each index reader.a1 returns and stops
 * on any other result. Then the missing-key handler runs once for each key that is still null, and
 * the value is built from all three. writeValue emits the keys in FIELD_NAMES order.
 */
package app.feed12

object SizeCoverAdapter : n4.a_2<VoucherPropertiesFragment.CoverDataM> {
    private val FIELD_NAMES = listOf("id", "pixelate", "sizeCoverM")
    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: VoucherPropertiesFragment.CoverDataM) =
            writeValue(writer, customScalarAdapters, value)

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): VoucherPropertiesFragment.CoverDataM {
        var id: String? = null
        var pixelate: String? = null
        var sizeCoverM: VoucherPropertiesFragment.SizeCoverM? = null
        loop@ while (true) {
            when (reader.a1(FIELD_NAMES)) {
                0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
                1 -> pixelate = n4.b_2.a.a(reader, customScalarAdapters)
                // sizeCoverM is read through n4.b_2.c wrapped around TypenameAndFragmentAdapter
                // with true, the same pair writeValue uses for its last key.
                2 -> sizeCoverM = n4.b_2.c(TypenameAndFragmentAdapter, true).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        if (id == null) n4.f_2.a(reader, "id")
        if (pixelate == null) n4.f_2.a(reader, "pixelate")
        if (sizeCoverM == null) n4.f_2.a(reader, "sizeCoverM")
        return VoucherPropertiesFragment.CoverDataM(id, pixelate, sizeCoverM)
    }

    fun writeValue(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: VoucherPropertiesFragment.CoverDataM) {
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.p0("pixelate")
        n4.b_2.a.b(writer, customScalarAdapters, value.pixelate)
        writer.p0("sizeCoverM")
        n4.b_2.c(TypenameAndFragmentAdapter, true).b(writer, customScalarAdapters, value.sizeCoverM)
    }
}
