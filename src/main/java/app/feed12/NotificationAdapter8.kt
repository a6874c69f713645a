package app.feed12

import app.graphql.adapter.TypenameWrapperAdapter11
import app.schema.DateType
import java.util.Calendar

/**
 * Reads and writes a [NotificationArticleQuarantineImpl]: its own fields plus each typed notification fragment.
 */
object NotificationAdapter8 {
  /**
   * Position matters: readNotification maps the index that a1 returns to a field, so 0 is
   * __typename, 1 id, 2 notified_time and 3 acknowledged_time. Reordering this list without also
   * changing the when branches puts values in the wrong fields.
   */
  private val responseNames = listOf("__typename", "id", "notified_time", "acknowledged_time")

  /** Reads a [NotificationArticleQuarantineImpl], starting from [__typename] as the `__typename` unless the reader supplies one. */
  fun readNotification(reader: r4.f_2, context: n4.a0_2, __typename: String): NotificationArticleQuarantineImpl {
    // Shadows the parameter so a __typename found in the data replaces the caller's value. If the
    // data has none, the passed __typename is kept.
    var __typename: String? = __typename
    var id: String? = null
    var notified_time: Calendar? = null
    var acknowledged_time: Calendar? = null
    while (true) {
      // Any index other than 0 to 3 ends the loop, so the field scan stops at the first key not in
      // responseNames.
      when (reader.a1(responseNames)) {
        0 -> __typename = n4.b_2.a.a(reader, context)
        1 -> id = n4.b_2.a.a(reader, context)
        2 -> notified_time = context.f<Calendar>(DateType.type).a(reader, context)
        // Unlike notified_time, acknowledged_time wraps the DateType adapter in n4.b_2.b and is
        // never checked afterwards, so the result may carry a null acknowledged_time.
        3 -> acknowledged_time = n4.b_2.b(context.f<Calendar>(DateType.type)).a(reader, context)
        else -> break
      }
    }
    // Every fragment condition below tests __typename, so it must be settled first. error throws
    // IllegalStateException before any fragment is read.
    if (__typename == null) error("__typename was not found")

    // Each fragment is read only when __typename matches its type condition; the reader is reset before every fragment.
    var notificationArticleComment: Notification_NotificationArticleComment? = null
    // These checks are independent, not exclusive. Every fragment whose check passes is read, so
    // one object can fill several fragments, and each read is preceded by its own reader.m() call.
    if (n4.l_2.b(n4.l_2.e("NotificationArticleComment"), context.c, __typename, context.d, null)) {
      reader.m()
      notificationArticleComment = AttachmentTypenameAdapter.a(reader, context)
    }

    var notificationCommentArticleReply: Notification_NotificationCommentArticleReply? = null
    if (n4.l_2.b(n4.l_2.e("NotificationCommentArticleReply"), context.c, __typename, context.d, null)) {
      reader.m()
      notificationCommentArticleReply = NotificationCommentReplyAdapter.a(reader, context)
    }

    // This fragment has no type check. It is read for every __typename and written back without a
    // null check, so it is always present in the result.
    reader.m()
    val notificationArticleQuarantine = TypedFragmentAdapter6.a(reader, context)

    var notificationSeriesQuarantine: Notification_NotificationSeriesQuarantine? = null
    if (n4.l_2.b(n4.l_2.e("NotificationSeriesQuarantine"), context.c, __typename, context.d, null)) {
      reader.m()
      notificationSeriesQuarantine = SeriesQuarantineNotificationAdapter.a(reader, context)
    }

    var notificationArticleQualify: Notification_NotificationArticleQualify? = null
    if (n4.l_2.b(n4.l_2.e("NotificationArticleQualify"), context.c, __typename, context.d, null)) {
      reader.m()
      notificationArticleQualify = TypenameFieldAdapter2.a(reader, context)
    }

    var notificationArticleShare: Notification_NotificationArticleShare? = null
    if (n4.l_2.b(n4.l_2.e("NotificationArticleShare"), context.c, __typename, context.d, null)) {
      reader.m()
      notificationArticleShare = NotificationArticleShareAdapter.a(reader, context)
    }

    var notificationPageShare: Notification_NotificationPageShare? = null
    if (n4.l_2.b(n4.l_2.e("NotificationPageShare"), context.c, __typename, context.d, null)) {
      reader.m()
      notificationPageShare = PageShareAdapter.a(reader, context)
    }

    var notificationUserShare: Notification_NotificationUserShare? = null
    if (n4.l_2.b(n4.l_2.e("NotificationUserShare"), context.c, __typename, context.d, null)) {
      reader.m()
      notificationUserShare = FeedItemAdapter46.a(reader, context)
    }

    var notificationSeriesShare: Notification_NotificationSeriesShare? = null
    if (n4.l_2.b(n4.l_2.e("NotificationSeriesShare"), context.c, __typename, context.d, null)) {
      reader.m()
      notificationSeriesShare = NotificationSeriesShareAdapter.a(reader, context)
    }

    var notificationSponsorReview: Notification_NotificationSponsorReview? = null
    if (n4.l_2.b(n4.l_2.e("NotificationSponsorReview"), context.c, __typename, context.d, null)) {
      reader.m()
      notificationSponsorReview = ReviewedSponsorAdapter.a(reader, context)
    }

    var notificationDiamondTransfer: Notification_NotificationDiamondTransfer? = null
    if (n4.l_2.b(n4.l_2.e("NotificationDiamondTransfer"), context.c, __typename, context.d, null)) {
      reader.m()
      notificationDiamondTransfer = NotificationContentAdapter.a(reader, context)
    }

    var notificationInfo: Notification_NotificationInfo? = null
    if (n4.l_2.b(n4.l_2.e("NotificationInfo"), context.c, __typename, context.d, null)) {
      reader.m()
      notificationInfo = NotificationInfoAdapter.a(reader, context)
    }

    var notificationPaymentPay: Notification_NotificationPaymentPay? = null
    if (n4.l_2.b(n4.l_2.e("NotificationPaymentPay"), context.c, __typename, context.d, null)) {
      reader.m()
      notificationPaymentPay = PaymentPayAdapter.a(reader, context)
    }

    var notificationPageAdmin: Notification_NotificationPageAdmin? = null
    if (n4.l_2.b(n4.l_2.e("NotificationPageAdmin"), context.c, __typename, context.d, null)) {
      reader.m()
      notificationPageAdmin = PageAdminAdapter.a(reader, context)
    }

    var notificationInboxMessage: Notification_NotificationInboxMessage? = null
    if (n4.l_2.b(n4.l_2.e("NotificationInboxMessage"), context.c, __typename, context.d, null)) {
      reader.m()
      notificationInboxMessage = TypenameWrapperAdapter11.a(reader, context)
    }

    var notificationQuestionAnswer: Notification_NotificationQuestionAnswer? = null
    if (n4.l_2.b(n4.l_2.e("NotificationQuestionAnswer"), context.c, __typename, context.d, null)) {
      reader.m()
      notificationQuestionAnswer = QuestionAnswerAdapter.a(reader, context)
    }

    var notificationQuestionQuarantine: Notification_NotificationQuestionQuarantine? = null
    if (n4.l_2.b(n4.l_2.e("NotificationQuestionQuarantine"), context.c, __typename, context.d, null)) {
      reader.m()
      notificationQuestionQuarantine = QuestionQuarantineAdapter.a(reader, context)
    }

    var notificationAgencyRequest: Notification_NotificationAgencyRequest? = null
    if (n4.l_2.b(n4.l_2.e("NotificationAgencyRequest"), context.c, __typename, context.d, null)) {
      reader.m()
      notificationAgencyRequest = NotificationFragmentWrapperAdapter.a(reader, context)
    }

    var notificationBusinessAdmin: Notification_NotificationBusinessAdmin? = null
    if (n4.l_2.b(n4.l_2.e("NotificationBusinessAdmin"), context.c, __typename, context.d, null)) {
      reader.m()
      notificationBusinessAdmin = TypenamedItemAdapter.a(reader, context)
    }

    var notificationQuestionShare: Notification_NotificationQuestionShare? = null
    if (n4.l_2.b(n4.l_2.e("NotificationQuestionShare"), context.c, __typename, context.d, null)) {
      reader.m()
      notificationQuestionShare = NotificationQuestionShareAdapter.a(reader, context)
    }

    // Only id and notified_time are checked, and only after all fragments have been read.
    // acknowledged_time and every guarded fragment may stay null.
    if (id == null) n4.f_2.a(reader, "id")
    if (notified_time == null) n4.f_2.a(reader, "notified_time")

    return NotificationArticleQuarantineImpl(
      __typename = __typename,
      id = id,
      notified_time = notified_time,
      acknowledged_time = acknowledged_time,
      notificationArticleComment = notificationArticleComment,
      notificationCommentArticleReply = notificationCommentArticleReply,
      notificationArticleQuarantine = notificationArticleQuarantine,
      notificationSeriesQuarantine = notificationSeriesQuarantine,
      notificationArticleQualify = notificationArticleQualify,
      notificationArticleShare = notificationArticleShare,
      notificationPageShare = notificationPageShare,
      notificationUserShare = notificationUserShare,
      notificationSeriesShare = notificationSeriesShare,
      notificationSponsorReview = notificationSponsorReview,
      notificationDiamondTransfer = notificationDiamondTransfer,
      notificationInfo = notificationInfo,
      notificationPaymentPay = notificationPaymentPay,
      notificationPageAdmin = notificationPageAdmin,
      notificationInboxMessage = notificationInboxMessage,
      notificationQuestionAnswer = notificationQuestionAnswer,
      notificationQuestionQuarantine = notificationQuestionQuarantine,
      notificationAgencyRequest = notificationAgencyRequest,
      notificationBusinessAdmin = notificationBusinessAdmin,
      notificationQuestionShare = notificationQuestionShare,
    )
  }

  /** Writes [value] to [writer]; fragments that are null are skipped. */
  fun writeNotification(writer: r4.h_2, context: n4.a0_2, value: NotificationArticleQuarantineImpl) {
    // Fields are written in responseNames order, then the fragments in the same order that
    // readNotification reads them.
    writer.p0("__typename"); n4.b_2.a.b(writer, context, value.__typename)
    writer.p0("id"); n4.b_2.a.b(writer, context, value.id)
    // Read and write must keep matching adapter chains for both date fields: plain DateType for
    // notified_time, and n4.b_2.b around it for acknowledged_time.
    writer.p0("notified_time"); context.f<Calendar>(DateType.type).b(writer, context, value.notified_time)
    writer.p0("acknowledged_time"); n4.b_2.b(context.f<Calendar>(DateType.type)).b(writer, context, value.acknowledged_time)
    if (value.notificationArticleComment != null) AttachmentTypenameAdapter.write(writer, context, value.notificationArticleComment)
    if (value.notificationCommentArticleReply != null) NotificationCommentReplyAdapter.writeValue(writer, context, value.notificationCommentArticleReply)
    // No null check, matching the unguarded read of this fragment.
    TypedFragmentAdapter6.toJson(writer, context, value.notificationArticleQuarantine)
    if (value.notificationSeriesQuarantine != null) SeriesQuarantineNotificationAdapter.write(writer, context, value.notificationSeriesQuarantine)
    if (value.notificationArticleQualify != null) TypenameFieldAdapter2.writeValue(writer, context, value.notificationArticleQualify)
    if (value.notificationArticleShare != null) NotificationArticleShareAdapter.write(writer, context, value.notificationArticleShare)
    if (value.notificationPageShare != null) PageShareAdapter.write(writer, context, value.notificationPageShare)
    if (value.notificationUserShare != null) FeedItemAdapter46.toJson(writer, context, value.notificationUserShare)
    if (value.notificationSeriesShare != null) NotificationSeriesShareAdapter.writeNotificationSeriesShare(writer, context, value.notificationSeriesShare)
    if (value.notificationSponsorReview != null) ReviewedSponsorAdapter.writeValue(writer, context, value.notificationSponsorReview)
    if (value.notificationDiamondTransfer != null) NotificationContentAdapter.write(writer, context, value.notificationDiamondTransfer)
    if (value.notificationInfo != null) NotificationInfoAdapter.write(writer, context, value.notificationInfo)
    if (value.notificationPaymentPay != null) PaymentPayAdapter.writePaymentPay(writer, context, value.notificationPaymentPay)
    if (value.notificationPageAdmin != null) PageAdminAdapter.write(writer, context, value.notificationPageAdmin)
    if (value.notificationInboxMessage != null) TypenameWrapperAdapter11.write(writer, context, value.notificationInboxMessage)
    if (value.notificationQuestionAnswer != null) QuestionAnswerAdapter.write(writer, context, value.notificationQuestionAnswer)
    if (value.notificationQuestionQuarantine != null) QuestionQuarantineAdapter.writeQuestionQuarantine(writer, context, value.notificationQuestionQuarantine)
    if (value.notificationAgencyRequest != null) NotificationFragmentWrapperAdapter.write(writer, context, value.notificationAgencyRequest)
    if (value.notificationBusinessAdmin != null) TypenamedItemAdapter.write(writer, context, value.notificationBusinessAdmin)
    if (value.notificationQuestionShare != null) NotificationQuestionShareAdapter.write(writer, context, value.notificationQuestionShare)
  }
}
