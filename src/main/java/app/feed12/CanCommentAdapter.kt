package app.feed12

object CanCommentAdapter : n4.a_2<ArticleCoverAndBlocksFragment.Options> {
  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): ArticleCoverAndBlocksFragment.Options {
    var can_comment: Boolean? = null

    while(true) {
      when(reader.a1(RESPONSE_NAMES)) {
        0 -> can_comment = n4.b_2.f.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // can_comment is required, unlike show_monetize_ad in ShowMonetizeAdAdapter2. A missing key
    // reaches this check with can_comment still null.
    if (can_comment == null) {
      n4.f_2.a(reader, "can_comment")
    }
    return ArticleCoverAndBlocksFragment.Options(can_comment = can_comment)
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ArticleCoverAndBlocksFragment.Options) {
    writeValue(writer, customScalarAdapters, value)
  }

  fun writeValue(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: ArticleCoverAndBlocksFragment.Options,
  ) {
    writer.p0("can_comment")
    n4.b_2.f.b(writer, customScalarAdapters, value.can_comment)
  }

  /**
   * The wire name is can_comment while the field is can_comment. Read and write both use the
   * snake-case name.
   */
  private val RESPONSE_NAMES: List<String> = listOf("can_comment")
}
