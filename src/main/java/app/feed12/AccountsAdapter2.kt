/*
 * Reads and writes FeedQueryData.OnFeedItemRecentPodcaster, whose only field is accounts. Reading
 * and writing both wrap RangeAdapter16 with the same n4.b_2.d call, so the nested value goes
 * through one adapter shape in both directions.
 */
package app.feed12

object AccountsAdapter2 : n4.a_2<FeedQueryData.OnFeedItemRecentPodcaster> {
  private val RESPONSE_NAMES = listOf("accounts")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): FeedQueryData.OnFeedItemRecentPodcaster {
    var accounts: FeedQueryData.Accounts1? = null

    // The loop keeps reading while a1 returns 0. A repeated accounts entry overwrites the earlier
    // one, and any other return value ends the loop.
    while (reader.a1(RESPONSE_NAMES) == 0) {
      accounts = n4.b_2.d(RangeAdapter16, false, 1, null).a(reader, customScalarAdapters)
    }

    if (accounts == null) {
      n4.f_2.a(reader, "accounts")
    }

    return FeedQueryData.OnFeedItemRecentPodcaster(
      accounts = accounts,
    )
  }

  // Untyped entry point; delegates to toJson
  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FeedQueryData.OnFeedItemRecentPodcaster) {
    toJson(writer, customScalarAdapters, value as FeedQueryData.OnFeedItemRecentPodcaster)
  }

  override fun toJson(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FeedQueryData.OnFeedItemRecentPodcaster) {
    writer.p0("accounts")
    n4.b_2.d(RangeAdapter16, false, 1, null).b(writer, customScalarAdapters, value.accounts)
  }
}
