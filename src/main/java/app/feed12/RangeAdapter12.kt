/*
 * Reads and writes a VoucherPropertiesFragment.CoversPhotoM, whose only field is range, and leaves
 * range's contents to GroupDataAdapter wrapped by n4.b_2.d.
 */
package app.feed12

object RangeAdapter12 : n4.a_2<VoucherPropertiesFragment.CoversPhotoM> {
    private val rangeFields = listOf("range")
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): VoucherPropertiesFragment.CoversPhotoM {
        var range: VoucherPropertiesFragment.Range? = null
        loop@ while (true) {
            when (reader.a1(this.rangeFields)) {
                0 -> {
                    // The wrapper is rebuilt on each match; writeRange builds it with the same
                    // arguments, so reading and writing stay symmetric.
                    val adapter = n4.b_2.d(GroupDataAdapter, false)
                    range = adapter.a(reader, customScalarAdapters)
                }
                else -> break@loop
            }
        }
        // Any field other than range ends the loop; if range never appeared, n4.f_2.a is given the
        // reader and the name range before construction.
        val resolvedRange = range
        if (resolvedRange == null) {
            n4.f_2.a(reader, "range")
        }
        return VoucherPropertiesFragment.CoversPhotoM(resolvedRange)
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: VoucherPropertiesFragment.CoversPhotoM) {
        writeRange(writer, customScalarAdapters, value)
    }

    fun writeRange(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: VoucherPropertiesFragment.CoversPhotoM) {
        writer.p0("range")
        n4.b_2.d(GroupDataAdapter, false).b(writer, customScalarAdapters, value.range)
    }
}
