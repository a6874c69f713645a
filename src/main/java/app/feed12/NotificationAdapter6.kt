/*
 * Turns one notification object from the reader into a NotificationArticleCommentNotification, and
 * writes one back. read first fills the four common fields listed in RESPONSE_NAMES, starting from
 * a type name the caller supplies. It then passes the same reader to one fragment adapter with no
 * guard, and to nineteen more that are each guarded by an n4.l_2.b check on typename_1 and a fixed
 * type name. Each fragment read is preceded by reader.m(), and a failed guard leaves that field
 * null. write mirrors this: the common fields in RESPONSE_NAMES order, then the unguarded
 * fragment, then only the non-null guarded fragments, in the order read uses.
 */
package app.feed12

import app.schema.DateType
import java.util.Calendar

/**
 * Does not implement n4.a_2 and holds no state besides RESPONSE_NAMES; the caller must pass the
 * type name into read as a non-null argument.
 */
object NotificationAdapter6 {
  /**
   * The returned id and notified_time come either from the object or from n4.f_2.a, while
   * acknowledged_time and every guarded fragment may be null.
   */
  fun read(reader: r4.f_2, customScalarAdapters: n4.a0_2, typename: String): NotificationArticleCommentNotification {
    var id: String? = null
    var notified_time: Calendar? = null
    var acknowledged_time: Calendar? = null
    // Seeded with the caller's type name so that this value survives when the object has no
    // __typename entry; an entry in the object replaces it.
    var typename_1: String? = typename

    // Read fields
    while (true) {
      // Each index the when handles matches the same position in RESPONSE_NAMES, so 2 fills
      // notified_time and 3 fills acknowledged_time. Any other result ends the loop.
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> typename_1 = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> id = n4.b_2.a.a(reader, customScalarAdapters)
        // notified_time uses the Calendar adapter registered for DateType.type directly; if the
        // loop never fills it, the return falls back to n4.f_2.a.
        2 -> notified_time = customScalarAdapters.f<Calendar>(DateType.type).a(reader, customScalarAdapters)
        // acknowledged_time passes the same Calendar adapter through n4.b_2.b and has no fallback
        // in the return, so it can stay null.
        3 -> acknowledged_time = n4.b_2.b(customScalarAdapters.f<Calendar>(DateType.type)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // typename_1 starts non-null and can become null only by the loop storing a null read. In that
    // case check throws IllegalStateException with this message, which is why the return can use
    // typename_1!!.
    check(typename_1 != null) {
      "__typename was not found"
    }

    // Read nullable fields
    // onNotificationArticleComment has no type condition
    reader.m()
    // This fragment is read for every type name, with no guard, and through fromJson rather than
    // the a method that the guarded adapters use.
    val onNotificationArticleComment = AttachmentTypenameAdapter.fromJson(reader, customScalarAdapters)

    // Condition onNotificationCommentArticleReply
    val onNotificationCommentArticleReply = if (n4.l_2.b(n4.l_2.e("NotificationCommentArticleReply"), customScalarAdapters.c, typename_1, customScalarAdapters.d, null)) {
      // Every guarded branch follows this pattern. The guard passes its fixed type name,
      // customScalarAdapters.c, typename_1 and customScalarAdapters.d to n4.l_2.b; a true result
      // calls reader.m() and then the fragment adapter.
      reader.m()
      NotificationCommentReplyAdapter.a(reader, customScalarAdapters)
    } else {
      // When the guard fails, neither reader.m() nor the adapter runs for this branch, so the
      // reader is used only for fragments whose guard passed.
      null
    }

    // Condition onNotificationArticleQuarantine
    val onNotificationArticleQuarantine = if (n4.l_2.b(n4.l_2.e("NotificationArticleQuarantine"), customScalarAdapters.c, typename_1, customScalarAdapters.d, null)) {
      reader.m()
      TypedFragmentAdapter6.a(reader, customScalarAdapters)
    } else {
      null
    }

    // Condition onNotificationSeriesQuarantine
    val onNotificationSeriesQuarantine = if (n4.l_2.b(n4.l_2.e("NotificationSeriesQuarantine"), customScalarAdapters.c, typename_1, customScalarAdapters.d, null)) {
      reader.m()
      SeriesQuarantineNotificationAdapter.a(reader, customScalarAdapters)
    } else {
      null
    }

    // Condition onNotificationArticleQualify
    val onNotificationArticleQualify = if (n4.l_2.b(n4.l_2.e("NotificationArticleQualify"), customScalarAdapters.c, typename_1, customScalarAdapters.d, null)) {
      reader.m()
      TypenameFieldAdapter2.a(reader, customScalarAdapters)
    } else {
      null
    }

    // Condition onNotificationArticleShare
    val onNotificationArticleShare = if (n4.l_2.b(n4.l_2.e("NotificationArticleShare"), customScalarAdapters.c, typename_1, customScalarAdapters.d, null)) {
      reader.m()
      NotificationArticleShareAdapter.a(reader, customScalarAdapters)
    } else {
      null
    }

    // Condition onNotificationPageShare
    val onNotificationPageShare = if (n4.l_2.b(n4.l_2.e("NotificationPageShare"), customScalarAdapters.c, typename_1, customScalarAdapters.d, null)) {
      reader.m()
      PageShareAdapter.a(reader, customScalarAdapters)
    } else {
      null
    }

    // Condition onNotificationUserShare
    val onNotificationUserShare = if (n4.l_2.b(n4.l_2.e("NotificationUserShare"), customScalarAdapters.c, typename_1, customScalarAdapters.d, null)) {
      reader.m()
      FeedItemAdapter46.a(reader, customScalarAdapters)
    } else {
      null
    }

    // Condition onNotificationSeriesShare
    val onNotificationSeriesShare = if (n4.l_2.b(n4.l_2.e("NotificationSeriesShare"), customScalarAdapters.c, typename_1, customScalarAdapters.d, null)) {
      reader.m()
      NotificationSeriesShareAdapter.a(reader, customScalarAdapters)
    } else {
      null
    }

    // Condition onNotificationSponsorReview
    val onNotificationSponsorReview = if (n4.l_2.b(n4.l_2.e("NotificationSponsorReview"), customScalarAdapters.c, typename_1, customScalarAdapters.d, null)) {
      reader.m()
      ReviewedSponsorAdapter.a(reader, customScalarAdapters)
    } else {
      null
    }

    // Condition onNotificationDiamondTransfer
    val onNotificationDiamondTransfer = if (n4.l_2.b(n4.l_2.e("NotificationDiamondTransfer"), customScalarAdapters.c, typename_1, customScalarAdapters.d, null)) {
      reader.m()
      // NotificationContentAdapter, shown below, reads __typename and then
      // DiamondTransferAdapter's fields from this same object, giving a
      // NotificationItem.OnNotificationDiamondTransfer.
      NotificationContentAdapter.a(reader, customScalarAdapters)
    } else {
      null
    }

    // Condition onNotificationInfo
    val onNotificationInfo = if (n4.l_2.b(n4.l_2.e("NotificationInfo"), customScalarAdapters.c, typename_1, customScalarAdapters.d, null)) {
      reader.m()
      NotificationInfoAdapter.a(reader, customScalarAdapters)
    } else {
      null
    }

    // Condition onNotificationPaymentPay
    val onNotificationPaymentPay = if (n4.l_2.b(n4.l_2.e("NotificationPaymentPay"), customScalarAdapters.c, typename_1, customScalarAdapters.d, null)) {
      reader.m()
      PaymentPayAdapter.a(reader, customScalarAdapters)
    } else {
      null
    }

    // Condition onNotificationPageAdmin
    val onNotificationPageAdmin = if (n4.l_2.b(n4.l_2.e("NotificationPageAdmin"), customScalarAdapters.c, typename_1, customScalarAdapters.d, null)) {
      reader.m()
      PageAdminAdapter.a(reader, customScalarAdapters)
    } else {
      null
    }

    // Condition onNotificationInboxMessage
    val onNotificationInboxMessage = if (n4.l_2.b(n4.l_2.e("NotificationInboxMessage"), customScalarAdapters.c, typename_1, customScalarAdapters.d, null)) {
      reader.m()
      NotificationInboxMessageAdapter.a(reader, customScalarAdapters)
    } else {
      null
    }

    // Condition onNotificationQuestionAnswer
    val onNotificationQuestionAnswer = if (n4.l_2.b(n4.l_2.e("NotificationQuestionAnswer"), customScalarAdapters.c, typename_1, customScalarAdapters.d, null)) {
      reader.m()
      QuestionAnswerAdapter.a(reader, customScalarAdapters)
    } else {
      null
    }

    // Condition onNotificationQuestionQuarantine
    val onNotificationQuestionQuarantine = if (n4.l_2.b(n4.l_2.e("NotificationQuestionQuarantine"), customScalarAdapters.c, typename_1, customScalarAdapters.d, null)) {
      reader.m()
      QuestionQuarantineAdapter.a(reader, customScalarAdapters)
    } else {
      null
    }

    // Condition onNotificationAgencyRequest
    val onNotificationAgencyRequest = if (n4.l_2.b(n4.l_2.e("NotificationAgencyRequest"), customScalarAdapters.c, typename_1, customScalarAdapters.d, null)) {
      reader.m()
      NotificationFragmentWrapperAdapter.a(reader, customScalarAdapters)
    } else {
      null
    }

    // Condition onNotificationBusinessAdmin
    val onNotificationBusinessAdmin = if (n4.l_2.b(n4.l_2.e("NotificationBusinessAdmin"), customScalarAdapters.c, typename_1, customScalarAdapters.d, null)) {
      reader.m()
      TypenamedItemAdapter.a(reader, customScalarAdapters)
    } else {
      null
    }
    // Condition onNotificationQuestionShare
    val onNotificationQuestionShare = if (n4.l_2.b(n4.l_2.e("NotificationQuestionShare"), customScalarAdapters.c, typename_1, customScalarAdapters.d, null)) {
      reader.m()
      NotificationQuestionShareAdapter.a(reader, customScalarAdapters)
    } else {
      null
    }

    // Only three fields are required here. typename_1 is non-null after the check, a missing id or
    // notified_time goes to n4.f_2.a with its field name, and every other argument passes through
    // as read, nulls included.
    return NotificationArticleCommentNotification(
      __typename = typename_1!!,
      id = id ?: n4.f_2.a(reader, "id"),
      notified_time = notified_time ?: n4.f_2.a(reader, "notified_time"),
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
   * Writes the four common fields in RESPONSE_NAMES order, each value preceded by a writer.p0 call
   * with that field's name, and then the fragments.
   */
  fun write(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: NotificationArticleCommentNotification) {
    // Common fields
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)
    writer.p0("notified_time")
    // Both date fields use the same DateType.type Calendar adapter as read, the second wrapped in
    // n4.b_2.b. A null acknowledged_time is still handed to that wrapped adapter rather than
    // skipped.
    customScalarAdapters.f<Calendar>(DateType.type).b(writer, customScalarAdapters, value.notified_time)
    writer.p0("acknowledged_time")
    n4.b_2.b(customScalarAdapters.f<Calendar>(DateType.type)).b(writer, customScalarAdapters, value.acknowledged_time)

    // Written every time, matching its unguarded read. Neither this call nor any guarded fragment
    // below is preceded by a writer.p0 call.
    AttachmentTypenameAdapter.toJson(writer, customScalarAdapters, value.onNotificationArticleComment)
    // Condition for onNotificationCommentArticleReply
    if (value.onNotificationCommentArticleReply != null) {
      // Whether a guarded fragment is written depends only on its being non-null in value; write
      // does not repeat read's n4.l_2.b check against __typename.
      NotificationCommentReplyAdapter.toJson(writer, customScalarAdapters, value.onNotificationCommentArticleReply)
    }
    // Condition for onNotificationArticleQuarantine
    if (value.onNotificationArticleQuarantine != null) {
      TypedFragmentAdapter6.toJson(writer, customScalarAdapters, value.onNotificationArticleQuarantine)
    }
    // Condition for onNotificationSeriesQuarantine
    if (value.onNotificationSeriesQuarantine != null) {
      SeriesQuarantineNotificationAdapter.toJson(writer, customScalarAdapters, value.onNotificationSeriesQuarantine)
    }
    // Condition for onNotificationArticleQualify
    if (value.onNotificationArticleQualify != null) {
      TypenameFieldAdapter2.toJson(writer, customScalarAdapters, value.onNotificationArticleQualify)
    }
    // Condition for onNotificationArticleShare
    if (value.onNotificationArticleShare != null) {
      NotificationArticleShareAdapter.toJson(writer, customScalarAdapters, value.onNotificationArticleShare)
    }
    // Condition for onNotificationPageShare
    if (value.onNotificationPageShare != null) {
      PageShareAdapter.toJson(writer, customScalarAdapters, value.onNotificationPageShare)
    }
    // Condition for onNotificationUserShare
    if (value.onNotificationUserShare != null) {
      FeedItemAdapter46.toJson(writer, customScalarAdapters, value.onNotificationUserShare)
    }
    // Condition for onNotificationSeriesShare
    if (value.onNotificationSeriesShare != null) {
      NotificationSeriesShareAdapter.toJson(writer, customScalarAdapters, value.onNotificationSeriesShare)
    }
    // Condition for onNotificationSponsorReview
    if (value.onNotificationSponsorReview != null) {
      ReviewedSponsorAdapter.toJson(writer, customScalarAdapters, value.onNotificationSponsorReview)
    }
    // Condition for onNotificationDiamondTransfer
    if (value.onNotificationDiamondTransfer != null) {
      NotificationContentAdapter.toJson(writer, customScalarAdapters, value.onNotificationDiamondTransfer)
    }
    // Condition for onNotificationInfo
    if (value.onNotificationInfo != null) {
      NotificationInfoAdapter.toJson(writer, customScalarAdapters, value.onNotificationInfo)
    }
    // Condition for onNotificationPaymentPay
    if (value.onNotificationPaymentPay != null) {
      PaymentPayAdapter.toJson(writer, customScalarAdapters, value.onNotificationPaymentPay)
    }
    // Condition for onNotificationPageAdmin
    if (value.onNotificationPageAdmin != null) {
      PageAdminAdapter.toJson(writer, customScalarAdapters, value.onNotificationPageAdmin)
    }
    // Condition for onNotificationInboxMessage
    if (value.onNotificationInboxMessage != null) {
      NotificationInboxMessageAdapter.toJson(writer, customScalarAdapters, value.onNotificationInboxMessage)
    }
    // Condition for onNotificationQuestionAnswer
    if (value.onNotificationQuestionAnswer != null) {
      QuestionAnswerAdapter.toJson(writer, customScalarAdapters, value.onNotificationQuestionAnswer)
    }
    // Condition for onNotificationQuestionQuarantine
    if (value.onNotificationQuestionQuarantine != null) {
      QuestionQuarantineAdapter.toJson(writer, customScalarAdapters, value.onNotificationQuestionQuarantine)
    }
    // Condition for onNotificationAgencyRequest
    if (value.onNotificationAgencyRequest != null) {
      NotificationFragmentWrapperAdapter.toJson(writer, customScalarAdapters, value.onNotificationAgencyRequest)
    }
    // Condition for onNotificationBusinessAdmin
    if (value.onNotificationBusinessAdmin != null) {
      TypenamedItemAdapter.toJson(writer, customScalarAdapters, value.onNotificationBusinessAdmin)
    }
    // Condition for onNotificationQuestionShare
    if (value.onNotificationQuestionShare != null) {
      NotificationQuestionShareAdapter.toJson(writer, customScalarAdapters, value.onNotificationQuestionShare)
    }
  }

  /**
   * Indices 0 to 3 of this list are the when branches in read; a name added here without a
   * matching branch would end read's loop when it is reached.
   */
  private val RESPONSE_NAMES = listOf("__typename", "id", "notified_time", "acknowledged_time")
}
