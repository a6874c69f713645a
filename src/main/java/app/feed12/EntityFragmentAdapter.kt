/*
 * Reads and writes a NotificationArticleInfoFragment.SizeM: __typename comes from this object's
 * own field loop, and PhotoAdapter8 then reads from the same object. Write emits __typename first
 * and then PhotoAdapter8's fields, in the same order.
 */
package app.feed12

object EntityFragmentAdapter : n4.a_2<NotificationArticleInfoFragment.SizeM> {
  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): NotificationArticleInfoFragment.SizeM {
    var typename: String? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields are read from the same object
    reader.m()
    // PhotoAdapter8 runs only after the __typename loop has ended at an unhandled index, and it is
    // preceded by reader.m().
    val photoFragment_1 = PhotoAdapter8.a(reader, customScalarAdapters)

    return NotificationArticleInfoFragment.SizeM(
      __typename = typename ?: n4.f_2.a(reader, "__typename"),
      photoFragment = photoFragment_1
    )
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: NotificationArticleInfoFragment.SizeM) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    PhotoAdapter8.b(writer, customScalarAdapters, value.photoFragment)
  }

  private val RESPONSE_NAMES = listOf("__typename")
}
