/*
 * Parses and serializes a polymorphic notification object into an OtherNotificationFragment.
 * readNotification first collects the four base fields in one pass. It then tests __typename
 * against twenty type names in turn; for a match, it rewinds the reader, hands the whole object to
 * that type's adapter and stores the result in the matching on-field. writeNotification does the
 * reverse: it writes the four base keys, then the output of each adapter whose on-field is
 * non-null, in the same order as the read side. Neither method opens or closes the JSON object
 * itself, so the caller does both.
 */
package app.feed12

import app.schema.DateType
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.possibleTypes
import java.util.Calendar

/**
 * Reads and writes a Notification whose concrete kind is given by __typename. Each inline fragment
 * that matches the __typename is parsed into its own nullable field, and the others stay null.
 */
object NotificationAdapter17 {
  /**
   * Index order matters: selectName returns a position in this list, and the when in
   * readNotification maps 0 to __typename, 1 to id, 2 to notified_time and 3 to acknowledged_time.
   */
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "notified_time", "acknowledged_time")

  /**
   * __typename is passed in because the caller may already have read __typename. A __typename key in
   * the body still replaces it. The reader must support rewind(), since every matching fragment
   * re-reads this same object.
   */
  public fun readNotification(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    __typename: String,
  ): OtherNotificationFragment {
    // The parameter is shadowed by a nullable var so the loop can overwrite it; for example, an
    // argument of "NotificationInfo" and a body key of "NotificationPageShare" end with
    // NotificationPageShare deciding which fragment is parsed.
    var __typename: String? = __typename
    var id: String? = null
    var notified_time: Calendar? = null
    var acknowledged_time: Calendar? = null
    // This pass stores only the four base keys; keys that belong to a fragment are not kept here
    // and are picked up later, when the fragment adapter re-reads the object after rewind().
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // A repeated key overwrites the earlier value, for this and the other three base fields.
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // notified_time goes through the DateType adapter without nullable(), while
        // acknowledged_time on the next branch adds nullable(), so an explicit JSON null there
        // yields a null Calendar instead of reaching the date adapter.
        2 -> notified_time = customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).fromJson(reader,
            customScalarAdapters)
        3 -> acknowledged_time = customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    // check throws IllegalStateException on null. It also smart-casts __typename to String, which
    // the evaluate calls and the constructor below need.
    check(__typename != null) {
      "__typename was not found"
    }

    // Each matching inline fragment re-reads the same object from the start
    val onNotificationArticleComment = if (possibleTypes("NotificationArticleComment").evaluate(customScalarAdapters.falseVariables,
        __typename, customScalarAdapters.deferredFragmentIdentifiers, null))  {
      // Each block names one distinct type, so at most one of these blocks runs for a given
      // __typename. Without the rewind, the fragment adapter would start at the end of the object
      // and see none of its keys.
      reader.rewind()
      AttachmentTypenameAdapter.fromJson(reader, customScalarAdapters)
    } else {
      // A non-matching __typename leaves this null, and writeNotification then skips it.
      null
    }

    // Each block follows the same pattern: evaluate is true only when __typename equals the
    // block's type name, and then rewind() runs before the adapter call. Adding a notification
    // type means adding a block here, an argument in the constructor call and a matching if in
    // writeNotification.
    val onNotificationCommentArticleReply = if (possibleTypes("NotificationCommentArticleReply").evaluate(customScalarAdapters.falseVariables,
        __typename, customScalarAdapters.deferredFragmentIdentifiers, null))  {
      reader.rewind()
      NotificationCommentReplyAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    // A __typename outside the twenty names, say "NotificationFutureKind", makes every condition
    // false, so rewind() is never called and no fragment adapter runs.
    val onNotificationArticleQuarantine = if (possibleTypes("NotificationArticleQuarantine").evaluate(customScalarAdapters.falseVariables,
        __typename, customScalarAdapters.deferredFragmentIdentifiers, null))  {
      reader.rewind()
      TypedFragmentAdapter6.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    val onNotificationSeriesQuarantine = if (possibleTypes("NotificationSeriesQuarantine").evaluate(customScalarAdapters.falseVariables,
        __typename, customScalarAdapters.deferredFragmentIdentifiers, null))  {
      reader.rewind()
      SeriesQuarantineNotificationAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    val onNotificationArticleQualify = if (possibleTypes("NotificationArticleQualify").evaluate(customScalarAdapters.falseVariables,
        __typename, customScalarAdapters.deferredFragmentIdentifiers, null))  {
      reader.rewind()
      TypenameFieldAdapter2.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    val onNotificationArticleShare = if (possibleTypes("NotificationArticleShare").evaluate(customScalarAdapters.falseVariables,
        __typename, customScalarAdapters.deferredFragmentIdentifiers, null))  {
      reader.rewind()
      NotificationArticleShareAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    val onNotificationPageShare = if (possibleTypes("NotificationPageShare").evaluate(customScalarAdapters.falseVariables,
        __typename, customScalarAdapters.deferredFragmentIdentifiers, null))  {
      reader.rewind()
      PageShareAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    val onNotificationUserShare = if (possibleTypes("NotificationUserShare").evaluate(customScalarAdapters.falseVariables,
        __typename, customScalarAdapters.deferredFragmentIdentifiers, null))  {
      reader.rewind()
      FeedItemAdapter46.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    val onNotificationSeriesShare = if (possibleTypes("NotificationSeriesShare").evaluate(customScalarAdapters.falseVariables,
        __typename, customScalarAdapters.deferredFragmentIdentifiers, null))  {
      reader.rewind()
      NotificationSeriesShareAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    val onNotificationSponsorReview = if (possibleTypes("NotificationSponsorReview").evaluate(customScalarAdapters.falseVariables,
        __typename, customScalarAdapters.deferredFragmentIdentifiers, null))  {
      reader.rewind()
      ReviewedSponsorAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    val onNotificationDiamondTransfer = if (possibleTypes("NotificationDiamondTransfer").evaluate(customScalarAdapters.falseVariables,
        __typename, customScalarAdapters.deferredFragmentIdentifiers, null))  {
      reader.rewind()
      NotificationContentAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    val onNotificationInfo = if (possibleTypes("NotificationInfo").evaluate(customScalarAdapters.falseVariables,
        __typename, customScalarAdapters.deferredFragmentIdentifiers, null))  {
      reader.rewind()
      // For __typename "NotificationInfo", only this condition is true, so NotificationInfoAdapter
      // reads the rewound object and the other nineteen on-fields stay null.
      NotificationInfoAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    val onNotificationPaymentPay = if (possibleTypes("NotificationPaymentPay").evaluate(customScalarAdapters.falseVariables,
        __typename, customScalarAdapters.deferredFragmentIdentifiers, null))  {
      reader.rewind()
      PaymentPayAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    val onNotificationPageAdmin = if (possibleTypes("NotificationPageAdmin").evaluate(customScalarAdapters.falseVariables,
        __typename, customScalarAdapters.deferredFragmentIdentifiers, null))  {
      reader.rewind()
      PageAdminAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    val onNotificationInboxMessage = if (possibleTypes("NotificationInboxMessage").evaluate(customScalarAdapters.falseVariables,
        __typename, customScalarAdapters.deferredFragmentIdentifiers, null))  {
      reader.rewind()
      NotificationInboxMessageAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    val onNotificationQuestionAnswer = if (possibleTypes("NotificationQuestionAnswer").evaluate(customScalarAdapters.falseVariables,
        __typename, customScalarAdapters.deferredFragmentIdentifiers, null))  {
      reader.rewind()
      QuestionAnswerAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    val onNotificationQuestionQuarantine = if (possibleTypes("NotificationQuestionQuarantine").evaluate(customScalarAdapters.falseVariables,
        __typename, customScalarAdapters.deferredFragmentIdentifiers, null))  {
      reader.rewind()
      QuestionQuarantineAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    val onNotificationAgencyRequest = if (possibleTypes("NotificationAgencyRequest").evaluate(customScalarAdapters.falseVariables,
        __typename, customScalarAdapters.deferredFragmentIdentifiers, null))  {
      reader.rewind()
      NotificationFragmentWrapperAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    val onNotificationBusinessAdmin = if (possibleTypes("NotificationBusinessAdmin").evaluate(customScalarAdapters.falseVariables,
        __typename, customScalarAdapters.deferredFragmentIdentifiers, null))  {
      reader.rewind()
      TypenamedItemAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    val onNotificationQuestionShare = if (possibleTypes("NotificationQuestionShare").evaluate(customScalarAdapters.falseVariables,
        __typename, customScalarAdapters.deferredFragmentIdentifiers, null))  {
      reader.rewind()
      NotificationQuestionShareAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    // missingField throws, so id and notified_time are non-null past these lines. Because these
    // checks come after the fragment parsing, an error inside a fragment is reported before a
    // missing id or notified_time.
    if (id == null) missingField(reader, "id")

    // Unlike acknowledged_time, which may be absent and is passed on as null, notified_time is
    // required. No reads follow these checks, so the reader is left where the matching fragment
    // adapter stopped, or where the base loop stopped when no type matched.
    if (notified_time == null) missingField(reader, "notified_time")

    // For a __typename that matches none of the blocks above, every on-field is null and only the
    // four base fields carry data.
    return OtherNotificationFragment(
      __typename = __typename,
      id = id,
      notified_time = notified_time,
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
   * Emits name/value pairs with no beginObject or endObject, so the caller must open the enclosing
   * object before this call and close it afterwards. The fragment adapters below are given the
   * writer with no name pending, so what they write joins that same object.
   */
  public fun writeNotification(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OtherNotificationFragment,
  ) {
    writer.name("__typename")
    // __typename is written from the stored value, not derived from which on-field is set, so a
    // value built with a __typename that disagrees with its non-null on-field is written as it is.
    StringAdapter.toJson(writer, customScalarAdapters, `value`.__typename)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.id)
    writer.name("notified_time")
    // notified_time has no nullable() wrapper, matching the read side, where it is required.
    customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).toJson(writer, customScalarAdapters,
        `value`.notified_time)
    writer.name("acknowledged_time")
    // The acknowledged_time key is always written; nullable() turns a null Calendar into a JSON
    // null rather than dropping the key.
    customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).nullable().toJson(writer,
        customScalarAdapters, `value`.acknowledged_time)
    // Each of the following ifs mirrors one read block and uses the same adapter, so a value read
    // by readNotification and written here keeps its fragment. If several on-fields were set by
    // hand, all of them would be written one after another, in this order.
    if (`value`.onNotificationArticleComment != null) {
      AttachmentTypenameAdapter.toJson(writer, customScalarAdapters, `value`.onNotificationArticleComment)
    }
    if (`value`.onNotificationCommentArticleReply != null) {
      NotificationCommentReplyAdapter.toJson(writer, customScalarAdapters, `value`.onNotificationCommentArticleReply)
    }
    if (`value`.onNotificationArticleQuarantine != null) {
      TypedFragmentAdapter6.toJson(writer, customScalarAdapters, `value`.onNotificationArticleQuarantine)
    }
    if (`value`.onNotificationSeriesQuarantine != null) {
      SeriesQuarantineNotificationAdapter.toJson(writer, customScalarAdapters, `value`.onNotificationSeriesQuarantine)
    }
    if (`value`.onNotificationArticleQualify != null) {
      TypenameFieldAdapter2.toJson(writer, customScalarAdapters, `value`.onNotificationArticleQualify)
    }
    if (`value`.onNotificationArticleShare != null) {
      NotificationArticleShareAdapter.toJson(writer, customScalarAdapters, `value`.onNotificationArticleShare)
    }
    if (`value`.onNotificationPageShare != null) {
      PageShareAdapter.toJson(writer, customScalarAdapters, `value`.onNotificationPageShare)
    }
    if (`value`.onNotificationUserShare != null) {
      // On the read side, an on-field is set by __typename alone, not by which keys are present,
      // so skipping null fields here loses nothing as long as __typename is written as stored.
      FeedItemAdapter46.toJson(writer, customScalarAdapters, `value`.onNotificationUserShare)
    }
    if (`value`.onNotificationSeriesShare != null) {
      NotificationSeriesShareAdapter.toJson(writer, customScalarAdapters, `value`.onNotificationSeriesShare)
    }
    if (`value`.onNotificationSponsorReview != null) {
      ReviewedSponsorAdapter.toJson(writer, customScalarAdapters, `value`.onNotificationSponsorReview)
    }
    if (`value`.onNotificationDiamondTransfer != null) {
      NotificationContentAdapter.toJson(writer, customScalarAdapters, `value`.onNotificationDiamondTransfer)
    }
    if (`value`.onNotificationInfo != null) {
      NotificationInfoAdapter.toJson(writer, customScalarAdapters, `value`.onNotificationInfo)
    }
    if (`value`.onNotificationPaymentPay != null) {
      // For a value read from a NotificationPaymentPay object, this is the only branch taken, so
      // the keys come out as __typename, id, notified_time and acknowledged_time, then whatever
      // PaymentPayAdapter emits.
      PaymentPayAdapter.toJson(writer, customScalarAdapters, `value`.onNotificationPaymentPay)
    }
    if (`value`.onNotificationPageAdmin != null) {
      PageAdminAdapter.toJson(writer, customScalarAdapters, `value`.onNotificationPageAdmin)
    }
    if (`value`.onNotificationInboxMessage != null) {
      NotificationInboxMessageAdapter.toJson(writer, customScalarAdapters, `value`.onNotificationInboxMessage)
    }
    if (`value`.onNotificationQuestionAnswer != null) {
      QuestionAnswerAdapter.toJson(writer, customScalarAdapters, `value`.onNotificationQuestionAnswer)
    }
    if (`value`.onNotificationQuestionQuarantine != null) {
      QuestionQuarantineAdapter.toJson(writer, customScalarAdapters, `value`.onNotificationQuestionQuarantine)
    }
    if (`value`.onNotificationAgencyRequest != null) {
      NotificationFragmentWrapperAdapter.toJson(writer, customScalarAdapters, `value`.onNotificationAgencyRequest)
    }
    if (`value`.onNotificationBusinessAdmin != null) {
      TypenamedItemAdapter.toJson(writer, customScalarAdapters, `value`.onNotificationBusinessAdmin)
    }
    if (`value`.onNotificationQuestionShare != null) {
      // When every on-field is null, as after reading an unmatched __typename, the output holds
      // only the four base keys.
      NotificationQuestionShareAdapter.toJson(writer, customScalarAdapters, `value`.onNotificationQuestionShare)
    }
  }
}
