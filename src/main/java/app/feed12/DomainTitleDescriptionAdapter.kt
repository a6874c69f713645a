/*
 * Converts an ExternalLink.Meta to and from its "domain", "title" and "description" fields. a
 * reads the fields into locals in whatever order they arrive, and b writes all three in list
 * order.
 */
package app.feed12

import app.feed12.ExternalLink.Meta

public object DomainTitleDescriptionAdapter : n4.a_2<Meta> {
  private val RESPONSE_NAMES: List<String> = listOf("domain", "title", "description")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Meta {
    var _domain: String? = null
    var _title: String? = null
    var _description: String? = null
    do {
      val __typename = reader.a1(RESPONSE_NAMES)
      when (__typename) {
        0 -> _domain = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> _title = n4.b_2.a.a(reader, customScalarAdapters)
        // Description goes through n4.b_2.i rather than n4.b_2.a and has no fallback below, so a
        // missing description leaves null in the result.
        2 -> _description = n4.b_2.i.a(reader, customScalarAdapters)
        else -> break
      }
    } while (true)
    // Domain and title fall back to n4.f_2.a when absent, and a repeated name keeps the last value
    // read.
    return Meta(
      domain = _domain ?: n4.f_2.a(reader, "domain"),
      title = _title ?: n4.f_2.a(reader, "title"),
      description = _description
    )
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Meta) {
    writer.p0("domain")
    n4.b_2.a.b(writer, customScalarAdapters, value.domain)
    writer.p0("title")
    n4.b_2.a.b(writer, customScalarAdapters, value.title)
    writer.p0("description")
    n4.b_2.i.b(writer, customScalarAdapters, value.description)
  }
}
