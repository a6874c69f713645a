/*
 * Reads and writes a NotificationInboxMessageNotificationFragment made of four scalar fields and
 * twenty nested fragments, each nested fragment handled by its own adapter. resolve first gathers
 * __typename, id and the two timestamps. On the first reader.a1 result other than 0 to 3, it runs
 * nineteen type-name checks, reading each fragment only when its check passes, plus one fragment
 * read with no check at all. accept writes the same pieces in the same order and skips null
 * fragments. The adapter that reads a kind in resolve is the one whose toJson writes it in accept,
 * so both sides change together.
 */
package app.feed12

import app.feed12.NotificationPaymentPay.Business

import java.util.Calendar
import app.schema.DateType

object NotificationAdapter12 {
    /**
     * Branch indices in resolve follow this order: 0 is __typename, 1 is id, 2 is notified_time
     * and 3 is acknowledged_time.
     */
    private val RESPONSE_NAMES = listOf("__typename", "id", "notified_time", "acknowledged_time")

    /**
     * typename seeds the type name, and a __typename read from the stream overrides it before any
     * fragment check runs.
     */
    fun resolve(reader: r4.f_2, customScalarAdapters: n4.a0_2, typename: String): NotificationInboxMessageNotificationFragment {
        var typename_: String? = typename
        var id: String? = null
        var notified_time: Calendar? = null
        var acknowledged_time: Calendar? = null
        // Nineteen of the twenty fragment variables below stay null unless their type check
        // passes. TypenameWrapper is the exception and is filled for every type name.
        var articleComment: NotificationItem.OnNotificationArticleComment? = null
        var commentArticleReply: NotificationItem.OnNotificationCommentArticleReply? = null
        var articleQuarantine: NotificationItem.OnNotificationArticleQuarantine? = null
        var seriesQuarantine: NotificationItem.OnNotificationSeriesQuarantine? = null
        var articleQualify: NotificationItem.OnNotificationArticleQualify? = null
        var articleShare: NotificationItem.OnNotificationArticleShare? = null
        var pageShare: NotificationItem.OnNotificationPageShare? = null
        var userShare: NotificationItem.OnNotificationUserShare? = null
        var seriesShare: NotificationItem.OnNotificationSeriesShare? = null
        var sponsorReview: NotificationItem.OnNotificationSponsorReview? = null
        var diamondTransfer: NotificationItem.OnNotificationDiamondTransfer? = null
        var notificationInfo: NotificationItem.OnNotificationInfo? = null
        var paymentPay: NotificationItem.OnNotificationPaymentPay? = null
        var pageAdmin: NotificationItem.OnNotificationPageAdmin? = null
        var TypenameWrapper: NotificationItem.OnNotificationInboxMessage? = null
        var questionAnswer: NotificationItem.OnNotificationQuestionAnswer? = null
        var questionQuarantine: NotificationItem.OnNotificationQuestionQuarantine? = null
        var agencyRequest: NotificationItem.OnNotificationAgencyRequest? = null
        var business: NotificationItem.OnNotificationBusinessAdmin? = null
        var questionShare: NotificationItem.OnNotificationQuestionShare? = null
        // The loop only collects scalars. The else branch does all fragment work in one pass and
        // then breaks, so no scalar is read after the first fragment.
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> typename_ = n4.b_2.a.a(reader, customScalarAdapters)
                1 -> id = n4.b_2.a.a(reader, customScalarAdapters)
                2 -> notified_time = customScalarAdapters.f<Calendar>(DateType.type).a(reader, customScalarAdapters)
                // Unlike notified_time, the date adapter here is wrapped in n4.b_2.b.
                // acknowledged_time may stay null: it is the only scalar passed to the constructor
                // without a non-null assertion.
                3 -> acknowledged_time = n4.b_2.b(customScalarAdapters.f<Calendar>(DateType.type)).a(reader, customScalarAdapters)
                else -> {
                    // Every check below tests this value, fixed when the loop leaves the scalar
                    // phase. The break that follows means no later __typename in the stream can
                    // change it.
                    val _typename_ = typename_ ?: throw IllegalStateException("__typename was not found")

                    // Each check passes n4.l_2.e with one kind name, the customScalarAdapters
                    // members c and d, the type name and null. The same shape repeats for all
                    // nineteen kinds, differing only in the name string and the adapter.
                    articleComment = if (n4.l_2.b(
                            n4.l_2.e("NotificationArticleComment"),
                            customScalarAdapters.c, _typename_,
                            customScalarAdapters.d, null
                        )) {
                        // reader.m() is called right before every nested resolve. A new kind must
                        // keep this pairing and its place in the sequence.
                        reader.m()
                        // AttachmentTypenameAdapter reads NotificationArticleComment here and
                        // writes it in accept, so its resolve and toJson must agree on the
                        // fragment's shape.
                        AttachmentTypenameAdapter.resolve(reader, customScalarAdapters)
                    } else {
                        null
                    }


                    commentArticleReply = if (n4.l_2.b(
                            n4.l_2.e("NotificationCommentArticleReply"),
                            customScalarAdapters.c, _typename_,
                            customScalarAdapters.d, null
                        )) {
                        reader.m()
                        NotificationCommentReplyAdapter.resolve(reader, customScalarAdapters)
                    } else {
                        null
                    }


                    // If more than one check passes for a type name, each passing kind reads its
                    // fragment in this fixed order, each after its own reader.m() call.
                    articleQuarantine = if (n4.l_2.b(
                            n4.l_2.e("NotificationArticleQuarantine"),
                            customScalarAdapters.c, _typename_,
                            customScalarAdapters.d, null
                        )) {
                        reader.m()
                        TypedFragmentAdapter6.resolve(reader, customScalarAdapters)
                    } else {
                        null
                    }


                    seriesQuarantine = if (n4.l_2.b(
                            n4.l_2.e("NotificationSeriesQuarantine"),
                            customScalarAdapters.c, _typename_,
                            customScalarAdapters.d, null
                        )) {
                        reader.m()
                        SeriesQuarantineNotificationAdapter.resolve(reader, customScalarAdapters)
                    } else {
                        null
                    }


                    articleQualify = if (n4.l_2.b(
                            n4.l_2.e("NotificationArticleQualify"),
                            customScalarAdapters.c, _typename_,
                            customScalarAdapters.d, null
                        )) {
                        reader.m()
                        TypenameFieldAdapter2.resolve(reader, customScalarAdapters)
                    } else {
                        null
                    }


                    articleShare = if (n4.l_2.b(
                            n4.l_2.e("NotificationArticleShare"),
                            customScalarAdapters.c, _typename_,
                            customScalarAdapters.d, null
                        )) {
                        reader.m()
                        NotificationArticleShareAdapter.resolve(reader, customScalarAdapters)
                    } else {
                        null
                    }


                    // Worked case: for a type name that passes only the NotificationPageShare
                    // check, pageShare and TypenameWrapper are set, and the other eighteen
                    // fragment fields stay null.
                    pageShare = if (n4.l_2.b(
                            n4.l_2.e("NotificationPageShare"),
                            customScalarAdapters.c, _typename_,
                            customScalarAdapters.d, null
                        )) {
                        reader.m()
                        PageShareAdapter.resolve(reader, customScalarAdapters)
                    } else {
                        null
                    }


                    userShare = if (n4.l_2.b(
                            n4.l_2.e("NotificationUserShare"),
                            customScalarAdapters.c, _typename_,
                            customScalarAdapters.d, null
                        )) {
                        reader.m()
                        // The adapter for each kind is chosen only here and in accept.
                        // NotificationUserShare, for example, goes through FeedItemAdapter46 in
                        // both places, so a change of adapter has to be made in both.
                        FeedItemAdapter46.resolve(reader, customScalarAdapters)
                    } else {
                        null
                    }


                    seriesShare = if (n4.l_2.b(
                            n4.l_2.e("NotificationSeriesShare"),
                            customScalarAdapters.c, _typename_,
                            customScalarAdapters.d, null
                        )) {
                        reader.m()
                        NotificationSeriesShareAdapter.resolve(reader, customScalarAdapters)
                    } else {
                        null
                    }


                    sponsorReview = if (n4.l_2.b(
                            n4.l_2.e("NotificationSponsorReview"),
                            customScalarAdapters.c, _typename_,
                            customScalarAdapters.d, null
                        )) {
                        reader.m()
                        ReviewedSponsorAdapter.resolve(reader, customScalarAdapters)
                    } else {
                        null
                    }


                    diamondTransfer = if (n4.l_2.b(
                            n4.l_2.e("NotificationDiamondTransfer"),
                            customScalarAdapters.c, _typename_,
                            customScalarAdapters.d, null
                        )) {
                        reader.m()
                        // NotificationDiamondTransfer is read by NotificationContentAdapter, and
                        // accept writes onNotificationDiamondTransfer through the same adapter.
                        NotificationContentAdapter.resolve(reader, customScalarAdapters)
                    } else {
                        null
                    }


                    notificationInfo = if (n4.l_2.b(
                            n4.l_2.e("NotificationInfo"),
                            customScalarAdapters.c, _typename_,
                            customScalarAdapters.d, null
                        )) {
                        reader.m()
                        NotificationInfoAdapter.resolve(reader, customScalarAdapters)
                    } else {
                        null
                    }


                    paymentPay = if (n4.l_2.b(
                            n4.l_2.e("NotificationPaymentPay"),
                            customScalarAdapters.c, _typename_,
                            customScalarAdapters.d, null
                        )) {
                        reader.m()
                        PaymentPayAdapter.resolve(reader, customScalarAdapters)
                    } else {
                        null
                    }


                    // pageAdmin is the last checked kind before the unchecked inbox-message read.
                    // The kinds after that read are still tested against the same _typename_.
                    pageAdmin = if (n4.l_2.b(
                            n4.l_2.e("NotificationPageAdmin"),
                            customScalarAdapters.c, _typename_,
                            customScalarAdapters.d, null
                        )) {
                        reader.m()
                        PageAdminAdapter.resolve(reader, customScalarAdapters)
                    } else {
                        null
                    }


                    // This fragment has no type condition and is always read
                    reader.m()
                    // The constructor's !! on TypenameWrapper and accept's unconditional toJson
                    // both rely on this assignment. If it were placed under a check, a
                    // non-matching type name would throw at the !! instead.
                    TypenameWrapper = NotificationInboxMessageAdapter.resolve(reader, customScalarAdapters)


                    questionAnswer = if (n4.l_2.b(
                            n4.l_2.e("NotificationQuestionAnswer"),
                            customScalarAdapters.c, _typename_,
                            customScalarAdapters.d, null
                        )) {
                        reader.m()
                        QuestionAnswerAdapter.resolve(reader, customScalarAdapters)
                    } else {
                        null
                    }


                    questionQuarantine = if (n4.l_2.b(
                            n4.l_2.e("NotificationQuestionQuarantine"),
                            customScalarAdapters.c, _typename_,
                            customScalarAdapters.d, null
                        )) {
                        reader.m()
                        QuestionQuarantineAdapter.resolve(reader, customScalarAdapters)
                    } else {
                        null
                    }


                    agencyRequest = if (n4.l_2.b(
                            n4.l_2.e("NotificationAgencyRequest"),
                            customScalarAdapters.c, _typename_,
                            customScalarAdapters.d, null
                        )) {
                        reader.m()
                        NotificationFragmentWrapperAdapter.resolve(reader, customScalarAdapters)
                    } else {
                        null
                    }


                    // The NotificationBusinessAdmin kind is stored in business and passed to the
                    // constructor as onNotificationBusinessAdmin.
                    business = if (n4.l_2.b(
                            n4.l_2.e("NotificationBusinessAdmin"),
                            customScalarAdapters.c, _typename_,
                            customScalarAdapters.d, null
                        )) {
                        reader.m()
                        TypenamedItemAdapter.resolve(reader, customScalarAdapters)
                    } else {
                        null
                    }


                    questionShare = if (n4.l_2.b(
                            n4.l_2.e("NotificationQuestionShare"),
                            customScalarAdapters.c, _typename_,
                            customScalarAdapters.d, null
                        )) {
                        reader.m()
                        // This kind is read through the adapter's a method rather than resolve.
                        // That method reads its own __typename and then the nested question-share
                        // fragment.
                        NotificationQuestionShareAdapter.a(reader, customScalarAdapters)
                    } else {
                        null
                    }


                    // break is reached only after all twenty fragment steps, so a single pass
                    // through the else branch finishes all reading for this method.
                    break
                }
            }
        }
        // id and notified_time are required. For each one that was never read, n4.f_2.a is called
        // with its field name before the constructor runs.
        if (id == null) {
            n4.f_2.a(reader, "id")
        }
        if (notified_time == null) {
            n4.f_2.a(reader, "notified_time")
        }

        // Every onNotification property gets its matching local. Only acknowledged_time and the
        // nineteen checked fragments may be null here.
        return NotificationInboxMessageNotificationFragment(
            __typename = typename_!!,
            id = id!!,
            notified_time = notified_time!!,
            acknowledged_time = acknowledged_time,
            onNotificationArticleComment = articleComment,
            onNotificationCommentArticleReply = commentArticleReply,
            onNotificationArticleQuarantine = articleQuarantine,
            onNotificationSeriesQuarantine = seriesQuarantine,
            onNotificationArticleQualify = articleQualify,
            onNotificationArticleShare = articleShare,
            onNotificationPageShare = pageShare,
            onNotificationUserShare = userShare,
            onNotificationSeriesShare = seriesShare,
            onNotificationSponsorReview = sponsorReview,
            onNotificationDiamondTransfer = diamondTransfer,
            onNotificationInfo = notificationInfo,
            onNotificationPaymentPay = paymentPay,
            onNotificationPageAdmin = pageAdmin,
            onNotificationInboxMessage = TypenameWrapper!!,
            onNotificationQuestionAnswer = questionAnswer,
            onNotificationQuestionQuarantine = questionQuarantine,
            onNotificationAgencyRequest = agencyRequest,
            onNotificationBusinessAdmin = business,
            onNotificationQuestionShare = questionShare
        )
    }

    /**
     * Writes __typename, id and both timestamps by name, then the fragments in the same order
     * resolve reads them. Each fragment goes through the toJson of the adapter that resolve uses
     * for that kind, and null checked fragments write nothing.
     */
    fun accept(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: NotificationInboxMessageNotificationFragment) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.p0("notified_time")
        customScalarAdapters.f<Calendar>(DateType.type).b(writer, customScalarAdapters, value.notified_time)
        // The acknowledged_time name is written for every value, and its nullable Calendar goes
        // through the same n4.b_2.b wrapper that resolve uses.
        writer.p0("acknowledged_time")
        n4.b_2.b(customScalarAdapters.f<Calendar>(DateType.type)).b(writer, customScalarAdapters, value.acknowledged_time)
        // The fragment order from here down matches the checks in resolve. Keep both lists in step
        // when adding a kind.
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
        value.onNotificationPageAdmin?.let { PageAdminAdapter.toJson(writer, customScalarAdapters, it) }
        // There is no null check here because the inbox-message fragment is always present in a
        // value that resolve builds.
        NotificationInboxMessageAdapter.toJson(writer, customScalarAdapters, value.onNotificationInboxMessage)
        value.onNotificationQuestionAnswer?.let { QuestionAnswerAdapter.toJson(writer, customScalarAdapters, it) }
        value.onNotificationQuestionQuarantine?.let { QuestionQuarantineAdapter.toJson(writer, customScalarAdapters, it) }
        value.onNotificationAgencyRequest?.let { NotificationFragmentWrapperAdapter.toJson(writer, customScalarAdapters, it) }
        value.onNotificationBusinessAdmin?.let { TypenamedItemAdapter.toJson(writer, customScalarAdapters, it) }
        value.onNotificationQuestionShare?.let { NotificationQuestionShareAdapter.toJson(writer, customScalarAdapters, it) }
    }

}
