/*
 * Converts the JSON of a notification object to and from a
 * NotificationPaymentPayNotificationFragment made of four shared fields plus many per-type
 * fragments. read first scans the object's own keys. Then, for each fragment whose type condition
 * accepts the typename, it rewinds the reader and hands the whole object to that fragment's
 * adapter; the PaymentPay fragment is read with no condition. The required id and notified_time
 * are checked only after every fragment read. write emits the four fields, then lets each fragment
 * adapter add its fields to the same object.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.TypeConditions
import app.coroutine.context.failBlock
import app.coroutine.context.nullable
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.DateType
import java.util.Calendar

object NotificationAdapter15 {
  /**
   * Position in this list is the index selectName returns, so the numbered branches in read depend
   * on this order; for example "notified_time" is index 2 and goes to the Calendar adapter for
   * DateType.
   */
  private val RESPONSE_KEYS = listOf("__typename", "id", "notified_time", "acknowledged_time")

  /**
   * Expects the reader to be inside the object and able to rewind to its start; the typename
   * argument is used unless the object carries its own "__typename" key.
   */
  fun read(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    typename: String,
  ): NotificationPaymentPayNotificationFragment {
    // Seeded from the parameter; a "__typename" key found in the loop below replaces it.
    var typename: String? = typename
    var id: String? = null
    var notified_time: Calendar? = null
    var acknowledged_time: Calendar? = null
    // A listed key runs its branch and any other selectName result ends the loop, after which the
    // reader has to be rewound before anything else reads this object.
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> typename = StringAdapter.resolve(reader, customScalarAdapters)
        1 -> id = StringAdapter.resolve(reader, customScalarAdapters)
        // notified_time uses the registered Calendar adapter directly, while acknowledged_time in
        // the next branch wraps the same adapter in nullable so that a JSON null yields null.
        2 -> notified_time = customScalarAdapters.adapterFor<Calendar>(DateType.type).resolve(reader, customScalarAdapters)
        3 -> acknowledged_time = nullable(customScalarAdapters.adapterFor<Calendar>(DateType.type)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Has to run before the type checks below, because each one takes the typename as input.
    if (typename == null) {
      error("__typename was not found")
    }
    // Every matching inline fragment reads the same object again from its start.
    val onNotificationArticleComment =
      if (TypeConditions.matches(TypeConditions.of("NotificationArticleComment"), customScalarAdapters.adapters, typename!!, customScalarAdapters.fallback, null)) {
        // The key loop above consumed the object, so without this rewind the fragment adapter
        // would start past the fields it needs.
        reader.rewind()
        AttachmentTypenameAdapter.resolve(reader,
            customScalarAdapters)
      } else {
        // When the typename does not match, this fragment stays null, and write later skips it.
        null
      }
    val onNotificationCommentArticleReply =
      if (TypeConditions.matches(TypeConditions.of("NotificationCommentArticleReply"), customScalarAdapters.adapters, typename!!, customScalarAdapters.fallback, null)) {
        reader.rewind()
        NotificationCommentReplyAdapter.resolve(reader, customScalarAdapters)
      } else {
        null
      }
    val onNotificationArticleQuarantine =
      if (TypeConditions.matches(TypeConditions.of("NotificationArticleQuarantine"), customScalarAdapters.adapters, typename!!, customScalarAdapters.fallback, null)) {
        reader.rewind()
        TypedFragmentAdapter6.resolve(reader, customScalarAdapters)
      } else {
        null
      }
    val onNotificationSeriesQuarantine =
      if (TypeConditions.matches(TypeConditions.of("NotificationSeriesQuarantine"), customScalarAdapters.adapters, typename!!, customScalarAdapters.fallback, null)) {
        reader.rewind()
        SeriesQuarantineNotificationAdapter.resolve(reader,
            customScalarAdapters)
      } else {
        null
      }
    val onNotificationArticleQualify =
      if (TypeConditions.matches(TypeConditions.of("NotificationArticleQualify"), customScalarAdapters.adapters, typename!!, customScalarAdapters.fallback, null)) {
        reader.rewind()
        TypenameFieldAdapter2.resolve(reader, customScalarAdapters)
      } else {
        null
      }
    val onNotificationArticleShare =
      if (TypeConditions.matches(TypeConditions.of("NotificationArticleShare"), customScalarAdapters.adapters, typename!!, customScalarAdapters.fallback, null)) {
        reader.rewind()
        NotificationArticleShareAdapter.resolve(reader,
            customScalarAdapters)
      } else {
        null
      }
    val onNotificationPageShare =
      if (TypeConditions.matches(TypeConditions.of("NotificationPageShare"), customScalarAdapters.adapters, typename!!, customScalarAdapters.fallback, null)) {
        reader.rewind()
        PageShareAdapter.resolve(reader, customScalarAdapters)
      } else {
        null
      }
    val onNotificationUserShare =
      if (TypeConditions.matches(TypeConditions.of("NotificationUserShare"), customScalarAdapters.adapters, typename!!, customScalarAdapters.fallback, null)) {
        reader.rewind()
        FeedItemAdapter46.resolve(reader,
            customScalarAdapters)
      } else {
        null
      }
    val onNotificationSeriesShare =
      if (TypeConditions.matches(TypeConditions.of("NotificationSeriesShare"), customScalarAdapters.adapters, typename!!, customScalarAdapters.fallback, null)) {
        reader.rewind()
        NotificationSeriesShareAdapter.resolve(reader, customScalarAdapters)
      } else {
        null
      }
    val onNotificationSponsorReview =
      if (TypeConditions.matches(TypeConditions.of("NotificationSponsorReview"), customScalarAdapters.adapters, typename!!, customScalarAdapters.fallback, null)) {
        reader.rewind()
        ReviewedSponsorAdapter.resolve(reader, customScalarAdapters)
      } else {
        null
      }
    val onNotificationDiamondTransfer =
      if (TypeConditions.matches(TypeConditions.of("NotificationDiamondTransfer"), customScalarAdapters.adapters, typename!!, customScalarAdapters.fallback, null)) {
        reader.rewind()
        NotificationContentAdapter.resolve(reader, customScalarAdapters)
      } else {
        null
      }
    val onNotificationInfo =
      if (TypeConditions.matches(TypeConditions.of("NotificationInfo"), customScalarAdapters.adapters, typename!!, customScalarAdapters.fallback, null)) {
        reader.rewind()
        NotificationInfoAdapter.resolve(reader, customScalarAdapters)
      } else {
        null
      }
    // Unlike the conditioned fragments, PaymentPay is parsed for every typename, so its adapter
    // runs against every notification object read here.
    reader.rewind()
    val paymentPayPaymentPayFragment = PaymentPayAdapter.resolve(reader, customScalarAdapters)
    val onNotificationPageAdmin =
      if (TypeConditions.matches(TypeConditions.of("NotificationPageAdmin"), customScalarAdapters.adapters, typename!!, customScalarAdapters.fallback, null)) {
        reader.rewind()
        PageAdminAdapter.resolve(reader, customScalarAdapters)
      } else {
        null
      }
    val onNotificationInboxMessage =
      if (TypeConditions.matches(TypeConditions.of("NotificationInboxMessage"), customScalarAdapters.adapters, typename!!, customScalarAdapters.fallback, null)) {
        reader.rewind()
        NotificationInboxMessageAdapter.resolve(reader, customScalarAdapters)
      } else {
        null
      }
    val onNotificationQuestionAnswer =
      if (TypeConditions.matches(TypeConditions.of("NotificationQuestionAnswer"), customScalarAdapters.adapters, typename!!, customScalarAdapters.fallback, null)) {
        reader.rewind()
        QuestionAnswerAdapter.resolve(reader, customScalarAdapters)
      } else {
        null
      }
    val onNotificationQuestionQuarantine =
      if (TypeConditions.matches(TypeConditions.of("NotificationQuestionQuarantine"), customScalarAdapters.adapters, typename!!, customScalarAdapters.fallback, null)) {
        reader.rewind()
        QuestionQuarantineAdapter.resolve(reader, customScalarAdapters)
      } else {
        null
      }
    val onNotificationAgencyRequest =
      if (TypeConditions.matches(TypeConditions.of("NotificationAgencyRequest"), customScalarAdapters.adapters, typename!!, customScalarAdapters.fallback, null)) {
        reader.rewind()
        NotificationFragmentWrapperAdapter.resolve(reader,
            customScalarAdapters)
      } else {
        null
      }
    val onNotificationBusinessAdmin =
      if (TypeConditions.matches(TypeConditions.of("NotificationBusinessAdmin"), customScalarAdapters.adapters, typename!!, customScalarAdapters.fallback, null)) {
        reader.rewind()
        TypenamedItemAdapter.resolve(reader, customScalarAdapters)
      } else {
        null
      }
    val onNotificationQuestionShare =
      if (TypeConditions.matches(TypeConditions.of("NotificationQuestionShare"), customScalarAdapters.adapters, typename!!, customScalarAdapters.fallback, null)) {
        reader.rewind()
        NotificationQuestionShareAdapter.resolve(reader,
            customScalarAdapters)
      } else {
        null
      }
    // These checks come after all fragment reads, so a missing id is reported only after every
    // fragment adapter has run over the object; failBlock receives the reader and the missing
    // key's name.
    if (id == null) {
      failBlock(reader, "id")
    }
    if (notified_time == null) {
      failBlock(reader, "notified_time")
    }
    // Arguments are positional and follow the constructor's order, with the PaymentPay result
    // placed between the NotificationInfo and NotificationPageAdmin fragments.
    return NotificationPaymentPayNotificationFragment(
        typename!!,
        id,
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
        paymentPayPaymentPayFragment,
        onNotificationPageAdmin,
        onNotificationInboxMessage,
        onNotificationQuestionAnswer,
        onNotificationQuestionQuarantine,
        onNotificationAgencyRequest,
        onNotificationBusinessAdmin,
        onNotificationQuestionShare)
  }

  /**
   * Writes only names and values, without beginObject or endObject, so the caller opens and closes
   * the enclosing object and each fragment adapter adds its fields to that same object.
   */
  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NotificationPaymentPayNotificationFragment,
  ) {
    // The four shared fields are written first, under the same keys that read accepts.
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("notified_time")
    customScalarAdapters.adapterFor<Calendar>(DateType.type).accept(writer, customScalarAdapters, value.notified_time)
    writer.name("acknowledged_time")
    // The nullable wrapper lets a null acknowledged_time be written as JSON null instead of being
    // passed to the Calendar adapter.
    nullable(customScalarAdapters.adapterFor<Calendar>(DateType.type)).accept(writer, customScalarAdapters, value.acknowledged_time)
    // Each fragment is written only when present, so a fragment left null by read adds nothing to
    // the output.
    if (value.onNotificationArticleComment != null) {
      AttachmentTypenameAdapter.toJson(writer, customScalarAdapters, value.onNotificationArticleComment)
    }
    if (value.onNotificationCommentArticleReply != null) {
      NotificationCommentReplyAdapter.toJson(writer, customScalarAdapters, value.onNotificationCommentArticleReply)
    }
    if (value.onNotificationArticleQuarantine != null) {
      TypedFragmentAdapter6.toJson(writer, customScalarAdapters,
          value.onNotificationArticleQuarantine)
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
      NotificationSeriesShareAdapter.toJson(writer,
          customScalarAdapters,
          value.onNotificationSeriesShare)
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
    // Written without a null check, in the same way that read parses PaymentPay for every
    // typename.
    PaymentPayAdapter.writePaymentPay(writer, customScalarAdapters,
        value.onNotificationPaymentPay)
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
}
