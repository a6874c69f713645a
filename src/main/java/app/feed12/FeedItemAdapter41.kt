/*
 * Maps Invest_security1 as a "__typename" string plus a fragment. Method a reads the name in a
 * loop, calls reader.m(), then hands the rest to ArticleListAdapter. Method b writes the name and
 * then the fragment in that same order.
 */
package app.feed12


object FeedItemAdapter41 : n4.a_2<FeedQueryData.Invest_security1> {
  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      FeedQueryData.Invest_security1 {
    var __typename: String? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    reader.m()
    val investSecurityFeedFragment = ArticleListAdapter.a(reader, customScalarAdapters)

    // This is checked after the fragment read, so ArticleListAdapter runs even when __typename is
    // absent.
    if (__typename == null) {
      n4.f_2.a(reader, "__typename")
    }

    return FeedQueryData.Invest_security1(
        __typename,
        investSecurityFeedFragment
        )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: FeedQueryData.Invest_security1
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    // The fragment gets no writer.p0 key of its own and follows "__typename", matching the order
    // in which a reads it.
    ArticleListAdapter.b(writer, customScalarAdapters, value.investSecurityFeedFragment)
  }

  private val RESPONSE_NAMES = listOf("__typename")
}
