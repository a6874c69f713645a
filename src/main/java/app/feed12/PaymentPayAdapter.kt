/*
 * Reads and writes the payment-pay notification fragment. The reader scans only __typename, then
 * hands the same object to PaymentAdapter3, whose result becomes notificationPaymentPay. The
 * writer emits __typename followed by PaymentAdapter3's fields in one object.
 */
package app.feed12

object PaymentPayAdapter : n4.a_2<NotificationItem.OnNotificationPaymentPay> {
  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: NotificationItem.OnNotificationPaymentPay,
  ) {
    writePaymentPay(writer, customScalarAdapters, value)
  }

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): NotificationItem.OnNotificationPaymentPay {
    var typename: String? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Go back to the start of the object so the fragment reads the same fields
    reader.m()
    val paymentPay = PaymentAdapter3.a(reader, customScalarAdapters)

    // This check runs only after PaymentAdapter3 has parsed the object, so a missing __typename
    // goes to n4.f_2.a after that parse instead of stopping it.
    if (typename == null) {
      n4.f_2.a(reader, "__typename")
    }

    return NotificationItem.OnNotificationPaymentPay(
      __typename = typename,
      notificationPaymentPay = paymentPay
    )
  }

  fun writePaymentPay(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: NotificationItem.OnNotificationPaymentPay) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    PaymentAdapter3.writePayment(writer, customScalarAdapters, value.notificationPaymentPay)
  }

  private val RESPONSE_NAMES = listOf("__typename")
}
