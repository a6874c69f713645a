/*
 * Maps PaymentFragment.Card to and from a keyed stream. a fills nullable issuer and last_digits
 * locals inside a loop, and b writes both back under the same keys, in the order RESPONSE_NAMES
 * lists them.
 */
package app.feed12

import app.adapter2.NameScalarAdapter
import app.schema.CardIssuer

object CardAdapter: n4.a_2<PaymentFragment.Card> {
    private val RESPONSE_NAMES = listOf("issuer", "last_digits")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): PaymentFragment.Card {
        var issuer: CardIssuer? = null
        var last_digits: String? = null
        while (true) {
            // Each index selects the field at that position in RESPONSE_NAMES, and any other value
            // ends the loop, so the order in which 0 and 1 arrive does not change the result.
            when(reader.a1(RESPONSE_NAMES)) {
                0 -> issuer = NameScalarAdapter.a(reader, customScalarAdapters)
                1 -> last_digits = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // A field still null after the loop is replaced by n4.f_2.a called with that field's key.
        return PaymentFragment.Card(
            issuer = issuer ?: n4.f_2.a(reader, "issuer"),
            last_digits = last_digits ?: n4.f_2.a(reader, "last_digits")
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: PaymentFragment.Card) {
        writer.p0("issuer")
        NameScalarAdapter.b(writer, customScalarAdapters, value.issuer)
        writer.p0("last_digits")
        n4.b_2.a.b(writer, customScalarAdapters, value.last_digits)
    }
}
