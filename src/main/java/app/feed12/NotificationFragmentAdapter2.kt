/*
 * Reads and writes a notification object as NotificationArticleShareNotificationFragment, starting
 * from a __typename the caller already has. read collects four scalar fields in one pass. Then,
 * for every type condition the typename satisfies, it rewinds the reader and lets that type's
 * adapter parse the same object, leaving the branches that do not match null. The article-share
 * branch is parsed and written for every typename. write emits the scalars and then each non-null
 * branch into an object that the caller opens and closes.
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

internal object NotificationFragmentAdapter2 {
    /**
     * selectName returns an index into this list, and the when in read maps indexes 0 to 3 to
     * these names in this order. Reordering or inserting names would send values into the wrong
     * variables.
     */
    private val fieldNames = listOf("__typename", "id", "notified_time", "acknowledged_time")

    /**
     * The reader must already be inside the notification object. typename seeds currentTypename,
     * so the type checks still have a value when the stream yields no __typename key, and a
     * __typename that is read replaces it.
     */
    fun read(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
        typename: String
    ): NotificationArticleShareNotificationFragment {
        var currentTypename: String? = typename
        var id: String? = null
        var notified_time: Calendar? = null
        var acknowledged_time: Calendar? = null
        // There is one slot for each type-conditioned branch, 19 in all. Each slot stays null
        // unless its condition matches currentTypename when the field scan ends.
        var onNotificationArticleComment: NotificationItem.OnNotificationArticleComment? = null
        var onNotificationCommentArticleReply: NotificationItem.OnNotificationCommentArticleReply? = null
        var onNotificationArticleQuarantine: NotificationItem.OnNotificationArticleQuarantine? = null
        var onNotificationSeriesQuarantine: NotificationItem.OnNotificationSeriesQuarantine? = null
        var onNotificationArticleQualify: NotificationItem.OnNotificationArticleQualify? = null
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
        // The loop leaves only through the return in the else branch. While it runs, a repeated
        // scalar key simply overwrites the earlier value.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> currentTypename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // notified_time uses the plain DateType adapter, while acknowledged_time on the
                // next line is wrapped in nullable(). Only acknowledged_time therefore accepts an
                // explicit JSON null, and when it is absent it stays null without any error.
                2 -> notified_time = customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).fromJson(reader, customScalarAdapters)
                3 -> acknowledged_time = customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).nullable().fromJson(reader, customScalarAdapters)
                else -> {
                    // Reaching else means selectName gave no index among the four names, so scalar
                    // reading is finished and branch dispatch begins. check throws
                    // IllegalStateException with this message if no type is known.
                    check(currentTypename != null) { "__typename was not found" }
                    // Each matching fragment reads the same object again from its start.
                    if (possibleTypes("NotificationArticleComment").evaluate(customScalarAdapters.falseVariables, currentTypename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                        reader.rewind()
                        onNotificationArticleComment = AttachmentTypenameAdapter.fromJson(reader, customScalarAdapters)
                    }
                    if (possibleTypes("NotificationCommentArticleReply").evaluate(customScalarAdapters.falseVariables, currentTypename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                        reader.rewind()
                        onNotificationCommentArticleReply = NotificationCommentReplyAdapter.fromJson(reader, customScalarAdapters)
                    }
                    if (possibleTypes("NotificationArticleQuarantine").evaluate(customScalarAdapters.falseVariables, currentTypename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                        reader.rewind()
                        onNotificationArticleQuarantine = TypedFragmentAdapter6.fromJson(reader, customScalarAdapters)
                    }
                    if (possibleTypes("NotificationSeriesQuarantine").evaluate(customScalarAdapters.falseVariables, currentTypename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                        reader.rewind()
                        onNotificationSeriesQuarantine = SeriesQuarantineNotificationAdapter.fromJson(reader, customScalarAdapters)
                    }
                    if (possibleTypes("NotificationArticleQualify").evaluate(customScalarAdapters.falseVariables, currentTypename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                        reader.rewind()
                        onNotificationArticleQualify = TypenameFieldAdapter2.fromJson(reader, customScalarAdapters)
                    }
                    // The article-share branch has no type condition and is held in a val, so it
                    // is filled for every typename. A failure inside
                    // NotificationArticleShareAdapter aborts the whole read even when the
                    // notification is of another type.
                    reader.rewind()
                    val onNotificationArticleShare = NotificationArticleShareAdapter.fromJson(reader, customScalarAdapters)
                    if (possibleTypes("NotificationPageShare").evaluate(customScalarAdapters.falseVariables, currentTypename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                        reader.rewind()
                        onNotificationPageShare = PageShareAdapter.fromJson(reader, customScalarAdapters)
                    }
                    if (possibleTypes("NotificationUserShare").evaluate(customScalarAdapters.falseVariables, currentTypename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                        reader.rewind()
                        onNotificationUserShare = FeedItemAdapter46.fromJson(reader, customScalarAdapters)
                    }
                    if (possibleTypes("NotificationSeriesShare").evaluate(customScalarAdapters.falseVariables, currentTypename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                        reader.rewind()
                        onNotificationSeriesShare = NotificationSeriesShareAdapter.fromJson(reader, customScalarAdapters)
                    }
                    if (possibleTypes("NotificationSponsorReview").evaluate(customScalarAdapters.falseVariables, currentTypename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                        reader.rewind()
                        onNotificationSponsorReview = ReviewedSponsorAdapter.fromJson(reader, customScalarAdapters)
                    }
                    if (possibleTypes("NotificationDiamondTransfer").evaluate(customScalarAdapters.falseVariables, currentTypename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                        reader.rewind()
                        onNotificationDiamondTransfer = NotificationContentAdapter.fromJson(reader, customScalarAdapters)
                    }
                    if (possibleTypes("NotificationInfo").evaluate(customScalarAdapters.falseVariables, currentTypename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                        reader.rewind()
                        onNotificationInfo = NotificationInfoAdapter.fromJson(reader, customScalarAdapters)
                    }
                    if (possibleTypes("NotificationPaymentPay").evaluate(customScalarAdapters.falseVariables, currentTypename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                        reader.rewind()
                        onNotificationPaymentPay = PaymentPayAdapter.fromJson(reader, customScalarAdapters)
                    }
                    if (possibleTypes("NotificationPageAdmin").evaluate(customScalarAdapters.falseVariables, currentTypename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                        reader.rewind()
                        onNotificationPageAdmin = PageAdminAdapter.fromJson(reader, customScalarAdapters)
                    }
                    if (possibleTypes("NotificationInboxMessage").evaluate(customScalarAdapters.falseVariables, currentTypename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                        reader.rewind()
                        onNotificationInboxMessage = NotificationInboxMessageAdapter.fromJson(reader, customScalarAdapters)
                    }
                    if (possibleTypes("NotificationQuestionAnswer").evaluate(customScalarAdapters.falseVariables, currentTypename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                        reader.rewind()
                        onNotificationQuestionAnswer = QuestionAnswerAdapter.fromJson(reader, customScalarAdapters)
                    }
                    if (possibleTypes("NotificationQuestionQuarantine").evaluate(customScalarAdapters.falseVariables, currentTypename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                        reader.rewind()
                        onNotificationQuestionQuarantine = QuestionQuarantineAdapter.fromJson(reader, customScalarAdapters)
                    }
                    if (possibleTypes("NotificationAgencyRequest").evaluate(customScalarAdapters.falseVariables, currentTypename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                        reader.rewind()
                        onNotificationAgencyRequest = NotificationFragmentWrapperAdapter.fromJson(reader, customScalarAdapters)
                    }
                    if (possibleTypes("NotificationBusinessAdmin").evaluate(customScalarAdapters.falseVariables, currentTypename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                        reader.rewind()
                        onNotificationBusinessAdmin = TypenamedItemAdapter.fromJson(reader, customScalarAdapters)
                    }
                    if (possibleTypes("NotificationQuestionShare").evaluate(customScalarAdapters.falseVariables, currentTypename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                        reader.rewind()
                        onNotificationQuestionShare = NotificationQuestionShareAdapter.fromJson(reader, customScalarAdapters)
                    }
                    // The required fields are checked only after every branch has been parsed, so
                    // an error raised by a branch adapter surfaces before a missing id or
                    // notified_time does. missingField throws, which lets both values be passed
                    // below as non-null.
                    if (id == null) {
                        missingField(reader, "id")
                    }
                    if (notified_time == null) {
                        missingField(reader, "notified_time")
                    }
                    // The arguments are positional and must follow the constructor's parameter
                    // order. The article-share value sits between the qualify and page-share
                    // branches, the same place it takes in the read sequence.
                    return NotificationArticleShareNotificationFragment(
                        currentTypename,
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
                        onNotificationPaymentPay,
                        onNotificationPageAdmin,
                        onNotificationInboxMessage,
                        onNotificationQuestionAnswer,
                        onNotificationQuestionQuarantine,
                        onNotificationAgencyRequest,
                        onNotificationBusinessAdmin,
                        onNotificationQuestionShare,
                    )
                }
            }
        }
    }

    /**
     * Only name/value pairs are emitted, with no beginObject or endObject, so the caller must
     * already be inside an object and must close it afterwards. The branch adapters are called
     * with no name before them, so whatever they emit lands in this same object.
     */
    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NotificationArticleShareNotificationFragment,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("notified_time")
        customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).toJson(writer, customScalarAdapters, value.notified_time)
        writer.name("acknowledged_time")
        // A null acknowledged_time is written as an explicit JSON null, not omitted, which read
        // also accepts.
        customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).nullable().toJson(writer, customScalarAdapters, value.acknowledged_time)
        // Null branches are skipped entirely, so only the branches whose type condition matched on
        // read appear in the output. For example, a value with just onNotificationPageShare set
        // writes the four scalars, then the article-share fields, then the page-share fields.
        if (value.onNotificationArticleComment != null) {
            AttachmentTypenameAdapter.toJson(writer, customScalarAdapters, value.onNotificationArticleComment)
        }
        if (value.onNotificationCommentArticleReply != null) {
            NotificationCommentReplyAdapter.toJson(writer, customScalarAdapters, value.onNotificationCommentArticleReply)
        }
        if (value.onNotificationArticleQuarantine != null) {
            TypedFragmentAdapter6.toJson(writer, customScalarAdapters, value.onNotificationArticleQuarantine)
        }
        if (value.onNotificationSeriesQuarantine != null) {
            SeriesQuarantineNotificationAdapter.toJson(writer, customScalarAdapters, value.onNotificationSeriesQuarantine)
        }
        if (value.onNotificationArticleQualify != null) {
            TypenameFieldAdapter2.toJson(writer, customScalarAdapters, value.onNotificationArticleQualify)
        }
        // This branch is written unconditionally, mirroring read, which always parses it.
        NotificationArticleShareAdapter.toJson(writer, customScalarAdapters, value.onNotificationArticleShare)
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
