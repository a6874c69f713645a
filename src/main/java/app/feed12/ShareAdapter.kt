package app.feed12

object ShareAdapter : n4.a_2<NorteViaFragment.Click> {
  private val RESPONSE_NAMES: List<String> = listOf("share")

  // Forwards to [write].
  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, `value`: NorteViaFragment.Click) {
    write(writer, customScalarAdapters, value)
  }

  /**
   * share is optional. If it never appears, the result is NorteViaFragment.Click(null) rather than a
   * missing-field report.
   */
  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): NorteViaFragment.Click {
    var share: Int? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> share = n4.b_2.k.a(reader, customScalarAdapters) as Int?
        else -> return NorteViaFragment.Click(share)
      }
    }
  }

  /**
   * Writes share even when it is null, using the same n4.b_2.k adapter that reads it.
   */
  fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, `value`: NorteViaFragment.Click) {
    writer.p0("share")
    n4.b_2.k.b(writer, customScalarAdapters, value.share)
  }
}
