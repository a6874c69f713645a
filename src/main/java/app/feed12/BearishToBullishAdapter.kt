/*
 * Reads and writes a Security.Sentiment holding one required Double, bearish_to_bullish, through
 * the n4.a_2 pair of a (reading) and b (writing).
 */
package app.feed12

object BearishToBullishAdapter : n4.a_2<Security.Sentiment> {
    private val fieldNames = listOf("bearish_to_bullish")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Security.Sentiment {
        var bearish_to_bullish: Double? = null
        while (true) {
            when (reader.a1(fieldNames)) {
                0 -> bearish_to_bullish = n4.b_2.c.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // When the field never appeared, the reader and field name go to n4.f_2.a; a null that
        // still reaches the `as Double` cast below throws.
        if (bearish_to_bullish == null) n4.f_2.a(reader, "bearish_to_bullish")
        return Security.Sentiment(
            bearish_to_bullish = bearish_to_bullish as Double
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Security.Sentiment) {
        writer.p0("bearish_to_bullish")
        n4.b_2.c.b(writer, customScalarAdapters, value.bearish_to_bullish)
    }
}
