/*
 * Maps the Accounts result of the recent-podcaster load-next query to and from one "range" field.
 * The Range1 value is passed to CursorPageAdapter9 through n4.b_2.d in both a and b.
 */
package app.graphql.adapter

import app.graphql3.FeedHomePodcastRecentPodcasterLoadNextQuery.Accounts
import app.graphql3.FeedHomePodcastRecentPodcasterLoadNextQuery.Range1

internal object RangeWrapperAdapter12 : n4.a_2<Accounts> {
  private val RESPONSE_NAMES = listOf("range")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Accounts {
    var range: Range1? = null
    // a1 yields 0 for "range", and any other result ends the loop; a missing range falls to
    // n4.f_2.a.
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> range = n4.b_2.d(CursorPageAdapter9, false, 1, null).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return Accounts(
      range = range ?: n4.f_2.a(reader, "range")
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: Accounts
  ) {
    with(writer) {
      p0("range")
      n4.b_2.d(CursorPageAdapter9, false, 1, null).b(writer, customScalarAdapters, value.range)
    }
  }
}
