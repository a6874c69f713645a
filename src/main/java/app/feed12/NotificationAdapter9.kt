/*
 * Converts a notification fragment to and from the r4 reader and writer. write emits __typename,
 * id, notified_time and acknowledged_time, then passes each non-null inline fragment to its own
 * adapter. fromJson reads those four keys first and only then decides, one type name at a time,
 * which inline fragments to read. Both methods handle the twenty fragments in the same fixed
 * order, from onNotificationArticleComment to onNotificationQuestionShare, and
 * onNotificationBusinessAdmin is the one fragment handled with no condition on either side. In
 * fromJson every fragment adapter reads from the same reader, and reader.m() is called right
 * before each of those reads.
 */
package app.feed12

import app.schema.DateType
import java.util.Calendar

/**
 * Unlike the other adapter objects here, this one is not declared as an n4.a_2. Its fromJson needs
 * a typename from the caller in addition to the reader and customScalarAdapters.
 */
object NotificationAdapter9 {
    /**
     * fromJson's when matches positions in this list: 0 is __typename, 1 is id, 2 is notified_time
     * and 3 is acknowledged_time. Any other result ends the key loop. If the list is reordered
     * without reordering those branches, values are stored in the wrong fields.
     */
    private val RESPONSE_NAMES = listOf("__typename", "id", "notified_time", "acknowledged_time")

    /**
     * Writes the four scalar keys in list order, each after a writer.p0 call with its name, and
     * then the fragments. No writer.p0 call comes before any fragment adapter, so whatever those
     * adapters write follows directly after acknowledged_time.
     */
    fun write(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: NotificationBusinessAdminNotificationFragment
    ) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.p0("notified_time")
        // notified_time uses the DateType adapter from customScalarAdapters as it is, while the
        // next step wraps the same adapter in n4.b_2.b for acknowledged_time. fromJson reads the
        // two fields the same two ways, and acknowledged_time is the one left nullable in the
        // result.
        customScalarAdapters.f<Calendar>(DateType.type).b(writer, customScalarAdapters, value.notified_time)
        writer.p0("acknowledged_time")
        n4.b_2.b(customScalarAdapters.f<Calendar>(DateType.type)).b(writer, customScalarAdapters, value.acknowledged_time)

        // Each of these checks skips a null fragment. Nothing is written for inline fragments that
        // fromJson did not read for the given __typename.
        if (value.onNotificationArticleComment != null) {
            AttachmentTypenameAdapter.toJson(writer, customScalarAdapters, value.onNotificationArticleComment)
        }
        if (value.onNotificationCommentArticleReply != null) {
            // NotificationCommentReplyAdapter, NotificationSeriesShareAdapter and
            // QuestionQuarantineAdapter are written through writeValue,
            // writeNotificationSeriesShare and writeQuestionQuarantine rather than toJson.
            // fromJson reads all three through a.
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
            NotificationSeriesShareAdapter.writeNotificationSeriesShare(
                writer,
                customScalarAdapters,
                value.onNotificationSeriesShare
            )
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
            QuestionQuarantineAdapter.writeQuestionQuarantine(
                writer,
                customScalarAdapters,
                value.onNotificationQuestionQuarantine
            )
        }
        if (value.onNotificationAgencyRequest != null) {
            NotificationFragmentWrapperAdapter.toJson(writer, customScalarAdapters, value.onNotificationAgencyRequest)
        }
        // onNotificationBusinessAdmin is passed with no null check. This matches fromJson, which
        // reads it for every __typename. If either side gains a condition, the other must be kept
        // in step.
        TypenamedItemAdapter.toJson(writer, customScalarAdapters, value.onNotificationBusinessAdmin)
        if (value.onNotificationQuestionShare != null) {
            NotificationQuestionShareAdapter.toJson(writer, customScalarAdapters, value.onNotificationQuestionShare)
        }
    }

    /**
     * The typename argument is only the starting value for __typename. A __typename key in the
     * stream replaces it, so the argument survives only when that key is absent.
     */
    fun fromJson(
        reader: r4.f_2, customScalarAdapters: n4.a0_2,
        typename: String
    ): NotificationBusinessAdminNotificationFragment {
        // These start as null so that, after the loop, the code can tell which keys the stream
        // lacked.
        var notified_time: Calendar? = null
        var acknowledged_time: Calendar? = null
        var id: String? = null
        // This local shadows the parameter of the same name and takes its value as the default.
        var typename: String? = typename
        // Keys may come in any order. The loop stores each recognised key and stops at the first
        // result outside 0 to 3. A key seen twice keeps its later value: id "a" followed by id "b"
        // leaves id = "b".
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                // A null read here overwrites the non-null default from the parameter, which leads
                // to the IllegalStateException below.
                0 -> typename = n4.b_2.a.a(reader, customScalarAdapters) as String?
                1 -> id = n4.b_2.a.a(reader, customScalarAdapters) as String?
                2 -> notified_time = customScalarAdapters.f<Calendar>(DateType.type).a(reader, customScalarAdapters) as Calendar?
                3 -> acknowledged_time = n4.b_2.b(customScalarAdapters.f<Calendar>(DateType.type)).a(reader, customScalarAdapters) as Calendar?
                else -> break
            }
        }
        // __typename has to be settled before any fragment check, because every n4.l_2.b call
        // below takes it. If it is still null at this point, an IllegalStateException is thrown
        // and none of those checks run.
        val `__typename` = typename ?: throw IllegalStateException("__typename was not found")
        // Every conditional fragment uses the same pattern. n4.l_2.b receives the fragment's type
        // name wrapped by n4.l_2.e, customScalarAdapters.c, the resolved __typename and
        // customScalarAdapters.d. Only when it returns true does the fragment's adapter read from
        // the reader. Otherwise the field is null and nothing is read for it.
        val onNotificationArticleComment = if (n4.l_2.b(
                n4.l_2.e("NotificationArticleComment"),
                customScalarAdapters.c, `__typename`, customScalarAdapters.d, null
            )
        ) {
            // Each conditional branch calls reader.m() immediately before its adapter's a, just as
            // here. A branch added to this chain should keep that call in the same place.
            reader.m()
            AttachmentTypenameAdapter.a(reader, customScalarAdapters)
        } else {
            null
        }
        val onNotificationCommentArticleReply =
            if (n4.l_2.b(
                    n4.l_2.e("NotificationCommentArticleReply"),
                    customScalarAdapters.c, `__typename`, customScalarAdapters.d, null
                )
            ) {
                reader.m()
                NotificationCommentReplyAdapter.a(reader, customScalarAdapters)
            } else {
                null
            }
        val onNotificationArticleQuarantine =
            if (n4.l_2.b(
                    n4.l_2.e("NotificationArticleQuarantine"),
                    customScalarAdapters.c, `__typename`, customScalarAdapters.d, null
                )
            ) {
                reader.m()
                TypedFragmentAdapter6.a(reader, customScalarAdapters)
            } else {
                null
            }
        val onNotificationSeriesQuarantine =
            if (n4.l_2.b(
                    n4.l_2.e("NotificationSeriesQuarantine"),
                    customScalarAdapters.c, `__typename`, customScalarAdapters.d, null
                )
            ) {
                reader.m()
                SeriesQuarantineNotificationAdapter.a(reader, customScalarAdapters)
            } else {
                null
            }
        val onNotificationArticleQualify =
            if (n4.l_2.b(
                    n4.l_2.e("NotificationArticleQualify"),
                    customScalarAdapters.c, `__typename`, customScalarAdapters.d, null
                )
            ) {
                reader.m()
                TypenameFieldAdapter2.a(reader, customScalarAdapters)
            } else {
                null
            }
        val onNotificationArticleShare =
            if (n4.l_2.b(
                    n4.l_2.e("NotificationArticleShare"),
                    customScalarAdapters.c, `__typename`, customScalarAdapters.d, null
                )
            ) {
                reader.m()
                NotificationArticleShareAdapter.a(reader, customScalarAdapters)
            } else {
                null
            }
        val onNotificationPageShare =
            if (n4.l_2.b(
                    n4.l_2.e("NotificationPageShare"),
                    customScalarAdapters.c, `__typename`, customScalarAdapters.d, null
                )
            ) {
                reader.m()
                PageShareAdapter.a(reader, customScalarAdapters)
            } else {
                null
            }
        val onNotificationUserShare =
            if (n4.l_2.b(
                    n4.l_2.e("NotificationUserShare"),
                    customScalarAdapters.c, `__typename`, customScalarAdapters.d, null
                )
            ) {
                reader.m()
                FeedItemAdapter46.a(reader, customScalarAdapters)
            } else {
                null
            }
        val onNotificationSeriesShare =
            if (n4.l_2.b(
                    n4.l_2.e("NotificationSeriesShare"),
                    customScalarAdapters.c, `__typename`, customScalarAdapters.d, null
                )
            ) {
                reader.m()
                NotificationSeriesShareAdapter.a(reader, customScalarAdapters)
            } else {
                null
            }
        val onNotificationSponsorReview =
            if (n4.l_2.b(
                    n4.l_2.e("NotificationSponsorReview"),
                    customScalarAdapters.c, `__typename`, customScalarAdapters.d, null
                )
            ) {
                reader.m()
                ReviewedSponsorAdapter.a(reader, customScalarAdapters)
            } else {
                null
            }
        val onNotificationDiamondTransfer =
            if (n4.l_2.b(
                    n4.l_2.e("NotificationDiamondTransfer"),
                    customScalarAdapters.c, `__typename`, customScalarAdapters.d, null
                )
            ) {
                reader.m()
                NotificationContentAdapter.a(reader, customScalarAdapters)
            } else {
                null
            }
        val onNotificationInfo = if (n4.l_2.b(
                n4.l_2.e("NotificationInfo"),
                customScalarAdapters.c, `__typename`, customScalarAdapters.d, null
            )
        ) {
            reader.m()
            NotificationInfoAdapter.a(reader, customScalarAdapters)
        } else {
            null
        }
        val onNotificationPaymentPay = if (n4.l_2.b(
                n4.l_2.e("NotificationPaymentPay"),
                customScalarAdapters.c, `__typename`, customScalarAdapters.d, null
            )
        ) {
            reader.m()
            PaymentPayAdapter.a(reader, customScalarAdapters)
        } else {
            null
        }
        val onNotificationPageAdmin = if (n4.l_2.b(
                n4.l_2.e("NotificationPageAdmin"),
                customScalarAdapters.c, `__typename`, customScalarAdapters.d, null
            )
        ) {
            reader.m()
            PageAdminAdapter.a(reader, customScalarAdapters)
        } else {
            null
        }
        val onNotificationInboxMessage = if (n4.l_2.b(
                n4.l_2.e("NotificationInboxMessage"),
                customScalarAdapters.c, `__typename`, customScalarAdapters.d, null
            )
        ) {
            reader.m()
            NotificationInboxMessageAdapter.a(reader, customScalarAdapters)
        } else {
            null
        }
        val onNotificationQuestionAnswer = if (n4.l_2.b(
                n4.l_2.e("NotificationQuestionAnswer"),
                customScalarAdapters.c, `__typename`, customScalarAdapters.d, null
            )
        ) {
            reader.m()
            QuestionAnswerAdapter.a(reader, customScalarAdapters)
        } else {
            null
        }
        val onNotificationQuestionQuarantine =
            if (n4.l_2.b(
                    n4.l_2.e("NotificationQuestionQuarantine"),
                    customScalarAdapters.c, `__typename`, customScalarAdapters.d, null
                )
            ) {
                reader.m()
                QuestionQuarantineAdapter.a(reader, customScalarAdapters)
            } else {
                null
            }
        val onNotificationAgencyRequest =
            if (n4.l_2.b(
                    n4.l_2.e("NotificationAgencyRequest"),
                    customScalarAdapters.c, `__typename`, customScalarAdapters.d, null
                )
            ) {
                reader.m()
                NotificationFragmentWrapperAdapter.a(reader, customScalarAdapters)
            } else {
                null
            }
        // There is no type check for this fragment: reader.m() and TypenamedItemAdapter.fromJson
        // run for every __typename, unlike the conditional fragments around it.
        reader.m()
        // This adapter is read through fromJson instead of a and written through toJson in write.
        val onNotificationBusinessAdmin = TypenamedItemAdapter.fromJson(reader, customScalarAdapters)
        // onNotificationQuestionShare is handled after the business-admin fragment in both write
        // and fromJson. The reads here follow write's order fragment for fragment.
        val onNotificationQuestionShare =
            if (n4.l_2.b(
                    n4.l_2.e("NotificationQuestionShare"),
                    customScalarAdapters.c, `__typename`, customScalarAdapters.d, null
                )
            ) {
                reader.m()
                NotificationQuestionShareAdapter.a(reader, customScalarAdapters)
            } else {
                null
            }
        // An absent acknowledged_time passes through as null. A missing id or notified_time goes to
        // n4.f_2.a with its key name instead.
        return NotificationBusinessAdminNotificationFragment(
            `__typename`,
            id ?: n4.f_2.a(reader, "id"),
            notified_time ?: n4.f_2.a(reader, "notified_time"),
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
            onNotificationQuestionShare
        )
    }
}
