/*
 * Converts one notification object between JSON and
 * NotificationAgencyRequestNotificationFragmentImpl. fromJson first reads the base fields
 * __typename, id, notified_time and acknowledged_time in one pass. Then, for each type condition
 * that matches accepts for the read __typename, it rewinds the reader and lets that fragment's
 * adapter parse the whole object again. One further fragment is parsed for every typename. toJson
 * reverses this: it writes the base fields, then each non-null fragment through the same adapters
 * in the same order, into an object the caller opens and closes.
 */
package app.feed12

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
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.compiledType
import app.coroutine.context.matches
import app.coroutine.context.nullable
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.DateType
import java.util.Calendar

object NotificationAdapter4 {
    /**
     * The when branches in fromJson rely on these positions: 0 is __typename, 1 id, 2
     * notified_time and 3 acknowledged_time.
     */
    private val keys: List<String> = listOf(
        "__typename",
        "id",
        "notified_time",
        "acknowledged_time"
    )

    /**
     * The typename argument is the starting value, so a caller that has already consumed
     * __typename still gets it in the result. Every fragment read below depends on reader.rewind
     * returning to the start of the object.
     */
    fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
        typename: String,
    ): NotificationAgencyRequestNotificationFragmentImpl {
        // Shadowing the parameter with a nullable var lets the loop replace it while keeping the
        // argument as the fallback.
        var typename: String? = typename
        var id: String? = null
        var notifiedTime: Calendar? = null
        var acknowledgedTime: Calendar? = null
        // The loop does not check for duplicate keys. If a key appears twice, the later value is
        // the one kept.
        while (true) {
            when (reader.selectName(keys)) {
                // When the object carries its own __typename, it replaces the caller's value and
                // drives every matches check below.
                0 -> typename = StringAdapter.resolve(reader, customScalarAdapters)
                1 -> id = StringAdapter.resolve(reader, customScalarAdapters)
                // notified_time is decoded by whichever adapter customScalarAdapters returns for
                // DateType.type, so the Calendar produced depends on that registration.
                2 -> notifiedTime = customScalarAdapters.adapterFor<Calendar>(DateType.type).resolve(reader,
                    customScalarAdapters)
                // acknowledged_time uses the same date adapter wrapped in nullable. Unlike
                // notified_time it has no required check below, so a missing key simply leaves it
                // null.
                3 -> acknowledgedTime =
                    nullable(customScalarAdapters
                        .adapterFor<Calendar>(DateType.type))
                        .resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // After this check, typename is smart-cast to String for the matches calls and for the
        // result.
        checkNotNull(typename) { "__typename was not found" }
        // Each matching fragment is read again from the start of the object
        var onNotificationArticleComment: OnNotificationArticleComment? =
            null
        // Each branch has the same shape. matches decides, from typename,
        // customScalarAdapters.possibleTypes and compiledTypes, whether the named type condition
        // applies. Only then is the reader rewound and the fragment adapter run. Otherwise the
        // field stays null.
        if (matches(compiledType(("NotificationArticleComment")),
                customScalarAdapters.possibleTypes, typename, customScalarAdapters.compiledTypes)) {
            // The rewind must come before every adapter call, because the base-field loop or the
            // previous fragment has already moved past the object's names. Without it, the adapter
            // would start mid-object and miss fields.
            reader.rewind()
            onNotificationArticleComment =
                AttachmentTypenameAdapter.fromJson(reader,
                    customScalarAdapters)
        }
        var onNotificationCommentArticleReply:
                OnNotificationCommentArticleReply? =
            null
        if (matches(compiledType(("NotificationCommentArticleReply")),
                customScalarAdapters.possibleTypes, typename, customScalarAdapters.compiledTypes)) {
            reader.rewind()
            onNotificationCommentArticleReply =
                NotificationCommentReplyAdapter.fromJson(reader,
                    customScalarAdapters)
        }
        var onNotificationArticleQuarantine:
                OnNotificationArticleQuarantine? =
            null
        if (matches(compiledType(("NotificationArticleQuarantine")),
                customScalarAdapters.possibleTypes, typename, customScalarAdapters.compiledTypes)) {
            reader.rewind()
            onNotificationArticleQuarantine =
                TypedFragmentAdapter6.fromJson(reader,
                    customScalarAdapters)
        }
        var onNotificationSeriesQuarantine:
                OnNotificationSeriesQuarantine? = null
        if (matches(compiledType(("NotificationSeriesQuarantine")),
                customScalarAdapters.possibleTypes, typename, customScalarAdapters.compiledTypes)) {
            reader.rewind()
            onNotificationSeriesQuarantine =
                SeriesQuarantineNotificationAdapter.fromJson(reader,
                    customScalarAdapters)
        }
        var onNotificationArticleQualify:
                OnNotificationArticleQualify? =
            null
        if (matches(compiledType(("NotificationArticleQualify")),
                customScalarAdapters.possibleTypes, typename, customScalarAdapters.compiledTypes)) {
            reader.rewind()
            onNotificationArticleQualify =
                TypenameFieldAdapter2.fromJson(reader,
                    customScalarAdapters)
        }
        var onNotificationArticleShare: OnNotificationArticleShare? =
            null
        if (matches(compiledType(("NotificationArticleShare")),
                customScalarAdapters.possibleTypes, typename, customScalarAdapters.compiledTypes)) {
            reader.rewind()
            onNotificationArticleShare =
                NotificationArticleShareAdapter.fromJson(reader,
                    customScalarAdapters)
        }
        var onNotificationPageShare: OnNotificationPageShare? =
            null
        if (matches(compiledType(("NotificationPageShare")),
                customScalarAdapters.possibleTypes, typename, customScalarAdapters.compiledTypes)) {
            reader.rewind()
            onNotificationPageShare =
                PageShareAdapter.fromJson(reader,
                    customScalarAdapters)
        }
        var onNotificationUserShare: NotificationItem.OnNotificationUserShare? = null
        if (matches(compiledType(("NotificationUserShare")),
                customScalarAdapters.possibleTypes, typename, customScalarAdapters.compiledTypes)) {
            reader.rewind()
            onNotificationUserShare =
                FeedItemAdapter46.fromJson(reader,
                    customScalarAdapters)
        }
        var onNotificationSeriesShare:
                OnNotificationSeriesShare? =
            null
        if (matches(compiledType(("NotificationSeriesShare")),
                customScalarAdapters.possibleTypes, typename, customScalarAdapters.compiledTypes)) {
            reader.rewind()
            onNotificationSeriesShare =
                NotificationSeriesShareAdapter.fromJson(reader,
                    customScalarAdapters)
        }
        var onNotificationSponsorReview:
                OnNotificationSponsorReview? =
            null
        if (matches(compiledType(("NotificationSponsorReview")),
                customScalarAdapters.possibleTypes, typename, customScalarAdapters.compiledTypes)) {
            reader.rewind()
            onNotificationSponsorReview =
                ReviewedSponsorAdapter.fromJson(reader,
                    customScalarAdapters)
        }
        var onNotificationDiamondTransfer:
                OnNotificationDiamondTransfer? =
            null
        if (matches(compiledType(("NotificationDiamondTransfer")),
                customScalarAdapters.possibleTypes, typename, customScalarAdapters.compiledTypes)) {
            reader.rewind()
            onNotificationDiamondTransfer =
                NotificationContentAdapter.fromJson(reader,
                    customScalarAdapters)
        }
        var onNotificationInfo: NotificationItem.OnNotificationInfo? = null
        // Example: if the JSON has __typename NotificationInfo and matches accepts it here, the
        // reader is rewound and NotificationInfoAdapter fills onNotificationInfo. Every branch
        // whose matches call returns false keeps its field null.
        if (matches(compiledType(("NotificationInfo")),
                customScalarAdapters.possibleTypes, typename, customScalarAdapters.compiledTypes)) {
            reader.rewind()
            onNotificationInfo =
                NotificationInfoAdapter.fromJson(reader,
                    customScalarAdapters)
        }
        var onNotificationPaymentPay:
                OnNotificationPaymentPay? = null
        if (matches(compiledType(("NotificationPaymentPay")),
                customScalarAdapters.possibleTypes, typename, customScalarAdapters.compiledTypes)) {
            reader.rewind()
            onNotificationPaymentPay =
                PaymentPayAdapter.fromJson(reader,
                    customScalarAdapters)
        }
        var onNotificationPageAdmin: OnNotificationPageAdmin? =
            null
        if (matches(compiledType(("NotificationPageAdmin")),
                customScalarAdapters.possibleTypes, typename, customScalarAdapters.compiledTypes)) {
            reader.rewind()
            onNotificationPageAdmin =
                PageAdminAdapter.fromJson(reader,
                    customScalarAdapters)
        }
        var onNotificationInboxMessage:
                OnNotificationInboxMessage? =
            null
        if (matches(compiledType(("NotificationInboxMessage")),
                customScalarAdapters.possibleTypes, typename, customScalarAdapters.compiledTypes)) {
            reader.rewind()
            onNotificationInboxMessage =
                NotificationInboxMessageAdapter.fromJson(reader,
                    customScalarAdapters)
        }
        var onNotificationQuestionAnswer:
                OnNotificationQuestionAnswer? =
            null
        if (matches(compiledType(("NotificationQuestionAnswer")),
                customScalarAdapters.possibleTypes, typename, customScalarAdapters.compiledTypes)) {
            reader.rewind()
            onNotificationQuestionAnswer =
                QuestionAnswerAdapter.fromJson(reader,
                    customScalarAdapters)
        }
        var onNotificationQuestionQuarantine:
                OnNotificationQuestionQuarantine? =
            null
        if (matches(compiledType(("NotificationQuestionQuarantine")),
                customScalarAdapters.possibleTypes, typename, customScalarAdapters.compiledTypes)) {
            reader.rewind()
            onNotificationQuestionQuarantine =
                QuestionQuarantineAdapter.fromJson(reader,
                    customScalarAdapters)
        }
        // This fragment is read with no matches check, so onNotificationAgencyRequest is filled
        // for every typename. It still needs its own rewind, because the branch before it may have
        // consumed the object.
        reader.rewind()
        val onNotificationAgencyRequest =
            NotificationFragmentWrapperAdapter.fromJson(reader,
                customScalarAdapters)
        var onNotificationBusinessAdmin:
                OnNotificationBusinessAdmin? =
            null
        // The last two type conditions come after the unconditional read, and toJson writes
        // fragments in this same sequence.
        if (matches(compiledType(("NotificationBusinessAdmin")),
                customScalarAdapters.possibleTypes, typename, customScalarAdapters.compiledTypes)) {
            reader.rewind()
            onNotificationBusinessAdmin =
                TypenamedItemAdapter.fromJson(reader,
                    customScalarAdapters)
        }
        var onNotificationQuestionShare:
                OnNotificationQuestionShare? =
            null
        if (matches(compiledType(("NotificationQuestionShare")),
                customScalarAdapters.possibleTypes, typename, customScalarAdapters.compiledTypes)) {
            reader.rewind()
            onNotificationQuestionShare =
                NotificationQuestionShareAdapter.fromJson(reader,
                    customScalarAdapters)
        }
        // These required checks run only after every fragment adapter has finished. A payload
        // missing id therefore has all its matching fragments parsed before fail stops the method
        // without a result.
        if (id == null) {
            CoroutineFailures.fail(reader, "id")
        }
        if (notifiedTime == null) {
            CoroutineFailures.fail(reader, "notified_time")
        }
        // Every fragment field is passed. Each is null when its type condition did not match.
        return NotificationAgencyRequestNotificationFragmentImpl(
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

    fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NotificationAgencyRequestNotificationFragmentImpl,
    ) {
        writer.name("__typename")
        StringAdapter.accept(writer, customScalarAdapters, value.typename)
        writer.name("id")
        StringAdapter.accept(writer, customScalarAdapters, value.id)
        writer.name("notified_time")
        // notified_time uses the date adapter directly, while acknowledged_time below is wrapped
        // in nullable, matching how fromJson reads them.
        customScalarAdapters
            .adapterFor<Calendar>(DateType.type)
            .accept(writer, customScalarAdapters, value.notifiedTime)
        writer.name("acknowledged_time")
        nullable(customScalarAdapters
            .adapterFor<Calendar>(DateType.type))
            .accept(writer, customScalarAdapters, value.acknowledgedTime)
        // A null fragment field is skipped. For a value built by fromJson, this writes exactly the
        // fragments whose type conditions matched.
        if (value.onNotificationArticleComment != null) {
            AttachmentTypenameAdapter.toJson(writer,
                customScalarAdapters, value.onNotificationArticleComment)
        }
        if (value.onNotificationCommentArticleReply != null) {
            // A few adapters expose their writer under another name, such as writeValue here and
            // writeNotificationSeriesShare, writePaymentPay and writeQuestionQuarantine below, but
            // they are called the same way.
            NotificationCommentReplyAdapter
                .writeValue(writer, customScalarAdapters, value.onNotificationCommentArticleReply)
        }
        if (value.onNotificationArticleQuarantine != null) {
            TypedFragmentAdapter6.toJson(writer, customScalarAdapters, value.onNotificationArticleQuarantine)
        }
        if (value.onNotificationSeriesQuarantine != null) {
            SeriesQuarantineNotificationAdapter
                .toJson(writer, customScalarAdapters, value.onNotificationSeriesQuarantine)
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
            NotificationSeriesShareAdapter
                .writeNotificationSeriesShare(writer, customScalarAdapters, value.onNotificationSeriesShare)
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
            PaymentPayAdapter
                .writePaymentPay(writer, customScalarAdapters, value.onNotificationPaymentPay)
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
            QuestionQuarantineAdapter
                .writeQuestionQuarantine(writer, customScalarAdapters, value.onNotificationQuestionQuarantine)
        }
        // Written with no null check, matching fromJson, which fills this field for every
        // typename.
        NotificationFragmentWrapperAdapter.toJson(writer, customScalarAdapters, value.onNotificationAgencyRequest)
        if (value.onNotificationBusinessAdmin != null) {
            TypenamedItemAdapter.toJson(writer, customScalarAdapters, value.onNotificationBusinessAdmin)
        }
        if (value.onNotificationQuestionShare != null) {
            NotificationQuestionShareAdapter.toJson(writer, customScalarAdapters, value.onNotificationQuestionShare)
        }
    }
}
