package app.feed12

object TypedInboxFragmentAdapter : n4.a_2<Activity2.Creator3> {
  private val RESPONSE_NAMES = listOf("__typename" )
  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Activity2.Creator3 {
    var __typename :String? = null
    while (true) {
      // Only result 0, matching "__typename" in RESPONSE_NAMES, is kept; any other result ends the
      // loop.
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // back to the start of the object so the fragment adapter reads it as well
    reader.m()
    val accountShortFragment = PageOrUserAdapter3.a(reader, customScalarAdapters)

    if (__typename == null) {
      // reports the missing field and does not return
      n4.f_2.a(reader, "__typename")
    }

    return Activity2.Creator3(
        __typename = __typename,
       accountShortFragment = accountShortFragment
    )
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Activity2.Creator3) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)

    // Written with no name before it, so its fields share the object with __typename, as the read
    // side expects.
    PageOrUserAdapter3.toJson(writer, customScalarAdapters, value.accountShortFragment)
  }
}
