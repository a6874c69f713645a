/*
 * Converts between reader/writer values and FeedArticleEngagedQuery.Data, which holds a feed and a
 * personalization_user. a reads fields until a1 returns a value with no branch. It passes feed to
 * RangeHolderAdapter3 and personalization_user to RankArticleCategoriesAdapter2. b writes the same
 * two fields in list order with the same adapter chains.
 */
package app.graphql.adapter

import app.graphql3.FeedArticleEngagedQuery.Feed
import app.graphql3.FeedArticleEngagedQuery.Personalization_user
import app.graphql3.FeedArticleEngagedQuery
import app.graphql3.FeedArticleEngagedQuery.Data

object FeedAdapter2 : n4.a_2<Data> {
  private val RESPONSE_NAMES = listOf(
    "feed",
    "personalization_user"
  )

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Data {
    var feed: Feed? = null
    var personalizationUser: FeedArticleEngagedQuery.Personalization_user? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> feed = n4.b_2.d(RangeHolderAdapter3, false, 1, null).a(reader, customScalarAdapters)
        // Unlike feed, this chain has an extra n4.b_2.b wrapper and no fallback below, so
        // personalization_user may stay null in the built Data.
        1 -> personalizationUser =
            n4.b_2.b(n4.b_2.d(RankArticleCategoriesAdapter2, false, 1, null)).a(reader,
                customScalarAdapters)
        else -> break
      }
    }
    // If "feed" arrives more than once, the last value read wins, because each branch overwrites
    // its variable.
    return Data(
      feed = feed ?: n4.f_2.a(reader, "feed"),
      personalization_user = personalizationUser
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: Data
  ) {
    writer.p0("feed")
    n4.b_2.d(RangeHolderAdapter3, false, 1, null).b(writer, customScalarAdapters, value.feed)
    writer.p0("personalization_user")
    n4.b_2.b(n4.b_2.d(RankArticleCategoriesAdapter2, false, 1, null)).b(writer,
        customScalarAdapters, value.personalization_user)
  }
}
