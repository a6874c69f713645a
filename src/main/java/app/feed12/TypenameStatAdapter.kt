package app.feed12

internal object TypenameStatAdapter : n4.a_2<PageProfileFragment.SizeM1> {
  private val KEYS = listOf("__typename")

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: PageProfileFragment.SizeM1,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      PageProfileFragment.SizeM1 {
    var typename: String? = null

    while (true) {
      when (reader.a1(KEYS)) {
        0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only typename is matched here. PhotoAdapter8 reads the remaining fields from the same
    // reader after reader.m().
    reader.m()
    val photoFragment = PhotoAdapter8.a(reader, customScalarAdapters)
    return PageProfileFragment.SizeM1(
      __typename = typename ?: n4.f_2.a(reader, "__typename"),
      photoFragment = photoFragment
    )
  }

  fun writeValue(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: PageProfileFragment.SizeM1,
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    // typename is written first, then PhotoAdapter8 writes photoFragment to the same writer.
    return PhotoAdapter8.toJson(writer, customScalarAdapters, value.photoFragment)
  }
}
