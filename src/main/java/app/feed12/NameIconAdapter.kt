/*
 * Reads and writes an ExploreMenuFragment: a fills fields by their index in RESPONSE_NAMES until
 * an index outside the list, and b writes id, name and icon back in that same order.
 */
package app.feed12

object NameIconAdapter : n4.a_2<ExploreMenuFragment> {
  private val RESPONSE_NAMES = listOf("id", "name", "icon")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): ExploreMenuFragment {
    var id: String? = null
    var name: String? = null
    var icon: String? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> name = n4.b_2.a.a(reader, customScalarAdapters)
        2 -> icon = n4.b_2.i.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only id and name are checked after the loop, while icon is not, so it may stay null.
    if (id == null) n4.f_2.a(reader, "id")
    if (name == null) n4.f_2.a(reader, "name")
    return ExploreMenuFragment(
      id = id,
      name = name,
      icon = icon
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: ExploreMenuFragment
  ) {
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)
    writer.p0("name")
    n4.b_2.a.b(writer, customScalarAdapters, value.name)
    writer.p0("icon")
    n4.b_2.i.b(writer, customScalarAdapters, value.icon)
  }
}
