/*
 * Reads NotificationItem.OnNotificationDiamondTransfer, the diamond-transfer fragment that
 * NotificationAdapter6 reads under its guard. It takes __typename from its field loop and then
 * DiamondTransferAdapter's fields from the same object, and write emits them back in that order.
 */
package app.feed12

object NotificationContentAdapter : n4.a_2<NotificationItem.OnNotificationDiamondTransfer> {
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): NotificationItem.OnNotificationDiamondTransfer {
      var typename: String? = null
      while (true) {
        when (reader.a1(RESPONSE_NAMES)) {
          0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the same object
      reader.m()
      // A missing __typename does not stop this call; the fallback to n4.f_2.a happens only when
      // the result is built.
      val diamondTransferFragment_1 = DiamondTransferAdapter.a(reader, customScalarAdapters)

      return NotificationItem.OnNotificationDiamondTransfer(
        __typename = typename ?: n4.f_2.a(reader, "__typename"),
        notificationDiamondTransferFragment = diamondTransferFragment_1
      )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: NotificationItem.OnNotificationDiamondTransfer) {
      writer.p0("__typename")
      n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
      DiamondTransferAdapter.b(writer, customScalarAdapters, value.notificationDiamondTransferFragment)
    }

    private val RESPONSE_NAMES = listOf("__typename")
  }
