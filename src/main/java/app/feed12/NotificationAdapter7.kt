package app.feed12

import app.schema.DateType
import java.util.Calendar

/**
 * Not an n4.a_2: readNotification takes a __typename from the caller, and the field loop may replace
 * it with the __typename read from the object.
 */
internal object NotificationAdapter7 {
  fun readNotification(
    reader: r4.f_2,
    customScalarAdapters: n4.a0_2,
    __typename: String,
  ): NotificationArticleQualifyNotificationFragment {
    // This local shadows the parameter. The caller's __typename stands unless the object carries
    // __typename, which overwrites it.
    var __typename: String? = __typename
    var id: String? = null
    var notified_time: Calendar? = null
    var acknowledged_time: Calendar? = null
    var questionShare: NotificationItem.OnNotificationQuestionShare? = null
    while (true) {
      // Branch numbers follow RESPONSE_NAMES: 0 __typename, 1 id, 2 notified_time, 3
      // acknowledged_time. The loop stops at the first other result, so reordering the list means
      // renumbering these branches.
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> id = n4.b_2.a.a(reader, customScalarAdapters)
        // Both times use the adapter registered under DateType.type. Only acknowledged_time goes
        // through the n4.b_2.b wrapping, and it has no null check below.
        2 -> notified_time = customScalarAdapters.f<Calendar>(DateType.type).a(reader,
            customScalarAdapters)
        3 -> acknowledged_time =
            n4.b_2.b(customScalarAdapters.f<Calendar>(DateType.type)).a(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // This must come before the type checks, which each take __typename. error throws
    // IllegalStateException, so nothing below runs without a __typename.
    if (__typename == null) {
      error("__typename was not found")
    }
    // Each type check is a separate if, not an else chain, so one object may fill several
    // fragments. Each reader.m() rewinds so that the fragment adapter sees every field, including
    // those the loop above already consumed.
    val _NotificationArticleComment =
        if (n4.l_2.b(n4.l_2.e("NotificationArticleComment"), customScalarAdapters.c,
        __typename, customScalarAdapters.d, null)) {
      // Reset the reader to start at the first name of the object
      reader.m()
      AttachmentTypenameAdapter.a(reader, customScalarAdapters)
    } else {
      null
    }
    val _NotificationCommentArticleReply =
        if (n4.l_2.b(n4.l_2.e("NotificationCommentArticleReply"), customScalarAdapters.c,
        __typename, customScalarAdapters.d, null)) {
      // Reset the reader to start at the first name of the object
      reader.m()
      NotificationCommentReplyAdapter.a(reader, customScalarAdapters)
    } else {
      null
    }
    val _NotificationArticleQuarantine =
        if (n4.l_2.b(n4.l_2.e("NotificationArticleQuarantine"), customScalarAdapters.c,
        __typename, customScalarAdapters.d, null)) {
      // Reset the reader to start at the first name of the object
      reader.m()
      TypedFragmentAdapter6.a(reader, customScalarAdapters)
    } else {
      null
    }
    val _NotificationSeriesQuarantine =
        if (n4.l_2.b(n4.l_2.e("NotificationSeriesQuarantine"), customScalarAdapters.c,
        __typename, customScalarAdapters.d, null)) {
      // Reset the reader to start at the first name of the object
      reader.m()
      SeriesQuarantineNotificationAdapter.a(reader, customScalarAdapters)
    } else {
      null
    }
    // Reset the reader to start at the first name of the object
    reader.m()
    // NotificationArticleQualify has no type check, so it is read for every notification, whatever
    // its __typename, and is always non-null here.
    val _NotificationArticleQualify = TypenameFieldAdapter2.a(reader,
        customScalarAdapters)

    val _NotificationArticleShare =
        if (n4.l_2.b(n4.l_2.e("NotificationArticleShare"), customScalarAdapters.c,
        __typename, customScalarAdapters.d, null)) {
      // Reset the reader to start at the first name of the object
      reader.m()
      NotificationArticleShareAdapter.a(reader, customScalarAdapters)
    } else {
      null
    }
    val _NotificationPageShare =
        if (n4.l_2.b(n4.l_2.e("NotificationPageShare"), customScalarAdapters.c,
        __typename, customScalarAdapters.d, null)) {
      // Reset the reader to start at the first name of the object
      reader.m()
      PageShareAdapter.a(reader, customScalarAdapters)
    } else {
      null
    }
    val _NotificationUserShare =
        if (n4.l_2.b(n4.l_2.e("NotificationUserShare"), customScalarAdapters.c,
        __typename, customScalarAdapters.d, null)) {
      // Reset the reader to start at the first name of the object
      reader.m()
      FeedItemAdapter46.a(reader, customScalarAdapters)
    } else {
      null
    }
    val _NotificationSeriesShare =
        if (n4.l_2.b(n4.l_2.e("NotificationSeriesShare"), customScalarAdapters.c,
        __typename, customScalarAdapters.d, null)) {
      // Reset the reader to start at the first name of the object
      reader.m()
      NotificationSeriesShareAdapter.a(reader, customScalarAdapters)
    } else {
      null
    }
    val _NotificationSponsorReview =
        if (n4.l_2.b(n4.l_2.e("NotificationSponsorReview"), customScalarAdapters.c,
        __typename, customScalarAdapters.d, null)) {
      // Reset the reader to start at the first name of the object
      reader.m()
      ReviewedSponsorAdapter.a(reader, customScalarAdapters)
    } else {
      null
    }
    val _NotificationDiamondTransfer =
        if (n4.l_2.b(n4.l_2.e("NotificationDiamondTransfer"), customScalarAdapters.c,
        __typename, customScalarAdapters.d, null)) {
      // Reset the reader to start at the first name of the object
      reader.m()
      NotificationContentAdapter.a(reader, customScalarAdapters)
    } else {
      null
    }
    val _NotificationInfo =
        if (n4.l_2.b(n4.l_2.e("NotificationInfo"), customScalarAdapters.c, __typename,
        customScalarAdapters.d, null)) {
      // Reset the reader to start at the first name of the object
      reader.m()
      NotificationInfoAdapter.a(reader, customScalarAdapters)
    } else {
      null
    }
    val _NotificationPaymentPay =
        if (n4.l_2.b(n4.l_2.e("NotificationPaymentPay"), customScalarAdapters.c,
        __typename, customScalarAdapters.d, null)) {
      // Reset the reader to start at the first name of the object
      reader.m()
      PaymentPayAdapter.a(reader, customScalarAdapters)
    } else {
      null
    }
    val _NotificationPageAdmin =
        if (n4.l_2.b(n4.l_2.e("NotificationPageAdmin"), customScalarAdapters.c,
        __typename, customScalarAdapters.d, null)) {
      // Reset the reader to start at the first name of the object
      reader.m()
      PageAdminAdapter.a(reader, customScalarAdapters)
    } else {
      null
    }
    val _NotificationInboxMessage =
        if (n4.l_2.b(n4.l_2.e("NotificationInboxMessage"), customScalarAdapters.c,
        __typename, customScalarAdapters.d, null)) {
      // Reset the reader to start at the first name of the object
      reader.m()
      NotificationInboxMessageAdapter.a(reader, customScalarAdapters)
    } else {
      null
    }
    val _NotificationQuestionAnswer =
        if (n4.l_2.b(n4.l_2.e("NotificationQuestionAnswer"), customScalarAdapters.c,
        __typename, customScalarAdapters.d, null)) {
      // Reset the reader to start at the first name of the object
      reader.m()
      QuestionAnswerAdapter.a(reader, customScalarAdapters)
    } else {
      null
    }
    val _NotificationQuestionQuarantine =
        if (n4.l_2.b(n4.l_2.e("NotificationQuestionQuarantine"), customScalarAdapters.c,
        __typename, customScalarAdapters.d, null)) {
      // Reset the reader to start at the first name of the object
      reader.m()
      QuestionQuarantineAdapter.a(reader, customScalarAdapters)
    } else {
      null
    }
    val _NotificationAgencyRequest =
        if (n4.l_2.b(n4.l_2.e("NotificationAgencyRequest"), customScalarAdapters.c,
        __typename, customScalarAdapters.d, null)) {
      // Reset the reader to start at the first name of the object
      reader.m()
      NotificationFragmentWrapperAdapter.a(reader, customScalarAdapters)
    } else {
      null
    }
    val _NotificationBusinessAdmin =
        if (n4.l_2.b(n4.l_2.e("NotificationBusinessAdmin"), customScalarAdapters.c,
        __typename, customScalarAdapters.d, null)) {
      // Reset the reader to start at the first name of the object
      reader.m()
      TypenamedItemAdapter.a(reader, customScalarAdapters)
    } else {
      null
    }
    // questionShare is filled the same way as the fragments above, but through the var declared
    // before the loop instead of a val.
    if (n4.l_2.b(n4.l_2.e("NotificationQuestionShare"), customScalarAdapters.c,
        __typename, customScalarAdapters.d, null)) {
      // Reset the reader to start at the first name of the object
      reader.m()
      questionShare = NotificationQuestionShareAdapter.a(reader, customScalarAdapters)
    }
    // id and notified_time are checked only after every fragment has been read, so fragments are
    // read even from an object missing them.
    if (id == null) {
      n4.f_2.a(reader, "id")
    }
    if (notified_time == null) {
      n4.f_2.a(reader, "notified_time")
    }
    return NotificationArticleQualifyNotificationFragment(
      __typename = __typename,
      id = id,
      notified_time = notified_time,
      acknowledged_time = acknowledged_time,
      onNotificationArticleComment = _NotificationArticleComment,
      onNotificationCommentArticleReply = _NotificationCommentArticleReply,
      onNotificationArticleQuarantine = _NotificationArticleQuarantine,
      onNotificationSeriesQuarantine = _NotificationSeriesQuarantine,
      onNotificationArticleQualify = _NotificationArticleQualify,
      onNotificationArticleShare = _NotificationArticleShare,
      onNotificationPageShare = _NotificationPageShare,
      onNotificationUserShare = _NotificationUserShare,
      onNotificationSeriesShare = _NotificationSeriesShare,
      onNotificationSponsorReview = _NotificationSponsorReview,
      onNotificationDiamondTransfer = _NotificationDiamondTransfer,
      onNotificationInfo = _NotificationInfo,
      onNotificationPaymentPay = _NotificationPaymentPay,
      onNotificationPageAdmin = _NotificationPageAdmin,
      onNotificationInboxMessage = _NotificationInboxMessage,
      onNotificationQuestionAnswer = _NotificationQuestionAnswer,
      onNotificationQuestionQuarantine = _NotificationQuestionQuarantine,
      onNotificationAgencyRequest = _NotificationAgencyRequest,
      onNotificationBusinessAdmin = _NotificationBusinessAdmin,
      onNotificationQuestionShare = questionShare,
    )
  }

  fun writeNotification(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: NotificationArticleQualifyNotificationFragment,
  ) {
    // The four plain fields go out first in RESPONSE_NAMES order. Each non-null fragment then
    // writes its own fields after them.
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)
    writer.p0("notified_time")
    customScalarAdapters.f<Calendar>(DateType.type).b(writer,
        customScalarAdapters, value.notified_time)
    writer.p0("acknowledged_time")
    n4.b_2.b(customScalarAdapters.f<Calendar>(DateType.type)).b(writer,
        customScalarAdapters, value.acknowledged_time)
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
    // Written without a null check, matching the unconditional read above.
    TypenameFieldAdapter2.b(writer, customScalarAdapters,
        value.onNotificationArticleQualify)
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
    if (value.onNotificationQuestionShare != null) {
      NotificationQuestionShareAdapter.toJson(writer, customScalarAdapters,
          value.onNotificationQuestionShare)
    }
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
    "id",
    "notified_time",
    "acknowledged_time",
  )
}
