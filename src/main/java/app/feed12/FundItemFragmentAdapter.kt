/*
 * Reads and writes OtherFundItemFragment. The plain fields __typename, id and default are filled
 * in one pass over the matched response names. Each inline fragment is then read only when the
 * n4.l_2.b test returns true for its type name ("FundItemCard" or "FundItemPromptpay") against the
 * current __typename. toJson follows the same order: it writes the three plain fields first, then
 * each fragment that is non-null.
 */
package app.feed12

object FundItemFragmentAdapter {
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "id",
      "default")

  fun fromJson(
    reader: r4.f_2,
    customScalarAdapters: n4.a0_2,
    typename: String
  ): OtherFundItemFragment {
    // Starts from the caller's typename, so an object with no __typename key still has a value. A
    // __typename key found in the object replaces it.
    var __typename: String = typename
    var id: String? = null
    var default: Boolean? = null
    // Both fragment fields stay null unless their typename test below passes, and neither one is
    // required.
    var onFundItemCard: FundItem.OnFundItemCard? = null
    var onFundItemPromptpay: FundItem.OnFundItemPromptpay? = null
    while(true) {
      when(reader.a1(RESPONSE_NAMES)) {
        0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> id = n4.b_2.a.a(reader, customScalarAdapters)
        2 -> default = n4.b_2.f.a(reader, customScalarAdapters)
        else -> break
      }
    }
    check(__typename != null) {
      "__typename was not found"
    }
    // Inline fragments are read again from the start of the object when the typename matches.
    if (n4.l_2.b(n4.l_2.e("FundItemCard"),
        customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.m()
      onFundItemCard = FragmentTypenameAdapter3.read(reader, customScalarAdapters)
    }
    // The two tests are independent. If both return true, both fragments are read, each after its
    // own reader.m() call.
    if (n4.l_2.b(n4.l_2.e("FundItemPromptpay"),
        customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.m()
      onFundItemPromptpay = FeedStatAdapter.resolve(reader, customScalarAdapters)
    }
    // id and default are checked only after both fragments have been handled, so n4.f_2.a is
    // reached for a missing field only after fragment reading is done.
    if (id == null) {
      n4.f_2.a(reader, "id")
    }
    if (default == null) {
      n4.f_2.a(reader, "default")
    }
    return OtherFundItemFragment(
      __typename = __typename,
      id = id,
      default = default,
      onFundItemCard = onFundItemCard,
      onFundItemPromptpay = onFundItemPromptpay
    )
  }

  fun toJson(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: OtherFundItemFragment
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)
    writer.p0("default")
    n4.b_2.f.b(writer, customScalarAdapters, value.default)
    // Fragment fields are written through the same writer right after the plain fields, with no
    // key of their own. A null fragment writes nothing.
    if (value.onFundItemCard != null) {
      FragmentTypenameAdapter3.accept(writer, customScalarAdapters, value.onFundItemCard)
    }
    if (value.onFundItemPromptpay != null) {
      FeedStatAdapter.writeFields(writer, customScalarAdapters, value.onFundItemPromptpay)
    }
  }
}
