/*
 * Maps OnFeedItemPopularTopPick to and from a single "feed" entry. Method a reads it through
 * RangeAdapter5, and b writes it under the same key, with the same wrapping so both directions
 * agree.
 */
package app.feed12

import app.feed12.FeedQueryData.Feed1
import app.feed12.FeedQueryData.OnFeedItemPopularTopPick

object FeedAdapter3 : n4.a_2<OnFeedItemPopularTopPick> {
  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      OnFeedItemPopularTopPick {
    var feed: Feed1? = null
    while (true) {
      // Result 0 is the index of "feed" in RESPONSE_NAMES, and any other result ends the loop.
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> feed = n4.b_2.c(RangeAdapter5, false).a(reader, customScalarAdapters)
        else -> break
      }
    }

    if (feed == null) {
      n4.f_2.a(reader, "feed")
    }

    return OnFeedItemPopularTopPick(
        feed
        )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: OnFeedItemPopularTopPick
  ) {
    writer.p0("feed")
    n4.b_2.c(RangeAdapter5, false).b(writer, customScalarAdapters, value.feed)
  }

  private val RESPONSE_NAMES = listOf("feed")
}
