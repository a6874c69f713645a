package app.feed12

/**
 * __typename is the only key read here. Every other field comes from PhotoFragmentAdapter over the
 * same object.
 */
object SizeMAdapter : n4.a_2<TopicShortWithIntroductionFragment.SizeM> {  private val RESPONSE_KEYS = listOf("__typename")
          override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): TopicShortWithIntroductionFragment.SizeM {
    var typename: String? = null
    loop@while (true) {
      when (reader.a1(RESPONSE_KEYS)) {
        0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // rewind so the photo fragment reads its fields from the same object
    reader.m()
    // Runs before the __typename check, so the photo fields are consumed even when that check
    // fails.
    val photoFragment =  PhotoFragmentAdapter.a(reader, customScalarAdapters)
    if (typename == null) {
      n4.f_2.a(reader, "__typename")
    }
    return TopicShortWithIntroductionFragment.SizeM(typename, photoFragment)
  }
          override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: TopicShortWithIntroductionFragment.SizeM) {
    write(writer, customScalarAdapters, value)
  }
          /**
           * Writes the photo fragment's fields flat into this object, after __typename, with no
           * nested key.
           */
          fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: TopicShortWithIntroductionFragment.SizeM) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
     PhotoFragmentAdapter.write(writer, customScalarAdapters, value.photoFragment)
  }
}
