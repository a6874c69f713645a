/*
 * Reads and writes the max and min bounds of SponsorPurchaseTarget.Age through the n4.a_2
 * interface, with b routing writes to toJson.
 */
package app.feed12

internal object IntRangeAdapter : n4.a_2<SponsorPurchaseTarget.Age> {
  private val RESPONSE_FIELDS: List<String> = listOf("max", "min")

  // Interface entry point; delegates to toJson
  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: SponsorPurchaseTarget.Age,
  ) {
    toJson(writer, customScalarAdapters, value)
  }

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      SponsorPurchaseTarget.Age {
    // Both start null and no check follows the loop, so input that names only min leaves max null
    // in the result instead of failing.
    var max: Int? = null
    var min: Int? = null
    while (true)  {
      when (reader.a1(RESPONSE_FIELDS)) {
        0 -> max = n4.b_2.k.a(reader, customScalarAdapters)
        1 -> min = n4.b_2.k.a(reader, customScalarAdapters)
        else -> break
      }
    }
    return SponsorPurchaseTarget.Age(
        max = max, 
        min = min
    )
  }

  override fun toJson(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: app.feed12.SponsorPurchaseTarget.Age,
  ) {
    // Both names are always written, even when a bound is null, and always max before min,
    // whatever order they were read in.
    writer.p0("max")
    n4.b_2.k.b(writer, customScalarAdapters, value.max)

    writer.p0("min")
    n4.b_2.k.b(writer, customScalarAdapters, value.min)
  }
}
