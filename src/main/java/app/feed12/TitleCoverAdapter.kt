/*
 * Converts SeriesNotification.Profile2 to and from a required "title" and an optional "cover". On
 * both read and write, the cover goes through PhotoPixelateAdapter wrapped first by n4.b_2.c and
 * then by n4.b_2.b.
 */
package app.feed12

public object TitleCoverAdapter : n4.a_2<SeriesNotification.Profile2> {
  private val RESPONSE_NAMES: List<String> = listOf("title", "cover")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): SeriesNotification.Profile2 {
    var _title: String? = null
    var _cover: SeriesNotification.Cover? = null
    do {
      val __typename = reader.a1(RESPONSE_NAMES)
      when (__typename) {
        0 -> _title = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> _cover = n4.b_2.b(n4.b_2.c(PhotoPixelateAdapter)).a(reader, customScalarAdapters)
        else -> break
      }
    } while (true)
    // Only title falls back to n4.f_2.a, so a missing cover leaves null in the result.
    return SeriesNotification.Profile2(
      title = _title ?: n4.f_2.a(reader, "title"),
      cover = _cover
    )
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: SeriesNotification.Profile2) {
    writer.p0("title")
    n4.b_2.a.b(writer, customScalarAdapters, value.title)
    writer.p0("cover")
    n4.b_2.b(n4.b_2.c(PhotoPixelateAdapter)).b(writer, customScalarAdapters, value.cover)
  }
}
