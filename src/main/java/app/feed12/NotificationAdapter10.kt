package app.feed12

import app.schema.DateType
import java.util.Calendar

object NotificationAdapter10 {
  /**
   * The typename argument is only a starting value that a __typename field in the stream replaces.
   * Every type condition below is tested against the final value.
   */
  fun readNotification(reader: r4.f_2, customScalarAdapters: n4.a0_2, typename: String): NotificationCommentArticleReplyData {
    var typename = typename
    var id: String? = null
    var notifiedTime: Calendar? = null
    var acknowledgedTime: Calendar? = null
    // Fields are taken by their position in RESPONSE_NAMES, and the loop stops at the first
    // position outside 0 to 3.
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> id = n4.b_2.a.a(reader, customScalarAdapters)
        2 -> notifiedTime = customScalarAdapters.f(DateType.type).a(reader, customScalarAdapters)
        // acknowledged_time goes through an extra n4.b_2.b wrap and is never null-checked below,
        // unlike notified_time, so it may stay null.
        3 -> acknowledgedTime = n4.b_2.b(customScalarAdapters.f(DateType.type))
          .a(reader, customScalarAdapters)
        else -> break
      }
    }
    if (typename == null) error("__typename was not found")

    // Each fragment below is read only when its type condition matches, after going back to the start of the object
    var onNotificationArticleComment: AttachmentTypename? = null

    // Each check matches a literal type name against typename, together with
    // customScalarAdapters.c and .d. When the check fails, the matching field stays null.
    if (n4.l_2.b(
        n4.l_2.e("NotificationArticleComment"),
        customScalarAdapters.c,
        typename,
        customScalarAdapters.d,
        null
      )
    ) {
      // Each matched fragment adapter gets only the reader and customScalarAdapters. None of them
      // receives the typename argument.
      reader.m()
      onNotificationArticleComment = AttachmentTypenameAdapter.a(
        reader,
        customScalarAdapters
      )
    }

    // This fragment has no type condition, so it is read for every notification and is written
    // without a null check.
    reader.m()
    val onNotificationCommentArticleReply = NotificationCommentReplyAdapter.a(reader, customScalarAdapters)

    var onNotificationArticleQuarantine: TypedFragment? = null

    if (n4.l_2.b(
        n4.l_2.e("NotificationArticleQuarantine"),
        customScalarAdapters.c,
        typename,
        customScalarAdapters.d,
        null
      )
    ) {
      reader.m()
      onNotificationArticleQuarantine = TypedFragmentAdapter6.a(reader, customScalarAdapters)
    }

    var onNotificationSeriesQuarantine: SeriesQuarantineNotification? = null

    if (n4.l_2.b(
        n4.l_2.e("NotificationSeriesQuarantine"),
        customScalarAdapters.c,
        typename,
        customScalarAdapters.d,
        null
      )
    ) {
      reader.m()
      onNotificationSeriesQuarantine = SeriesQuarantineNotificationAdapter.a(reader, customScalarAdapters)
    }

    var onNotificationArticleQualify: TypenameField? = null

    if (n4.l_2.b(
        n4.l_2.e("NotificationArticleQualify"),
        customScalarAdapters.c,
        typename,
        customScalarAdapters.d,
        null
      )
    ) {
      reader.m()
      onNotificationArticleQualify = TypenameFieldAdapter2.a(reader, customScalarAdapters)
    }

    var onNotificationArticleShare: NotificationItem.OnNotificationArticleShare? = null

    if (n4.l_2.b(
        n4.l_2.e("NotificationArticleShare"),
        customScalarAdapters.c,
        typename,
        customScalarAdapters.d,
        null
      )
    ) {
      reader.m()
      onNotificationArticleShare = NotificationArticleShareAdapter.a(reader, customScalarAdapters)
    }

    var onNotificationPageShare: PageShareNotificationFragment? = null

    if (n4.l_2.b(
        n4.l_2.e("NotificationPageShare"),
        customScalarAdapters.c,
        typename,
        customScalarAdapters.d,
        null
      )
    ) {
      reader.m()
      onNotificationPageShare = PageShareAdapter.a(reader, customScalarAdapters)
    }

    var onNotificationUserShare: FeedItemItem46? = null

    if (n4.l_2.b(
        n4.l_2.e("NotificationUserShare"),
        customScalarAdapters.c,
        typename,
        customScalarAdapters.d,
        null
      )
    ) {
      reader.m()
      onNotificationUserShare = FeedItemAdapter46.a(reader, customScalarAdapters)
    }

    var onNotificationSeriesShare: NotificationSeriesShareFragment? = null

    if (n4.l_2.b(
        n4.l_2.e("NotificationSeriesShareFragment"),
        customScalarAdapters.c,
        typename,
        customScalarAdapters.d,
        null
      )
    ) {
      reader.m()
      onNotificationSeriesShare = SeriesAdapter5.a(reader, customScalarAdapters)
    }

    var onNotificationSponsorReview: ReviewedSponsorNotification? = null

    if (n4.l_2.b(
        n4.l_2.e("NotificationSponsorReview"),
        customScalarAdapters.c,
        typename,
        customScalarAdapters.d,
        null
      )
    ) {
      reader.m()
      onNotificationSponsorReview = ReviewedSponsorAdapter.a(reader, customScalarAdapters)
    }

    var onNotificationDiamondTransfer: NotificationContent? = null

    if (n4.l_2.b(
        n4.l_2.e("NotificationDiamondTransfer"),
        customScalarAdapters.c,
        typename,
        customScalarAdapters.d,
        null
      )
    ) {
      reader.m()
      onNotificationDiamondTransfer = NotificationContentAdapter.a(reader, customScalarAdapters)
    }

    var onNotificationInfo: NotificationInfoFragment? = null

    if (n4.l_2.b(
        n4.l_2.e("NotificationInfoFragment"),
        customScalarAdapters.c,
        typename,
        customScalarAdapters.d,
        null
      )
    ) {
      reader.m()
      onNotificationInfo = CaptionedLinkAdapter.a(reader, customScalarAdapters)
    }

    var onNotificationPaymentPay: NotificationItem.OnNotificationPaymentPay? = null

    // PaymentPayAdapter reads __typename again on its own before handing over to PaymentAdapter3.
    if (n4.l_2.b(
        n4.l_2.e("NotificationPaymentPay"),
        customScalarAdapters.c,
        typename,
        customScalarAdapters.d,
        null
      )
    ) {
      reader.m()
      onNotificationPaymentPay = PaymentPayAdapter.a(reader, customScalarAdapters)
    }

    var onNotificationPageAdmin: PageAdminNotification? = null

    if (n4.l_2.b(
        n4.l_2.e("NotificationPageAdmin"),
        customScalarAdapters.c,
        typename,
        customScalarAdapters.d,
        null
      )
    ) {
      reader.m()
      onNotificationPageAdmin = PageAdminAdapter.a(reader, customScalarAdapters)
    }

    var onNotificationInboxMessage: TypenameWrapper? = null

    if (n4.l_2.b(
        n4.l_2.e("NotificationInboxMessage"),
        customScalarAdapters.c,
        typename,
        customScalarAdapters.d,
        null
      )
    ) {
      reader.m()
      onNotificationInboxMessage = NotificationInboxMessageAdapter.a(reader, customScalarAdapters)
    }

    var onNotificationQuestionAnswer: QuestionAnswer? = null

    if (n4.l_2.b(
        n4.l_2.e("NotificationQuestionAnswer"),
        customScalarAdapters.c,
        typename,
        customScalarAdapters.d,
        null
      )
    ) {
      reader.m()
      onNotificationQuestionAnswer = QuestionAnswerAdapter.a(reader, customScalarAdapters)
    }

    var onNotificationQuestionQuarantine: NotificationItem.OnNotificationQuestionQuarantine? = null

    if (n4.l_2.b(
        n4.l_2.e("NotificationQuestionQuarantine"),
        customScalarAdapters.c,
        typename,
        customScalarAdapters.d,
        null
      )
    ) {
      reader.m()
      onNotificationQuestionQuarantine = QuestionQuarantineAdapter.a(reader, customScalarAdapters)
    }

    var onNotificationAgencyRequest: NotificationFragmentWrapper? = null

    if (n4.l_2.b(
        n4.l_2.e("NotificationAgencyRequest"),
        customScalarAdapters.c,
        typename,
        customScalarAdapters.d,
        null
      )
    ) {
      reader.m()
      onNotificationAgencyRequest = NotificationFragmentWrapperAdapter.a(reader, customScalarAdapters)
    }

    var onNotificationBusinessAdmin: TypenamedItem? = null

    if (n4.l_2.b(
        n4.l_2.e("NotificationBusinessAdmin"),
        customScalarAdapters.c,
        typename,
        customScalarAdapters.d,
        null
      )
    ) {
      reader.m()
      onNotificationBusinessAdmin = TypenamedItemAdapter.a(reader, customScalarAdapters)
    }

    var onNotificationQuestionShare: NotificationQuestionShareFragment? = null

    if (n4.l_2.b(
        n4.l_2.e("NotificationQuestionShare"),
        customScalarAdapters.c,
        typename,
        customScalarAdapters.d,
        null
      )
    ) {
      reader.m()
      onNotificationQuestionShare = QuestionAdapter9.a(reader, customScalarAdapters)
    }

    // id and notified_time are checked only after every fragment has been read, so all fragment
    // reads run even when id is missing.
    if (id == null) {
      n4.f_2.a(reader, "id")
    }
    if (notifiedTime == null) {
      n4.f_2.a(reader, "notified_time")
    }

    // Fragments whose type condition did not match are passed here as null.
    return NotificationCommentArticleReplyData(
      typename = typename,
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
      onNotificationQuestionShare = onNotificationQuestionShare,
    )
  }

  /**
   * Writes the four plain fields under their keys, then each fragment's fields with no key of
   * their own, in the same order as the reads.
   */
  fun writeNotification(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: NotificationCommentArticleReplyData) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.typename)
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)
    writer.p0("notified_time")
    // notified_time uses the adapter unwrapped, unlike acknowledged_time two lines down.
    customScalarAdapters.f(DateType.type).b(writer, customScalarAdapters, value.notifiedTime)
    writer.p0("acknowledged_time")
    // The key is written even when acknowledgedTime is null.
    n4.b_2.b(customScalarAdapters.f(DateType.type))
      .b(writer, customScalarAdapters, value.acknowledgedTime)
    // Null fragments are skipped without writing anything, so only the fragments that are set add
    // fields to the output.
    if (value.onNotificationArticleComment != null) {
      AttachmentTypenameAdapter.write(writer, customScalarAdapters, value.onNotificationArticleComment)
    }
    // Written unconditionally, matching the read that has no type check.
    NotificationCommentReplyAdapter.writeValue(writer, customScalarAdapters, value.onNotificationCommentArticleReply)
    if (value.onNotificationArticleQuarantine != null) {
      TypedFragmentAdapter6.toJson(writer, customScalarAdapters, value.onNotificationArticleQuarantine)
    }
    if (value.onNotificationSeriesQuarantine != null) {
      SeriesQuarantineNotificationAdapter.write(writer, customScalarAdapters, value.onNotificationSeriesQuarantine)
    }
    if (value.onNotificationArticleQualify != null) {
      TypenameFieldAdapter2.writeValue(writer, customScalarAdapters, value.onNotificationArticleQualify)
    }
    if (value.onNotificationArticleShare != null) {
      NotificationArticleShareAdapter.write(writer, customScalarAdapters, value.onNotificationArticleShare)
    }
    if (value.onNotificationPageShare != null) {
      PageShareAdapter.write(writer, customScalarAdapters, value.onNotificationPageShare)
    }
    if (value.onNotificationUserShare != null) {
      FeedItemAdapter46.toJson(writer, customScalarAdapters, value.onNotificationUserShare)
    }
    if (value.onNotificationSeriesShare != null) {
      SeriesAdapter5.writeNotificationSeriesShare(writer, customScalarAdapters, value.onNotificationSeriesShare)
    }
    if (value.onNotificationSponsorReview != null) {
      ReviewedSponsorAdapter.writeValue(writer, customScalarAdapters, value.onNotificationSponsorReview)
    }
    if (value.onNotificationDiamondTransfer != null) {
      NotificationContentAdapter.write(writer, customScalarAdapters, value.onNotificationDiamondTransfer)
    }
    if (value.onNotificationInfo != null) {
      CaptionedLinkAdapter.write(writer, customScalarAdapters, value.onNotificationInfo)
    }
    if (value.onNotificationPaymentPay != null) {
      PaymentPayAdapter.writePaymentPay(writer, customScalarAdapters, value.onNotificationPaymentPay)
    }
    if (value.onNotificationPageAdmin != null) {
      PageAdminAdapter.write(writer, customScalarAdapters, value.onNotificationPageAdmin)
    }
    if (value.onNotificationInboxMessage != null) {
      NotificationInboxMessageAdapter.write(writer, customScalarAdapters, value.onNotificationInboxMessage)
    }
    if (value.onNotificationQuestionAnswer != null) {
      QuestionAnswerAdapter.write(writer, customScalarAdapters, value.onNotificationQuestionAnswer)
    }
    if (value.onNotificationQuestionQuarantine != null) {
      QuestionQuarantineAdapter.writeQuestionQuarantine(writer, customScalarAdapters, value.onNotificationQuestionQuarantine)
    }
    if (value.onNotificationAgencyRequest != null) {
      NotificationFragmentWrapperAdapter.write(writer, customScalarAdapters, value.onNotificationAgencyRequest)
    }
    if (value.onNotificationBusinessAdmin != null) {
      TypenamedItemAdapter.write(writer, customScalarAdapters, value.onNotificationBusinessAdmin)
    }
    if (value.onNotificationQuestionShare != null) {
      QuestionAdapter9.write(writer, customScalarAdapters, value.onNotificationQuestionShare)
    }
  }

  /**
   * The index of each name selects the when branch in readNotification, so the order must stay
   * __typename, id, notified_time, acknowledged_time.
   */
  private val RESPONSE_NAMES = listOf("__typename", "id", "notified_time", "acknowledged_time")
}
