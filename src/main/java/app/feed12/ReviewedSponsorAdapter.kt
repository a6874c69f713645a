/*
 * Converts between the reader/writer and NotificationItem.OnNotificationSponsorReview: a reads
 * __typename, then runs SponsorStatusAdapter over the same reader for the review fragment, and b
 * writes both back.
 */
package app.feed12


object ReviewedSponsorAdapter : n4.a_2<NotificationItem.OnNotificationSponsorReview> {

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): NotificationItem.OnNotificationSponsorReview {
        var __typename: String? = null
        while (true) {
            when (reader.a1(RESPONSE_FIELDS)) {
                0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // rewind so the fragment adapter reads the same object from its start
        reader.m()
        // The result of SponsorStatusAdapter.a is stored as notificationReviewedSponsorFragment on
        // the returned object.
        val reviewedSponsorFragment = SponsorStatusAdapter.a(reader, customScalarAdapters)

        // A __typename that never came up in the loop is taken from n4.f_2.a with its field name.
        return NotificationItem.OnNotificationSponsorReview(
                __typename = __typename ?: n4.f_2.a(reader, "__typename"),
                notificationReviewedSponsorFragment = reviewedSponsorFragment
        )
    }

    private val RESPONSE_FIELDS = listOf("__typename")
    /**
     * Output mirrors a: the __typename key and value come first, then SponsorStatusAdapter writes
     * its part, with no key written here.
     */
    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: NotificationItem.OnNotificationSponsorReview) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        SponsorStatusAdapter.b(writer, customScalarAdapters, value.notificationReviewedSponsorFragment)

    }
}
