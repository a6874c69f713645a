package app.feed12

public object SearchPostAdapter : n4.a_2<BillboardArticleFragment.Article> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  /**
   * Only __typename is read directly. The rest of the object is parsed by PageFragmentAdapter4
   * after rewinding.
   */
  public override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): BillboardArticleFragment.Article {
    var __typename: String? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment is read again from the start of the same object.
    reader.m()
    val articleFragment = PageFragmentAdapter4.a(reader, customScalarAdapters)
    // The __typename check comes after the fragment read, so the fragment is parsed even when
    // __typename is missing.
    if (__typename == null) {
      n4.f_2.a(reader, "__typename")
    }
    return BillboardArticleFragment.Article(__typename = __typename, articleFragment = articleFragment)
  }

  public override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: BillboardArticleFragment.Article,
  ) {
    write(writer, customScalarAdapters, value)
  }

  public fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: BillboardArticleFragment.Article,
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    PageFragmentAdapter4.accept(writer, customScalarAdapters, value.articleFragment)
  }
}
