package app.feed12

import app.feed12.FeedModels.Range1

object ListResponseAdapter : n4.a_2<FeedItem5.Range> {
  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): FeedItem5.Range {
    var data: List<Node1?>? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        // Elements are nullable, while the list itself is checked below. Keep this chain identical
        // to the one in b.
        0 -> data =
            n4.b_2.a(n4.b_2.c(NodeFragmentAdapter3, true)).a(reader,
                customScalarAdapters)
        else -> break
      }
    }

    if (data == null) {
      n4.f_2.a(reader, "data")
    }

    return FeedItem5.Range(
      data
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: FeedItem5.Range
  ) {
    writer.p0("data")
    n4.b_2.a(n4.b_2.c(NodeFragmentAdapter3, true)).b(writer, customScalarAdapters, value.data)
  }

  private val RESPONSE_NAMES = listOf("data")
}
