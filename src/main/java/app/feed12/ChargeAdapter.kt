/*
 * Converts PaymentFragment.Solvilix to and from its single "charge" field. It hands the Charge
 * value to CardAdapter2 wrapped by n4.b_2.d and then n4.b_2.b, and read and write build the same
 * wrapper chain.
 */
package app.feed12

object ChargeAdapter : n4.a_2<PaymentFragment.Solvilix> {
    private val RESPONSE_NAMES = listOf<String>("charge")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
        PaymentFragment.Solvilix {
        // No required-field check follows the loop, so charge stays null when the key never
        // appears.
        var charge: PaymentFragment.Charge? = null
        while(true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> charge =
                    n4.b_2.b(n4.b_2.d(CardAdapter2, false, 1, null)).a(reader,
                    customScalarAdapters)
                else -> break
            }
        }
        return PaymentFragment.Solvilix(
            charge = charge
        )
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: PaymentFragment.Solvilix
    ) {
        // The key is written even when value.charge is null, and that null is passed to the
        // wrapped adapter.
        writer.p0("charge")
        n4.b_2.b(n4.b_2.d(CardAdapter2, false, 1, null)).b(writer,
                customScalarAdapters, value.charge)
    }
}
