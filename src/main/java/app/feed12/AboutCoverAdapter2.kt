/*
 * Reads a UserAccountWithCoverFragment.Profile2 by looping over the field names "about" and
 * "cover", and b writes the same two names back in that order. Neither field gets a fallback, so a
 * field missing from the input stays null in the result.
 */
package app.feed12

object AboutCoverAdapter2 : n4.a_2<UserAccountWithCoverFragment.Profile2> {
  private val FIELD_NAMES = listOf<String>(
    "about",
    "cover"
  )

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): UserAccountWithCoverFragment.Profile2 {
    var about: String? = null
    var pixelateSizesData: UserAccountWithCoverFragment.Cover? = null

    while(true) {
      // Results 0 and 1 follow the order of FIELD_NAMES; any other result ends the loop.
      when (reader.a1(FIELD_NAMES)) {
        0 -> about = n4.b_2.i.a(reader, customScalarAdapters)
        // The cover goes through PixelateSizesAdapter wrapped by n4.b_2.c and n4.b_2.b, the same
        // wrapping that b uses to write it.
        1 -> pixelateSizesData = n4.b_2.b(n4.b_2.c(PixelateSizesAdapter, false)).a(reader, customScalarAdapters)
        else -> break
      }
    }

    return UserAccountWithCoverFragment.Profile2(
      about = about,
      cover = pixelateSizesData
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: UserAccountWithCoverFragment.Profile2,
  ) {
    writer.p0("about")
    n4.b_2.i.b(writer, customScalarAdapters,
        value.about)
    writer.p0("cover")
    n4.b_2.b(n4.b_2.c(PixelateSizesAdapter, false)).b(writer, customScalarAdapters,
        value.cover)
  }
}
