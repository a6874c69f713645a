package app.feed12

object InvestSecurityAdapter9 : n4.a_2<InvestSecurityFragment> {
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
        InvestSecurityFragment {
        // __typename is read first and picks the concrete adapter. Any name not matched below goes
        // to the generic adapter.
        val __typename = r4.g_2.a(reader)
        return if (__typename == "InvestSecurityStock") {
            InvestSecurityEtfAdapter.read(reader, customScalarAdapters, __typename) }
        else if (__typename == "InvestSecurityETF") {
            InvestSecurityStockAdapter2.read(reader, customScalarAdapters, __typename) }
        else {
            InvestSecurityAdapter.instance.fromJson(reader, customScalarAdapters, __typename) }
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: InvestSecurityFragment
    ) {
        // Dispatch is by runtime class, and a value of any other subtype throws
        // NoWhenBranchMatchedException.
        when {
            value is InvestSecurityStockInvestSecurity ->
                InvestSecurityEtfAdapter.write(writer, customScalarAdapters, value)
            value is InvestSecurityETFInvestSecurity ->
                InvestSecurityStockAdapter2.write(writer, customScalarAdapters, value)
            value is OtherInvestSecurityFragment ->
                InvestSecurityAdapter.instance.toJson(writer, customScalarAdapters, value)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
