/*
 * Maps FeedQueryData.Range1 and its "data" list of FeedItemWrapperAdapter3 items, using the same
 * nested wrapper on read and write.
 */
package app.feed12

object ListResponseAdapter : n4.a_2<FeedQueryData.Range1> {
  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): FeedQueryData.Range1 {
    var data: List<FeedQueryData.Data1?>? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        // Here n4.b_2.c gets true, unlike the false passed for NamedIconAdapter2 in
        // ItemsDataAdapter. Method b passes true as well, so the two calls must change together.
        0 -> data =
            n4.b_2.a(n4.b_2.b(n4.b_2.c(FeedItemWrapperAdapter3, true))).a(reader,
                customScalarAdapters)
        else -> break
      }
    }

    if (data == null) {
      n4.f_2.a(reader, "data")
    }

    return FeedQueryData.Range1(
      data
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: FeedQueryData.Range1
  ) {
    writer.p0("data")
    n4.b_2.a(n4.b_2.b(n4.b_2.c(FeedItemWrapperAdapter3, true))).b(writer, customScalarAdapters, value.data)
  }

  private val RESPONSE_NAMES = listOf("data")
}
