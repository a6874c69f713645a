/*
 * Builds a NotificationArticleQuarantineNotificationFragment in two stages. `readNotification`
 * first scans the four shared fields. Once `__typename` is settled, it runs nineteen `n4.l_2.b`
 * checks, one per notification type, and reads a fragment only for checks that pass; the
 * article-quarantine fragment is read every time. `writeNotification` walks the same fields and
 * fragments in the same order. `reader.m()` is called immediately before every fragment read. The
 * object keeps no state besides `responseNames`.
 */
package app.feed12

import app.schema.DateType
import java.util.Calendar

/**
 * Reads and writes a [NotificationArticleQuarantineNotificationFragment]: its own fields plus each typed notification fragment.
 */
object NotificationAdapter8 {
  /**
   * The branch numbers in `readNotification` follow this order; for example, index 2 fills
   * `notified_time`. The list and the when branches must change together.
   */
  private val responseNames = listOf("__typename", "id", "notified_time", "acknowledged_time")

  /** Reads a [NotificationArticleQuarantineNotificationFragment], starting from [__typename] as the `__typename` unless the reader supplies one. */
  fun readNotification(reader: r4.f_2, context: n4.a0_2, __typename: String): NotificationArticleQuarantineNotificationFragment {
    // Shadows the parameter so a __typename found in the data replaces the caller's value. If the
    // data has none, the passed __typename is kept.
    var __typename: String? = __typename
    // `id` and `notified_time` start null and are checked only at the very end, after every
    // fragment has been read.
    var id: String? = null
    var notified_time: Calendar? = null
    var acknowledged_time: Calendar? = null
    while (true) {
      when (reader.a1(responseNames)) {
        0 -> __typename = n4.b_2.a.a(reader, context)
        1 -> id = n4.b_2.a.a(reader, context)
        // The adapter comes from `context.f` for `DateType.type`, the same lookup
        // `writeNotification` uses when writing this field.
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
    var notificationArticleComment: NotificationItem.OnNotificationArticleComment? = null
    // Each call passes a type name, `context.c`, the settled `__typename` and `context.d`. Only
    // the type name differs across the nineteen checks. A true result reads the fragment; a false
    // one leaves its slot null.
    if (n4.l_2.b(n4.l_2.e("NotificationArticleComment"), context.c, __typename, context.d, null)) {
      reader.m()
      // `writeNotification` sends this slot back through `AttachmentTypenameAdapter.toJson`. Each
      // slot uses the same adapter object for reading and writing, so a swap must be made on both
      // sides.
      notificationArticleComment = AttachmentTypenameAdapter.a(reader, context)
    }

    var notificationCommentArticleReply: NotificationItem.OnNotificationCommentArticleReply? = null
    if (n4.l_2.b(n4.l_2.e("NotificationCommentArticleReply"), context.c, __typename, context.d, null)) {
      reader.m()
      notificationCommentArticleReply = NotificationCommentReplyAdapter.a(reader, context)
    }

    // This fragment has no type check. It is read for every __typename and written back without a
    // null check, so it is always present in the result.
    reader.m()
    // This read sits between the two type-checked fragments above and the rest below, matching its
    // position in `writeNotification`.
    val notificationArticleQuarantine = TypedFragmentAdapter6.a(reader, context)

    var notificationSeriesQuarantine: NotificationItem.OnNotificationSeriesQuarantine? = null
    // For a `__typename` of "NotificationSeriesQuarantine", this check decides whether
    // `SeriesQuarantineNotificationAdapter` reads. A false result leaves
    // `notificationSeriesQuarantine` null, and `writeNotification` later skips it.
    if (n4.l_2.b(n4.l_2.e("NotificationSeriesQuarantine"), context.c, __typename, context.d, null)) {
      reader.m()
      notificationSeriesQuarantine = SeriesQuarantineNotificationAdapter.a(reader, context)
    }

    var notificationArticleQualify: NotificationItem.OnNotificationArticleQualify? = null
    if (n4.l_2.b(n4.l_2.e("NotificationArticleQualify"), context.c, __typename, context.d, null)) {
      reader.m()
      notificationArticleQualify = TypenameFieldAdapter2.a(reader, context)
    }

    var notificationArticleShare: NotificationItem.OnNotificationArticleShare? = null
    if (n4.l_2.b(n4.l_2.e("NotificationArticleShare"), context.c, __typename, context.d, null)) {
      reader.m()
      notificationArticleShare = NotificationArticleShareAdapter.a(reader, context)
    }

    var notificationPageShare: NotificationItem.OnNotificationPageShare? = null
    if (n4.l_2.b(n4.l_2.e("NotificationPageShare"), context.c, __typename, context.d, null)) {
      reader.m()
      notificationPageShare = PageShareAdapter.a(reader, context)
    }

    var notificationUserShare: NotificationItem.OnNotificationUserShare? = null
    if (n4.l_2.b(n4.l_2.e("NotificationUserShare"), context.c, __typename, context.d, null)) {
      reader.m()
      // The adapter name does not echo the type name, so keep the pairing of `FeedItemAdapter46`
      // with the user-share slot identical here and in `writeNotification`.
      notificationUserShare = FeedItemAdapter46.a(reader, context)
    }

    var notificationSeriesShare: NotificationItem.OnNotificationSeriesShare? = null
    if (n4.l_2.b(n4.l_2.e("NotificationSeriesShare"), context.c, __typename, context.d, null)) {
      reader.m()
      notificationSeriesShare = NotificationSeriesShareAdapter.a(reader, context)
    }

    var notificationSponsorReview: NotificationItem.OnNotificationSponsorReview? = null
    if (n4.l_2.b(n4.l_2.e("NotificationSponsorReview"), context.c, __typename, context.d, null)) {
      reader.m()
      notificationSponsorReview = ReviewedSponsorAdapter.a(reader, context)
    }

    var notificationDiamondTransfer: NotificationItem.OnNotificationDiamondTransfer? = null
    // The checks are independent: nothing here stops more than one from passing for a single
    // `__typename`. Each passing check reads its own fragment separately.
    if (n4.l_2.b(n4.l_2.e("NotificationDiamondTransfer"), context.c, __typename, context.d, null)) {
      reader.m()
      notificationDiamondTransfer = NotificationContentAdapter.a(reader, context)
    }

    var notificationInfo: NotificationItem.OnNotificationInfo? = null
    if (n4.l_2.b(n4.l_2.e("NotificationInfo"), context.c, __typename, context.d, null)) {
      reader.m()
      notificationInfo = NotificationInfoAdapter.a(reader, context)
    }

    var notificationPaymentPay: NotificationItem.OnNotificationPaymentPay? = null
    if (n4.l_2.b(n4.l_2.e("NotificationPaymentPay"), context.c, __typename, context.d, null)) {
      reader.m()
      notificationPaymentPay = PaymentPayAdapter.a(reader, context)
    }

    var notificationPageAdmin: NotificationItem.OnNotificationPageAdmin? = null
    if (n4.l_2.b(n4.l_2.e("NotificationPageAdmin"), context.c, __typename, context.d, null)) {
      reader.m()
      notificationPageAdmin = PageAdminAdapter.a(reader, context)
    }

    var notificationInboxMessage: NotificationItem.OnNotificationInboxMessage? = null
    if (n4.l_2.b(n4.l_2.e("NotificationInboxMessage"), context.c, __typename, context.d, null)) {
      reader.m()
      notificationInboxMessage = NotificationInboxMessageAdapter.a(reader, context)
    }

    var notificationQuestionAnswer: NotificationItem.OnNotificationQuestionAnswer? = null
    if (n4.l_2.b(n4.l_2.e("NotificationQuestionAnswer"), context.c, __typename, context.d, null)) {
      reader.m()
      notificationQuestionAnswer = QuestionAnswerAdapter.a(reader, context)
    }

    var notificationQuestionQuarantine: NotificationItem.OnNotificationQuestionQuarantine? = null
    if (n4.l_2.b(n4.l_2.e("NotificationQuestionQuarantine"), context.c, __typename, context.d, null)) {
      reader.m()
      notificationQuestionQuarantine = QuestionQuarantineAdapter.a(reader, context)
    }

    var notificationAgencyRequest: NotificationItem.OnNotificationAgencyRequest? = null
    // Adding a notification type needs a variable and check here, a constructor argument below,
    // and a null-checked line in `writeNotification`, each in the same relative position.
    if (n4.l_2.b(n4.l_2.e("NotificationAgencyRequest"), context.c, __typename, context.d, null)) {
      reader.m()
      notificationAgencyRequest = NotificationFragmentWrapperAdapter.a(reader, context)
    }

    var notificationBusinessAdmin: NotificationItem.OnNotificationBusinessAdmin? = null
    if (n4.l_2.b(n4.l_2.e("NotificationBusinessAdmin"), context.c, __typename, context.d, null)) {
      reader.m()
      notificationBusinessAdmin = TypenamedItemAdapter.a(reader, context)
    }

    var notificationQuestionShare: NotificationItem.OnNotificationQuestionShare? = null
    if (n4.l_2.b(n4.l_2.e("NotificationQuestionShare"), context.c, __typename, context.d, null)) {
      reader.m()
      // Last type-checked fragment. After it, only the two required-field checks remain before the
      // object is built.
      notificationQuestionShare = NotificationQuestionShareAdapter.a(reader, context)
    }

    // These checks come after all fragment reads, so `n4.f_2.a` is reached for a missing `id` only
    // after every fragment adapter has already run on the reader.
    if (id == null) n4.f_2.a(reader, "id")
    if (notified_time == null) n4.f_2.a(reader, "notified_time")

    // Every slot is passed through as read. The nineteen conditional fragments may be null, while
    // `onNotificationArticleQuarantine` is always set.
    return NotificationArticleQuarantineNotificationFragment(
      __typename = __typename,
      id = id,
      notified_time = notified_time,
      acknowledged_time = acknowledged_time,
      onNotificationArticleComment = notificationArticleComment,
      onNotificationCommentArticleReply = notificationCommentArticleReply,
      onNotificationArticleQuarantine = notificationArticleQuarantine,
      onNotificationSeriesQuarantine = notificationSeriesQuarantine,
      onNotificationArticleQualify = notificationArticleQualify,
      onNotificationArticleShare = notificationArticleShare,
      onNotificationPageShare = notificationPageShare,
      onNotificationUserShare = notificationUserShare,
      onNotificationSeriesShare = notificationSeriesShare,
      onNotificationSponsorReview = notificationSponsorReview,
      onNotificationDiamondTransfer = notificationDiamondTransfer,
      onNotificationInfo = notificationInfo,
      onNotificationPaymentPay = notificationPaymentPay,
      onNotificationPageAdmin = notificationPageAdmin,
      onNotificationInboxMessage = notificationInboxMessage,
      onNotificationQuestionAnswer = notificationQuestionAnswer,
      onNotificationQuestionQuarantine = notificationQuestionQuarantine,
      onNotificationAgencyRequest = notificationAgencyRequest,
      onNotificationBusinessAdmin = notificationBusinessAdmin,
      onNotificationQuestionShare = notificationQuestionShare,
    )
  }

  /** Writes [value] to [writer]; fragments that are null are skipped. */
  fun writeNotification(writer: r4.h_2, context: n4.a0_2, value: NotificationArticleQuarantineNotificationFragment) {
    // The four shared fields are written first, in `responseNames` order. `acknowledged_time` uses
    // the same `n4.b_2.b` wrapping as when it is read, and `notified_time` uses the bare
    // `DateType` adapter.
    writer.p0("__typename"); n4.b_2.a.b(writer, context, value.__typename)
    writer.p0("id"); n4.b_2.a.b(writer, context, value.id)
    writer.p0("notified_time"); context.f<Calendar>(DateType.type).b(writer, context, value.notified_time)
    writer.p0("acknowledged_time"); n4.b_2.b(context.f<Calendar>(DateType.type)).b(writer, context, value.acknowledged_time)
    // Each non-null fragment goes to its adapter's `toJson`, in the same order `readNotification`
    // reads them. A null fragment writes nothing.
    if (value.onNotificationArticleComment != null) AttachmentTypenameAdapter.toJson(writer, context, value.onNotificationArticleComment)
    if (value.onNotificationCommentArticleReply != null) NotificationCommentReplyAdapter.toJson(writer, context, value.onNotificationCommentArticleReply)
    TypedFragmentAdapter6.toJson(writer, context, value.onNotificationArticleQuarantine)
    if (value.onNotificationSeriesQuarantine != null) SeriesQuarantineNotificationAdapter.toJson(writer, context, value.onNotificationSeriesQuarantine)
    if (value.onNotificationArticleQualify != null) TypenameFieldAdapter2.toJson(writer, context, value.onNotificationArticleQualify)
    if (value.onNotificationArticleShare != null) NotificationArticleShareAdapter.toJson(writer, context, value.onNotificationArticleShare)
    if (value.onNotificationPageShare != null) PageShareAdapter.toJson(writer, context, value.onNotificationPageShare)
    if (value.onNotificationUserShare != null) FeedItemAdapter46.toJson(writer, context, value.onNotificationUserShare)
    if (value.onNotificationSeriesShare != null) NotificationSeriesShareAdapter.toJson(writer, context, value.onNotificationSeriesShare)
    if (value.onNotificationSponsorReview != null) ReviewedSponsorAdapter.toJson(writer, context, value.onNotificationSponsorReview)
    if (value.onNotificationDiamondTransfer != null) NotificationContentAdapter.toJson(writer, context, value.onNotificationDiamondTransfer)
    if (value.onNotificationInfo != null) NotificationInfoAdapter.toJson(writer, context, value.onNotificationInfo)
    if (value.onNotificationPaymentPay != null) PaymentPayAdapter.toJson(writer, context, value.onNotificationPaymentPay)
    if (value.onNotificationPageAdmin != null) PageAdminAdapter.toJson(writer, context, value.onNotificationPageAdmin)
    if (value.onNotificationInboxMessage != null) NotificationInboxMessageAdapter.toJson(writer, context, value.onNotificationInboxMessage)
    if (value.onNotificationQuestionAnswer != null) QuestionAnswerAdapter.toJson(writer, context, value.onNotificationQuestionAnswer)
    if (value.onNotificationQuestionQuarantine != null) QuestionQuarantineAdapter.toJson(writer, context, value.onNotificationQuestionQuarantine)
    if (value.onNotificationAgencyRequest != null) NotificationFragmentWrapperAdapter.toJson(writer, context, value.onNotificationAgencyRequest)
    if (value.onNotificationBusinessAdmin != null) TypenamedItemAdapter.toJson(writer, context, value.onNotificationBusinessAdmin)
    // This mirrors the last check in `readNotification`. If every conditional fragment is null,
    // only the four fields and `TypedFragmentAdapter6`'s output are written.
    if (value.onNotificationQuestionShare != null) NotificationQuestionShareAdapter.toJson(writer, context, value.onNotificationQuestionShare)
  }
}
