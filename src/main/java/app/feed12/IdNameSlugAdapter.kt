/*
 * Reads and writes LocationCategoryFragment as three String fields, id, name and slug, each
 * through n4.b_2.a. The read loop fills each field by the index that reader.a1 returns for its
 * position in RESPONSE_NAMES, so the fields may arrive in any order. A field that is still null
 * afterwards is passed by name to n4.f_2.a.
 */
package app.feed12

object IdNameSlugAdapter : n4.a_2<LocationCategoryFragment> {
  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): LocationCategoryFragment {
    var id: String? = null
    var name: String? = null
    var slug: String? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> name = n4.b_2.a.a(reader, customScalarAdapters)
        2 -> slug = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    if (id == null) {
      n4.f_2.a(reader, "id")
    }
    if (name == null) {
      n4.f_2.a(reader, "name")
    }
    if (slug == null) {
      n4.f_2.a(reader, "slug")
    }
    return LocationCategoryFragment(
      id = id,
      name = name,
      slug = slug,
    )
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: LocationCategoryFragment) {
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)
    writer.p0("name")
    n4.b_2.a.b(writer, customScalarAdapters, value.name)
    writer.p0("slug")
    n4.b_2.a.b(writer, customScalarAdapters, value.slug)
  }

  /**
   * The order of this list sets the indexes 0 to 2 that the read loop matches on.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "name",
    "slug",
  )
}
