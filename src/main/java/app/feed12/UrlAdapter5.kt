/*
 * Maps Security.Factsheet to and from a single required url string.
 */
package app.feed12

object UrlAdapter5 : n4.a_2<Security.Factsheet> {
  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Security.Factsheet {
    var url: String? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> url = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing url is not left null: n4.f_2.a is called with the name "url", as for the other
    // required fields in this document.
    return Security.Factsheet(
      url = url ?: n4.f_2.a(reader, "url")
    )
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Security.Factsheet) {
    writer.p0("url")
    n4.b_2.a.b(writer, customScalarAdapters, value.url)
  }

  private val RESPONSE_NAMES = listOf("url")
}
