/*
 * Reads and writes ArticleInvestFragment.FinancialsETFFinancials, starting from a type name the
 * caller already has. onFinancialsStock is filled only when the l_2 test passes for
 * "FinancialsStock", while onFinancialsETF is filled on every read. Writing emits __typename, then
 * the stock part if present, then the ETF part.
 */
package app.feed12

object FinancialsStockAdapter {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  fun fromJson(
    reader: r4.f_2,
    customScalarAdapters: n4.a0_2,
    typename: String,
  ): ArticleInvestFragment.FinancialsETFFinancials {
    var typename: String? = typename
    while (reader.a1(RESPONSE_NAMES) == 0) {
      typename = n4.b_2.a.a(reader, customScalarAdapters)
    }
    // The parameter is non-null, so this fails only if the loop read a null name.
    if (typename == null) throw IllegalStateException("__typename was not found")
    val onFinancialsStock = if (n4.l_2.b(
        n4.l_2.e("FinancialsStock"),
        customScalarAdapters.c,
        typename,
        customScalarAdapters.d,
        null,
      )
    ) {
      reader.m()
      PreviousCloseAdapter2.resolve(reader, customScalarAdapters)
    } else null
    // No type test guards this block, so reader.m() and PreviousCloseAdapter run on every call,
    // even after the stock branch has run.
    val onFinancialsETF = run {
      reader.m()
      PreviousCloseAdapter.resolve(reader, customScalarAdapters)
    }
    return ArticleInvestFragment.FinancialsETFFinancials(
      __typename = typename,
      onFinancialsStock = onFinancialsStock,
      onFinancialsETF = onFinancialsETF,
    )
  }

  fun toJson(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: ArticleInvestFragment.FinancialsETFFinancials,
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    if (value.onFinancialsStock != null) {
      PreviousCloseAdapter2.writeValue(writer, customScalarAdapters, value.onFinancialsStock)
    }
    PreviousCloseAdapter.write(writer, customScalarAdapters, value.onFinancialsETF)
  }
}
