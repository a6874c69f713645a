/*
 * Reads and writes LocationShortFragment.Range1, whose one field "data" is a list of Data1 handled
 * through NamedIdAdapter. Reading and writing build the same n4.b_2 wrapping around that adapter,
 * so the two directions stay in step.
 */
package app.feed12

object DataListAdapter8 : n4.a_2<app.feed12.LocationShortFragment.Range1> {
  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): app.feed12.LocationShortFragment.Range1 {
    var data: List<LocationShortFragment.Data1>? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> data = n4.b_2.a(n4.b_2.d(NamedIdAdapter, false)).a(
            reader,
            customScalarAdapters
          )
        else -> break
      }
    }
    // A missing data field is passed by name to n4.f_2.a before Range1 is built.
    if (data == null) {
      n4.f_2.a(reader, "data")
    }
    return app.feed12.LocationShortFragment.Range1(
      data = data,
    )
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: app.feed12.LocationShortFragment.Range1) {
    writer.p0("data")
    n4.b_2.a(n4.b_2.d(NamedIdAdapter, false)).b(writer, customScalarAdapters, value.data)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "data"
  )
}
