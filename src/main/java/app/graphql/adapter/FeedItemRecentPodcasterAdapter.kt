/*
 * Reads and writes FeedHomePodcastRecentPodcasterLoadNextQuery.OtherData, starting from a typename
 * the caller supplies. It does not override a and b, so callers must use read and write and
 * provide that typename. Reading may replace the typename from the reader, and it fills
 * onFeedItemRecentPodcaster through AccountsAdapter2 only when n4.l_2.b accepts the typename.
 */
package app.graphql.adapter

import app.graphql3.FeedHomePodcastRecentPodcasterLoadNextQuery

object FeedItemRecentPodcasterAdapter {
  private val RESPONSE_NAMES = listOf(
      "__typename"
  )

  public fun read(
    reader: r4.f_2,
    customScalarAdapters: n4.a0_2,
    typename: String
  ): FeedHomePodcastRecentPodcasterLoadNextQuery.OtherData {
    var typename = typename

    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // checkNotNull throws IllegalStateException with "__typename was not found" when typename is
    // null at this point.
    val typename_ = checkNotNull(typename) { "__typename was not found" }
    var onFeedItemRecentPodcaster: FeedHomePodcastRecentPodcasterLoadNextQuery.OnFeedItemRecentPodcaster? = null
    // When this check returns false, reader.m() is not called, AccountsAdapter2 never sees the
    // reader, and onFeedItemRecentPodcaster stays null.
    if (n4.l_2.b(n4.l_2.e("FeedItemRecentPodcaster"), customScalarAdapters.c,
        typename_, customScalarAdapters.d, null)) {
      reader.m()
      onFeedItemRecentPodcaster = AccountsAdapter2.a(reader, customScalarAdapters)
    }
    return FeedHomePodcastRecentPodcasterLoadNextQuery.OtherData(
      __typename = typename_,
      onFeedItemRecentPodcaster = onFeedItemRecentPodcaster
    )
  }

  public fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: FeedHomePodcastRecentPodcasterLoadNextQuery.OtherData
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    // A null onFeedItemRecentPodcaster is skipped, so in that case only __typename is written.
    value.onFeedItemRecentPodcaster?.let {
      AccountsAdapter2.write(writer, customScalarAdapters, it)
    }
  }
}
