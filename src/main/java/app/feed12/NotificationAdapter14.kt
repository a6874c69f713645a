/*
 * Turns one notification JSON object into a NotificationPageAdminNotificationFragment and back.
 * readNotification first walks the object for __typename, id and the two dates. Then, for each
 * type condition that evaluates true for the resolved typename, it rewinds the reader and hands
 * the whole object to that fragment's adapter; PageAdminAdapter is applied with no condition.
 * writeNotification emits the four common fields, then lets each present fragment append its own
 * fields to the same object. Because fragments re-read from the start, the reader must allow
 * rewinding to this object's start, and reading and writing must pair the same adapters with the
 * same fields.
 */
package app.feed12

import app.schema.DateType
import app.feed12.NotificationItem.OnNotificationAgencyRequest
import app.feed12.NotificationItem.OnNotificationArticleComment
import app.feed12.NotificationItem.OnNotificationArticleQualify
import app.feed12.NotificationItem.OnNotificationArticleQuarantine
import app.feed12.NotificationItem.OnNotificationArticleShare
import app.feed12.NotificationItem.OnNotificationBusinessAdmin
import app.feed12.NotificationItem.OnNotificationCommentArticleReply
import app.feed12.NotificationItem.OnNotificationDiamondTransfer
import app.feed12.NotificationItem.OnNotificationInboxMessage
import app.feed12.NotificationItem.OnNotificationInfo
import app.feed12.NotificationItem.OnNotificationPageAdmin
import app.feed12.NotificationItem.OnNotificationPageShare
import app.feed12.NotificationItem.OnNotificationPaymentPay
import app.feed12.NotificationItem.OnNotificationQuestionAnswer
import app.feed12.NotificationItem.OnNotificationQuestionQuarantine
import app.feed12.NotificationItem.OnNotificationQuestionShare
import app.feed12.NotificationItem.OnNotificationSeriesQuarantine
import app.feed12.NotificationItem.OnNotificationSeriesShare
import app.feed12.NotificationItem.OnNotificationSponsorReview
import app.feed12.NotificationItem.OnNotificationUserShare
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.evaluate
import app.coroutine.context.missingField
import app.coroutine.context.nullable
import app.coroutine.context.possibleTypes
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.util.Calendar

/**
 * This is not an Adapter because readNotification takes the __typename as an extra argument, which
 * the fromJson signature has no room for.
 */
object NotificationAdapter14 {
  /**
   * Only these four keys are captured in the first pass. Their positions, 0 to 3, are the branch
   * numbers of the when in readNotification. Every other key is left for the fragment adapters to
   * read after a rewind.
   */
  private val RESPONSE_NAMES = listOf("__typename", "id", "notified_time", "acknowledged_time")

  /**
   * In the result, id and notified_time are required, acknowledged_time may be null, and each
   * fragment field is null unless its read ran.
   */
  fun readNotification(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    __typename: String
  ): NotificationPageAdminNotificationFragment {
    // This starts from the caller's __typename; a __typename field found in the object replaces it.
    var __typename: String? = __typename
    var id: String? = null
    var notified_time: Calendar? = null
    var acknowledged_time: Calendar? = null
    // Each of these holds a fragment result and stays null when its type condition is false. They
    // are filled only after the first pass, never inside the loop.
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
    // Unlike its neighbours, this field is assigned on every successful read, because
    // PageAdminAdapter runs with no type condition. The write side reads it back as
    // value.onNotificationPageAdmin.
    var notificationPageAdminFragment: OnNotificationPageAdmin? = null
    var onNotificationInboxMessage: NotificationItem.OnNotificationInboxMessage? = null
    var onNotificationQuestionAnswer: NotificationItem.OnNotificationQuestionAnswer? = null
    var onNotificationQuestionQuarantine: NotificationItem.OnNotificationQuestionQuarantine? = null
    var onNotificationAgencyRequest: NotificationItem.OnNotificationAgencyRequest? = null
    var onNotificationBusinessAdmin: NotificationItem.OnNotificationBusinessAdmin? = null
    var onNotificationQuestionShare: NotificationItem.OnNotificationQuestionShare? = null
    // The loop ends on any result outside 0..3. A repeated key simply overwrites the value read
    // earlier.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // The Calendar adapter is looked up by DateType.type in customScalarAdapters on each use,
        // so whatever is registered under that type decides the date format. Unlike
        // acknowledged_time, this value gets no nullable() wrapper and is checked as required
        // further down.
        2 -> notified_time = customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).fromJson(reader, customScalarAdapters)
        // nullable() lets this value be JSON null. A missing key also leaves it null, because no
        // required check follows for it.
        3 -> acknowledged_time = customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // error throws IllegalStateException, so no fragment is read without a typename to test the
    // conditions against.
    if (__typename == null) {
      error("__typename was not found")
    }

    // Each matching fragment re-reads the same object from its start.
    if (possibleTypes("NotificationArticleComment").evaluate(
        customScalarAdapters.falseVariables,
        __typename,
        customScalarAdapters.deferredFragmentIdentifiers,
        null
      )
    ) {
      // Each adapter sees the object from its first field only because of the rewind before it.
      // Dropping a rewind would start that adapter wherever the previous read stopped.
      reader.rewind()
      // The pairing of AttachmentTypenameAdapter with onNotificationArticleComment is repeated in
      // writeNotification, so the two places must change together.
      onNotificationArticleComment = AttachmentTypenameAdapter.fromJson(reader, customScalarAdapters)
    }

    // The checks are separate ifs, not an else-if chain. If several conditions hold for one
    // typename, each matching fragment is read in turn and several fields end up non-null.
    if (possibleTypes("NotificationCommentArticleReply").evaluate(
        customScalarAdapters.falseVariables,
        __typename,
        customScalarAdapters.deferredFragmentIdentifiers,
        null
      )
    ) {
      reader.rewind()
      onNotificationCommentArticleReply = NotificationCommentReplyAdapter.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("NotificationArticleQuarantine").evaluate(
        customScalarAdapters.falseVariables,
        __typename,
        customScalarAdapters.deferredFragmentIdentifiers,
        null
      )
    ) {
      reader.rewind()
      onNotificationArticleQuarantine = TypedFragmentAdapter6.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("NotificationSeriesQuarantine").evaluate(
        customScalarAdapters.falseVariables,
        __typename,
        customScalarAdapters.deferredFragmentIdentifiers,
        null
      )
    ) {
      reader.rewind()
      onNotificationSeriesQuarantine = SeriesQuarantineNotificationAdapter.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("NotificationArticleQualify").evaluate(
        customScalarAdapters.falseVariables,
        __typename,
        customScalarAdapters.deferredFragmentIdentifiers,
        null
      )
    ) {
      reader.rewind()
      onNotificationArticleQualify = TypenameFieldAdapter2.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("NotificationArticleShare").evaluate(
        customScalarAdapters.falseVariables,
        __typename,
        customScalarAdapters.deferredFragmentIdentifiers,
        null
      )
    ) {
      reader.rewind()
      onNotificationArticleShare = NotificationArticleShareAdapter.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("NotificationPageShare").evaluate(
        customScalarAdapters.falseVariables,
        __typename,
        customScalarAdapters.deferredFragmentIdentifiers,
        null
      )
    ) {
      reader.rewind()
      onNotificationPageShare = PageShareAdapter.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("NotificationUserShare").evaluate(
        customScalarAdapters.falseVariables,
        __typename,
        customScalarAdapters.deferredFragmentIdentifiers,
        null
      )
    ) {
      reader.rewind()
      // An exception thrown by this or any other fragment adapter leaves readNotification before
      // the required-field checks below run.
      onNotificationUserShare = FeedItemAdapter46.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("NotificationSeriesShare").evaluate(
        customScalarAdapters.falseVariables,
        __typename,
        customScalarAdapters.deferredFragmentIdentifiers,
        null
      )
    ) {
      reader.rewind()
      onNotificationSeriesShare = NotificationSeriesShareAdapter.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("NotificationSponsorReview").evaluate(
        customScalarAdapters.falseVariables,
        __typename,
        customScalarAdapters.deferredFragmentIdentifiers,
        null
      )
    ) {
      reader.rewind()
      onNotificationSponsorReview = ReviewedSponsorAdapter.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("NotificationDiamondTransfer").evaluate(
        customScalarAdapters.falseVariables,
        __typename,
        customScalarAdapters.deferredFragmentIdentifiers,
        null
      )
    ) {
      reader.rewind()
      onNotificationDiamondTransfer = NotificationContentAdapter.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("NotificationInfo").evaluate(
        customScalarAdapters.falseVariables,
        __typename,
        customScalarAdapters.deferredFragmentIdentifiers,
        null
      )
    ) {
      reader.rewind()
      // For example, with __typename "NotificationInfo" and only that condition true, the reader
      // is rewound twice: once for NotificationInfoAdapter and once for PageAdminAdapter. The
      // other eighteen conditional fragment fields stay null.
      onNotificationInfo = NotificationInfoAdapter.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("NotificationPaymentPay").evaluate(
        customScalarAdapters.falseVariables,
        __typename,
        customScalarAdapters.deferredFragmentIdentifiers,
        null
      )
    ) {
      reader.rewind()
      onNotificationPaymentPay = PaymentPayAdapter.fromJson(reader, customScalarAdapters)
    }

    // Read for every type, without a type condition.
    reader.rewind()
    // Its place among the conditional blocks only decides when it reads. Each read starts from a
    // rewind, so moving it would not change the values produced.
    notificationPageAdminFragment = PageAdminAdapter.fromJson(reader, customScalarAdapters)

    if (possibleTypes("NotificationInboxMessage").evaluate(
        customScalarAdapters.falseVariables,
        __typename,
        customScalarAdapters.deferredFragmentIdentifiers,
        null
      )
    ) {
      reader.rewind()
      onNotificationInboxMessage = NotificationInboxMessageAdapter.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("NotificationQuestionAnswer").evaluate(
        customScalarAdapters.falseVariables,
        __typename,
        customScalarAdapters.deferredFragmentIdentifiers,
        null
      )
    ) {
      reader.rewind()
      onNotificationQuestionAnswer = QuestionAnswerAdapter.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("NotificationQuestionQuarantine").evaluate(
        customScalarAdapters.falseVariables,
        __typename,
        customScalarAdapters.deferredFragmentIdentifiers,
        null
      )
    ) {
      reader.rewind()
      onNotificationQuestionQuarantine = QuestionQuarantineAdapter.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("NotificationAgencyRequest").evaluate(
        customScalarAdapters.falseVariables,
        __typename,
        customScalarAdapters.deferredFragmentIdentifiers,
        null
      )
    ) {
      reader.rewind()
      onNotificationAgencyRequest = NotificationFragmentWrapperAdapter.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("NotificationBusinessAdmin").evaluate(
        customScalarAdapters.falseVariables,
        __typename,
        customScalarAdapters.deferredFragmentIdentifiers,
        null
      )
    ) {
      reader.rewind()
      onNotificationBusinessAdmin = TypenamedItemAdapter.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("NotificationQuestionShare").evaluate(
        customScalarAdapters.falseVariables,
        __typename,
        customScalarAdapters.deferredFragmentIdentifiers,
        null
      )
    ) {
      reader.rewind()
      // Nothing is read after this block, so the reader is left where the last fragment read that
      // ran had stopped.
      onNotificationQuestionShare = NotificationQuestionShareAdapter.fromJson(reader, customScalarAdapters)
    }

    // The required checks come after all fragment reads, so a missing id or notified_time is
    // noticed only after every matching fragment has parsed the object.
    if (id == null) {
      missingField(reader, "id")
    }
    if (notified_time == null) {
      missingField(reader, "notified_time")
    }
    // The arguments are positional and must follow the constructor's parameter order.
    // notificationPageAdminFragment sits between onNotificationPaymentPay and
    // onNotificationInboxMessage, as in the blocks above. A new fragment needs the matching place
    // here, in the reads and in writeNotification.
    return NotificationPageAdminNotificationFragment(__typename,id,
      notified_time,
      acknowledged_time,
      onNotificationArticleComment,
      onNotificationCommentArticleReply,
      onNotificationArticleQuarantine,
      onNotificationSeriesQuarantine,
      onNotificationArticleQualify,
      onNotificationArticleShare,
      onNotificationPageShare,
      onNotificationUserShare,
      onNotificationSeriesShare,
      onNotificationSponsorReview,
      onNotificationDiamondTransfer,
      onNotificationInfo,
      onNotificationPaymentPay,
      notificationPageAdminFragment,
      onNotificationInboxMessage,
      onNotificationQuestionAnswer,
      onNotificationQuestionQuarantine,
      onNotificationAgencyRequest,
      onNotificationBusinessAdmin,
      onNotificationQuestionShare)
  }

  /**
   * Writes only name/value pairs into an object the caller has already begun, with the four common
   * fields first. No typename check is made here, so each non-null fragment field is written
   * whatever __typename holds.
   */
  fun writeNotification(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NotificationPageAdminNotificationFragment
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("notified_time")
    // This is the same DateType.type lookup as in readNotification, so a value round-trips only if
    // the registered scalar adapter writes what it reads.
    customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).toJson(writer, customScalarAdapters, value.notified_time)
    writer.name("acknowledged_time")
    // nullable() lets a null acknowledged_time be written as a JSON null, so the key is still
    // present in the output.
    customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).nullable().toJson(writer, customScalarAdapters, value.acknowledged_time)

    // Each fragment adapter writes its fields straight into this object. No key is written for the
    // fragment itself here.
    value.onNotificationArticleComment?.let { AttachmentTypenameAdapter.toJson(writer, customScalarAdapters, it) }
    value.onNotificationCommentArticleReply?.let { NotificationCommentReplyAdapter.toJson(writer, customScalarAdapters, it) }
    value.onNotificationArticleQuarantine?.let { TypedFragmentAdapter6.toJson(writer, customScalarAdapters, it) }
    value.onNotificationSeriesQuarantine?.let { SeriesQuarantineNotificationAdapter.toJson(writer, customScalarAdapters, it) }
    value.onNotificationArticleQualify?.let { TypenameFieldAdapter2.toJson(writer, customScalarAdapters, it) }
    value.onNotificationArticleShare?.let { NotificationArticleShareAdapter.toJson(writer, customScalarAdapters, it) }
    value.onNotificationPageShare?.let { PageShareAdapter.toJson(writer, customScalarAdapters, it) }
    value.onNotificationUserShare?.let { FeedItemAdapter46.toJson(writer, customScalarAdapters, it) }
    value.onNotificationSeriesShare?.let { NotificationSeriesShareAdapter.toJson(writer, customScalarAdapters, it) }
    value.onNotificationSponsorReview?.let { ReviewedSponsorAdapter.toJson(writer, customScalarAdapters, it) }
    value.onNotificationDiamondTransfer?.let { NotificationContentAdapter.toJson(writer, customScalarAdapters, it) }
    value.onNotificationInfo?.let { NotificationInfoAdapter.toJson(writer, customScalarAdapters, it) }
    value.onNotificationPaymentPay?.let { PaymentPayAdapter.toJson(writer, customScalarAdapters, it) }
    // Written with no null check, to match the read side, where PageAdminAdapter always runs and
    // fills notificationPageAdminFragment.
    PageAdminAdapter.toJson(writer, customScalarAdapters, value.onNotificationPageAdmin)
    value.onNotificationInboxMessage?.let { NotificationInboxMessageAdapter.toJson(writer, customScalarAdapters, it) }
    value.onNotificationQuestionAnswer?.let { QuestionAnswerAdapter.toJson(writer, customScalarAdapters, it) }
    value.onNotificationQuestionQuarantine?.let { QuestionQuarantineAdapter.toJson(writer, customScalarAdapters, it) }
    value.onNotificationAgencyRequest?.let { NotificationFragmentWrapperAdapter.toJson(writer, customScalarAdapters, it) }
    value.onNotificationBusinessAdmin?.let { TypenamedItemAdapter.toJson(writer, customScalarAdapters, it) }
    // The write order follows the order of the read blocks. A fragment added to readNotification
    // needs a matching line here to survive a round trip.
    value.onNotificationQuestionShare?.let { NotificationQuestionShareAdapter.toJson(writer, customScalarAdapters, it) }
  }

}
