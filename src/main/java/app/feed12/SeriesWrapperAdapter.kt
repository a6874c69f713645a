/*
 * Maps NotificationQuarantinedSeriesFragment to and from its single series field.
 * SeriesFragmentAdapter handles that field inside n4.b_2.c, with the flag set to true on both the
 * read and the write side.
 */
package app.feed12

object SeriesWrapperAdapter : n4.a_2<NotificationQuarantinedSeriesFragment> {
  private val RESPONSE_NAMES = listOf("series" )

  override fun a(reader: r4.f_2,
      customScalarAdapters: n4.a0_2):
      NotificationQuarantinedSeriesFragment {
    var series :NotificationQuarantinedSeriesFragment.Series? = null

    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> series = n4.b_2.c(SeriesFragmentAdapter, true).a(reader, customScalarAdapters)
        else -> break
      }
    }

    if (series == null) {
      // reports the missing field and does not return
      n4.f_2.a(reader, "series")
    }

    return NotificationQuarantinedSeriesFragment(
        series = series
    )
  }

  /**
   * The series key is emitted before the nested value, matching the single name the read side
   * lists.
   */
  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: NotificationQuarantinedSeriesFragment) {
    writer.p0("series")
    n4.b_2.c(SeriesFragmentAdapter, true).b(writer, customScalarAdapters, value.series)
  }
}
