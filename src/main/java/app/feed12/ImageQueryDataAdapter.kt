/*
 * Reads and writes LocationFeedFragment.Data as three named fields, id, pixelate and sizeS, with
 * sizeS passed through TypedFragmentAdapter14. Method b only delegates to serialize.
 */
package app.feed12

public object ImageQueryDataAdapter : n4.a_2<LocationFeedFragment.Data> {
  /**
   * Each name's position in this list is the branch number matched in a, so reordering it changes
   * which local receives each value.
   */
  private val RESPONSE_NAMES: List<String> = listOf("id", "pixelate", "sizeS")

  public override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: LocationFeedFragment.Data,
  ) {
    serialize(writer, customScalarAdapters, value)
  }

  public override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      LocationFeedFragment.Data {
    var id: String? = null
    var pixelate: String? = null
    var sizeS: LocationFeedFragment.SizeS? = null
    // Stops on any result other than 0 to 2; a repeated name overwrites the earlier value.
    loop@ while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> pixelate = n4.b_2.a.a(reader, customScalarAdapters)
        2 -> sizeS = n4.b_2.c(TypedFragmentAdapter14, true).a(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    // Any field still null here is filled by n4.f_2.a, given that field's name.
    return LocationFeedFragment.Data(
      id = id ?: n4.f_2.a(reader, "id"),
      pixelate = pixelate ?: n4.f_2.a(reader, "pixelate"),
      sizeS = sizeS ?: n4.f_2.a(reader, "sizeS")
    )
  }

  public fun serialize(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: LocationFeedFragment.Data,
  ) {
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)
    writer.p0("pixelate")
    n4.b_2.a.b(writer, customScalarAdapters, value.pixelate)
    writer.p0("sizeS")
    n4.b_2.c(TypedFragmentAdapter14, true).b(writer, customScalarAdapters,
        value.sizeS)
  }
}
