/*
 * Reads and writes NotificationQuestionAnswerNotificationFragment, and the caller already supplies
 * the typename. fromJson first loops over reader.a1 to collect four base fields. Then, for each
 * notification type name, it asks n4.l_2.b whether tmpTypeName qualifies; if so it calls
 * reader.m() and that type's adapter, and otherwise it leaves the slot null. toJson mirrors this:
 * it writes the base fields, then each non-null slot through the same adapter and in the same
 * order. The question-answer slot is the exception on both sides, since it is read and written
 * with no type check.
 */
package app.feed12

import app.schema.DateType
import java.util.Calendar

object NotificationAdapter16 {
  /**
   * Positions in this list are the when branch numbers in fromJson: __typename is 0, id 1,
   * notified_time 2 and acknowledged_time 3, so reordering the list means renumbering those
   * branches.
   */
  private val RESPONSE_NAMES: List<String> =
      listOf("__typename", "id", "notified_time", "acknowledged_time")
  fun fromJson(
    reader: r4.f_2,
    customScalarAdapters: n4.a0_2,
    typename: String,
  ): NotificationQuestionAnswerNotificationFragment {
    // Seeded with the typename argument, so it keeps that value when no 0 result arrives and is
    // overwritten if one does.
    var __typename: String? = typename
    var id: String? = null
    var notified_time: Calendar? = null
    var acknowledged_time: Calendar? = null
    // Any result other than 0 to 3 ends the loop, and a repeated index overwrites the earlier
    // value, so the last one read wins.
    loop@while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> id = n4.b_2.a.a(reader, customScalarAdapters)
        // notified_time uses the Calendar adapter for DateType.type as it is, while
        // acknowledged_time goes through n4.b_2.b around the same adapter; the constructor below
        // gives only notified_time a fallback.
        2 -> notified_time = customScalarAdapters.f<Calendar>(DateType.type)
            .a(reader, customScalarAdapters)
        3 -> acknowledged_time = n4.b_2.b(customScalarAdapters.f<Calendar>(DateType.type)).a(
            reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // __typename begins as the non-null argument, so this throws only if branch 0 stored null.
    val tmpTypeName: String = __typename ?: throw IllegalStateException("__typename was not found")
    // Each matching inline fragment re-reads the object from the start.
    val onNotificationArticleComment = if (n4.l_2.b(n4.l_2.e("NotificationArticleComment"),
        customScalarAdapters.c, tmpTypeName, customScalarAdapters.d, null)) {
      reader.m()
      // Each type name is tied to one adapter object, used for both a and toJson; here
      // NotificationArticleComment goes to AttachmentTypenameAdapter, so a change on one side
      // needs the same change in toJson.
      AttachmentTypenameAdapter.a(reader, customScalarAdapters)
    } else null
    val onNotificationCommentArticleReply = if (n4.l_2.b(n4.l_2.e("NotificationCommentArticleReply"),
        customScalarAdapters.c, tmpTypeName, customScalarAdapters.d, null)) {
      reader.m()
      NotificationCommentReplyAdapter.a(reader, customScalarAdapters)
    } else null
    val onNotificationArticleQuarantine = if (n4.l_2.b(n4.l_2.e("NotificationArticleQuarantine"),
        customScalarAdapters.c, tmpTypeName, customScalarAdapters.d, null)) {
      reader.m()
      TypedFragmentAdapter6.a(reader, customScalarAdapters)
    } else null
    val onNotificationSeriesQuarantine = if (n4.l_2.b(n4.l_2.e("NotificationSeriesQuarantine"),
        customScalarAdapters.c, tmpTypeName, customScalarAdapters.d, null)) {
      reader.m()
      SeriesQuarantineNotificationAdapter.a(reader, customScalarAdapters)
    } else null
    val onNotificationArticleQualify = if (n4.l_2.b(n4.l_2.e("NotificationArticleQualify"),
        customScalarAdapters.c, tmpTypeName, customScalarAdapters.d, null)) {
      reader.m()
      TypenameFieldAdapter2.a(reader, customScalarAdapters)
    } else null
    val onNotificationArticleShare = if (n4.l_2.b(n4.l_2.e("NotificationArticleShare"),
        customScalarAdapters.c, tmpTypeName, customScalarAdapters.d, null)) {
      reader.m()
      NotificationArticleShareAdapter.a(reader, customScalarAdapters)
    } else null
    val onNotificationPageShare = if (n4.l_2.b(n4.l_2.e("NotificationPageShare"),
        customScalarAdapters.c, tmpTypeName, customScalarAdapters.d, null)) {
      reader.m()
      PageShareAdapter.a(reader, customScalarAdapters)
    } else null
    val onNotificationUserShare = if (n4.l_2.b(n4.l_2.e("NotificationUserShare"),
        customScalarAdapters.c, tmpTypeName, customScalarAdapters.d, null)) {
      reader.m()
      // NotificationUserShare is handled by FeedItemAdapter46, the same object toJson uses for
      // onNotificationUserShare.
      FeedItemAdapter46.a(reader, customScalarAdapters)
    } else null
    val onNotificationSeriesShare = if (n4.l_2.b(n4.l_2.e("NotificationSeriesShare"),
        customScalarAdapters.c, tmpTypeName, customScalarAdapters.d, null)) {
      reader.m()
      NotificationSeriesShareAdapter.a(reader, customScalarAdapters)
    } else null
    val onNotificationSponsorReview = if (n4.l_2.b(n4.l_2.e("NotificationSponsorReview"),
        customScalarAdapters.c, tmpTypeName, customScalarAdapters.d, null)) {
      reader.m()
      ReviewedSponsorAdapter.a(reader, customScalarAdapters)
    } else null
    val onNotificationDiamondTransfer = if (n4.l_2.b(n4.l_2.e("NotificationDiamondTransfer"),
        customScalarAdapters.c, tmpTypeName, customScalarAdapters.d, null)) {
      reader.m()
      NotificationContentAdapter.a(reader, customScalarAdapters)
    } else null
    val onNotificationInfo = if (n4.l_2.b(n4.l_2.e("NotificationInfo"), customScalarAdapters.c,
        tmpTypeName, customScalarAdapters.d, null)) {
      reader.m()
      NotificationInfoAdapter.a(reader, customScalarAdapters)
    } else null
    val onNotificationPaymentPay = if (n4.l_2.b(n4.l_2.e("NotificationPaymentPay"),
        customScalarAdapters.c, tmpTypeName, customScalarAdapters.d, null)) {
      reader.m()
      PaymentPayAdapter.a(reader, customScalarAdapters)
    } else null
    val onNotificationPageAdmin = if (n4.l_2.b(n4.l_2.e("NotificationPageAdmin"),
        customScalarAdapters.c, tmpTypeName, customScalarAdapters.d, null)) {
      reader.m()
      PageAdminAdapter.a(reader, customScalarAdapters)
    } else null
    val onNotificationInboxMessage = if (n4.l_2.b(n4.l_2.e("NotificationInboxMessage"),
        customScalarAdapters.c, tmpTypeName, customScalarAdapters.d, null)) {
      reader.m()
      NotificationInboxMessageAdapter.a(reader, customScalarAdapters)
    } else null
    // No type check guards this step: reader.m() and QuestionAnswerAdapter.fromJson run for every
    // tmpTypeName, so onNotificationQuestionAnswer is always filled, and it is the one slot read
    // through fromJson rather than a.
    reader.m()
    val onNotificationQuestionAnswer = QuestionAnswerAdapter.fromJson(reader, customScalarAdapters)
    // The remaining checks follow the same pattern and run after the unconditional question-answer
    // read, keeping the slot order that toJson writes.
    val onNotificationQuestionQuarantine = if (n4.l_2.b(n4.l_2.e("NotificationQuestionQuarantine"),
        customScalarAdapters.c, tmpTypeName, customScalarAdapters.d, null)) {
      reader.m()
      QuestionQuarantineAdapter.a(reader, customScalarAdapters)
    } else null
    val onNotificationAgencyRequest = if (n4.l_2.b(n4.l_2.e("NotificationAgencyRequest"),
        customScalarAdapters.c, tmpTypeName, customScalarAdapters.d, null)) {
      reader.m()
      // NotificationAgencyRequest goes through NotificationFragmentWrapperAdapter, not
      // AgencyAdapter, and toJson uses the same wrapper for onNotificationAgencyRequest.
      NotificationFragmentWrapperAdapter.a(reader, customScalarAdapters)
    } else null
    val onNotificationBusinessAdmin = if (n4.l_2.b(n4.l_2.e("NotificationBusinessAdmin"),
        customScalarAdapters.c, tmpTypeName, customScalarAdapters.d, null)) {
      reader.m()
      TypenamedItemAdapter.a(reader, customScalarAdapters)
    } else null
    val onNotificationQuestionShare = if (n4.l_2.b(n4.l_2.e("NotificationQuestionShare"),
        customScalarAdapters.c, tmpTypeName, customScalarAdapters.d, null)) {
      reader.m()
      NotificationQuestionShareAdapter.a(reader, customScalarAdapters)
    } else null
    // id and notified_time fall back to n4.f_2.a with their field name when they were never read,
    // while acknowledged_time and the type slots pass through as they are, null included. For
    // example, input carrying only id and notified_time yields __typename from the argument, a
    // null acknowledged_time, and a null slot wherever n4.l_2.b returned false.
    return NotificationQuestionAnswerNotificationFragment(
      __typename = tmpTypeName,
      id = if (id == null) n4.f_2.a(reader, "id") else id,
      notified_time = if (notified_time == null) n4.f_2.a(reader, "notified_time") else notified_time,
      acknowledged_time = acknowledged_time,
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
   * Writes in a fixed order: the four base fields, each named through writer.p0 before its value,
   * then the type slots in the order fromJson reads them.
   */
  fun toJson(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: NotificationQuestionAnswerNotificationFragment,
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)
    writer.p0("notified_time")
    customScalarAdapters.f<Calendar>(DateType.type).b(writer, customScalarAdapters,
        value.notified_time)
    writer.p0("acknowledged_time")
    // acknowledged_time is written through the same n4.b_2.b wrapper used to read it, and is
    // passed even when null, since writer.p0 runs for it unconditionally.
    n4.b_2.b(customScalarAdapters.f<Calendar>(DateType.type)).b(writer, customScalarAdapters,
        value.acknowledged_time)
    // A null slot writes nothing at all, and a non-null slot goes to its adapter's toJson with no
    // name written here first.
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
      TypenameFieldAdapter2.toJson(writer, customScalarAdapters, value.onNotificationArticleQualify)
    }
    if (value.onNotificationArticleShare != null) {
      NotificationArticleShareAdapter.toJson(writer, customScalarAdapters,
          value.onNotificationArticleShare)
    }
    if (value.onNotificationPageShare != null) {
      PageShareAdapter.toJson(writer, customScalarAdapters, value.onNotificationPageShare)
    }
    if (value.onNotificationUserShare != null) {
      FeedItemAdapter46.toJson(writer, customScalarAdapters, value.onNotificationUserShare)
    }
    if (value.onNotificationSeriesShare != null) {
      NotificationSeriesShareAdapter.toJson(writer, customScalarAdapters,
          value.onNotificationSeriesShare)
    }
    if (value.onNotificationSponsorReview != null) {
      ReviewedSponsorAdapter.toJson(writer, customScalarAdapters, value.onNotificationSponsorReview)
    }
    // Every guard here pairs with a check in fromJson, and a slot filled there is written here by
    // the same adapter object.
    if (value.onNotificationDiamondTransfer != null) {
      NotificationContentAdapter.toJson(writer, customScalarAdapters,
          value.onNotificationDiamondTransfer)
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
    // Written with no null check, matching the unconditional read in fromJson;
    // value.onNotificationQuestionAnswer is passed straight to QuestionAnswerAdapter.toJson.
    QuestionAnswerAdapter.toJson(writer, customScalarAdapters, value.onNotificationQuestionAnswer)
    if (value.onNotificationQuestionQuarantine != null) {
      QuestionQuarantineAdapter.toJson(writer, customScalarAdapters,
          value.onNotificationQuestionQuarantine)
    }
    if (value.onNotificationAgencyRequest != null) {
      NotificationFragmentWrapperAdapter.toJson(writer, customScalarAdapters,
          value.onNotificationAgencyRequest)
    }
    if (value.onNotificationBusinessAdmin != null) {
      TypenamedItemAdapter.toJson(writer, customScalarAdapters, value.onNotificationBusinessAdmin)
    }
    // The question-share slot is the last thing written, just as it is the last slot read in
    // fromJson.
    if (value.onNotificationQuestionShare != null) {
      NotificationQuestionShareAdapter.toJson(writer, customScalarAdapters,
          value.onNotificationQuestionShare)
    }
  }
}
