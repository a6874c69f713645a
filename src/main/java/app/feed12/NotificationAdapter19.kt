/*
 * Converts one notification record between a streaming reader or writer and the
 * NotificationQuestionShareFragment2 model. read takes the four scalar fields listed in fieldNames
 * first. It then runs a chain of separate type tests against the resolved typename and passes the
 * reader to a per-fragment adapter for each test that succeeds. write emits the same scalars by
 * name, then calls each fragment adapter's toJson for every fragment that is non-null, ending with
 * the question-share fragment. Both methods must keep the same field names and the same pairing of
 * each fragment slot with its adapter.
 */
package app.feed12

import app.schema.DateType
import java.util.Calendar

object NotificationAdapter19 {
  /**
   * The position of each name is the index that read's when branches on: 0 is typename, 1 is id, 2
   * is notified_time and 3 is acknowledged_time. Moving an entry here without moving its branch
   * assigns values to the wrong variable.
   */
  private val fieldNames = listOf(
      "__typename",
      "id",
      "notified_time",
      "acknowledged_time",
  )

  /**
   * Reads the scalar fields first, then each inline fragment whose type test matches, then the
   * NotificationQuestionShareFragment fragment, which is read for every typename. The typename argument is
   * used when the stream carries no __typename field.
   */
  fun read(
    reader: r4.f_2,
    customScalarAdapters: n4.a0_2,
    typename: String,
  ): NotificationQuestionShareFragment2 {
    // Seeded from the argument so that a stream without __typename still has a type for the
    // fragment tests. A __typename field in the stream replaces it.
    var typename: String? = typename
    // These stay null until their field appears, and the loop accepts the four fields in any order
    // until it reaches a field outside the list.
    var id: String? = null
    var notifiedTime: Calendar? = null
    var acknowledgedTime: Calendar? = null
    // One slot per inline fragment. Each stays null unless its type test below passes. More than
    // one slot can be filled, because the tests are separate ifs rather than a chain of else
    // branches.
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
    // Example: if reader.a1 yields 1, then 2, then a value outside 0..3, id and notifiedTime are
    // set and acknowledgedTime stays null. typename keeps the argument, and the loop exits to the
    // fragment tests.
    while (true) {
      when (reader.a1(fieldNames)) {
        0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> id = n4.b_2.a.a(reader, customScalarAdapters)
        // notified_time goes straight through the Calendar adapter registered for DateType.
        // acknowledged_time, in the next branch, goes through that adapter after it is wrapped by
        // n4.b_2.b. Only notified_time is checked for null later.
        2 -> notifiedTime = customScalarAdapters.f<Calendar>(DateType.type)
            .a(reader, customScalarAdapters)
        3 -> acknowledgedTime = n4.b_2.b(customScalarAdapters.f<Calendar>(DateType.type))
            .a(reader, customScalarAdapters)
        // Any other field ends the scalar part; the inline fragments follow.
        else -> break
      }
    }
    // typename starts non-null from the argument, so this check can fail only when a __typename
    // read yields null. In that case it throws IllegalStateException before any fragment is read.
    check(typename != null) {
      "__typename was not found"
    }
    // Every test passes the same typename plus customScalarAdapters.c and .d, and the tests differ
    // only in the name given to n4.l_2.e. They run in a fixed order that write repeats.
    if (n4.l_2.b(
        n4.l_2.e("NotificationArticleCommentFragment"), customScalarAdapters.c, typename,
        customScalarAdapters.d, null)
    ) {
      // reader.m() is called immediately before each fragment adapter that runs, and a skipped
      // fragment makes no call. Keep that pairing when adding a fragment.
      reader.m()
      onNotificationArticleComment = AttachmentTypenameAdapter.fromJson(reader,
          customScalarAdapters)
    }
    if (n4.l_2.b(
        n4.l_2.e("NotificationCommentArticleReplyFragment"), customScalarAdapters.c, typename,
        customScalarAdapters.d, null)
    ) {
      reader.m()
      onNotificationCommentArticleReply = NotificationCommentReplyAdapter.fromJson(reader,
          customScalarAdapters)
    }
    // Some condition names here end in Fragment and some do not. They are passed to n4.l_2.e
    // exactly as written, so any new or edited name must match character for character.
    if (n4.l_2.b(
        n4.l_2.e("NotificationArticleQuarantine"), customScalarAdapters.c, typename,
        customScalarAdapters.d, null)
    ) {
      reader.m()
      onNotificationArticleQuarantine = TypedFragmentAdapter6.fromJson(reader,
          customScalarAdapters)
    }
    if (n4.l_2.b(
        n4.l_2.e("NotificationSeriesQuarantine"), customScalarAdapters.c, typename,
        customScalarAdapters.d, null)
    ) {
      reader.m()
      onNotificationSeriesQuarantine = SeriesQuarantineNotificationAdapter.fromJson(reader, customScalarAdapters)
    }
    if (n4.l_2.b(
        n4.l_2.e("NotificationArticleQualify"), customScalarAdapters.c, typename,
        customScalarAdapters.d, null)
    ) {
      reader.m()
      onNotificationArticleQualify = TypenameFieldAdapter2.fromJson(reader,
          customScalarAdapters)
    }
    if (n4.l_2.b(
        n4.l_2.e("NotificationArticleShareFragment"), customScalarAdapters.c, typename,
        customScalarAdapters.d, null)
    ) {
      reader.m()
      onNotificationArticleShare = NotificationArticleShareAdapter.fromJson(reader, customScalarAdapters)
    }
    if (n4.l_2.b(
        n4.l_2.e("NotificationPageShareFragment"), customScalarAdapters.c, typename,
        customScalarAdapters.d, null)
    ) {
      reader.m()
      onNotificationPageShare = PageShareAdapter.fromJson(reader, customScalarAdapters)
    }
    if (n4.l_2.b(
        n4.l_2.e("NotificationUserShareFragment"), customScalarAdapters.c, typename,
        customScalarAdapters.d, null)
    ) {
      reader.m()
      // The user-share slot is filled by FeedItemAdapter46, and write uses the same adapter for
      // it. Adapters are paired with slots by these calls, not by their names.
      onNotificationUserShare = FeedItemAdapter46.fromJson(reader, customScalarAdapters)
    }
    if (n4.l_2.b(
        n4.l_2.e("NotificationSeriesShareFragment"), customScalarAdapters.c, typename,
        customScalarAdapters.d, null)
    ) {
      reader.m()
      onNotificationSeriesShare = NotificationSeriesShareAdapter.fromJson(reader, customScalarAdapters)
    }
    if (n4.l_2.b(
        n4.l_2.e("NotificationSponsorReviewFragment"), customScalarAdapters.c, typename,
        customScalarAdapters.d, null)
    ) {
      reader.m()
      onNotificationSponsorReview = ReviewedSponsorAdapter.fromJson(reader,
          customScalarAdapters)
    }
    if (n4.l_2.b(
        n4.l_2.e("NotificationDiamondTransferFragment"), customScalarAdapters.c, typename,
        customScalarAdapters.d, null)
    ) {
      reader.m()
      onNotificationDiamondTransfer = NotificationContentAdapter.fromJson(reader,
          customScalarAdapters)
    }
    if (n4.l_2.b(
        n4.l_2.e("NotificationInfoFragment"), customScalarAdapters.c, typename,
        customScalarAdapters.d, null)
    ) {
      reader.m()
      onNotificationInfo = NotificationInfoAdapter.fromJson(reader, customScalarAdapters)
    }
    if (n4.l_2.b(
        n4.l_2.e("NotificationPaymentPay"), customScalarAdapters.c, typename,
        customScalarAdapters.d, null)
    ) {
      reader.m()
      onNotificationPaymentPay = PaymentPayAdapter.fromJson(reader, customScalarAdapters)
    }
    if (n4.l_2.b(
        n4.l_2.e("NotificationPageAdmin"), customScalarAdapters.c, typename,
        customScalarAdapters.d, null)
    ) {
      reader.m()
      onNotificationPageAdmin = PageAdminAdapter.fromJson(reader, customScalarAdapters)
    }
    if (n4.l_2.b(
        n4.l_2.e("NotificationInboxMessageFragment"), customScalarAdapters.c, typename,
        customScalarAdapters.d, null)
    ) {
      reader.m()
      onNotificationInboxMessage = NotificationInboxMessageAdapter.fromJson(reader, customScalarAdapters)
    }
    if (n4.l_2.b(
        n4.l_2.e("NotificationQuestionAnswerFragment"), customScalarAdapters.c, typename,
        customScalarAdapters.d, null)
    ) {
      reader.m()
      onNotificationQuestionAnswer = QuestionAnswerAdapter.fromJson(reader,
          customScalarAdapters)
    }
    if (n4.l_2.b(
        n4.l_2.e("NotificationQuestionQuarantineFragment"), customScalarAdapters.c, typename,
        customScalarAdapters.d, null)
    ) {
      reader.m()
      onNotificationQuestionQuarantine = QuestionQuarantineAdapter.fromJson(reader,
          customScalarAdapters)
    }
    if (n4.l_2.b(
        n4.l_2.e("NotificationAgencyRequestFragment"), customScalarAdapters.c, typename,
        customScalarAdapters.d, null)
    ) {
      reader.m()
      onNotificationAgencyRequest = NotificationFragmentWrapperAdapter.fromJson(reader, customScalarAdapters)
    }
    // This is the last tested fragment. A fragment test added after this block must also be added
    // to write, before the question-share call there.
    if (n4.l_2.b(
        n4.l_2.e("NotificationBusinessAdminFragment"), customScalarAdapters.c, typename,
        customScalarAdapters.d, null)
    ) {
      reader.m()
      onNotificationBusinessAdmin = TypenamedItemAdapter.fromJson(reader,
          customScalarAdapters)
    }
    // No type test guards this read, so the question-share fragment is read whatever the typename.
    // reader.m() is still called before it, just as for the tested fragments.
    reader.m()
    onNotificationQuestionShare = NotificationQuestionShareAdapter.fromJson(reader,
        customScalarAdapters)
    // These checks run only after all fragments have been consumed. n4.f_2.a receives the reader
    // and the name of the required field that stayed null. acknowledgedTime has no such call, so
    // it can reach the result as null.
    if (id == null) {
      n4.f_2.a(reader, "id")
    }
    if (notifiedTime == null) {
      n4.f_2.a(reader, "notified_time")
    }
    // The local id is passed as recordId; every other argument keeps the name of its local.
    return NotificationQuestionShareFragment2(
        typename = typename,
        recordId = id,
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
   * Mirrors read: first the four scalar fields in fieldNames order, then the fragments in the
   * order read tests them, with NotificationQuestionShareFragment last.
   */
  fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: NotificationQuestionShareFragment2,
  ) {
    // Each p0 call writes a field name before its value, in fieldNames order. The names are
    // literals here, so a rename in fieldNames must be repeated in these calls.
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.typename)
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)
    writer.p0("notified_time")
    // Uses the same DateType Calendar adapter as read: notified_time is written unwrapped and
    // acknowledged_time is wrapped by n4.b_2.b. Written dates therefore go back through the
    // matching read branches.
    customScalarAdapters.f<Calendar>(DateType.type)
    .b(writer, customScalarAdapters, value.notifiedTime)
    writer.p0("acknowledged_time")
    n4.b_2.b(customScalarAdapters.f<Calendar>(DateType.type))
    .b(writer, customScalarAdapters, value.acknowledgedTime)
    // A null fragment writes nothing. When the data is read back, read fills a slot based only on
    // its type test for the typename, not on whether data for that fragment was written.
    if (value.onNotificationArticleComment != null) {
      AttachmentTypenameAdapter.toJson(writer, customScalarAdapters,
          value.onNotificationArticleComment)
    }
    if (value.onNotificationCommentArticleReply != null) {
      NotificationCommentReplyAdapter.toJson(writer, customScalarAdapters,
          value.onNotificationCommentArticleReply)
    }
    if (value.onNotificationArticleQuarantine != null) {
      TypedFragmentAdapter6.toJson(writer, customScalarAdapters,
          value.onNotificationArticleQuarantine)
    }
    if (value.onNotificationSeriesQuarantine != null) {
      SeriesQuarantineNotificationAdapter.toJson(writer, customScalarAdapters,
          value.onNotificationSeriesQuarantine)
    }
    if (value.onNotificationArticleQualify != null) {
      TypenameFieldAdapter2.toJson(writer, customScalarAdapters,
          value.onNotificationArticleQualify)
    }
    if (value.onNotificationArticleShare != null) {
      NotificationArticleShareAdapter.toJson(writer, customScalarAdapters,
          value.onNotificationArticleShare)
    }
    if (value.onNotificationPageShare != null) {
      PageShareAdapter.toJson(writer, customScalarAdapters,
          value.onNotificationPageShare)
    }
    if (value.onNotificationUserShare != null) {
      FeedItemAdapter46.toJson(writer, customScalarAdapters,
          value.onNotificationUserShare)
    }
    if (value.onNotificationSeriesShare != null) {
      NotificationSeriesShareAdapter.toJson(writer, customScalarAdapters,
          value.onNotificationSeriesShare)
    }
    if (value.onNotificationSponsorReview != null) {
      ReviewedSponsorAdapter.toJson(writer, customScalarAdapters,
          value.onNotificationSponsorReview)
    }
    if (value.onNotificationDiamondTransfer != null) {
      NotificationContentAdapter.toJson(writer, customScalarAdapters,
          value.onNotificationDiamondTransfer)
    }
    if (value.onNotificationInfo != null) {
      NotificationInfoAdapter.toJson(writer, customScalarAdapters, value.onNotificationInfo)
    }
    if (value.onNotificationPaymentPay != null) {
      PaymentPayAdapter.toJson(writer, customScalarAdapters,
          value.onNotificationPaymentPay)
    }
    if (value.onNotificationPageAdmin != null) {
      PageAdminAdapter.toJson(writer, customScalarAdapters,
          value.onNotificationPageAdmin)
    }
    if (value.onNotificationInboxMessage != null) {
      NotificationInboxMessageAdapter.toJson(writer, customScalarAdapters,
          value.onNotificationInboxMessage)
    }
    if (value.onNotificationQuestionAnswer != null) {
      QuestionAnswerAdapter.toJson(writer, customScalarAdapters,
          value.onNotificationQuestionAnswer)
    }
    if (value.onNotificationQuestionQuarantine != null) {
      QuestionQuarantineAdapter.toJson(writer, customScalarAdapters,
          value.onNotificationQuestionQuarantine)
    }
    if (value.onNotificationAgencyRequest != null) {
      NotificationFragmentWrapperAdapter.toJson(writer, customScalarAdapters,
          value.onNotificationAgencyRequest)
    }
    if (value.onNotificationBusinessAdmin != null) {
      TypenamedItemAdapter.toJson(writer, customScalarAdapters,
          value.onNotificationBusinessAdmin)
    }
    // Written unconditionally, matching read, which always reads this fragment.
    // value.onNotificationQuestionShare is passed as it is, with no null check.
    NotificationQuestionShareAdapter.toJson(writer, customScalarAdapters,
        value.onNotificationQuestionShare)
  }
}
