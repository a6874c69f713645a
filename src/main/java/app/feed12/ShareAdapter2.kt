/*
 * Converts ArticleSearchPostViewFragment.Click to and from one "share" field holding a nullable
 * Int, using n4.b_2.k both to write and to read.
 */
package app.feed12

object ShareAdapter2 : n4.a_2<ArticleSearchPostViewFragment.Click> {
  private val RESPONSE_NAMES = listOf("share")

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: ArticleSearchPostViewFragment.Click
  ) {
    writer.p0("share")
    n4.b_2.k.b(writer, customScalarAdapters, value.share)
  }

  override fun a(
    reader: r4.f_2,
    customScalarAdapters: n4.a0_2
  ): ArticleSearchPostViewFragment.Click {
    var share: Int? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> share = n4.b_2.k.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // No null check comes before this, so a Click read without share carries null.
    return ArticleSearchPostViewFragment.Click(
      share = share
    )
  }
}
