/*
 * Reads and writes SeriesData, whose one "series" field is a TypenameFragment handled by
 * TypedFragmentAdapter2 wrapped as n4.b_2.c(..., true).
 */
package app.feed12

import app.query.SeriesData
import app.query.TypenameFragment

object SeriesAdapter : n4.a_2<SeriesData> {
  private val FIELD_NAMES = listOf<String>(
    "series"
  )

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): SeriesData {
    var series: TypenameFragment? = null

    while(true) {
      when (reader.a1(FIELD_NAMES)) {
        0 -> series = n4.b_2.c(TypedFragmentAdapter2, true).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // If "series" never appears, n4.f_2.a(reader, "series") supplies the value.
    return SeriesData(
      series = series ?: n4.f_2.a(reader, "series")
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: SeriesData,
  ) {
    writer.p0("series")
    n4.b_2.c(TypedFragmentAdapter2, true).b(writer,
        customScalarAdapters, value.series)
  }
}
