package app.feed12

/**
 * Reads and writes Asset.Factsheet, whose only field is url.
 */
internal object UrlAdapter6 : n4.a_2<Asset.Factsheet> {
  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Asset.Factsheet {
    var url: String? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> url = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing url reaches n4.f_2.a with the field name before Asset.Factsheet is built.
    if (url == null) {
      n4.f_2.a(reader, "url")
    }
    return Asset.Factsheet(
      url = url,
    )
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Asset.Factsheet) {
    writer.p0("url")
    n4.b_2.a.b(writer, customScalarAdapters, value.url)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "url"
  )
}
