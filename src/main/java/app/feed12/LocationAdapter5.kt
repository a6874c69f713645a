/*
 * Reads and writes SearchLocationItem.OnSearchItemLocationPOI, whose one field, location, goes
 * through TypenameWrapperAdapter22 wrapped by n4.b_2.c with true. a and write use the same
 * wrapping, so both directions match.
 */
package app.feed12


public object LocationAdapter5 : n4.a_2<SearchLocationItem.OnSearchItemLocationPOI> {
  private val RESPONSE_NAMES: List<String> = listOf("location")

  public override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      SearchLocationItem.OnSearchItemLocationPOI {
    var location: SearchLocationItem.Location? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        // A new wrapper adapter is built each time a location key is met, and with a repeated key
        // the last parsed value is kept.
        0 -> location = n4.b_2.c(TypenameWrapperAdapter22, true).a(reader, customScalarAdapters)
        else -> break
      }
    }
    if (location == null) {
      n4.f_2.a(reader, "location")
    }
    return SearchLocationItem.OnSearchItemLocationPOI(location = location)
  }

  public override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: SearchLocationItem.OnSearchItemLocationPOI,
  ) {
    write(writer, customScalarAdapters, value)
  }

  public fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: SearchLocationItem.OnSearchItemLocationPOI,
  ) {
    writer.p0("location")
    n4.b_2.c(TypenameWrapperAdapter22, true).b(writer, customScalarAdapters, value.location)
  }
}
