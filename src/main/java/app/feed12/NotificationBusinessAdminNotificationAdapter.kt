/*
 * Reads and writes one notification record: resolve takes four scalar fields from the reader, then
 * fills one optional fragment per notification kind, and toJson writes them back in the same
 * order. resolve is driven by the index reader.a1 returns, matched against positions in
 * RESPONSE_NAMES, and it leaves the loop at the first index outside 0..3. It then checks each
 * fragment's typename guard in a fixed sequence, and every fragment read, guarded or not, is
 * preceded by reader.m(). resolve returns NotificationPageShareNotificationFragment and toJson
 * takes that same type, so both directions share one field layout.
 */
package app.feed12

import java.util.Calendar
import app.schema.DateType

/**
 * Holds no mutable state beyond locals inside each call, so calls to resolve and toJson don't
 * depend on each other.
 */
object NotificationBusinessAdminNotificationAdapter {
    /**
     * Positions in this list are the indexes matched in resolve: 0 is __typename, 1 is id, 2 is
     * notified_time and 3 is acknowledged_time. Reordering or inserting entries needs the when
     * branches changed to match.
     */
    private val RESPONSE_NAMES = listOf("__typename", "id", "notified_time", "acknowledged_time")

    /**
     * Builds the result in three phases: the scalar loop, the fragment guards, then construction
     * with fallbacks for id and notified_time. Example: for typename NotificationInfo, if only the
     * NotificationInfo guard passes, the result carries onNotificationPageShare and
     * onNotificationInfo, and the other 18 fragment fields stay null.
     */
    fun resolve(reader: r4.f_2, customScalarAdapters: n4.a0_2,
        typename: String): NotificationPageShareNotificationFragment {
        // Seeded from the typename argument, so a response without a __typename entry still passes
        // the checkNotNull below; a later index 0 overwrites it.
        var __typename: String? = typename
        var id: String? = null
        var notified_time: Calendar? = null
        var acknowledged_time: Calendar? = null
        // One nullable slot per fragment kind. Each stays null unless its block below assigns it,
        // and all are passed to the constructor in this declaration order.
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
        // Loops until reader.a1 yields an index other than 0..3; a field that arrives twice
        // overwrites the earlier value.
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
                1 -> id = n4.b_2.a.a(reader, customScalarAdapters)
                // notified_time uses the Calendar adapter registered for DateType.type without a
                // wrapper; if it is never read, construction falls back to n4.f_2.a.
                2 -> notified_time = customScalarAdapters.f<Calendar>(DateType.type).a(reader, customScalarAdapters)
                // acknowledged_time goes through the n4.b_2.b wrapper around the same adapter. The
                // result field accepts null, so a missing value stays null with no fallback.
                3 -> acknowledged_time = n4.b_2.b(customScalarAdapters.f<Calendar>(DateType.type)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws IllegalStateException with this message if __typename ended up null, before any
        // fragment is read.
        val __typename_ = checkNotNull(__typename) { "__typename was not found" }
        // Each guard passes the literal type name, wrapped by n4.l_2.e, together with __typename_.
        // The blocks run in a fixed order, and each matching block calls reader.m() right before
        // its adapter, so moving a block changes the sequence of reader calls.
        if (n4.l_2.b(n4.l_2.e("NotificationArticleComment"), customScalarAdapters.c, __typename_, customScalarAdapters.d, null)) {
            reader.m()
            onNotificationArticleComment = AttachmentTypenameAdapter.fromJson(reader, customScalarAdapters)
        }
        if (n4.l_2.b(n4.l_2.e("NotificationCommentArticleReply"), customScalarAdapters.c, __typename_, customScalarAdapters.d, null)) {
            reader.m()
            onNotificationCommentArticleReply = NotificationCommentReplyAdapter.fromJson(reader, customScalarAdapters)
        }
        if (n4.l_2.b(n4.l_2.e("NotificationArticleQuarantine"), customScalarAdapters.c, __typename_, customScalarAdapters.d, null)) {
            reader.m()
            onNotificationArticleQuarantine = TypedFragmentAdapter6.fromJson(reader, customScalarAdapters)
        }
        if (n4.l_2.b(n4.l_2.e("NotificationSeriesQuarantine"), customScalarAdapters.c, __typename_, customScalarAdapters.d, null)) {
            reader.m()
            onNotificationSeriesQuarantine = SeriesQuarantineNotificationAdapter.fromJson(reader, customScalarAdapters)
        }
        if (n4.l_2.b(n4.l_2.e("NotificationArticleQualify"), customScalarAdapters.c, __typename_, customScalarAdapters.d, null)) {
            reader.m()
            onNotificationArticleQualify = TypenameFieldAdapter2.fromJson(reader, customScalarAdapters)
        }
        if (n4.l_2.b(n4.l_2.e("NotificationArticleShare"), customScalarAdapters.c, __typename_, customScalarAdapters.d, null)) {
            reader.m()
            onNotificationArticleShare = NotificationArticleShareAdapter.fromJson(reader, customScalarAdapters)
        }
        // the page share fragment is read for every typename
        reader.m()
        // Sits between the article-share and user-share guards; moving it shifts where this
        // reader.m() call falls in the sequence.
        onNotificationPageShare = PageShareAdapter.fromJson(reader, customScalarAdapters)
        if (n4.l_2.b(n4.l_2.e("NotificationUserShare"), customScalarAdapters.c, __typename_, customScalarAdapters.d, null)) {
            reader.m()
            onNotificationUserShare = FeedItemAdapter46.fromJson(reader, customScalarAdapters)
        }
        if (n4.l_2.b(n4.l_2.e("NotificationSeriesShare"), customScalarAdapters.c, __typename_, customScalarAdapters.d, null)) {
            reader.m()
            onNotificationSeriesShare = NotificationSeriesShareAdapter.fromJson(reader, customScalarAdapters)
        }
        if (n4.l_2.b(n4.l_2.e("NotificationSponsorReview"), customScalarAdapters.c, __typename_, customScalarAdapters.d, null)) {
            reader.m()
            onNotificationSponsorReview = ReviewedSponsorAdapter.fromJson(reader, customScalarAdapters)
        }
        if (n4.l_2.b(n4.l_2.e("NotificationDiamondTransfer"), customScalarAdapters.c, __typename_, customScalarAdapters.d, null)) {
            reader.m()
            onNotificationDiamondTransfer = NotificationContentAdapter.fromJson(reader, customScalarAdapters)
        }
        if (n4.l_2.b(n4.l_2.e("NotificationInfo"), customScalarAdapters.c, __typename_, customScalarAdapters.d, null)) {
            reader.m()
            onNotificationInfo = NotificationInfoAdapter.fromJson(reader, customScalarAdapters)
        }
        if (n4.l_2.b(n4.l_2.e("NotificationPaymentPay"), customScalarAdapters.c, __typename_, customScalarAdapters.d, null)) {
            reader.m()
            onNotificationPaymentPay = PaymentPayAdapter.fromJson(reader, customScalarAdapters)
        }
        if (n4.l_2.b(n4.l_2.e("NotificationPageAdmin"), customScalarAdapters.c, __typename_, customScalarAdapters.d, null)) {
            reader.m()
            onNotificationPageAdmin = PageAdminAdapter.fromJson(reader, customScalarAdapters)
        }
        if (n4.l_2.b(n4.l_2.e("NotificationInboxMessage"), customScalarAdapters.c, __typename_, customScalarAdapters.d, null)) {
            reader.m()
            onNotificationInboxMessage = NotificationInboxMessageAdapter.fromJson(reader, customScalarAdapters)
        }
        if (n4.l_2.b(n4.l_2.e("NotificationQuestionAnswer"), customScalarAdapters.c, __typename_, customScalarAdapters.d, null)) {
            reader.m()
            onNotificationQuestionAnswer = QuestionAnswerAdapter.fromJson(reader, customScalarAdapters)
        }
        if (n4.l_2.b(n4.l_2.e("NotificationQuestionQuarantine"), customScalarAdapters.c, __typename_, customScalarAdapters.d, null)) {
            reader.m()
            onNotificationQuestionQuarantine = QuestionQuarantineAdapter.fromJson(reader, customScalarAdapters)
        }
        if (n4.l_2.b(n4.l_2.e("NotificationAgencyRequest"), customScalarAdapters.c, __typename_, customScalarAdapters.d, null)) {
            reader.m()
            onNotificationAgencyRequest = NotificationFragmentWrapperAdapter.fromJson(reader, customScalarAdapters)
        }
        if (n4.l_2.b(n4.l_2.e("NotificationBusinessAdmin"), customScalarAdapters.c, __typename_, customScalarAdapters.d, null)) {
            reader.m()
            // The business-admin fragment is filled only when its guard passes; otherwise null is
            // passed to the constructor, like the other guarded kinds.
            onNotificationBusinessAdmin = TypenamedItemAdapter.fromJson(reader, customScalarAdapters)
        }
        if (n4.l_2.b(n4.l_2.e("NotificationQuestionShare"), customScalarAdapters.c, __typename_, customScalarAdapters.d, null)) {
            reader.m()
            onNotificationQuestionShare = NotificationQuestionShareAdapter.fromJson(reader, customScalarAdapters)
        }
        // Arguments follow the constructor's parameter order. When the loop left id or
        // notified_time null, n4.f_2.a is called with that field's name; acknowledged_time and the
        // fragments pass through as they are.
        return NotificationPageShareNotificationFragment(__typename_,
            id ?: n4.f_2.a(reader, "id"),
            notified_time ?: n4.f_2.a(reader, "notified_time"),
            acknowledged_time, onNotificationArticleComment, onNotificationCommentArticleReply, onNotificationArticleQuarantine, onNotificationSeriesQuarantine,
            onNotificationArticleQualify, onNotificationArticleShare, onNotificationPageShare, onNotificationUserShare, onNotificationSeriesShare,
            onNotificationSponsorReview, onNotificationDiamondTransfer, onNotificationInfo, onNotificationPaymentPay, onNotificationPageAdmin,
            onNotificationInboxMessage, onNotificationQuestionAnswer, onNotificationQuestionQuarantine, onNotificationAgencyRequest, onNotificationBusinessAdmin,
            onNotificationQuestionShare)
    }

    /**
     * Writes the four scalar keys in RESPONSE_NAMES order, then lets each present fragment adapter
     * write into the same writer, in the sequence resolve reads them.
     */
    fun toJson(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: NotificationPageShareNotificationFragment) {
        writer.p0("__typename")
        // __typename and id use the same n4.b_2.a adapter that resolve reads them with.
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.p0("notified_time")
        // notified_time goes to the Calendar adapter without a wrapper, matching how resolve reads
        // it.
        customScalarAdapters.f<Calendar>(DateType.type).b(writer, customScalarAdapters, value.notified_time)
        writer.p0("acknowledged_time")
        // The acknowledged_time key is always written, because writer.p0 runs unconditionally. A
        // null acknowledged_time is handed to the n4.b_2.b wrapper instead of being skipped.
        n4.b_2.b(customScalarAdapters.f<Calendar>(DateType.type)).b(writer, customScalarAdapters, value.acknowledged_time)
        // Null fragments are skipped entirely, so only the kinds that resolve filled produce
        // output.
        value.onNotificationArticleComment?.let { AttachmentTypenameAdapter.toJson(writer, customScalarAdapters, it) }
        value.onNotificationCommentArticleReply?.let { NotificationCommentReplyAdapter.toJson(writer, customScalarAdapters, it) }
        value.onNotificationArticleQuarantine?.let { TypedFragmentAdapter6.toJson(writer, customScalarAdapters, it) }
        value.onNotificationSeriesQuarantine?.let { SeriesQuarantineNotificationAdapter.toJson(writer, customScalarAdapters, it) }
        value.onNotificationArticleQualify?.let { TypenameFieldAdapter2.toJson(writer, customScalarAdapters, it) }
        value.onNotificationArticleShare?.let { NotificationArticleShareAdapter.toJson(writer, customScalarAdapters, it) }
        // Has no null check, matching the unguarded read in resolve; the page share fragment is
        // handed to its adapter for every value.
        PageShareAdapter.toJson(writer, customScalarAdapters, value.onNotificationPageShare)
        value.onNotificationUserShare?.let { FeedItemAdapter46.toJson(writer, customScalarAdapters, it) }
        value.onNotificationSeriesShare?.let { NotificationSeriesShareAdapter.toJson(writer, customScalarAdapters, it) }
        value.onNotificationSponsorReview?.let { ReviewedSponsorAdapter.toJson(writer, customScalarAdapters, it) }
        value.onNotificationDiamondTransfer?.let { NotificationContentAdapter.toJson(writer, customScalarAdapters, it) }
        value.onNotificationInfo?.let { NotificationInfoAdapter.toJson(writer, customScalarAdapters, it) }
        value.onNotificationPaymentPay?.let { PaymentPayAdapter.toJson(writer, customScalarAdapters, it) }
        value.onNotificationPageAdmin?.let { PageAdminAdapter.toJson(writer, customScalarAdapters, it) }
        value.onNotificationInboxMessage?.let { NotificationInboxMessageAdapter.toJson(writer, customScalarAdapters, it) }
        value.onNotificationQuestionAnswer?.let { QuestionAnswerAdapter.toJson(writer, customScalarAdapters, it) }
        value.onNotificationQuestionQuarantine?.let { QuestionQuarantineAdapter.toJson(writer, customScalarAdapters, it) }
        value.onNotificationAgencyRequest?.let { NotificationFragmentWrapperAdapter.toJson(writer, customScalarAdapters, it) }
        value.onNotificationBusinessAdmin?.let { TypenamedItemAdapter.toJson(writer, customScalarAdapters, it) }
        value.onNotificationQuestionShare?.let { NotificationQuestionShareAdapter.toJson(writer, customScalarAdapters, it) }
    }
}
