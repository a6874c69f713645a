/*
 * Converts a notification JSON object into a NotificationSeriesQuarantineNotificationFragment and
 * writes one back. fromJson reads the four shared fields in a first pass. It then requires a
 * __typename and, for each kind whose check passes, rewinds the same reader so that kind's adapter
 * reads the whole object again, so the reader given to it must support rewind. toJson writes the
 * shared fields and then hands the same writer to each present part's adapter in turn. Neither
 * method opens or closes the object, so the caller owns beginObject and endObject.
 */
package app.feed12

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
import app.feed12.NotificationItem.OnNotificationSeriesShare
import app.feed12.NotificationItem.OnNotificationSponsorReview
import app.feed12.NotificationItem.OnNotificationUserShare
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
 * Reads and writes a notification whose shape depends on its __typename. It has four shared fields
 * plus one optional part per notification kind, and a part is filled only when the __typename
 * matches it.
 */
object NotificationAdapter {
    /**
     * The position of each name is the index selectName returns, so the branches 0 to 3 below
     * depend on this order. The parts' fields are not listed here and are read only in the rewound
     * passes.
     */
    private val FIELD_NAMES = listOf("__typename", "id", "notified_time", "acknowledged_time")

    /**
     * Reads from a reader already inside the notification object, since it starts with selectName
     * and never calls beginObject. The returned fragment always has non-null id and notifiedTime,
     * while acknowledgedTime and every on* part may be null.
     */
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, __typename: String):
            NotificationSeriesQuarantineNotificationFragment {
        // Starts from the caller's __typename, so fragment matching works even if the object has no
        // __typename field. A __typename field in the object replaces it.
        var __typename: String? = __typename
        // These start null and are set only by the first pass. If a name appears twice, the later
        // value overwrites the earlier one.
        var id: String? = null
        var notifiedTime: Calendar? = null
        var acknowledgedTime: Calendar? = null
        // Each of the following stays null unless its pass runs. Every type check below names a
        // single type and the names all differ, so for one __typename at most one of these is
        // filled, plus the series-quarantine part, which is read unconditionally.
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
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // notified_time goes through the adapter that customScalarAdapters supplies for
                // DateType, so that adapter decides which JSON form it accepts and what Calendar
                // it builds.
                2 -> notifiedTime =
                    customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).fromJson(reader, customScalarAdapters)
                // Wrapping the same DateType adapter in nullable() turns a JSON null into a null
                // acknowledgedTime instead of passing it to the Calendar adapter.
                3 -> acknowledgedTime = customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).nullable().fromJson(
                    reader,
                    customScalarAdapters
                )
                else -> {
                    if (__typename == null) {
                        throw IllegalStateException("__typename was not found")
                    }
                    // Each part is resolved in its own pass. rewind moves the reader back to the
                    // start of this object because the loop has already consumed its fields. A
                    // part is read only when __typename is among its possible types. Several checks
                    // can match one __typename, and each match re-reads the whole object.
                    if (possibleTypes("NotificationArticleComment").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIds, null)) {
                        reader.rewind()
                        onNotificationArticleComment =
                            AttachmentTypenameAdapter.fromJson(reader, customScalarAdapters)
                    }
                    // Each pass that runs starts with its own rewind, so a later pass does not
                    // depend on where an earlier adapter left the reader.
                    if (possibleTypes("NotificationCommentArticleReply").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIds, null)) {
                        reader.rewind()
                        onNotificationCommentArticleReply = NotificationCommentReplyAdapter.resolve(
                            reader,
                            customScalarAdapters
                        )
                    }
                    if (possibleTypes("NotificationArticleQuarantine").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIds, null)) {
                        reader.rewind()
                        onNotificationArticleQuarantine =
                            TypedFragmentAdapter6.fromJson(reader, customScalarAdapters)
                    }
                    // This pass has no type check, so this part is resolved for every
                    // notification, whatever its __typename.
                    reader.rewind()
                    // Because this read is unconditional, SeriesQuarantineNotificationAdapter
                    // receives every kind of notification object, and any failure it raises ends
                    // fromJson whatever the __typename.
                    onNotificationSeriesQuarantine =
                        SeriesQuarantineNotificationAdapter.fromJson(reader, customScalarAdapters)
                    // From here on the pattern is the same: a failed check costs only the evaluate
                    // call, while a passing one costs a full rewind and re-read of the object.
                    if (possibleTypes("NotificationArticleQualify").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIds, null)) {
                        reader.rewind()
                        onNotificationArticleQualify =
                            TypenameFieldAdapter2.fromJson(reader, customScalarAdapters)
                    }
                    if (possibleTypes("NotificationArticleShare").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIds, null)) {
                        reader.rewind()
                        onNotificationArticleShare =
                            NotificationArticleShareAdapter.fromJson(reader, customScalarAdapters)
                    }
                    if (possibleTypes("NotificationPageShare").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIds, null)) {
                        reader.rewind()
                        onNotificationPageShare = PageShareAdapter.fromJson(reader, customScalarAdapters)
                    }
                    if (possibleTypes("NotificationUserShare").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIds, null)) {
                        reader.rewind()
                        onNotificationUserShare = FeedItemAdapter46.fromJson(reader, customScalarAdapters)
                    }
                    if (possibleTypes("NotificationSeriesShare").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIds, null)) {
                        reader.rewind()
                        onNotificationSeriesShare = NotificationSeriesShareAdapter.fromJson(reader, customScalarAdapters)
                    }
                    if (possibleTypes("NotificationSponsorReview").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIds, null)) {
                        reader.rewind()
                        onNotificationSponsorReview =
                            ReviewedSponsorAdapter.fromJson(reader, customScalarAdapters)
                    }
                    if (possibleTypes("NotificationDiamondTransfer").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIds, null)) {
                        reader.rewind()
                        onNotificationDiamondTransfer =
                            NotificationContentAdapter.fromJson(reader, customScalarAdapters)
                    }
                    // This check compares __typename with the string "NotificationInfoFragment",
                    // so onNotificationInfo is filled only for that exact __typename value.
                    if (possibleTypes("NotificationInfoFragment").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIds, null)) {
                        reader.rewind()
                        onNotificationInfo = NotificationInfoAdapter.fromJson(reader, customScalarAdapters)
                    }
                    if (possibleTypes("NotificationPaymentPay").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIds, null)) {
                        reader.rewind()
                        onNotificationPaymentPay =
                            PaymentPayAdapter.fromJson(reader, customScalarAdapters)
                    }
                    if (possibleTypes("NotificationPageAdmin").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIds, null)) {
                        reader.rewind()
                        onNotificationPageAdmin =
                            PageAdminAdapter.fromJson(reader, customScalarAdapters)
                    }
                    if (possibleTypes("NotificationInboxMessage").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIds, null)) {
                        reader.rewind()
                        onNotificationInboxMessage =
                            NotificationInboxMessageAdapter.fromJson(reader, customScalarAdapters)
                    }
                    if (possibleTypes("NotificationQuestionAnswer").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIds, null)) {
                        reader.rewind()
                        onNotificationQuestionAnswer =
                            QuestionAnswerAdapter.fromJson(reader, customScalarAdapters)
                    }
                    if (possibleTypes("NotificationQuestionQuarantine").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIds, null)) {
                        reader.rewind()
                        onNotificationQuestionQuarantine =
                            QuestionQuarantineAdapter.fromJson(reader, customScalarAdapters)
                    }
                    // The passes run in this fixed order whichever check matched. Adding a new
                    // kind therefore needs a variable above, a check here, a constructor argument
                    // in the matching position and a write block in toJson.
                    if (possibleTypes("NotificationAgencyRequest").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIds, null)) {
                        reader.rewind()
                        onNotificationAgencyRequest =
                            NotificationFragmentWrapperAdapter.fromJson(reader, customScalarAdapters)
                    }
                    if (possibleTypes("NotificationBusinessAdmin").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIds, null)) {
                        reader.rewind()
                        onNotificationBusinessAdmin =
                            TypenamedItemAdapter.fromJson(reader, customScalarAdapters)
                    }
                    if (possibleTypes("NotificationQuestionShare").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIds, null)) {
                        reader.rewind()
                        onNotificationQuestionShare =
                            NotificationQuestionShareAdapter.fromJson(reader, customScalarAdapters)
                    }
                    // These checks run after every pass, so a missing id or notified_time is
                    // reported only once all matching parts have been read. missingField never
                    // returns, which lets id and notifiedTime be passed below as non-null.
                    if (id == null) {
                        missingField(reader, "id")
                    }
                    if (notifiedTime == null) {
                        missingField(reader, "notified_time")
                    }
                    // Arguments are passed by position. The part types all differ, so a misplaced
                    // part fails to compile. But __typename and id are both strings and the two
                    // times are both Calendars, so swapping either pair would still compile.
                    return NotificationSeriesQuarantineNotificationFragment(
                        __typename,
                        id,
                        notifiedTime,
                        acknowledgedTime,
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
                        onNotificationPageAdmin,
                        onNotificationInboxMessage,
                        onNotificationQuestionAnswer,
                        onNotificationQuestionQuarantine,
                        onNotificationAgencyRequest,
                        onNotificationBusinessAdmin,
                        onNotificationQuestionShare
                    )
                }
            }
        }
    }

    /**
     * Writes into an object the caller has already opened: the four shared fields first, then the
     * fields of each part in the same order fromJson checks them. For example, a value read from a
     * "NotificationPageShare" object writes the shared fields, then the series-quarantine part,
     * then the page-share part.
     */
    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationSeriesQuarantineNotificationFragment) {
        writer.name("__typename")
        // __typename is always written, even when fromJson took it from the caller's parameter
        // rather than from the JSON, so a round trip adds an explicit __typename field.
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("notified_time")
        // Uses the same DateType adapter as fromJson, so the written form of notified_time is
        // whatever that adapter produces.
        customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).toJson(
            writer,
            customScalarAdapters,
            value.notified_time
        )
        writer.name("acknowledged_time")
        // nullable() writes a JSON null for a missing acknowledged_time, so the acknowledged_time
        // name is written for every value.
        customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).nullable().toJson(
            writer,
            customScalarAdapters,
            value.acknowledged_time
        )
        // A null part is left out entirely rather than written as null. No name is written for the
        // part itself, so its adapter adds its own fields directly to this object.
        if (value.onNotificationArticleComment != null) {
            AttachmentTypenameAdapter.toJson(writer, customScalarAdapters, value.onNotificationArticleComment)
        }
        if (value.onNotificationCommentArticleReply != null) {
            NotificationCommentReplyAdapter.toJson(
                writer,
                customScalarAdapters,
                value.onNotificationCommentArticleReply
            )
        }
        if (value.onNotificationArticleQuarantine != null) {
            TypedFragmentAdapter6.toJson(
                writer,
                customScalarAdapters,
                value.onNotificationArticleQuarantine
            )
        }
        // Written without a null check, matching fromJson, which resolves this part for every
        // __typename.
        SeriesQuarantineNotificationAdapter.toJson(writer, customScalarAdapters, value.onNotificationSeriesQuarantine)
        if (value.onNotificationArticleQualify != null) {
            TypenameFieldAdapter2.toJson(writer, customScalarAdapters, value.onNotificationArticleQualify)
        }
        // There is no __typename test here: any non-null part is written, so a value built by hand
        // with several parts set writes all of them.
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
            QuestionQuarantineAdapter.toJson(
                writer,
                customScalarAdapters,
                value.onNotificationQuestionQuarantine
            )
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
