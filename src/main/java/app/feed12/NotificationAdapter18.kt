/*
 * Turns one notification JSON object into a NotificationQuestionQuarantineFragment2 and writes it
 * back. read first scans the object for __typename, id, notified_time and acknowledged_time. Then,
 * for each type condition the resolved typename satisfies, it rewinds the reader and hands the
 * same object to that condition's adapter, storing the result in the matching on* slot. One slot,
 * filled by QuestionQuarantineAdapter.resolve, is read for every typename. write mirrors this: it
 * emits the four scalar fields, then lets each non-null slot's adapter and the question-quarantine
 * adapter add their fields, in the same order read fills them.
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
 * Has no Adapter supertype, and read takes the typename as an extra argument, so callers invoke
 * read and write directly rather than through fromJson and toJson.
 */
object NotificationAdapter18 {
    /**
     * Order matters: selectName returns a position in this list, and read maps 0 to __typename, 1
     * to id, 2 to notified_time and 3 to acknowledged_time. Reordering the list changes which
     * variable each value lands in.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "notified_time", "acknowledged_time")

    /**
     * Expects the reader to be inside the object and the caller to pass a typename; a __typename
     * field in the object replaces that value.
     */
    fun read(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
        typename: String
    ): NotificationQuestionQuarantineFragment2 {
        // Shadows the parameter as a nullable var so the scan below can overwrite it with the
        // object's own __typename.
        var typename: String? = typename
        var id: String? = null
        var notifiedTime: Calendar? = null
        var acknowledgedTime: Calendar? = null
        var onNotificationQuestionShare: NotificationItem.OnNotificationQuestionShare? = null
        // The nested ifs dispatch on the selectName index, and any index other than 0, 1, 2 or 3
        // ends the scan. For example, an object holding only __typename, id and notified_time
        // fills those three and leaves acknowledgedTime null.
        while (true) {
            val index = reader.selectName(RESPONSE_NAMES)
            if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        if (index != 3) break
                        // Wrapped in nullable(), so a JSON null is accepted and stored as null;
                        // acknowledged_time is also never checked with missingField below.
                        acknowledgedTime = customScalarAdapters.responseAdapterFor<Calendar>(DateType.type)
                            .nullable()
                            .fromJson(reader, customScalarAdapters)
                    } else {
                        // Uses the Date scalar adapter without the nullable() wrapper; an absent
                        // notified_time is caught later by missingField.
                        notifiedTime = customScalarAdapters.responseAdapterFor<Calendar>(DateType.type)
                            .fromJson(reader, customScalarAdapters)
                    }
                } else {
                    id = StringAdapter.fromJson(reader, customScalarAdapters)
                }
            } else {
                typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
        }
        // Throws IllegalStateException if no typename is known; every type condition below is
        // tested against this value.
        val typename2 = typename ?: throw IllegalStateException("__typename was not found")
        // These slots stay null unless their type condition matches typename2, so only the
        // matching ones end up filled in the result.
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
        var onNotificationAgencyRequest: NotificationItem.OnNotificationAgencyRequest? = null
        var onNotificationBusinessAdmin: NotificationItem.OnNotificationBusinessAdmin? = null
        // Each matching type condition re-reads the same object from the start.
        if (possibleTypes("NotificationArticleComment").evaluate(customScalarAdapters.falseVariables, typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // Without this rewind the adapter would start where the scan stopped, past the last
            // field, and find nothing to read.
            reader.rewind()
            // Example: for typename "NotificationArticleComment" only this condition and the
            // unconditional question-quarantine read fire, so the reader is rewound twice and
            // every other conditional slot stays null.
            onNotificationArticleComment = AttachmentTypenameAdapter.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("NotificationCommentArticleReply").evaluate(customScalarAdapters.falseVariables, typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onNotificationCommentArticleReply = NotificationCommentReplyAdapter.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("NotificationArticleQuarantine").evaluate(customScalarAdapters.falseVariables, typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onNotificationArticleQuarantine = TypedFragmentAdapter6.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("NotificationSeriesQuarantine").evaluate(customScalarAdapters.falseVariables, typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onNotificationSeriesQuarantine = SeriesQuarantineNotificationAdapter.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("NotificationArticleQualify").evaluate(customScalarAdapters.falseVariables, typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onNotificationArticleQualify = TypenameFieldAdapter2.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("NotificationArticleShare").evaluate(customScalarAdapters.falseVariables, typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onNotificationArticleShare = NotificationArticleShareAdapter.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("NotificationPageShare").evaluate(customScalarAdapters.falseVariables, typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onNotificationPageShare = PageShareAdapter.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("NotificationUserShare").evaluate(customScalarAdapters.falseVariables, typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            // Adapter names do not follow the type names, as with FeedItemAdapter46 for
            // NotificationUserShare, so any change to a pairing here must be made in write too.
            onNotificationUserShare = FeedItemAdapter46.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("NotificationSeriesShare").evaluate(customScalarAdapters.falseVariables, typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onNotificationSeriesShare = NotificationSeriesShareAdapter.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("NotificationSponsorReview").evaluate(customScalarAdapters.falseVariables, typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onNotificationSponsorReview = ReviewedSponsorAdapter.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("NotificationDiamondTransfer").evaluate(customScalarAdapters.falseVariables, typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            // NotificationDiamondTransfer is read by NotificationContentAdapter; write uses the
            // same adapter for this slot.
            onNotificationDiamondTransfer = NotificationContentAdapter.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("NotificationInfo").evaluate(customScalarAdapters.falseVariables, typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onNotificationInfo = NotificationInfoAdapter.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("NotificationPaymentPay").evaluate(customScalarAdapters.falseVariables, typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onNotificationPaymentPay = PaymentPayAdapter.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("NotificationPageAdmin").evaluate(customScalarAdapters.falseVariables, typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onNotificationPageAdmin = PageAdminAdapter.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("NotificationInboxMessage").evaluate(customScalarAdapters.falseVariables, typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onNotificationInboxMessage = NotificationInboxMessageAdapter.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("NotificationQuestionAnswer").evaluate(customScalarAdapters.falseVariables, typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onNotificationQuestionAnswer = QuestionAnswerAdapter.fromJson(reader, customScalarAdapters)
        }
        // Read for every typename, without a type condition.
        reader.rewind()
        // resolve returns a non-null OnNotificationQuestionQuarantine, so this slot is present
        // whatever typename2 is. Its place between the QuestionAnswer and AgencyRequest checks
        // matches its position in the constructor call and in write.
        val resolve: NotificationItem.OnNotificationQuestionQuarantine = QuestionQuarantineAdapter.resolve(reader, customScalarAdapters)
        // The remaining conditions still rewind first, because resolve has also read through the
        // object.
        if (possibleTypes("NotificationAgencyRequest").evaluate(customScalarAdapters.falseVariables, typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onNotificationAgencyRequest = NotificationFragmentWrapperAdapter.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("NotificationBusinessAdmin").evaluate(customScalarAdapters.falseVariables, typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onNotificationBusinessAdmin = TypenamedItemAdapter.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("NotificationQuestionShare").evaluate(customScalarAdapters.falseVariables, typename2, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            // This slot was declared before the scan loop, unlike the others, but is only filled
            // here.
            onNotificationQuestionShare = NotificationQuestionShareAdapter.fromJson(reader, customScalarAdapters)
        }
        // id and notified_time are required; missingField reports the absent name. These checks
        // run after all the type-condition reads, so the sub-adapters have already run when a
        // required field turns out to be missing.
        if (id == null) {
            missingField(reader, "id")
        }
        if (notifiedTime == null) {
            missingField(reader, "notified_time")
        }
        // Arguments are positional, so their order must match the constructor's parameters:
        // scalars first, then the slots in the order of the checks above, with resolve in the
        // question-quarantine position.
        return NotificationQuestionQuarantineFragment2(
            typename2,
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
            resolve,
            onNotificationAgencyRequest,
            onNotificationBusinessAdmin,
            onNotificationQuestionShare
        )
    }

    /**
     * Writes names and values without beginObject or endObject, so the caller opens and closes the
     * enclosing object. Every sub-adapter below gets the same writer with no object boundary
     * written between them.
     */
    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NotificationQuestionQuarantineFragment2
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("notified_time")
        // notified_time uses the non-nullable Date adapter, matching read; acknowledged_time goes
        // through nullable(), so a null Calendar is written as JSON null.
        customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).toJson(writer, customScalarAdapters, value.notifiedTime)
        writer.name("acknowledged_time")
        customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).nullable().toJson(writer, customScalarAdapters, value.acknowledgedTime)
        // Each conditional slot is written only when non-null, so a value from read emits fields
        // just for the type conditions that matched its typename.
        value.onNotificationArticleComment?.let {
            AttachmentTypenameAdapter.toJson(writer, customScalarAdapters, it)
        }
        value.onNotificationCommentArticleReply?.let {
            NotificationCommentReplyAdapter.toJson(writer, customScalarAdapters, it)
        }
        value.onNotificationArticleQuarantine?.let {
            TypedFragmentAdapter6.toJson(writer, customScalarAdapters, it)
        }
        value.onNotificationSeriesQuarantine?.let {
            SeriesQuarantineNotificationAdapter.toJson(writer, customScalarAdapters, it)
        }
        value.onNotificationArticleQualify?.let {
            TypenameFieldAdapter2.toJson(writer, customScalarAdapters, it)
        }
        value.onNotificationArticleShare?.let {
            NotificationArticleShareAdapter.toJson(writer, customScalarAdapters, it)
        }
        value.onNotificationPageShare?.let {
            PageShareAdapter.toJson(writer, customScalarAdapters, it)
        }
        value.onNotificationUserShare?.let {
            FeedItemAdapter46.toJson(writer, customScalarAdapters, it)
        }
        value.onNotificationSeriesShare?.let {
            NotificationSeriesShareAdapter.toJson(writer, customScalarAdapters, it)
        }
        value.onNotificationSponsorReview?.let {
            ReviewedSponsorAdapter.toJson(writer, customScalarAdapters, it)
        }
        value.onNotificationDiamondTransfer?.let {
            NotificationContentAdapter.toJson(writer, customScalarAdapters, it)
        }
        value.onNotificationInfo?.let {
            NotificationInfoAdapter.toJson(writer, customScalarAdapters, it)
        }
        value.onNotificationPaymentPay?.let {
            PaymentPayAdapter.toJson(writer, customScalarAdapters, it)
        }
        value.onNotificationPageAdmin?.let {
            PageAdminAdapter.toJson(writer, customScalarAdapters, it)
        }
        value.onNotificationInboxMessage?.let {
            NotificationInboxMessageAdapter.toJson(writer, customScalarAdapters, it)
        }
        value.onNotificationQuestionAnswer?.let {
            QuestionAnswerAdapter.toJson(writer, customScalarAdapters, it)
        }
        // Not null-checked, unlike the other slots, because read always fills it through resolve;
        // its fields are written for every value.
        QuestionQuarantineAdapter.toJson(writer, customScalarAdapters, value.onNotificationQuestionQuarantine)
        value.onNotificationAgencyRequest?.let {
            NotificationFragmentWrapperAdapter.toJson(writer, customScalarAdapters, it)
        }
        value.onNotificationBusinessAdmin?.let {
            TypenamedItemAdapter.toJson(writer, customScalarAdapters, it)
        }
        value.onNotificationQuestionShare?.let {
            NotificationQuestionShareAdapter.toJson(writer, customScalarAdapters, it)
        }
    }
}
