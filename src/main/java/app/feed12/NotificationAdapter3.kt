/*
 * Reads one notification object into NotificationUserShareNotificationFragment, and writes it
 * back, by layering subtype parts over four shared fields. fromJson first consumes __typename, id,
 * notified_time and acknowledged_time. Then, for each of nineteen subtypes, it asks
 * TypeConditions.evaluate whether the resolved typename meets that subtype's condition; on a match
 * it rewinds and lets that subtype's adapter read the same object again into its own nullable
 * field. The user-share part is read for every notification. toJson writes the shared fields and
 * then each present part in the same order.
 */
package app.feed12

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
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
import app.coroutine.context.TypeConditions
import app.coroutine.context.fail
import app.coroutine.context.nullable
import app.schema.DateType
import java.util.Calendar

object NotificationAdapter3{
    /**
     * The index in this list is the when branch below: 0 is __typename, 1 is id, 2 is
     * notified_time and 3 is acknowledged_time. Reordering the list without the branches would
     * store values in the wrong variables.
     */
    private val RESPONSE_NAMES = listOf("__typename", "id", "notified_time", "acknowledged_time")

    /**
     * The caller has already read __typename and passes it in. A __typename field met again in the
     * loop replaces it.
     */
    fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
        typename: String,
    ): NotificationUserShareNotificationFragment {
        // This local var shadows the parameter so that the loop can overwrite it. It is nullable,
        // and checkNotNull below turns it back into a String.
        var typename: String? = typename
        var id: String? = null
        var notified_time: Calendar? = null
        var acknowledged_time: Calendar? = null
        // Each of these twenty fields holds one subtype part and stays null unless its branch
        // below assigns it. Only onNotificationUserShare is assigned on every path.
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
        // Consumes the shared fields in any order until selectName returns an index outside 0..3.
        // Example: {"__typename":"NotificationInfo","id":"7","notified_time":...} sets three
        // variables and leaves acknowledged_time null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.resolve(reader, customScalarAdapters)
                1 -> id = StringAdapter.resolve(reader, customScalarAdapters)
                // Decoded into a Calendar by the adapter that customScalarAdapters registers for
                // DateType. This field is required.
                2 -> notified_time = customScalarAdapters.responseAdapterFor<Calendar>(DateType.type)
                    .resolve(reader, customScalarAdapters)
                // Wrapped in nullable so that acknowledged_time may be a JSON null. It stays
                // optional and is never checked below.
                3 -> acknowledged_time =
                    nullable(customScalarAdapters.responseAdapterFor<Calendar>(DateType.type)).resolve(
                        reader,
                        customScalarAdapters
                    )
                else -> break
            }
        }
        // checkNotNull throws IllegalStateException with this message if no typename is held.
        // Every type condition below is tested against this value.
        val checknotifiedTypename: String =
            checkNotNull(typename) { "__typename was not found" }
        // TypeConditions.evaluate receives the possible types for the named condition, the false
        // variables and deferred-fragment identifiers carried by customScalarAdapters, and the
        // typename. The subtype part is read only when it returns true. Each later block repeats
        // this pattern with a different condition name and adapter, and the conditions are checked
        // independently of one another.
        if (TypeConditions.evaluate(TypeConditions.possibleTypes("NotificationArticleComment"),
                customScalarAdapters.falseVariables, checknotifiedTypename,
                customScalarAdapters.deferredFragmentIdentifiers, null)
        ) {
            // The loop above has already consumed the object's fields, so the reader is rewound to
            // the object's start before the subtype adapter reads it again. Every later block
            // rewinds the same way, because the previous adapter may have consumed fields too.
            reader.rewind()
            // Article-comment parts are read by AttachmentTypenameAdapter, which toJson also uses
            // to write them.
            onNotificationArticleComment = AttachmentTypenameAdapter.fromJson(reader, customScalarAdapters)
        }
        if (TypeConditions.evaluate(TypeConditions.possibleTypes("NotificationCommentArticleReply"),
                customScalarAdapters.falseVariables, checknotifiedTypename,
                customScalarAdapters.deferredFragmentIdentifiers, null)
        ) {
            reader.rewind()
            // NotificationCommentReplyAdapter reads this part here, and its writeValue writes it
            // in toJson.
            onNotificationCommentArticleReply =
                NotificationCommentReplyAdapter.fromJson(reader, customScalarAdapters)
        }
        if (TypeConditions.evaluate(TypeConditions.possibleTypes("NotificationArticleQuarantine"),
                customScalarAdapters.falseVariables, checknotifiedTypename,
                customScalarAdapters.deferredFragmentIdentifiers, null)
        ) {
            reader.rewind()
            // Article-quarantine parts go through TypedFragmentAdapter6 in both directions.
            onNotificationArticleQuarantine = TypedFragmentAdapter6.fromJson(reader, customScalarAdapters)
        }
        if (TypeConditions.evaluate(TypeConditions.possibleTypes("NotificationSeriesQuarantine"),
                customScalarAdapters.falseVariables, checknotifiedTypename,
                customScalarAdapters.deferredFragmentIdentifiers, null)
        ) {
            reader.rewind()
            // Series-quarantine parts go through SeriesQuarantineNotificationAdapter in both
            // directions.
            onNotificationSeriesQuarantine =
                SeriesQuarantineNotificationAdapter.fromJson(reader, customScalarAdapters)
        }
        if (TypeConditions.evaluate(TypeConditions.possibleTypes("NotificationArticleQualify"),
                customScalarAdapters.falseVariables, checknotifiedTypename,
                customScalarAdapters.deferredFragmentIdentifiers, null)
        ) {
            reader.rewind()
            // Article-qualify parts go through TypenameFieldAdapter2 in both directions.
            onNotificationArticleQualify = TypenameFieldAdapter2.fromJson(reader, customScalarAdapters)
        }
        if (TypeConditions.evaluate(TypeConditions.possibleTypes("NotificationArticleShare"),
                customScalarAdapters.falseVariables, checknotifiedTypename,
                customScalarAdapters.deferredFragmentIdentifiers, null)
        ) {
            reader.rewind()
            // NotificationArticleShareAdapter reads this part with fromJson and writes it with
            // write.
            onNotificationArticleShare = NotificationArticleShareAdapter.fromJson(reader, customScalarAdapters)
        }
        if (TypeConditions.evaluate(TypeConditions.possibleTypes("NotificationPageShare"),
                customScalarAdapters.falseVariables, checknotifiedTypename,
                customScalarAdapters.deferredFragmentIdentifiers, null)
        ) {
            reader.rewind()
            // PageShareAdapter reads page-share parts here and writes them with write.
            onNotificationPageShare = PageShareAdapter.fromJson(reader, customScalarAdapters)
        }
        // No type condition guards this part. The reader is rewound and FeedItemAdapter46 reads
        // every notification, whatever its typename, and toJson writes the result without a null
        // check.
        reader.rewind()
        onNotificationUserShare = FeedItemAdapter46.fromJson(reader, customScalarAdapters)
        if (TypeConditions.evaluate(TypeConditions.possibleTypes("NotificationSeriesShare"),
                customScalarAdapters.falseVariables, checknotifiedTypename,
                customScalarAdapters.deferredFragmentIdentifiers, null)
        ) {
            reader.rewind()
            // Read here with fromJson and written in toJson with writeNotificationSeriesShare.
            onNotificationSeriesShare = NotificationSeriesShareAdapter.fromJson(reader, customScalarAdapters)
        }
        if (TypeConditions.evaluate(TypeConditions.possibleTypes("NotificationSponsorReview"),
                customScalarAdapters.falseVariables, checknotifiedTypename,
                customScalarAdapters.deferredFragmentIdentifiers, null)
        ) {
            reader.rewind()
            // Sponsor-review parts go through ReviewedSponsorAdapter in both directions.
            onNotificationSponsorReview = ReviewedSponsorAdapter.fromJson(reader, customScalarAdapters)
        }
        if (TypeConditions.evaluate(TypeConditions.possibleTypes("NotificationDiamondTransfer"),
                customScalarAdapters.falseVariables, checknotifiedTypename,
                customScalarAdapters.deferredFragmentIdentifiers, null)
        ) {
            reader.rewind()
            // Diamond-transfer parts go through NotificationContentAdapter in both directions.
            onNotificationDiamondTransfer =
                NotificationContentAdapter.fromJson(reader, customScalarAdapters)
        }
        if (TypeConditions.evaluate(TypeConditions.possibleTypes("NotificationInfo"),
                customScalarAdapters.falseVariables, checknotifiedTypename,
                customScalarAdapters.deferredFragmentIdentifiers, null)
        ) {
            reader.rewind()
            // NotificationInfoAdapter reads this part here and writes it with write.
            onNotificationInfo = NotificationInfoAdapter.fromJson(reader, customScalarAdapters)
        }
        if (TypeConditions.evaluate(TypeConditions.possibleTypes("NotificationPaymentPay"),
                customScalarAdapters.falseVariables, checknotifiedTypename,
                customScalarAdapters.deferredFragmentIdentifiers, null)
        ) {
            reader.rewind()
            // PaymentPayAdapter reads this part here, and its writePaymentPay writes it in toJson.
            onNotificationPaymentPay = PaymentPayAdapter.fromJson(reader, customScalarAdapters)
        }
        if (TypeConditions.evaluate(TypeConditions.possibleTypes("NotificationPageAdmin"),
                customScalarAdapters.falseVariables, checknotifiedTypename,
                customScalarAdapters.deferredFragmentIdentifiers, null)
        ) {
            reader.rewind()
            // PageAdminAdapter reads this part here and writes it with write.
            onNotificationPageAdmin = PageAdminAdapter.fromJson(reader, customScalarAdapters)
        }
        if (TypeConditions.evaluate(TypeConditions.possibleTypes("NotificationInboxMessage"),
                customScalarAdapters.falseVariables, checknotifiedTypename,
                customScalarAdapters.deferredFragmentIdentifiers, null)
        ) {
            reader.rewind()
            // Inbox-message parts go through NotificationInboxMessageAdapter in both directions.
            onNotificationInboxMessage = NotificationInboxMessageAdapter.fromJson(reader, customScalarAdapters)
        }
        if (TypeConditions.evaluate(TypeConditions.possibleTypes("NotificationQuestionAnswer"),
                customScalarAdapters.falseVariables, checknotifiedTypename,
                customScalarAdapters.deferredFragmentIdentifiers, null)
        ) {
            reader.rewind()
            // Question-answer parts go through QuestionAnswerAdapter in both directions.
            onNotificationQuestionAnswer = QuestionAnswerAdapter.fromJson(reader, customScalarAdapters)
        }
        if (TypeConditions.evaluate(TypeConditions.possibleTypes("NotificationQuestionQuarantine"),
                customScalarAdapters.falseVariables, checknotifiedTypename,
                customScalarAdapters.deferredFragmentIdentifiers, null)
        ) {
            reader.rewind()
            // QuestionQuarantineAdapter reads this part here, and writeQuestionQuarantine writes
            // it in toJson.
            onNotificationQuestionQuarantine =
                QuestionQuarantineAdapter.fromJson(reader, customScalarAdapters)
        }
        if (TypeConditions.evaluate(TypeConditions.possibleTypes("NotificationAgencyRequest"),
                customScalarAdapters.falseVariables, checknotifiedTypename,
                customScalarAdapters.deferredFragmentIdentifiers, null)
        ) {
            reader.rewind()
            // Agency-request parts are read by NotificationFragmentWrapperAdapter and written with
            // its write.
            onNotificationAgencyRequest =
                NotificationFragmentWrapperAdapter.fromJson(reader, customScalarAdapters)
        }
        if (TypeConditions.evaluate(TypeConditions.possibleTypes("NotificationBusinessAdmin"),
                customScalarAdapters.falseVariables, checknotifiedTypename,
                customScalarAdapters.deferredFragmentIdentifiers, null)
        ) {
            reader.rewind()
            // Business-admin parts go through TypenamedItemAdapter in both directions.
            onNotificationBusinessAdmin = TypenamedItemAdapter.fromJson(reader, customScalarAdapters)
        }
        // Question-share is the last condition checked. A typename that meets none of the nineteen
        // conditions still yields a fragment with the shared fields and the user-share part.
        if (TypeConditions.evaluate(TypeConditions.possibleTypes("NotificationQuestionShare"),
                customScalarAdapters.falseVariables, checknotifiedTypename,
                customScalarAdapters.deferredFragmentIdentifiers, null)
        ) {
            reader.rewind()
            onNotificationQuestionShare = NotificationQuestionShareAdapter.fromJson(reader, customScalarAdapters)
        }
        // id and notified_time are checked only after every subtype adapter has run, so a missing
        // id reaches reader.fail after those reads. id is checked before notified_time.
        val checkId = if (id != null) id else reader.fail("id")
        val checkNotifiedTime = notified_time ?: reader.fail("notified_time")

        // Several parts can be filled at once because the conditions are independent. Example: a
        // typename that passes only the NotificationInfo condition yields onNotificationInfo and
        // onNotificationUserShare set, and the other eighteen parts null.
        return NotificationUserShareNotificationFragment(
            __typename = checknotifiedTypename,
            id = checkId,
            notified_time = checkNotifiedTime,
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
     * Writes the shared fields by name first, then each subtype part through the adapter that read
     * it, in the same order fromJson reads them. No object is begun or ended here, so every write
     * lands in the object the caller has open.
     */
    fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NotificationUserShareNotificationFragment
    ) {
        // The four shared fields are always written, in the order of RESPONSE_NAMES.
        writer.name("__typename")
        StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        StringAdapter.accept(writer, customScalarAdapters, value.id)
        writer.name("notified_time")
        // notified_time uses the same DateType adapter lookup as fromJson, so both directions go
        // through one conversion.
        customScalarAdapters.responseAdapterFor<Calendar>(DateType.type)
            .accept(writer, customScalarAdapters, value.notified_time)
        // The name is always written, and the nullable adapter writes a null value when
        // acknowledged_time is absent.
        writer.name("acknowledged_time")
        nullable(customScalarAdapters.responseAdapterFor<Calendar>(DateType.type)).accept(
            writer,
            customScalarAdapters,
            value.acknowledged_time
        )
        // Each subtype part is written only when present. A part whose type condition failed on
        // read is null and adds no fields.
        if (value.onNotificationArticleComment != null) {
            AttachmentTypenameAdapter.toJson(
                writer,
                customScalarAdapters,
                value.onNotificationArticleComment
            )
        }
        if (value.onNotificationCommentArticleReply != null) {
            // Pairs with NotificationCommentReplyAdapter.fromJson. Only the method name differs.
            NotificationCommentReplyAdapter.writeValue(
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
        if (value.onNotificationSeriesQuarantine != null) {
            SeriesQuarantineNotificationAdapter.toJson(
                writer,
                customScalarAdapters,
                value.onNotificationSeriesQuarantine
            )
        }
        if (value.onNotificationArticleQualify != null) {
            TypenameFieldAdapter2.toJson(
                writer,
                customScalarAdapters,
                value.onNotificationArticleQualify
            )
        }
        if (value.onNotificationArticleShare != null) {
            NotificationArticleShareAdapter.write(
                writer,
                customScalarAdapters,
                value.onNotificationArticleShare
            )
        }
        if (value.onNotificationPageShare != null) {
            PageShareAdapter.write(
                writer,
                customScalarAdapters,
                value.onNotificationPageShare
            )
        }
        // Written unconditionally, matching the unconditional read in fromJson. The value is
        // passed as stored, with no null check.
        FeedItemAdapter46.toJson(writer, customScalarAdapters, value.onNotificationUserShare)
        if (value.onNotificationSeriesShare != null) {
            // The write method names vary by adapter (write, writeValue,
            // writeNotificationSeriesShare and others), but each part goes back through the
            // adapter that read it.
            NotificationSeriesShareAdapter.writeNotificationSeriesShare(
                writer,
                customScalarAdapters,
                value.onNotificationSeriesShare
            )
        }
        if (value.onNotificationSponsorReview != null) {
            ReviewedSponsorAdapter.toJson(
                writer,
                customScalarAdapters,
                value.onNotificationSponsorReview
            )
        }
        if (value.onNotificationDiamondTransfer != null) {
            NotificationContentAdapter.toJson(
                writer,
                customScalarAdapters,
                value.onNotificationDiamondTransfer
            )
        }
        if (value.onNotificationInfo != null) {
            NotificationInfoAdapter.write(
                writer,
                customScalarAdapters,
                value.onNotificationInfo
            )
        }
        if (value.onNotificationPaymentPay != null) {
            PaymentPayAdapter.writePaymentPay(
                writer,
                customScalarAdapters,
                value.onNotificationPaymentPay
            )
        }
        if (value.onNotificationPageAdmin != null) {
            PageAdminAdapter.write(
                writer,
                customScalarAdapters,
                value.onNotificationPageAdmin
            )
        }
        if (value.onNotificationInboxMessage != null) {
            NotificationInboxMessageAdapter.toJson(
                writer,
                customScalarAdapters,
                value.onNotificationInboxMessage
            )
        }
        if (value.onNotificationQuestionAnswer != null) {
            QuestionAnswerAdapter.toJson(
                writer,
                customScalarAdapters,
                value.onNotificationQuestionAnswer
            )
        }
        if (value.onNotificationQuestionQuarantine != null) {
            QuestionQuarantineAdapter.writeQuestionQuarantine(
                writer,
                customScalarAdapters,
                value.onNotificationQuestionQuarantine
            )
        }
        if (value.onNotificationAgencyRequest != null) {
            NotificationFragmentWrapperAdapter.write(
                writer,
                customScalarAdapters,
                value.onNotificationAgencyRequest
            )
        }
        if (value.onNotificationBusinessAdmin != null) {
            TypenamedItemAdapter.toJson(
                writer,
                customScalarAdapters,
                value.onNotificationBusinessAdmin
            )
        }
        // The write order follows the read order in fromJson, ending with the question-share part.
        if (value.onNotificationQuestionShare != null) {
            NotificationQuestionShareAdapter.toJson(
                writer,
                customScalarAdapters,
                value.onNotificationQuestionShare
            )
        }
    }
}
