/*
 * Converts FeedExploreAccountSuggestLoadNextQuery.Explore_menu, which carries a single "feed"
 * field. Method a reads that field through RangeInputAdapter2 wrapped by n4.b_2.c with false.
 * Method b delegates to write, which names the field and writes it through the same chain.
 */
package app.graphql.adapter

import app.graphql3.FeedExploreAccountSuggestLoadNextQuery

object FeedAdapter6 : n4.a_2<FeedExploreAccountSuggestLoadNextQuery.Explore_menu> {
  private val RESPONSE_NAMES = listOf(
      "feed"
  )

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      FeedExploreAccountSuggestLoadNextQuery.Explore_menu {
    var feed: FeedExploreAccountSuggestLoadNextQuery.Feed? = null

    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> feed = n4.b_2.c(RangeInputAdapter2, false).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // A feed left null by the loop is replaced with the result of n4.f_2.a(reader, "feed").
    return FeedExploreAccountSuggestLoadNextQuery.Explore_menu(
      feed = feed ?: n4.f_2.a(reader, "feed")
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: FeedExploreAccountSuggestLoadNextQuery.Explore_menu
  ) {
    write(writer, customScalarAdapters, value)
  }

  public fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: FeedExploreAccountSuggestLoadNextQuery.Explore_menu
  ) {
    writer.p0("feed")
    n4.b_2.c(RangeInputAdapter2, false).b(writer, customScalarAdapters, value.feed)
  }
}
