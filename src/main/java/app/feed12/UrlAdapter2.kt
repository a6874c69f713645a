/*
 * Reads and writes Security.Chart, whose only field is url, using n4.b_2.a in both directions.
 * Reading stops at the first result other than 0.
 */
package app.feed12

object UrlAdapter2 : n4.a_2<Security.Chart> {
  private val RESPONSE_NAMES: List<String> = listOf("url")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Security.Chart {
    var url: String? = null
    while(true) {
      when(reader.a1(RESPONSE_NAMES)) {
        0 -> url = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    if (url == null) {
      n4.f_2.a(reader, "url")
    }
    return Security.Chart(
      url = url
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: Security.Chart
  ) {
    writer.p0("url")
    n4.b_2.a.b(writer, customScalarAdapters, value.url)
  }
}
