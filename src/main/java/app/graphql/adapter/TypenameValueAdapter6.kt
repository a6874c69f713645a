/*
 * Reads and writes DiamondTransfersDiamondUsageQuery.PremiumArticlePremium, starting from a
 * typename the caller passes to read. It has no a or b overrides. Method read may replace that
 * typename from the reader, calls reader.m() and reads onPremiumArticle with ArticleRefAdapter.
 * Method write emits __typename and then ArticleRefAdapter.toJson on the same writer.
 */
package app.graphql.adapter

import app.graphql3.DiamondTransfersDiamondUsageQuery

object TypenameValueAdapter6 {
  private val RESPONSE_NAMES = listOf(
      "__typename"
  )

  public fun read(
    reader: r4.f_2,
    customScalarAdapters: n4.a0_2,
    typename: String
  ): DiamondTransfersDiamondUsageQuery.PremiumArticlePremium {
    var typename = typename

    // The loop starts from the caller's typename, and each 0 from reader.a1 replaces it with the
    // value read.
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    reader.m()
    // Unlike FeedItemRecentPodcasterAdapter, nothing checks the typename first, so the nested
    // object is always read here.
    val onPremiumArticle = ArticleRefAdapter.a(reader, customScalarAdapters)
    return DiamondTransfersDiamondUsageQuery.PremiumArticlePremium(
      __typename = typename ?: n4.f_2.a(reader, "__typename"),
      onPremiumArticle = onPremiumArticle
    )
  }

  public fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: DiamondTransfersDiamondUsageQuery.PremiumArticlePremium
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    ArticleRefAdapter.toJson(writer, customScalarAdapters, value.onPremiumArticle)
  }
}
