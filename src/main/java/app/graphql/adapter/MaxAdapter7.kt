/*
 * Reads and writes ConfigQuery.TextShort, which carries one nullable integer named max. No
 * missing-field check follows the loop, so input without max yields a TextShort whose max is null.
 * Writing emits max through the same n4.b_2.k member used for reading.
 */
package app.graphql.adapter

import app.graphql3.ConfigQuery

object MaxAdapter7 : n4.a_2<ConfigQuery.TextShort> {
    private val RESPONSE_NAMES = listOf("max")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): ConfigQuery.TextShort {
        var max: kotlin.Int? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> max = n4.b_2.k.a(reader, customScalarAdapters)
                else -> break
            }
        }
        return ConfigQuery.TextShort(max)
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ConfigQuery.TextShort) {
        writeFields(writer, customScalarAdapters, value)
    }

    fun writeFields(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ConfigQuery.TextShort) {
        writer.p0("max")
        n4.b_2.k.b(writer, customScalarAdapters, value.max)
    }
}
