/*
 * Converts NotificationItem values to and from their serialized form by handing each one to a
 * per-variant adapter. Reading takes the typename string from the reader first, uses it to choose
 * one adapter and passes that same string along. Writing chooses the adapter from the value's
 * runtime class. Each typename branch pairs with a class branch through a shared adapter object:
 * "NotificationArticleShare" is read by NotificationFragmentAdapter2.read, and a
 * NotificationArticleShareNotificationFragment is written by NotificationFragmentAdapter2.write.
 * No state is kept between calls.
 */
package app.feed12

/**
 * Being a singleton object with no fields, one instance serves every read and write.
 */
object NotificationFragmentAdapter3 : n4.a_2<NotificationItem> {
    /**
     * Interface write entry point, which only forwards to writeNotificationFragment, so both entry
     * points produce identical output.
     */
    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: NotificationItem) {
        writeNotificationFragment(writer, customScalarAdapters, value)
    }

    /**
     * Interface read entry point; it returns whichever concrete NotificationItem the chosen
     * variant adapter builds.
     */
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): NotificationItem {
        // The typename has to be obtained before any variant adapter runs, because this string
        // decides which adapter handles the rest of the read.
        val _typename = r4.g_2.a(reader)
        // Matching is on exact strings, so a differently cased or unlisted name such as
        // "NotificationFoo" goes to the else branch rather than to any named adapter.
        return when (_typename) {
            "NotificationInboxMessage" -> NotificationAdapter12.resolve(reader, customScalarAdapters, _typename)
            "NotificationBusinessAdmin" -> NotificationAdapter9.fromJson(reader, customScalarAdapters, _typename)
            "NotificationInfo" -> NotificationAdapter13.resolve(reader, customScalarAdapters, _typename)
            "NotificationDiamondTransfer" -> NotificationAdapter11.fromJson(reader, customScalarAdapters, _typename)
            "NotificationQuestionAnswer" -> NotificationAdapter16.fromJson(reader, customScalarAdapters, _typename)
            "NotificationPageShare" -> NotificationBusinessAdminNotificationAdapter.resolve(reader, customScalarAdapters, _typename)
            "NotificationQuestionQuarantine" -> NotificationAdapter18.read(reader, customScalarAdapters, _typename)
            "NotificationArticleComment" -> NotificationAdapter6.read(reader, customScalarAdapters, _typename)
            "NotificationCommentArticleReply" -> NotificationAdapter10.readNotification(reader, customScalarAdapters, _typename)
            "NotificationUserShare" -> NotificationAdapter3.fromJson(reader, customScalarAdapters, _typename)
            "NotificationAgencyRequest" -> NotificationAdapter4.fromJson(reader, customScalarAdapters, _typename)
            "NotificationArticleQualify" -> NotificationAdapter7.readNotification(reader, customScalarAdapters, _typename)
            "NotificationArticleQuarantine" -> NotificationAdapter8.readNotification(reader, customScalarAdapters, _typename)
            "NotificationSeriesQuarantine" -> NotificationAdapter.fromJson(reader, customScalarAdapters, _typename)
            "NotificationSeriesShare" -> NotificationAdapter2.read(reader, customScalarAdapters, _typename)
            "NotificationSponsorReview" -> NotificationFragmentAdapter.fromJson(reader, customScalarAdapters, _typename)
            "NotificationArticleShare" -> NotificationFragmentAdapter2.read(reader, customScalarAdapters, _typename)
            "NotificationPageAdmin" -> NotificationAdapter14.readNotification(reader, customScalarAdapters, _typename)
            "NotificationQuestionShare" -> NotificationAdapter19.read(reader, customScalarAdapters, _typename)
            "NotificationPaymentPay" -> NotificationAdapter15.read(reader, customScalarAdapters, _typename)
            // Any other typename is read by the generic notification adapter.
            else -> NotificationAdapter17.readNotification(reader, customScalarAdapters, _typename)
        }
    }

    /**
     * Public so callers can serialize a NotificationItem without going through b; the output
     * depends only on the value's runtime class.
     */
    fun writeNotificationFragment(writer: r4.h_2, customScalarAdapters: n4.a0_2,
            value: NotificationItem) {
        // The type checks run in order and a value is handled by the first class it matches;
        // because this when is a statement with no else branch, a value whose class matches none
        // of them writes nothing.
        when(value) {
            is NotificationInboxMessageNotificationFragment -> NotificationAdapter12.accept(writer, customScalarAdapters, value)
            is NotificationBusinessAdminNotificationFragment -> NotificationAdapter9.write(writer, customScalarAdapters, value)
            is NotificationInfoFragment2 -> NotificationAdapter13.toJson(writer, customScalarAdapters, value)
            is NotificationDiamondTransferFragment2 -> NotificationAdapter11.toJson(writer, customScalarAdapters, value)
            is NotificationQuestionAnswerNotificationFragment -> NotificationAdapter16.toJson(writer, customScalarAdapters, value)
            is NotificationPageShareNotificationFragment -> NotificationBusinessAdminNotificationAdapter.toJson(writer, customScalarAdapters, value)
            is NotificationQuestionQuarantineFragment2 -> NotificationAdapter18.write(writer, customScalarAdapters, value)
            is NotificationArticleCommentNotification -> NotificationAdapter6.write(writer, customScalarAdapters, value)
            is NotificationCommentArticleReplyData -> NotificationAdapter10.writeNotification(writer, customScalarAdapters, value)
            is NotificationUserShareNotificationFragment -> NotificationAdapter3.toJson(writer, customScalarAdapters, value)
            is NotificationAgencyRequestNotificationFragmentImpl -> NotificationAdapter4.toJson(writer, customScalarAdapters, value)
            is NotificationArticleQualifyNotificationFragment -> NotificationAdapter7.writeNotification(writer, customScalarAdapters, value)
            is NotificationArticleQuarantineNotificationFragment -> NotificationAdapter8.writeNotification(writer, customScalarAdapters, value)
            is NotificationSeriesQuarantineNotificationFragment -> NotificationAdapter.toJson(writer, customScalarAdapters, value)
            is NotificationSeriesShareNotificationFragment -> NotificationAdapter2.write(writer, customScalarAdapters, value)
            is NotificationSponsorReviewFragment -> NotificationFragmentAdapter.toJson(writer, customScalarAdapters, value)
            is NotificationArticleShareNotificationFragment -> NotificationFragmentAdapter2.write(writer, customScalarAdapters, value)
            is NotificationPageAdminNotificationFragment -> NotificationAdapter14.writeNotification(writer, customScalarAdapters, value)
            is NotificationQuestionShareFragment2 -> NotificationAdapter19.write(writer, customScalarAdapters, value)
            is NotificationPaymentPayNotificationFragment -> NotificationAdapter15.write(writer, customScalarAdapters, value)
            is OtherNotificationFragment -> NotificationAdapter17.writeNotification(writer, customScalarAdapters, value)
        }
    }
}
