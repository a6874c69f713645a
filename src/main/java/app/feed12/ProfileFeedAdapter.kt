package app.feed12

object ProfileFeedAdapter : n4.a_2<PageAccountWithCoverFragment> {

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): PageAccountWithCoverFragment {
    var __typename: String? = null
    var profile: PageAccountWithCoverFragment.Profile? = null
    while (true) {
      // Branch numbers follow RESPONSE_NAMES order, 0 for "__typename" and 1 for "profile";
      // anything else ends the loop.
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> profile =
          n4.b_2.b(n4.b_2.d(AboutCoverAdapter)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // Rewind so the fragment adapter reads the same object again
    reader.m()
    // The account is read from the same object as __typename and profile, so it must come after the
    // rewind, not inside the loop.
    val account: PageOnAccount = AccountAdapter.a(reader, customScalarAdapters)
    if (__typename == null) n4.f_2.a(reader, "__typename")
    return PageAccountWithCoverFragment(__typename, profile, account)
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: PageAccountWithCoverFragment,
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    writer.p0("profile")
    n4.b_2.b(n4.b_2.d(AboutCoverAdapter)).b(writer, customScalarAdapters, value.profile)
    AccountAdapter.write(writer, customScalarAdapters, value.pageOnAccountFragment)
  }

  private val RESPONSE_NAMES = listOf("__typename", "profile")}
