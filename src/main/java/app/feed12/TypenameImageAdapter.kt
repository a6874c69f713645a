/*
 * Converts an attachment's SizeM image. __typename is its only named field, and PhotoAdapter8
 * reads and writes the photo fragment on the same reader and writer.
 */
package app.feed12

object TypenameImageAdapter : n4.a_2<ArticleAttachmentFragment.SizeM> {
  private val FIELD_NAMES: List<String> = listOf("__typename")

  public override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      ArticleAttachmentFragment.SizeM {
    var typename: String? = null
    loop@ while (true) {
      when (reader.a1(FIELD_NAMES)) {
        0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // reader.m() must come after the loop and before PhotoAdapter8.a, which reads from the same
    // reader the loop just used.
    reader.m()
    val photoFragment = PhotoAdapter8.a(reader, customScalarAdapters)
    if (typename == null) {
      n4.f_2.a(reader, "__typename")
    }

    return ArticleAttachmentFragment.SizeM(
      __typename = typename,
      photoFragment = photoFragment
    )
  }

  // Interface entry point; delegates to [write].
  public override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: ArticleAttachmentFragment.SizeM,
  ) {
    write(writer, customScalarAdapters, value)
  }

  public fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: ArticleAttachmentFragment.SizeM,
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    // PhotoAdapter8.accept writes after __typename without a field name of its own.
    PhotoAdapter8.accept(writer, customScalarAdapters, value.photoFragment)
  }
}
