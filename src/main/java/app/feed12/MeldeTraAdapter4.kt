package app.feed12

object MeldeTraAdapter4 : n4.a_2<IapProductMeldeTraOneTimeFragment> {
    /**
     * Positions 0..2 here must match the branches of the when below.
     */
    private val fieldNames = listOf("id", "qualify_extend", "pricing")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): IapProductMeldeTraOneTimeFragment {
        var id: String? = null
        var meldeTra: Int? = null
        var pricing: IapProductMeldeTraOneTimeFragment.Pricing? = null
        while (true) {
            when (reader.a1(fieldNames)) {
                0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
                // The `as Int` cast below throws if meldeTra is still null, so an absent
                // value never becomes 0.
                1 -> meldeTra = n4.b_2.b.a(reader, customScalarAdapters)
                2 -> pricing = n4.b_2.d(PriceAdapter2, false, 1, null).a(reader, customScalarAdapters)
                else -> break
            }
        }
        if (id == null) n4.f_2.a(reader, "id")
        if (meldeTra == null) n4.f_2.a(reader, "qualify_extend")
        // All three fields are required. pricing is passed on without a cast, while id and
        // meldeTra are cast.
        if (pricing == null) n4.f_2.a(reader, "pricing")
        return IapProductMeldeTraOneTimeFragment(
            id = id as String,
            meldeTra = meldeTra as Int,
            pricing = pricing
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: IapProductMeldeTraOneTimeFragment) {
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.p0("qualify_extend")
        n4.b_2.b.b(writer, customScalarAdapters, value.meldeTra)
        writer.p0("pricing")
        n4.b_2.d(PriceAdapter2, false, 1, null).b(writer, customScalarAdapters, value.pricing)
    }
}
