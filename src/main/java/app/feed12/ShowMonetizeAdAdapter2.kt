/*
 * Reads and writes PageEditableFragment.Options through its single wire key "show_monetize_ad",
 * stored in the camelCase property showMonetizeAd.
 */
package app.feed12

object ShowMonetizeAdAdapter2 : n4.a_2<PageEditableFragment.Options> {
  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): PageEditableFragment.Options {
    var showMonetizeAd: Boolean? = null

    while(true) {
      when(reader.a1(RESPONSE_NAMES)) {
        0 -> showMonetizeAd = n4.b_2.l.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // No null check comes before construction. If the loop ends without a 0 result from reader.a1,
    // showMonetizeAd is passed on as null, unlike can_comment in CanCommentAdapter.
    return PageEditableFragment.Options(showMonetizeAd = showMonetizeAd)
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: PageEditableFragment.Options) {
    writeValue(writer, customScalarAdapters, value)
  }

  fun writeValue(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: PageEditableFragment.Options,
  ) {
    writer.p0("show_monetize_ad")
    n4.b_2.l.b(writer, customScalarAdapters, value.showMonetizeAd)
  }

  private val RESPONSE_NAMES: List<String> = listOf("show_monetize_ad")
}
