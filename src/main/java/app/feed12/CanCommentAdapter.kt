package app.feed12

object CanCommentAdapter : n4.a_2<ArticleCoverAndBlocksFragment.Options> {
  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): ArticleCoverAndBlocksFragment.Options {
    var canComment: Boolean? = null

    while(true) {
      when(reader.a1(RESPONSE_NAMES)) {
        0 -> canComment = n4.b_2.f.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // can_comment is required, unlike show_monetize_ad in ShowMonetizeAdAdapter2. A missing key
    // reaches this check with canComment still null.
    if (canComment == null) {
      n4.f_2.a(reader, "can_comment")
    }
    return ArticleCoverAndBlocksFragment.Options(canComment = canComment)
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
    n4.b_2.f.b(writer, customScalarAdapters, value.canComment)
  }

  /**
   * The wire name is can_comment while the field is canComment. Read and write both use the
   * snake-case name.
   */
  private val RESPONSE_NAMES: List<String> = ej0.t_2.e("can_comment")
}
