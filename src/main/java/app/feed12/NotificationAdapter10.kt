/*
 * Converts one notification object between JSON and NotificationCommentArticleReplyData.
 * readNotification first scans the four scalar fields named in RESPONSE_NAMES. It then hands the
 * same object to one adapter per notification kind whose type check passes, plus the comment-reply
 * adapter for every object, and keeps each result as its own fragment field. writeNotification
 * puts the scalars and then each fragment back into that one object, in the same kind order the
 * reader uses. The reader has to support the reader.m() call made before each fragment read, since
 * every fragment adapter parses the object's fields again.
 */
package app.feed12

import app.schema.DateType
import java.util.Calendar

/**
 * Keeps no state besides the fixed RESPONSE_NAMES list; each call works only on the reader or
 * writer and the value passed in.
 */
object NotificationAdapter10 {
  /**
   * The typename argument is only the starting value: a __typename field in the object replaces
   * it, and an object without one keeps the caller's typename. This value is what every type check
   * below compares against.
   */
  fun readNotification(reader: r4.f_2, customScalarAdapters: n4.a0_2, typename: String): NotificationCommentArticleReplyData {
    var typename = typename
    var id: String? = null
    var notifiedTime: Calendar? = null
    var acknowledgedTime: Calendar? = null
    // Branch numbers follow the positions in RESPONSE_NAMES: 0 is __typename, 1 is id, 2 is
    // notified_time and 3 is acknowledged_time. Any other result ends the scan, so reordering that
    // list means renumbering these branches.
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> id = n4.b_2.a.a(reader, customScalarAdapters)
        // Both date fields use the Calendar adapter looked up with customScalarAdapters.f for
        // DateType.type, and writeNotification repeats the same lookup for each of them.
        2 -> notifiedTime = customScalarAdapters.f<Calendar>(DateType.type).a(reader, customScalarAdapters)
        // acknowledged_time is the one scalar read through the n4.b_2.b wrapper and never checked
        // at the end, so an object without it yields a null acknowledgedTime rather than a call to
        // n4.f_2.a.
        3 -> acknowledgedTime = n4.b_2.b(customScalarAdapters.f<Calendar>(DateType.type))
          .a(reader, customScalarAdapters)
        else -> break
      }
    }
    if (typename == null) error("__typename was not found")

    // Each fragment below is read only when its type condition matches, after going back to the start of the object
    var onNotificationArticleComment: NotificationItem.OnNotificationArticleComment? = null

    // The check gets the kind's name, customScalarAdapters.c and .d, and the typename. Each check
    // is independent, so one object fills several fragment fields if several checks pass. An
    // object that passes none keeps all of them null except the reply fragment.
    if (n4.l_2.b(
        n4.l_2.e("NotificationArticleComment"),
        customScalarAdapters.c,
        typename,
        customScalarAdapters.d,
        null
      )
    ) {
      reader.m()
      onNotificationArticleComment = AttachmentTypenameAdapter.a(
        reader,
        customScalarAdapters
      )
    }

    // The comment-reply fragment has no type check: it is parsed for every object whatever the
    // typename, and writeNotification likewise writes it without a null test.
    reader.m()
    val onNotificationCommentArticleReply = NotificationCommentReplyAdapter.fromJson(reader, customScalarAdapters)

    // From here on each block has the same shape: a failed check leaves the field null, and a
    // passing one replaces it with that kind's adapter result. No block looks at the result of an
    // earlier one.
    var onNotificationArticleQuarantine: NotificationItem.OnNotificationArticleQuarantine? = null

    if (n4.l_2.b(
        n4.l_2.e("NotificationArticleQuarantine"),
        customScalarAdapters.c,
        typename,
        customScalarAdapters.d,
        null
      )
    ) {
      // Without this call the adapter would begin where the previous fragment adapter left the
      // reader, not at the object's first field.
      reader.m()
      onNotificationArticleQuarantine = TypedFragmentAdapter6.fromJson(reader, customScalarAdapters)
    }

    var onNotificationSeriesQuarantine: NotificationItem.OnNotificationSeriesQuarantine? = null

    if (n4.l_2.b(
        n4.l_2.e("NotificationSeriesQuarantine"),
        customScalarAdapters.c,
        typename,
        customScalarAdapters.d,
        null
      )
    ) {
      reader.m()
      onNotificationSeriesQuarantine = SeriesQuarantineNotificationAdapter.fromJson(reader, customScalarAdapters)
    }

    var onNotificationArticleQualify: NotificationItem.OnNotificationArticleQualify? = null

    if (n4.l_2.b(
        n4.l_2.e("NotificationArticleQualify"),
        customScalarAdapters.c,
        typename,
        customScalarAdapters.d,
        null
      )
    ) {
      reader.m()
      onNotificationArticleQualify = TypenameFieldAdapter2.fromJson(reader, customScalarAdapters)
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
      onNotificationArticleShare = NotificationArticleShareAdapter.fromJson(reader, customScalarAdapters)
    }

    var onNotificationPageShare: NotificationItem.OnNotificationPageShare? = null

    if (n4.l_2.b(
        n4.l_2.e("NotificationPageShare"),
        customScalarAdapters.c,
        typename,
        customScalarAdapters.d,
        null
      )
    ) {
      reader.m()
      onNotificationPageShare = PageShareAdapter.fromJson(reader, customScalarAdapters)
    }

    var onNotificationUserShare: NotificationItem.OnNotificationUserShare? = null

    if (n4.l_2.b(
        n4.l_2.e("NotificationUserShare"),
        customScalarAdapters.c,
        typename,
        customScalarAdapters.d,
        null
      )
    ) {
      reader.m()
      onNotificationUserShare = FeedItemAdapter46.fromJson(reader, customScalarAdapters)
    }

    var onNotificationSeriesShare: NotificationItem.OnNotificationSeriesShare? = null

    if (n4.l_2.b(
        n4.l_2.e("NotificationSeriesShareFragment"),
        customScalarAdapters.c,
        typename,
        customScalarAdapters.d,
        null
      )
    ) {
      reader.m()
      onNotificationSeriesShare = NotificationSeriesShareAdapter.fromJson(reader, customScalarAdapters)
    }

    var onNotificationSponsorReview: NotificationItem.OnNotificationSponsorReview? = null

    if (n4.l_2.b(
        n4.l_2.e("NotificationSponsorReview"),
        customScalarAdapters.c,
        typename,
        customScalarAdapters.d,
        null
      )
    ) {
      reader.m()
      onNotificationSponsorReview = ReviewedSponsorAdapter.fromJson(reader, customScalarAdapters)
    }

    var onNotificationDiamondTransfer: NotificationItem.OnNotificationDiamondTransfer? = null

    if (n4.l_2.b(
        n4.l_2.e("NotificationDiamondTransfer"),
        customScalarAdapters.c,
        typename,
        customScalarAdapters.d,
        null
      )
    ) {
      reader.m()
      onNotificationDiamondTransfer = NotificationContentAdapter.fromJson(reader, customScalarAdapters)
    }

    var onNotificationInfo: NotificationItem.OnNotificationInfo? = null

    if (n4.l_2.b(
        n4.l_2.e("NotificationInfoFragment"),
        customScalarAdapters.c,
        typename,
        customScalarAdapters.d,
        null
      )
    ) {
      reader.m()
      onNotificationInfo = NotificationInfoAdapter.fromJson(reader, customScalarAdapters)
    }

    var onNotificationPaymentPay: NotificationItem.OnNotificationPaymentPay? = null

    if (n4.l_2.b(
        n4.l_2.e("NotificationPaymentPay"),
        customScalarAdapters.c,
        typename,
        customScalarAdapters.d,
        null
      )
    ) {
      reader.m()
      onNotificationPaymentPay = PaymentPayAdapter.fromJson(reader, customScalarAdapters)
    }

    var onNotificationPageAdmin: NotificationItem.OnNotificationPageAdmin? = null

    if (n4.l_2.b(
        n4.l_2.e("NotificationPageAdmin"),
        customScalarAdapters.c,
        typename,
        customScalarAdapters.d,
        null
      )
    ) {
      reader.m()
      onNotificationPageAdmin = PageAdminAdapter.fromJson(reader, customScalarAdapters)
    }

    var onNotificationInboxMessage: NotificationItem.OnNotificationInboxMessage? = null

    if (n4.l_2.b(
        n4.l_2.e("NotificationInboxMessage"),
        customScalarAdapters.c,
        typename,
        customScalarAdapters.d,
        null
      )
    ) {
      reader.m()
      onNotificationInboxMessage = NotificationInboxMessageAdapter.fromJson(reader, customScalarAdapters)
    }

    var onNotificationQuestionAnswer: NotificationItem.OnNotificationQuestionAnswer? = null

    if (n4.l_2.b(
        n4.l_2.e("NotificationQuestionAnswer"),
        customScalarAdapters.c,
        typename,
        customScalarAdapters.d,
        null
      )
    ) {
      reader.m()
      onNotificationQuestionAnswer = QuestionAnswerAdapter.fromJson(reader, customScalarAdapters)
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
      onNotificationQuestionQuarantine = QuestionQuarantineAdapter.fromJson(reader, customScalarAdapters)
    }

    var onNotificationAgencyRequest: NotificationItem.OnNotificationAgencyRequest? = null

    if (n4.l_2.b(
        n4.l_2.e("NotificationAgencyRequest"),
        customScalarAdapters.c,
        typename,
        customScalarAdapters.d,
        null
      )
    ) {
      reader.m()
      onNotificationAgencyRequest = NotificationFragmentWrapperAdapter.fromJson(reader, customScalarAdapters)
    }

    var onNotificationBusinessAdmin: NotificationItem.OnNotificationBusinessAdmin? = null

    if (n4.l_2.b(
        n4.l_2.e("NotificationBusinessAdmin"),
        customScalarAdapters.c,
        typename,
        customScalarAdapters.d,
        null
      )
    ) {
      reader.m()
      onNotificationBusinessAdmin = TypenamedItemAdapter.fromJson(reader, customScalarAdapters)
    }

    var onNotificationQuestionShare: NotificationItem.OnNotificationQuestionShare? = null

    if (n4.l_2.b(
        n4.l_2.e("NotificationQuestionShare"),
        customScalarAdapters.c,
        typename,
        customScalarAdapters.d,
        null
      )
    ) {
      reader.m()
      onNotificationQuestionShare = NotificationQuestionShareAdapter.fromJson(reader, customScalarAdapters)
    }

    // id and notified_time are checked only after every fragment has been read, so the fragment
    // adapters have already run on an object that lacks them. Each missing one is handed by its
    // JSON name to n4.f_2.a.
    if (id == null) {
      n4.f_2.a(reader, "id")
    }
    if (notifiedTime == null) {
      n4.f_2.a(reader, "notified_time")
    }

    // Every fragment field is passed through as read, null or not, so the result records which
    // type checks passed.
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
   * Opens no object of its own and only emits names and values, so the fragment writers below add
   * their fields flat into the same object as the four scalars.
   */
  fun writeNotification(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: NotificationCommentArticleReplyData) {
    // Keys use the same names that RESPONSE_NAMES lists and readNotification looks for.
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.typename)
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)
    writer.p0("notified_time")
    // notifiedTime goes to the unwrapped date adapter, while acknowledgedTime below goes through
    // the n4.b_2.b wrapper, matching how each one is read.
    customScalarAdapters.f<Calendar>(DateType.type).b(writer, customScalarAdapters, value.notifiedTime)
    writer.p0("acknowledged_time")
    n4.b_2.b(customScalarAdapters.f<Calendar>(DateType.type))
      .b(writer, customScalarAdapters, value.acknowledgedTime)
    // Each fragment is written only when non-null, so a kind whose type check failed on read adds
    // nothing to the output. These blocks run in the same order as the reads.
    if (value.onNotificationArticleComment != null) {
      AttachmentTypenameAdapter.toJson(writer, customScalarAdapters, value.onNotificationArticleComment)
    }
    // Written unconditionally, matching its unconditional read.
    NotificationCommentReplyAdapter.toJson(writer, customScalarAdapters, value.onNotificationCommentArticleReply)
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
    if (value.onNotificationSponsorReview != null) {
      ReviewedSponsorAdapter.toJson(writer, customScalarAdapters, value.onNotificationSponsorReview)
    }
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
    if (value.onNotificationQuestionShare != null) {
      NotificationQuestionShareAdapter.toJson(writer, customScalarAdapters, value.onNotificationQuestionShare)
    }
  }

  /**
   * Positions in this list are the branch numbers in readNotification's when. Only these four
   * scalars are scanned there; all other fields are left to the fragment adapters.
   */
  private val RESPONSE_NAMES = listOf("__typename", "id", "notified_time", "acknowledged_time")
}
