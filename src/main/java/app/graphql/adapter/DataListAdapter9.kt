/*
 * Reads and writes InterstitialAdQuery.Range, whose single "data" field is a list of
 * PixelatedPhotoAdapter elements; a fills it from the reader and b writes it back under the same
 * name.
 */
package app.graphql.adapter

import app.graphql3.InterstitialAdQuery

public object DataListAdapter9 : n4.a_2<InterstitialAdQuery.Range> {
  public override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      InterstitialAdQuery.Range {
    var `data`: List<InterstitialAdQuery.Data1>? = null

    while(true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> `data` = n4.b_2.a(n4.b_2.c(PixelatedPhotoAdapter, false)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // The loop stops on any index other than 0; if data was never set, the field falls back to
    // n4.f_2.a(reader, "data").
    return InterstitialAdQuery.Range(
      `data` = `data` ?: n4.f_2.a(reader, "data")
    )
  }

  public override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: InterstitialAdQuery.Range,
  ) {
    writer.p0("data")
    n4.b_2.a(n4.b_2.c(PixelatedPhotoAdapter, false)).d(writer, customScalarAdapters, value.`data`)
  }

  private val RESPONSE_NAMES: List<String> = listOf("data")
}
