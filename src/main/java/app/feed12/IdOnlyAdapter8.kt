/*
 * Converts NotificationPaymentPay.Business to and from a single id key; b only forwards to toJson,
 * so both write paths give the same output.
 */
package app.feed12

object IdOnlyAdapter8 : n4.a_2<NotificationPaymentPay.Business> {

    private val RESPONSE_NAMES = listOf("id")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): NotificationPaymentPay.Business {
        var id: String? = null

        // Any result other than 0 ends the loop, and a repeated id keeps its last value.
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // If id was never read, the value comes from n4.f_2.a with the key "id".
        return NotificationPaymentPay.Business(
            id = id ?: n4.f_2.a(reader, "id"),
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: NotificationPaymentPay.Business) {
        toJson(writer, customScalarAdapters, value)
    }

    override fun toJson(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: NotificationPaymentPay.Business) {
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
    }
}
