/*
 * Builds an Asset.Auth from the reader by matching keys against its one response name,
 * can_analyze, and writes it back under that same key with the same n4.b_2.f adapter.
 */
package app.feed12



object CanAnalyzeAdapter : n4.a_2<Asset.Auth> {
  private val RESPONSE_NAMES: List<String> = listOf("can_analyze")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Asset.Auth {
    var can_analyze: Boolean? = null
    while(true) {
      // Only a result of 0 fills can_analyze; any other result ends the loop.
      when(reader.a1(RESPONSE_NAMES)) {
        0 -> can_analyze = n4.b_2.f.a(reader, customScalarAdapters)
        else -> break
      }
    }
    if (can_analyze == null) {
      n4.f_2.a(reader, "can_analyze")
    }
    return Asset.Auth(
      can_analyze = can_analyze
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: Asset.Auth
  ) {
    writer.p0("can_analyze")
    n4.b_2.f.b(writer, customScalarAdapters, value.can_analyze)
  }
}
