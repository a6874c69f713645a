/*
 * Converts Security.Auth, whose only field is can_analyze, to and from the reader and writer
 * types.
 */
package app.feed12

object AuthAdapter: n4.a_2<Security.Auth> {
  /**
   * The key's position in this list is the index that a1 returns, so 0 means can_analyze.
   */
  private val canAnalyzeKey = listOf("can_analyze")
  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      Security.Auth {
    var canAnalyze: Boolean? = null
    // Reads until a result other than 0; a repeated canAnalyze keeps the last value.
    while (true) {
      when (reader.a1(canAnalyzeKey)) {
        0 -> canAnalyze = n4.b_2.f.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // When the key never appears, the field name is passed to n4.f_2.a.
    if (canAnalyze == null) {
      n4.f_2.a(reader, "can_analyze")
    }
    return Security.Auth(can_analyze = canAnalyze)
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: Security.Auth
  ) = writeAuth(writer, customScalarAdapters, `value`)

  fun writeAuth(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: Security.Auth
  ) {
    // The field name is written before its value.
    writer.p0("can_analyze")
    n4.b_2.f.b(writer, customScalarAdapters, value.can_analyze)
  }
}
