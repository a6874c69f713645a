/*
 * Reads and writes a notification whose concrete kind is named by __typename, as shared fields (id
 * and two date scalars) plus one slot per inline fragment. read first scans the object for the
 * shared keys. Then, for every fragment whose type condition holds, it rewinds the reader to the
 * start of the object and lets that fragment's adapter pick its own fields from it. write emits
 * the shared keys and then lets each present fragment adapter add its keys to the same object.
 * Neither method begins or ends the JSON object, and read needs a reader that can rewind.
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
 * Not an Adapter: read needs the typename as an extra argument, which the Adapter fromJson
 * signature cannot carry, so the object exposes read and write instead.
 */
object NotificationAdapter2 {
    /**
     * selectName returns a key's index in this list, so branches 0 to 3 in read depend on this
     * order; adding or moving a key means renumbering them.
     */
    private val RESPONSE_KEYS = listOf(
        "__typename",
        "id",
        "notified_time",
        "acknowledged_time"
    )

    /**
     * Works in three phases: a key scan for the shared fields, a rewind-and-delegate step for each
     * matching fragment, then the required-field checks. Because the checks come last, an object
     * lacking id still runs every matching fragment adapter before missingField throws. An
     * exception from a fragment adapter surfaces before that.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): NotificationSeriesShareNotificationFragment {
        // Starts at the typename passed in. A __typename key inside the object overwrites it, so
        // the object's own value wins when both exist, and that value decides the fragment checks.
        var __typename: String? = typename
        var id: String? = null
        var notified_time: Calendar? = null
        var acknowledged_time: Calendar? = null
        // One slot per inline fragment. A conditional slot stays null unless its single type name
        // equals the typename. All the names differ, so at most one conditional slot is filled for
        // any object.
        var onNotificationArticleComment: NotificationItem.OnNotificationArticleComment? = null
        var onNotificationCommentArticleReply: NotificationItem.OnNotificationCommentArticleReply? = null
        var onNotificationArticleQuarantine: NotificationItem.OnNotificationArticleQuarantine? = null
        var onNotificationSeriesQuarantine: NotificationItem.OnNotificationSeriesQuarantine? = null
        var onNotificationArticleQualify: NotificationItem.OnNotificationArticleQualify? = null
        var onNotificationArticleShare: NotificationItem.OnNotificationArticleShare? = null
        var onNotificationPageShare: NotificationItem.OnNotificationPageShare? = null
        var onNotificationUserShare: NotificationItem.OnNotificationUserShare? = null
        // The one unconditional slot: it is assigned for every typename, so it is never null after
        // read.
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

        // Runs until selectName returns an index outside 0..3, meaning no listed key is left. By
        // then the reader has moved past every field, which is why each fragment read below
        // rewinds first.
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // The Calendar comes from the adapter registered in customScalarAdapters for
                // DateType. This object does no date parsing itself, so the date format is set by
                // that registration.
                2 -> notified_time = customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).fromJson(reader, customScalarAdapters)
                // nullable() turns a JSON null into null, so acknowledged_time ends up null both
                // when the key is absent and when its value is null. Unlike notified_time, it is
                // never checked.
                3 -> acknowledged_time = customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        val typename_ = __typename ?: throw IllegalStateException("__typename was not found")

        // evaluate holds when typename_ equals the single type given to possibleTypes. For
        // example, with typename NotificationInfo this condition and every other fails except the
        // NotificationInfo one. The result then has onNotificationInfo and
        // onNotificationSeriesShare set and all other fragment slots null.
        if (possibleTypes("NotificationArticleComment").evaluate(customScalarAdapters.falseVariables, typename_, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // Needed before each fragment read. The key scan and any earlier fragment adapter have
            // left the reader past the object's fields, and without rewinding the fragment adapter
            // would find none.
            reader.rewind()
            // The fragment adapter reads from this same flat object rather than from a nested key,
            // so its fields sit beside id and __typename in the JSON.
            onNotificationArticleComment = AttachmentTypenameAdapter.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("NotificationCommentArticleReply").evaluate(customScalarAdapters.falseVariables, typename_, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onNotificationCommentArticleReply = NotificationCommentReplyAdapter.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("NotificationArticleQuarantine").evaluate(customScalarAdapters.falseVariables, typename_, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onNotificationArticleQuarantine = TypedFragmentAdapter6.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("NotificationSeriesQuarantine").evaluate(customScalarAdapters.falseVariables, typename_, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onNotificationSeriesQuarantine = SeriesQuarantineNotificationAdapter.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("NotificationArticleQualify").evaluate(customScalarAdapters.falseVariables, typename_, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onNotificationArticleQualify = TypenameFieldAdapter2.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("NotificationArticleShare").evaluate(customScalarAdapters.falseVariables, typename_, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onNotificationArticleShare = NotificationArticleShareAdapter.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("NotificationPageShare").evaluate(customScalarAdapters.falseVariables, typename_, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onNotificationPageShare = PageShareAdapter.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("NotificationUserShare").evaluate(customScalarAdapters.falseVariables, typename_, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onNotificationUserShare = FeedItemAdapter46.fromJson(reader, customScalarAdapters)
        }
        // Read without a type condition.
        reader.rewind()
        // Because this runs for every typename, write can pass onNotificationSeriesShare to its
        // adapter without a null check.
        onNotificationSeriesShare = NotificationSeriesShareAdapter.fromJson(reader, customScalarAdapters)

        // Each check rewinds on its own, so the order of these blocks changes only the order of
        // adapter calls, not what any fragment sees.
        if (possibleTypes("NotificationSponsorReview").evaluate(customScalarAdapters.falseVariables, typename_, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onNotificationSponsorReview = ReviewedSponsorAdapter.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("NotificationDiamondTransfer").evaluate(customScalarAdapters.falseVariables, typename_, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onNotificationDiamondTransfer = NotificationContentAdapter.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("NotificationInfo").evaluate(customScalarAdapters.falseVariables, typename_, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onNotificationInfo = NotificationInfoAdapter.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("NotificationPaymentPay").evaluate(customScalarAdapters.falseVariables, typename_, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onNotificationPaymentPay = PaymentPayAdapter.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("NotificationPageAdmin").evaluate(customScalarAdapters.falseVariables, typename_, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onNotificationPageAdmin = PageAdminAdapter.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("NotificationInboxMessage").evaluate(customScalarAdapters.falseVariables, typename_, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onNotificationInboxMessage = NotificationInboxMessageAdapter.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("NotificationQuestionAnswer").evaluate(customScalarAdapters.falseVariables, typename_, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onNotificationQuestionAnswer = QuestionAnswerAdapter.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("NotificationQuestionQuarantine").evaluate(customScalarAdapters.falseVariables, typename_, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onNotificationQuestionQuarantine = QuestionQuarantineAdapter.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("NotificationAgencyRequest").evaluate(customScalarAdapters.falseVariables, typename_, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onNotificationAgencyRequest = NotificationFragmentWrapperAdapter.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("NotificationBusinessAdmin").evaluate(customScalarAdapters.falseVariables, typename_, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onNotificationBusinessAdmin = TypenamedItemAdapter.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("NotificationQuestionShare").evaluate(customScalarAdapters.falseVariables, typename_, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onNotificationQuestionShare = NotificationQuestionShareAdapter.fromJson(reader, customScalarAdapters)
        }

        // missingField throws, so past these checks id_ and notifiedTime_ are non-null. id is
        // checked first, so an object lacking both reports id.
        val id_ = id
        if (id_ == null) {
            missingField(reader, "id")
        }
        val notifiedTime_ = notified_time
        if (notifiedTime_ == null) {
            missingField(reader, "notified_time")
        }

        // __typename, id and notified_time are always filled here; acknowledged_time and every
        // fragment slot except onNotificationSeriesShare may be null.
        return NotificationSeriesShareNotificationFragment(
            __typename = typename_,
            id = id_,
            notified_time = notifiedTime_,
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
     * Mirrors read: the four shared keys come first, in RESPONSE_KEYS order, then each present
     * fragment's keys in the same order as the read checks. Fragment adapters write into the
     * current object with no key of their own, so their fields land beside the shared ones.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationSeriesShareNotificationFragment) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("notified_time")
        // Uses the same DateType adapter lookup as read, so both directions use whatever date form
        // that adapter handles.
        customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).toJson(writer, customScalarAdapters, value.notified_time)
        writer.name("acknowledged_time")
        // Written even when null: nullable() emits an explicit JSON null rather than dropping the
        // key.
        customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).nullable().toJson(writer, customScalarAdapters, value.acknowledged_time)
        // A null slot writes nothing. For an object built by read, only the matching kind's
        // fragment fields are added, along with the series-share ones.
        value.onNotificationArticleComment?.also { AttachmentTypenameAdapter.toJson(writer, customScalarAdapters, it) }
        value.onNotificationCommentArticleReply?.also { NotificationCommentReplyAdapter.toJson(writer, customScalarAdapters, it) }
        value.onNotificationArticleQuarantine?.also { TypedFragmentAdapter6.toJson(writer, customScalarAdapters, it) }
        value.onNotificationSeriesQuarantine?.also { SeriesQuarantineNotificationAdapter.toJson(writer, customScalarAdapters, it) }
        value.onNotificationArticleQualify?.also { TypenameFieldAdapter2.toJson(writer, customScalarAdapters, it) }
        value.onNotificationArticleShare?.also { NotificationArticleShareAdapter.toJson(writer, customScalarAdapters, it) }
        value.onNotificationPageShare?.also { PageShareAdapter.toJson(writer, customScalarAdapters, it) }
        value.onNotificationUserShare?.also { FeedItemAdapter46.toJson(writer, customScalarAdapters, it) }

        // No null check: read always fills this slot, so it is written for every notification.
        NotificationSeriesShareAdapter.toJson(writer, customScalarAdapters, value.onNotificationSeriesShare)
        value.onNotificationSponsorReview?.also { ReviewedSponsorAdapter.toJson(writer, customScalarAdapters, it) }
        value.onNotificationDiamondTransfer?.also { NotificationContentAdapter.toJson(writer, customScalarAdapters, it) }
        value.onNotificationInfo?.also { NotificationInfoAdapter.toJson(writer, customScalarAdapters, it) }
        value.onNotificationPaymentPay?.also { PaymentPayAdapter.toJson(writer, customScalarAdapters, it) }
        value.onNotificationPageAdmin?.also { PageAdminAdapter.toJson(writer, customScalarAdapters, it) }
        value.onNotificationInboxMessage?.also { NotificationInboxMessageAdapter.toJson(writer, customScalarAdapters, it) }
        value.onNotificationQuestionAnswer?.also { QuestionAnswerAdapter.toJson(writer, customScalarAdapters, it) }
        value.onNotificationQuestionQuarantine?.also { QuestionQuarantineAdapter.toJson(writer, customScalarAdapters, it) }
        value.onNotificationAgencyRequest?.also { NotificationFragmentWrapperAdapter.toJson(writer, customScalarAdapters, it) }
        value.onNotificationBusinessAdmin?.also { TypenamedItemAdapter.toJson(writer, customScalarAdapters, it) }
        value.onNotificationQuestionShare?.also { NotificationQuestionShareAdapter.toJson(writer, customScalarAdapters, it) }
    }
}
