package app.feed12

/**
 * Pairs __typename with QuarantinedSeriesFragment, which is parsed from the same object after the
 * __typename loop ends.
 */
object SeriesQuarantineNotificationAdapter : n4.a_2<NotificationItem.OnNotificationSeriesQuarantine> {

    private val RESPONSE_NAMES = listOf("__typename")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): NotificationItem.OnNotificationSeriesQuarantine {
        var __typename: String? = null

        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // the fragment reads the same object again from its start
        reader.m()
        val quarantinedSeriesFragment = SeriesWrapperAdapter.a(reader, customScalarAdapters)

        // When the loop never set __typename, the value comes from n4.f_2.a.
        return NotificationItem.OnNotificationSeriesQuarantine(
            __typename = __typename ?: n4.f_2.a(reader, "__typename"),
            notificationQuarantinedSeriesFragment = quarantinedSeriesFragment,
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: NotificationItem.OnNotificationSeriesQuarantine) {
        toJson(writer, customScalarAdapters, value)
    }

    /**
     * Writes __typename, then the fragment's fields into the same object with no key of their own,
     * matching the read order.
     */
    override fun toJson(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: NotificationItem.OnNotificationSeriesQuarantine) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)

        SeriesWrapperAdapter.toJson(writer, customScalarAdapters, value.notificationQuarantinedSeriesFragment)
    }
}
