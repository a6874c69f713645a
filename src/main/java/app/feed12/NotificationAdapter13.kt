/*
 * Reads and writes NotificationInfoFragment2, a notification object with four scalar fields, one
 * fragment that is always present and nineteen optional ones. resolve first collects __typename,
 * id and the two times in a loop keyed by RESPONSE_NAMES. Then, for each optional fragment, it
 * tests n4.l_2.b against __typename and, on a match, calls reader.m() and passes the reader to
 * that fragment's adapter. toJson writes the four keys and then each present fragment on the same
 * writer, in the order resolve reads them. Unlike the other adapters in this package it implements
 * no interface, and resolve takes the type name as a parameter.
 */
package app.feed12

import java.util.Calendar
import app.schema.DateType

object NotificationAdapter13 {

    /**
     * The read loop matches these positions: 0 is __typename, 1 is id, 2 is notified_time and 3 is
     * acknowledged_time.
     */
    private val RESPONSE_NAMES = listOf("__typename", "id", "notified_time", "acknowledged_time")

    /**
     * typename is the starting value of __typename, so the result carries it even when the object
     * itself holds no __typename key.
     */
    fun resolve(reader: r4.f_2, customScalarAdapters: n4.a0_2, typename: String): NotificationInfoFragment2 {
        var id: String? = null
        var notifiedTime: Calendar? = null
        var acknowledgedTime: Calendar? = null
        var __typename: String? = typename

        // A key seen twice keeps its last value, and any result outside 0 to 3 ends the loop.
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
                1 -> id = n4.b_2.a.a(reader, customScalarAdapters)
                // Both times are read through the adapter that customScalarAdapters.f returns for
                // DateType.type. Only acknowledged_time wraps it in n4.b_2.b, and only
                // notified_time gets a fallback later.
                2 -> notifiedTime = customScalarAdapters.f<Calendar>(DateType.type).a(reader, customScalarAdapters)
                3 -> acknowledgedTime = n4.b_2
                    .b(customScalarAdapters.f<Calendar>(DateType.type))
                    .a(reader, customScalarAdapters)
                else -> break
            }
        }

        // __typename starts from the non-null parameter, so this check fails only when the loop
        // stores null. In that case checkNotNull throws IllegalStateException with this message.
        checkNotNull(__typename) { "__typename was not found" }

        // each matching fragment reads the same object again from its start
        val articleComment = if (n4.l_2.b(n4.l_2.e("NotificationArticleComment"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            // Each block passes n4.l_2.b the fragment's type name, customScalarAdapters.c, the
            // read __typename and customScalarAdapters.d. When the test is false the field is null
            // and the reader is not used for that fragment.
            reader.m()
            AttachmentTypenameAdapter.a(reader, customScalarAdapters)
        } else {
            null
        }
        val commentArticleReply = if (n4.l_2.b(n4.l_2.e("NotificationCommentArticleReply"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()
            NotificationCommentReplyAdapter.a(reader, customScalarAdapters)
        } else {
            null
        }
        // The order of these blocks sets the order in which the reader is handed to each adapter,
        // and toJson writes fragments in the same order.
        val articleQuarantine = if (n4.l_2.b(n4.l_2.e("NotificationArticleQuarantine"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()
            TypedFragmentAdapter6.a(reader, customScalarAdapters)
        } else {
            null
        }
        val seriesQuarantine = if (n4.l_2.b(n4.l_2.e("NotificationSeriesQuarantine"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()
            SeriesQuarantineNotificationAdapter.a(reader, customScalarAdapters)
        } else {
            null
        }
        val articleQualify = if (n4.l_2.b(n4.l_2.e("NotificationArticleQualify"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()
            TypenameFieldAdapter2.a(reader, customScalarAdapters)
        } else {
            null
        }
        val articleShare = if (n4.l_2.b(n4.l_2.e("NotificationArticleShare"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()
            NotificationArticleShareAdapter.a(reader, customScalarAdapters)
        } else {
            null
        }
        val pageShare = if (n4.l_2.b(n4.l_2.e("NotificationPageShare"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()
            PageShareAdapter.a(reader, customScalarAdapters)
        } else {
            null
        }
        val userShare = if (n4.l_2.b(n4.l_2.e("NotificationUserShare"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()
            FeedItemAdapter46.a(reader, customScalarAdapters)
        } else {
            null
        }
        val seriesShare = if (n4.l_2.b(n4.l_2.e("NotificationSeriesShare"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()
            NotificationSeriesShareAdapter.a(reader, customScalarAdapters)
        } else {
            null
        }
        val sponsorReview = if (n4.l_2.b(n4.l_2.e("NotificationSponsorReview"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()
            ReviewedSponsorAdapter.a(reader, customScalarAdapters)
        } else {
            null
        }
        // diamondTransfer is the last optional fragment before notificationInfo, and toJson keeps
        // that position.
        val diamondTransfer = if (n4.l_2.b(n4.l_2.e("NotificationDiamondTransfer"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()
            NotificationContentAdapter.a(reader, customScalarAdapters)
        } else {
            null
        }

        // notificationInfo has no type test, so it is parsed for every notification and is the
        // only fragment field never set to null here.
        reader.m()
        val notificationInfo = NotificationInfoAdapter.a(reader, customScalarAdapters)
        val paymentPay = if (n4.l_2.b(n4.l_2.e("NotificationPaymentPay"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()
            PaymentPayAdapter.a(reader, customScalarAdapters)
        } else {
            null
        }
        val pageAdmin = if (n4.l_2.b(n4.l_2.e("NotificationPageAdmin"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()
            PageAdminAdapter.a(reader, customScalarAdapters)
        } else {
            null
        }
        val inboxMessage = if (n4.l_2.b(n4.l_2.e("NotificationInboxMessage"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()
            NotificationInboxMessageAdapter.a(reader, customScalarAdapters)
        } else {
            null
        }
        val questionAnswer = if (n4.l_2.b(n4.l_2.e("NotificationQuestionAnswer"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()
            QuestionAnswerAdapter.a(reader, customScalarAdapters)
        } else {
            null
        }
        val questionQuarantine = if (n4.l_2.b(n4.l_2.e("NotificationQuestionQuarantine"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()
            QuestionQuarantineAdapter.a(reader, customScalarAdapters)
        } else {
            null
        }
        // This block calls fromJson on its adapter where the others call a. A rename on either
        // side has to keep this call matching.
        val agencyRequest = if (n4.l_2.b(n4.l_2.e("NotificationAgencyRequest"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()
            NotificationFragmentWrapperAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        val businessAdmin = if (n4.l_2.b(n4.l_2.e("NotificationBusinessAdmin"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()
            TypenamedItemAdapter.a(reader, customScalarAdapters)
        } else {
            null
        }
        val questionShare = if (n4.l_2.b(n4.l_2.e("NotificationQuestionShare"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.m()
            NotificationQuestionShareAdapter.a(reader, customScalarAdapters)
        } else {
            null
        }

        // id and notified_time fall back to n4.f_2.a with their keys, and acknowledgedTime stays
        // null when absent. For example, if only the NotificationPageShare test holds, the result
        // carries notificationInfo and pageShare, and the other eighteen optional fragment fields
        // are null.
        return NotificationInfoFragment2(
            typename = __typename,
            id = id ?: n4.f_2.a(reader, "id"),
            notifiedTime = notifiedTime ?: n4.f_2.a(reader, "notified_time"),
            acknowledgedTime = acknowledgedTime,
            articleComment = articleComment,
            commentArticleReply = commentArticleReply,
            articleQuarantine = articleQuarantine,
            seriesQuarantine = seriesQuarantine,
            articleQualify = articleQualify,
            articleShare = articleShare,
            pageShare = pageShare,
            userShare = userShare,
            seriesShare = seriesShare,
            sponsorReview = sponsorReview,
            diamondTransfer = diamondTransfer,
            notificationInfo = notificationInfo,
            paymentPay = paymentPay,
            pageAdmin = pageAdmin,
            inboxMessage = inboxMessage,
            questionAnswer = questionAnswer,
            questionQuarantine = questionQuarantine,
            agencyRequest = agencyRequest,
            businessAdmin = businessAdmin,
            questionShare = questionShare,
        )
    }

    /**
     * Writes the scalar keys first, then the fragments through their own adapters on the same
     * writer, with no key of their own.
     */
    fun toJson(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: NotificationInfoFragment2) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.typename)

        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)

        writer.p0("notified_time")
        customScalarAdapters.f<Calendar>(DateType.type).b(writer, customScalarAdapters, value.notifiedTime)

        // The acknowledged_time key is written on every call, whatever value.acknowledgedTime
        // holds.
        writer.p0("acknowledged_time")
        n4.b_2
            .b(customScalarAdapters.f<Calendar>(DateType.type))
            .b(writer, customScalarAdapters, value.acknowledgedTime)

        // A null fragment writes nothing. With only pageShare set, this sequence writes output
        // from just two adapters: PageShareAdapter and NotificationInfoAdapter.
        value.articleComment?.let { AttachmentTypenameAdapter.toJson(writer, customScalarAdapters, it) }
        value.commentArticleReply?.let { NotificationCommentReplyAdapter.toJson(writer, customScalarAdapters, it) }
        value.articleQuarantine?.let { TypedFragmentAdapter6.toJson(writer, customScalarAdapters, it) }
        value.seriesQuarantine?.let { SeriesQuarantineNotificationAdapter.toJson(writer, customScalarAdapters, it) }
        value.articleQualify?.let { TypenameFieldAdapter2.toJson(writer, customScalarAdapters, it) }
        value.articleShare?.let { NotificationArticleShareAdapter.toJson(writer, customScalarAdapters, it) }
        value.pageShare?.let { PageShareAdapter.toJson(writer, customScalarAdapters, it) }
        value.userShare?.let { FeedItemAdapter46.toJson(writer, customScalarAdapters, it) }
        value.seriesShare?.let { NotificationSeriesShareAdapter.toJson(writer, customScalarAdapters, it) }
        value.sponsorReview?.let { ReviewedSponsorAdapter.toJson(writer, customScalarAdapters, it) }
        value.diamondTransfer?.let { NotificationContentAdapter.toJson(writer, customScalarAdapters, it) }

        // Written without a null check, matching resolve, which always fills this field.
        NotificationInfoAdapter.toJson(writer, customScalarAdapters, value.notificationInfo)

        value.paymentPay?.let { PaymentPayAdapter.toJson(writer, customScalarAdapters, it) }
        value.pageAdmin?.let { PageAdminAdapter.toJson(writer, customScalarAdapters, it) }
        value.inboxMessage?.let { NotificationInboxMessageAdapter.toJson(writer, customScalarAdapters, it) }
        value.questionAnswer?.let { QuestionAnswerAdapter.toJson(writer, customScalarAdapters, it) }
        value.questionQuarantine?.let { QuestionQuarantineAdapter.toJson(writer, customScalarAdapters, it) }
        value.agencyRequest?.let { NotificationFragmentWrapperAdapter.toJson(writer, customScalarAdapters, it) }
        value.businessAdmin?.let { TypenamedItemAdapter.toJson(writer, customScalarAdapters, it) }
        value.questionShare?.let { NotificationQuestionShareAdapter.toJson(writer, customScalarAdapters, it) }
    }
}
