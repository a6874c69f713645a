/*
 * Converts FeedQueryData.Seriese1 to and from __typename, stat_target and an inline series
 * fragment. b writes the two strings, then lets SeriesFieldAdapter write the fragment with no key
 * of its own. a reads the strings, calls reader.m() and reads the fragment from the same reader
 * through SeriesFieldAdapter.fromJson, whatever the typename.
 */
package app.feed12

import app.feed12.FeedQueryData.OnFeedItemSeries


import app.feed12.FeedQueryData.Seriese1
object StatTargetAdapter : n4.a_2<Seriese1> {
  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Seriese1) {
    writer.p0("__typename")
    n4.b_2.a.b(writer,customScalarAdapters, value.__typename)
    writer.p0("stat_target")
    n4.b_2.a.b(writer,customScalarAdapters, value.stat_target)
    SeriesFieldAdapter.toJson(writer,customScalarAdapters, value.onFeedItemSeries)
  }

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):  Seriese1 {

    var typename : String? = null
    var stat_target : String? = null
    var onFeedItemSeries : FeedQueryData.OnFeedItemSeries? = null
    while (true) {
      when(reader.a1(RESPONSE_NAMES)){
        0 -> typename = n4.b_2.a.a(reader,customScalarAdapters)
        1 -> stat_target = n4.b_2.a.a(reader,customScalarAdapters)
        else -> break
      }
    }

    // the fragment is read from the same object again
    reader.m()
    onFeedItemSeries = SeriesFieldAdapter.fromJson(reader, customScalarAdapters)

    // n4.f_2.a is reached only after SeriesFieldAdapter.fromJson has returned.
    if(typename == null){
      n4.f_2.a(reader,"__typename")
    }
    if(stat_target == null){
      n4.f_2.a(reader,"stat_target")
    }

    return Seriese1(typename,stat_target,onFeedItemSeries)
  }

  private val RESPONSE_NAMES = listOf(
      *arrayOf("__typename", "stat_target")
  )
}
