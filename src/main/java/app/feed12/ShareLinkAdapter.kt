/*
 * Converts UserFragment.ShareLink, which holds a single url, to and from a keyed reader and
 * writer, with b delegating to write.
 */
package app.feed12

object ShareLinkAdapter : n4.a_2<UserFragment.ShareLink> {  private val RESPONSE_KEYS = listOf("url")
          override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): UserFragment.ShareLink {
    var url: String? = null
    loop@while (true) {
      when (reader.a1(RESPONSE_KEYS)) {
        0 -> url = n4.b_2.i.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Unlike data in Range2, url gets no required-field check, so a response without it yields a
    // ShareLink whose url is null.
    return UserFragment.ShareLink(url)
  }
          override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: UserFragment.ShareLink) {
    write(writer, customScalarAdapters, value)
  }
          fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: UserFragment.ShareLink) {
    writer.p0("url")
    n4.b_2.i.b(writer, customScalarAdapters, value.url)
  }
}
