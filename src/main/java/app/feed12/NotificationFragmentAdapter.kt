/*
 * Converts one notification object between a streaming JSON reader or writer and a
 * NotificationSponsorReviewFragment. fromJson first reads the four base keys listed in
 * RESPONSE_NAMES. Then, for each notification type name whose check passes against the read
 * __typename, it calls reader.m() and hands the reader to that type's adapter; the sponsor-review
 * adapter is called for every object. toJson writes the same four keys in the same order and then
 * calls each per-type adapter whose part is present, in the order fromJson reads them. The object
 * holds no mutable state, and RESPONSE_NAMES is its only property.
 */
package app.feed12

import app.feed12.NotificationArticleCommentAdapter
import app.feed12.NotificationArticleShareAdapter
import app.feed12.NotificationInboxMessageAdapter
import app.feed12.NotificationInfoAdapter
import app.feed12.NotificationQuestionShareAdapter
import app.feed12.NotificationSeriesShareAdapter
import app.schema.DateType
import java.util.Calendar

object NotificationFragmentAdapter {

    /**
     * The position of each name is the index the when in fromJson switches on, 0 for __typename
     * through 3 for acknowledged_time, so reordering or inserting names means renumbering those
     * branches to match.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "notified_time", "acknowledged_time")

    /**
     * The __typename argument seeds typename, so the result keeps it unless the stream also
     * carries a __typename entry, which then overwrites it. Reading runs in three phases in fixed
     * order: the base-field loop, the per-type branches that need the resolved type, and the id
     * and notified_time checks. Every per-type part starts null and stays null unless its branch
     * runs, except onNotificationSponsorReview, which is always assigned.
     */
    fun fromJson(reader: r4.f_2, customScalarAdapters: n4.a0_2, __typename: String): NotificationSponsorReviewFragment {
        var typename: String? = __typename
        var id: String? = null
        var notifiedTime: Calendar? = null
        var acknowledgedTime: Calendar? = null
        var onNotificationArticleComment: NotificationItem.OnNotificationArticleComment? = null
        var onNotificationCommentArticleReply: NotificationItem.OnNotificationCommentArticleReply? = null
        var onNotificationArticleQuarantine: NotificationItem.OnNotificationArticleQuarantine? = null
        var onNotificationSeriesQuarantine: NotificationItem.OnNotificationSeriesQuarantine? = null
        var onNotificationArticleQualify: NotificationItem.OnNotificationArticleQualify? = null
        var onNotificationArticleShare: NotificationItem.OnNotificationArticleShare? = null
        var onNotificationPageShare: NotificationItem.OnNotificationPageShare? = null
        var onNotificationUserShare: NotificationItem.OnNotificationUserShare? = null
        var onNotificationSeriesShare: NotificationItem.OnNotificationSeriesShare? = null
        var onNotificationSponsorReview: NotificationItem.OnNotificationSponsorReview? = null
        var onNotificationDiamondTransfer: NotificationItem.OnNotificationDiamondTransfer? = null
        var onNotificationInfo: NotificationItem.OnNotificationInfo? = null
        var onNotificationPaymentPay: NotificationItem.OnNotificationPaymentPay? = null
        var onNotificationPageAdmin: NotificationItem.OnNotificationPageAdmin? = null
        var onNotificationInboxMessage: NotificationItem.OnNotificationInboxMessage? = null
        var onNotificationQuestionAnswer: NotificationItem.OnNotificationQuestionAnswer? = null
        var onNotificationQuestionQuarantine: NotificationItem.OnNotificationQuestionQuarantine? = null
        var onNotificationAgencyRequest: NotificationItem.OnNotificationAgencyRequest? = null
        var onNotificationBusinessAdmin: NotificationItem.OnNotificationBusinessAdmin? = null
        var onNotificationQuestionShare: NotificationItem.OnNotificationQuestionShare? = null
        // Each pass asks reader.a1 for an index into RESPONSE_NAMES and stores the value read into
        // the matching local; any other index ends the loop. If the same index comes back twice
        // the later value wins, and a key that never comes back leaves its local at its start
        // value.
        loop@ while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
                1 -> id = n4.b_2.a.a(reader, customScalarAdapters)
                // notified_time is read with the adapter obtained for DateType.type, the same
                // lookup toJson uses to write it.
                2 -> notifiedTime = customScalarAdapters.f<Calendar>(DateType.type).a(reader, customScalarAdapters)
                // acknowledged_time goes through n4.b_2.b wrapped around that same DateType.type
                // adapter, where notified_time uses the adapter directly; it is also the one base
                // field with no check after the reads, so it may stay null.
                3 -> acknowledgedTime = n4.b_2.b(customScalarAdapters.f<Calendar>(DateType.type)).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // typename starts as the non-null parameter, so this throws only when index 0 stored null.
        // Every check below needs this resolved type, which is why the base loop must finish
        // first.
        val type = typename ?: throw IllegalStateException("__typename was not found")
        // Each matching inline fragment rewinds the reader and reads the object again from the start.
        if (n4.l_2.b(n4.l_2.e("NotificationArticleComment"), customScalarAdapters.c, type, customScalarAdapters.d, null)) {
            reader.m()
            onNotificationArticleComment = AttachmentTypenameAdapter.fromJson(reader, customScalarAdapters)
        }
        if (n4.l_2.b(n4.l_2.e("NotificationCommentArticleReply"), customScalarAdapters.c, type, customScalarAdapters.d, null)) {
            reader.m()
            onNotificationCommentArticleReply = NotificationCommentReplyAdapter.fromJson(reader, customScalarAdapters)
        }
        if (n4.l_2.b(n4.l_2.e("NotificationArticleQuarantine"), customScalarAdapters.c, type, customScalarAdapters.d, null)) {
            reader.m()
            onNotificationArticleQuarantine = TypedFragmentAdapter6.fromJson(reader, customScalarAdapters)
        }
        if (n4.l_2.b(n4.l_2.e("NotificationSeriesQuarantine"), customScalarAdapters.c, type, customScalarAdapters.d, null)) {
            reader.m()
            onNotificationSeriesQuarantine = SeriesQuarantineNotificationAdapter.fromJson(reader, customScalarAdapters)
        }
        if (n4.l_2.b(n4.l_2.e("NotificationArticleQualify"), customScalarAdapters.c, type, customScalarAdapters.d, null)) {
            reader.m()
            onNotificationArticleQualify = TypenameFieldAdapter2.fromJson(reader, customScalarAdapters)
        }
        if (n4.l_2.b(n4.l_2.e("NotificationArticleShare"), customScalarAdapters.c, type, customScalarAdapters.d, null)) {
            reader.m()
            onNotificationArticleShare = NotificationArticleShareAdapter.fromJson(reader, customScalarAdapters)
        }
        if (n4.l_2.b(n4.l_2.e("NotificationPageShare"), customScalarAdapters.c, type, customScalarAdapters.d, null)) {
            reader.m()
            onNotificationPageShare = PageShareAdapter.fromJson(reader, customScalarAdapters)
        }
        if (n4.l_2.b(n4.l_2.e("NotificationUserShare"), customScalarAdapters.c, type, customScalarAdapters.d, null)) {
            reader.m()
            onNotificationUserShare = FeedItemAdapter46.fromJson(reader, customScalarAdapters)
        }
        if (n4.l_2.b(n4.l_2.e("NotificationSeriesShare"), customScalarAdapters.c, type, customScalarAdapters.d, null)) {
            reader.m()
            onNotificationSeriesShare = NotificationSeriesShareAdapter.fromJson(reader, customScalarAdapters)
        }
        // Unlike the other parts, the sponsor-review part is read with no type check: reader.m()
        // and ReviewedSponsorAdapter run for every object whatever its type, which matches toJson
        // writing it without a null test. Example: if only the NotificationInfo check passes,
        // reader.m() is called twice, here and before NotificationInfoAdapter, and the other
        // eighteen parts stay null.
        reader.m()
        onNotificationSponsorReview = ReviewedSponsorAdapter.fromJson(reader, customScalarAdapters)
        if (n4.l_2.b(n4.l_2.e("NotificationDiamondTransfer"), customScalarAdapters.c, type, customScalarAdapters.d, null)) {
            reader.m()
            onNotificationDiamondTransfer = NotificationContentAdapter.fromJson(reader, customScalarAdapters)
        }
        if (n4.l_2.b(n4.l_2.e("NotificationInfo"), customScalarAdapters.c, type, customScalarAdapters.d, null)) {
            reader.m()
            onNotificationInfo = NotificationInfoAdapter.fromJson(reader, customScalarAdapters)
        }
        if (n4.l_2.b(n4.l_2.e("NotificationPaymentPay"), customScalarAdapters.c, type, customScalarAdapters.d, null)) {
            reader.m()
            onNotificationPaymentPay = PaymentPayAdapter.fromJson(reader, customScalarAdapters)
        }
        if (n4.l_2.b(n4.l_2.e("NotificationPageAdmin"), customScalarAdapters.c, type, customScalarAdapters.d, null)) {
            reader.m()
            onNotificationPageAdmin = PageAdminAdapter.fromJson(reader, customScalarAdapters)
        }
        if (n4.l_2.b(n4.l_2.e("NotificationInboxMessage"), customScalarAdapters.c, type, customScalarAdapters.d, null)) {
            reader.m()
            onNotificationInboxMessage = NotificationInboxMessageAdapter.fromJson(reader, customScalarAdapters)
        }
        if (n4.l_2.b(n4.l_2.e("NotificationQuestionAnswer"), customScalarAdapters.c, type, customScalarAdapters.d, null)) {
            reader.m()
            onNotificationQuestionAnswer = QuestionAnswerAdapter.fromJson(reader, customScalarAdapters)
        }
        if (n4.l_2.b(n4.l_2.e("NotificationQuestionQuarantine"), customScalarAdapters.c, type, customScalarAdapters.d, null)) {
            reader.m()
            onNotificationQuestionQuarantine = QuestionQuarantineAdapter.fromJson(reader, customScalarAdapters)
        }
        if (n4.l_2.b(n4.l_2.e("NotificationAgencyRequest"), customScalarAdapters.c, type, customScalarAdapters.d, null)) {
            reader.m()
            onNotificationAgencyRequest = NotificationFragmentWrapperAdapter.fromJson(reader, customScalarAdapters)
        }
        if (n4.l_2.b(n4.l_2.e("NotificationBusinessAdmin"), customScalarAdapters.c, type, customScalarAdapters.d, null)) {
            reader.m()
            onNotificationBusinessAdmin = TypenamedItemAdapter.fromJson(reader, customScalarAdapters)
        }
        if (n4.l_2.b(n4.l_2.e("NotificationQuestionShare"), customScalarAdapters.c, type, customScalarAdapters.d, null)) {
            reader.m()
            onNotificationQuestionShare = NotificationQuestionShareAdapter.fromJson(reader, customScalarAdapters)
        }
        // These checks run only after every per-type adapter has read, so a missing id or
        // notified_time reaches n4.f_2.a, with the key name, only at this point; acknowledged_time
        // is not checked.
        if (id == null) n4.f_2.a(reader, "id")
        if (notifiedTime == null) n4.f_2.a(reader, "notified_time")

        // Passes the resolved type rather than the typename local; the per-type results go in
        // unchanged.
        return NotificationSponsorReviewFragment(
                typename = type,
                id = id,
                notifiedTime = notifiedTime,
                acknowledgedTime = acknowledgedTime,
                onNotificationArticleComment = onNotificationArticleComment,
                onNotificationCommentArticleReply = onNotificationCommentArticleReply,
                onNotificationArticleQuarantine = onNotificationArticleQuarantine,
                onNotificationSeriesQuarantine = onNotificationSeriesQuarantine,
                onNotificationArticleQualify = onNotificationArticleQualify,
                onNotificationArticleShare = onNotificationArticleShare,
                onNotificationPageShare = onNotificationPageShare,
                onNotificationUserShare = onNotificationUserShare,
                onNotificationSeriesShare = onNotificationSeriesShare,
                onNotificationSponsorReview = onNotificationSponsorReview,
                onNotificationDiamondTransfer = onNotificationDiamondTransfer,
                onNotificationInfo = onNotificationInfo,
                onNotificationPaymentPay = onNotificationPaymentPay,
                onNotificationPageAdmin = onNotificationPageAdmin,
                onNotificationInboxMessage = onNotificationInboxMessage,
                onNotificationQuestionAnswer = onNotificationQuestionAnswer,
                onNotificationQuestionQuarantine = onNotificationQuestionQuarantine,
                onNotificationAgencyRequest = onNotificationAgencyRequest,
                onNotificationBusinessAdmin = onNotificationBusinessAdmin,
                onNotificationQuestionShare = onNotificationQuestionShare
        )
    }

    /**
     * Writes the four base keys in RESPONSE_NAMES order, each name through writer.p0 followed by
     * its value through the same adapter fromJson reads that key with, so reading and writing use
     * matching adapters per key. acknowledged_time again goes through the n4.b_2.b wrapper, as on
     * the read side.
     */
    fun toJson(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: NotificationSponsorReviewFragment) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.typename)
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.p0("notified_time")
        customScalarAdapters.f<Calendar>(DateType.type).b(writer, customScalarAdapters, value.notifiedTime)
        writer.p0("acknowledged_time")
        n4.b_2.b(customScalarAdapters.f<Calendar>(DateType.type)).b(writer, customScalarAdapters, value.acknowledgedTime)
        // Each per-type adapter gets the same writer with no key written before it, and only
        // non-null parts are written, so a part that fromJson left null produces no output.
        if (value.onNotificationArticleComment != null) {
            AttachmentTypenameAdapter.toJson(writer, customScalarAdapters, value.onNotificationArticleComment)
        }
        if (value.onNotificationCommentArticleReply != null) {
            NotificationCommentReplyAdapter.toJson(writer, customScalarAdapters, value.onNotificationCommentArticleReply)
        }
        if (value.onNotificationArticleQuarantine != null) {
            TypedFragmentAdapter6.toJson(writer, customScalarAdapters, value.onNotificationArticleQuarantine)
        }
        if (value.onNotificationSeriesQuarantine != null) {
            SeriesQuarantineNotificationAdapter.toJson(writer, customScalarAdapters, value.onNotificationSeriesQuarantine)
        }
        if (value.onNotificationArticleQualify != null) {
            TypenameFieldAdapter2.toJson(writer, customScalarAdapters, value.onNotificationArticleQualify)
        }
        if (value.onNotificationArticleShare != null) {
            NotificationArticleShareAdapter.toJson(writer, customScalarAdapters, value.onNotificationArticleShare)
        }
        if (value.onNotificationPageShare != null) {
            PageShareAdapter.toJson(writer, customScalarAdapters, value.onNotificationPageShare)
        }
        if (value.onNotificationUserShare != null) {
            FeedItemAdapter46.toJson(writer, customScalarAdapters, value.onNotificationUserShare)
        }
        if (value.onNotificationSeriesShare != null) {
            NotificationSeriesShareAdapter.toJson(writer, customScalarAdapters, value.onNotificationSeriesShare)
        }
        // Written with no null test, mirroring fromJson, which always fills this part.
        ReviewedSponsorAdapter.toJson(writer, customScalarAdapters, value.onNotificationSponsorReview)
        if (value.onNotificationDiamondTransfer != null) {
            NotificationContentAdapter.toJson(writer, customScalarAdapters, value.onNotificationDiamondTransfer)
        }
        if (value.onNotificationInfo != null) {
            NotificationInfoAdapter.toJson(writer, customScalarAdapters, value.onNotificationInfo)
        }
        if (value.onNotificationPaymentPay != null) {
            PaymentPayAdapter.toJson(writer, customScalarAdapters, value.onNotificationPaymentPay)
        }
        if (value.onNotificationPageAdmin != null) {
            PageAdminAdapter.toJson(writer, customScalarAdapters, value.onNotificationPageAdmin)
        }
        if (value.onNotificationInboxMessage != null) {
            NotificationInboxMessageAdapter.toJson(writer, customScalarAdapters, value.onNotificationInboxMessage)
        }
        if (value.onNotificationQuestionAnswer != null) {
            QuestionAnswerAdapter.toJson(writer, customScalarAdapters, value.onNotificationQuestionAnswer)
        }
        if (value.onNotificationQuestionQuarantine != null) {
            QuestionQuarantineAdapter.toJson(writer, customScalarAdapters, value.onNotificationQuestionQuarantine)
        }
        if (value.onNotificationAgencyRequest != null) {
            NotificationFragmentWrapperAdapter.toJson(writer, customScalarAdapters, value.onNotificationAgencyRequest)
        }
        if (value.onNotificationBusinessAdmin != null) {
            TypenamedItemAdapter.toJson(writer, customScalarAdapters, value.onNotificationBusinessAdmin)
        }
        // The write order here follows the read order in fromJson; a new notification type needs a
        // branch in both places.
        if (value.onNotificationQuestionShare != null) {
            NotificationQuestionShareAdapter.toJson(writer, customScalarAdapters, value.onNotificationQuestionShare)
        }
    }
}
