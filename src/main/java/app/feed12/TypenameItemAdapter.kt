/*
 * Converts an article block's Creator. __typename is read by name, and PageOrUserAdapter3 supplies
 * the account short fragment from the same reader.
 */
package app.feed12

object TypenameItemAdapter : n4.a_2<ArticleBlocksFragment.Creator> {
  private val FIELD_NAMES: List<String> = listOf("__typename")

  public override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      ArticleBlocksFragment.Creator {
    var typename: String? = null
    loop@ while (true) {
      when (reader.a1(FIELD_NAMES)) {
        0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // This keeps the same order as the other typename adapters: finish the named-field loop, call
    // reader.m(), then let PageOrUserAdapter3 read.
    reader.m()
    val accountShortFragment = PageOrUserAdapter3.a(reader, customScalarAdapters)
    if (typename == null) {
      n4.f_2.a(reader, "__typename")
    }

    return ArticleBlocksFragment.Creator(
      __typename = typename,
      accountShortFragment = accountShortFragment
    )
  }

  // Interface entry point; delegates to [write].
  public override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: ArticleBlocksFragment.Creator,
  ) {
    write(writer, customScalarAdapters, value)
  }

  public fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: ArticleBlocksFragment.Creator,
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    // PageOrUserAdapter3.toJson appends its output after __typename, with no field name written
    // for it.
    PageOrUserAdapter3.toJson(writer, customScalarAdapters, value.accountShortFragment)
  }
}
