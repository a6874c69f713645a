/*
 * Loads pages of notifications and system article notices through the GraphQL client, acknowledges
 * notifications, and turns a notification into an Android Intent for its screen. The paging reads
 * map each response into a RangeResult whose "more" flag and cursor both come from the range's
 * before value. resolveNotificationIntent only branches on the notification's type and builds
 * intents; it makes no requests. getNotificationIntent fetches one notification from the network,
 * passes it through resolveNotificationIntent and adds animation extras. Acknowledging a single
 * notification is fire-and-forget and refetches the unread count afterwards, while acknowledging
 * all returns a Completable the caller must subscribe to.
 */
package app.repository

import android.content.Context
import android.content.Intent
import app.account4.toAccountModel
import app.business.data.ImageSizes
import app.deeplink.DeepLinkRouter
import app.feed12.ArticlePreviewFragment
import app.feed12.NotificationArticleCommentNotification
import app.feed12.NotificationArticleQualifyNotificationFragment
import app.feed12.NotificationArticleQuarantineNotificationFragment
import app.feed12.NotificationArticleShareNotificationFragment
import app.feed12.NotificationBusinessAdminNotificationFragment
import app.feed12.NotificationCommentArticleReplyData
import app.feed12.NotificationDiamondTransferFragment2
import app.feed12.NotificationItem
import app.feed12.NotificationInboxMessageFragment
import app.feed12.NotificationInboxMessageNotificationFragment
import app.feed12.NotificationInfoFragment2
import app.feed12.NotificationPageAdminNotificationFragment
import app.feed12.NotificationPageShareNotificationFragment
import app.feed12.NotificationPaymentPayNotificationFragment
import app.feed12.NotificationAgencyRequestNotificationFragmentImpl
import app.feed12.NotificationQuestionAnswerNotificationFragment
import app.feed12.NotificationQuestionQuarantineFragment2
import app.feed12.NotificationQuestionShareFragment2
import app.feed12.NotificationSeriesQuarantineNotificationFragment
import app.feed12.NotificationSeriesShareNotificationFragment
import app.feed12.NotificationSponsorReviewFragment
import app.feed12.NotificationUserShareNotificationFragment
import app.feed12.OtherNotificationFragment
import app.graphql3.NotificationAcknowledgeAllMutation
import app.graphql3.NotificationAcknowledgeMutation
import app.graphql3.NotificationQuery
import app.graphql3.NotificationsCountQuery
import app.graphql3.NotificationsQuery
import app.graphql3.SysNotificationsQuery
import app.graphql4.GraphqlClient
import app.notification2.BaseNotificationItem
import app.notification2.NotificationItems
import app.paging.RangeResult
import app.schema.SysNotificationTarget
import app.coroutine.context.y0_2
import com.apollographql.apollo3.api.Optional
import com.branotix.core.model.AuthorType
import com.branotix.core.share.NorroVex
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.feed.feedFragment.activity.FeedReadingActivity
import com.meltatra.longtunman.feature.feed.feedFragment.activity.SingleFeedActivity
import com.meltatra.longtunman.feature.inbox.activity.InboxActivity
import com.meltatra.longtunman.feature.question.questionDetail.activity.QuestionDetailActivity
import com.meltatra.longtunman.feature.series.seriesDetail.activity.SeriesDetailActivity
import com.meltatra.longtunman.feature.sponsor.boost.detail.activity.SolteBexActivity
import com.meltatra.longtunman.feature.sponsor.boost.manager.activity.SyteVanActivity
import com.meltatra.longtunman.feature.sponsor.subscriptions.activity.MeldeTraSubscriptionActivity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Holds no mutable state of its own; every query is built afresh with sizes read from
 * photoSizeUtil, and inAppLink is used only to turn a notification's link into an Intent.
 */
class NotificationRepository(
    private val photoSizeUtil: ImageSizes,
    private val apolloClient: GraphqlClient,
    private val inAppLink: DeepLinkRouter,
) {

    /**
     * Pairs one page of the user's notifications with the system article notices; sysNotifications
     * is null when the response has no system range or none of its entries is an article.
     */
    data class NotificationsResponseData(
        val notifications: RangeResult<BaseNotificationItem>,
        val sysNotifications: RangeResult<ArticlePreviewFragment>?,
    )

    /**
     * Optional.presentIfNotNull leaves the cursor variable absent when cursor is null, so no
     * cursor is sent at all; the query is subscribed on the io scheduler, and a response without
     * data maps to null instead of an error.
     */
    fun fetchAllNotifications(cursor: String?, first: Int, articleAutoQualify: Boolean): Single<NotificationsResponseData?> {
        val query = NotificationsQuery(
            cursor = Optional.presentIfNotNull(cursor),
            first = first,
            articleAutoQualify = articleAutoQualify,
            badgeSize = photoSizeUtil.badgeSize,
            posterSize = photoSizeUtil.posterSize,
            authorSize = photoSizeUtil.avatarSize,
            sysArticleImgSize = photoSizeUtil.thumbnailSize,
            carouselSize = photoSizeUtil.carouselSize
        )
        return Single.fromObservable(apolloClient.observeQuery(query))
            .subscribeOn(Schedulers.io())
            .map { response ->
                response.data?.let { data ->
                    val range = data.notifications.range
                    // Entries for which NotificationItems.create returns null are dropped, so a
                    // page can hold fewer items than first asked for.
                    val notifications = range.data.mapNotNull {
                        NotificationItems.create(it.notificationFragment)
                    }
                    // The second argument is true exactly when the server sent a before cursor,
                    // and that cursor is passed on unchanged as the third; a range with before =
                    // null gives (items, false, null, null).
                    val notificationsResult = RangeResult(notifications, range.before != null, range.before, null)
                    // System notifications are only returned when at least one article is present
                    val sysNotifications = data.sysNotifications?.range?.let { sysRange ->
                        sysRange.data.mapNotNull {
                            // Only the article variant yields a preview and OtherData entries are
                            // skipped; because this when is an expression listing both variants
                            // with no else, a new variant stops it compiling instead of slipping
                            // through.
                            when (it) {
                                is NotificationsQuery.OtherData -> null
                                is NotificationsQuery.SysNotificationArticleData -> it.onSysNotificationArticle.article.articlePreviewFragment
                            }
                        }.takeIf { it.isNotEmpty() }?.let {
                            // Same cursor rule as the main list, but driven by the system range's
                            // own before value.
                            RangeResult(it, sysRange.before != null, sysRange.before, null)
                        }
                    }
                    NotificationsResponseData(
                        notifications = notificationsResult,
                        sysNotifications = sysNotifications
                    )
                }
            }
    }

    /**
     * Reads only system article notices aimed at everyone, at most first entries, with the cursor
     * turned into beforeId by y0_2.b; a response without data maps to null.
     */
    fun fetchNotificationPage(cursor: String?, first: Int): Single<RangeResult<ArticlePreviewFragment>?> {
        val query = SysNotificationsQuery(
            limit = first,
            target = SysNotificationTarget.everyone,
            beforeId = y0_2.b(cursor),
            sizeProfilePhotoS = photoSizeUtil.badgeSize,
            sizeProfilePhotoM = photoSizeUtil.posterSize,
            sizePostTeaserM = photoSizeUtil.avatarSize,
            sizePhotoM = photoSizeUtil.carouselSize
        )
        return Single.fromObservable(apolloClient.observeQuery(query))
            .subscribeOn(Schedulers.io())
            .map { response ->
                response.data?.let { data ->
                    data.sys_notifications.range.let { range ->
                        val notifications = range.data.mapNotNull {
                            // OtherData entries are dropped, so a page may hold fewer than first
                            // articles.
                            when (it) {
                                is SysNotificationsQuery.OtherData -> null
                                is SysNotificationsQuery.SysNotificationArticleData -> it.onSysNotificationArticle.article.articlePreviewFragment
                            }
                        }
                        // As in fetchAllNotifications, the before cursor both signals another page
                        // and is passed on as the third argument.
                        RangeResult(notifications, range.before != null, range.before, null)
                    }
                }
            }
    }

    /**
     * Acknowledges one notification and, only after the mutation emits, runs the unread-count
     * query through flatMap. The chain is subscribed here on the io scheduler, and the method
     * returns at once without a handle, so callers cannot wait for the acknowledgement or observe
     * its outcome.
     */
    fun markNotificationRead(notificationId: String) {
        val mutation = NotificationAcknowledgeMutation(notificationId)
        apolloClient.mutationFlow(mutation).flatMap {
            fetchUnreadCount()
        }.subscribeOn(Schedulers.io())
            .subscribe({
            }, {
            })
    }

    /**
     * Acknowledges every notification at once; ignoreElement drops the mutation's response, so the
     * caller sees only completion or an error. Unlike markNotificationRead, nothing runs until the
     * caller subscribes.
     */
    fun markNotificationsRead(): Completable {
        val mutation = NotificationAcknowledgeAllMutation()
        return apolloClient.mutationFlow(mutation)
            .ignoreElement()
    }

    /**
     * The when has no else branch, so every new NotificationItem subtype needs a branch here.
     * A null result means the notification has no screen to open.
     */
    fun resolveNotificationIntent(context: Context, fragment: NotificationItem): Intent? {
        // Every branch that yields null makes getNotificationIntent fail with an error. These are
        // the other, business admin, page admin and agency request types, voucher payments,
        // diamond transfers without an article, unknown inbox receivers and info without a link.
        return when (fragment) {
            is OtherNotificationFragment -> null
            is NotificationArticleCommentNotification -> {
                val article = fragment.onNotificationArticleComment.notificationArticleCommentFragment.article.notificationArticleInfoFragment
                // Comment notifications pass true as the fourth argument, where the qualify and
                // quarantine branches pass false; the calls are otherwise the same.
                FeedReadingActivity.newIntentWithOptions(context, article.id, false, true, null, null)
            }
            is NotificationArticleQualifyNotificationFragment -> {
                val article = fragment.onNotificationArticleQualify.notificationQualifiedArticleFragment.article.notificationArticleInfoFragment
                FeedReadingActivity.newIntentWithOptions(context, article.id, false, false, null, null)
            }
            is NotificationArticleQuarantineNotificationFragment -> {
                val article = fragment.onNotificationArticleQuarantine.notificationQuarantinedArticleFragment.article.notificationArticleInfoFragment
                FeedReadingActivity.newIntentWithOptions(context, article.id, false, false, null, null)
            }
            is NotificationArticleShareNotificationFragment -> {
                // Each kind of share (article, page, question, series and user) is converted by
                // its matching NorroVex factory, and all of them open through
                // SingleFeedActivity.createShareIntent.
                val origin = NorroVex.fromArticleFragment(fragment.onNotificationArticleShare.notificationArticleShareFragment)
                SingleFeedActivity.createShareIntent(context, origin)
            }
            is NotificationBusinessAdminNotificationFragment -> null
            is NotificationCommentArticleReplyData -> {
                val comment = fragment.onNotificationCommentArticleReply.notificationCommentArticleReplyFragment.comment
                // The comment's creator is converted to an account model, so its id and type can
                // be passed along with the article id and the comment id.
                val author = comment.creator.accountFragment.toAccountModel()
                FeedReadingActivity.newIntentWithAuthor(
                    context,
                    comment.article.notificationArticleInfoFragment.id,
                    author.id,
                    author.type,
                    true,
                    comment.id,
                    null
                )
            }
            is NotificationDiamondTransferFragment2 -> {
                // The transfer target may lack an article, in which case no intent is produced.
                val article = fragment.diamondTransfer.notificationDiamondTransferFragment.diamond_transfer.target.article?.notificationArticleInfoFragment
                article?.let {
                    FeedReadingActivity.newIntentWithOptions(context, it.id, false, false, null, null)
                }
            }
            is NotificationInboxMessageNotificationFragment -> {
                val receiver = fragment.onNotificationInboxMessage.notificationInboxMessageFragment.receiver
                // The receiver decides both the author type passed on and the edit flag, which
                // falls back to false when auth or the flag is null; any other receiver type gives
                // null.
                when (receiver) {
                    is NotificationInboxMessageFragment.UserReceiver -> {
                        InboxActivity.createIntent(
                            context,
                            receiver.onUser.userOnAccountFragment.id,
                            AuthorType.USER,
                            receiver.onUser.userOnAccountFragment.auth?.canEdit ?: false
                        )
                    }
                    is NotificationInboxMessageFragment.PageReceiver -> {
                        InboxActivity.createIntent(
                            context,
                            receiver.onPage.pageOnAccountFragment.id,
                            AuthorType.PAGE,
                            receiver.onPage.pageOnAccountFragment.auth?.can_edit ?: false
                        )
                    }
                    else -> null
                }
            }
            is NotificationInfoFragment2 -> {
                // An info notification opens only through its link, handed to the deep link
                // router; with no link the result is null.
                fragment.notificationInfo.notificationInfoFragment.link?.let { inAppLink.createIntent(context, it) }
            }
            is NotificationPageAdminNotificationFragment -> null
            is NotificationPageShareNotificationFragment -> {
                val origin = NorroVex.fromPageFragment(fragment.onNotificationPageShare.notificationPageShareFragment)
                SingleFeedActivity.createShareIntent(context, origin)
            }
            is NotificationPaymentPayNotificationFragment -> {
                // pay_for may be null, in which case both checks below fail and the else branch is
                // taken.
                val payment = fragment.onNotificationPaymentPay.notificationPaymentPay.payment
                val payFor = payment.pay_for?.paymentPayForFragment
                // Order matters: a subscription payment (the page's qualify extension) wins over a
                // voucher invoice, and anything else is treated as a sponsor boost.
                when {
                    payFor?.qualify_extend != null -> {
                        MeldeTraSubscriptionActivity.newInstance(context, payFor.qualify_extend.business.id)
                    }
                    payFor?.voucher_invoice != null -> {
                        null
                    }
                    else -> {
                        // The paying wallet's business may be null and is passed on as is.
                        SyteVanActivity.newIntent(context, payment.wallet.business?.id)
                    }
                }
            }
            is NotificationQuestionAnswerNotificationFragment -> {
                // The answer is opened by its article id in the feed reader, not in the question
                // screen.
                val answerId = fragment.onNotificationQuestionAnswer.notificationQuestionAnswerFragment.article.id
                FeedReadingActivity.newIntentWithOptions(context, answerId, false, false, null, null)
            }
            is NotificationQuestionQuarantineFragment2 -> {
                val question = fragment.onNotificationQuestionQuarantine.notificationQuestionQuarantineFragment.question.questionNotificationFragment
                QuestionDetailActivity.createIntent(context, question.id)
            }
            is NotificationQuestionShareFragment2 -> {
                val origin = NorroVex.fromQuestionFragment(fragment.onNotificationQuestionShare.notificationQuestionShareFragment)
                SingleFeedActivity.createShareIntent(context, origin)
            }
            is NotificationSeriesQuarantineNotificationFragment -> {
                val series = fragment.onNotificationSeriesQuarantine.notificationQuarantinedSeriesFragment.series.seriesNotificationInfoFragment
                SeriesDetailActivity.createIntent(context, series.id)
            }
            is NotificationSeriesShareNotificationFragment -> {
                val origin = NorroVex.fromSeriesFragment(fragment.onNotificationSeriesShare.notificationSeriesShareFragment)
                SingleFeedActivity.createShareIntent(context, origin)
            }
            is NotificationSponsorReviewFragment -> {
                // The id passed to SolteBexActivity is the reviewed sponsor purchase's id, not the
                // notification's.
                val orderId = fragment.onNotificationSponsorReview.notificationReviewedSponsorFragment.sponsor_purchase.id
                SolteBexActivity.newIntent(context, orderId, false)
            }
            is NotificationUserShareNotificationFragment -> {
                val origin = NorroVex.fromUserFragment(fragment.onNotificationUserShare.notificationUserShareFragment)
                SingleFeedActivity.createShareIntent(context, origin)
            }
            is NotificationAgencyRequestNotificationFragmentImpl -> null
        }
    }

    /**
     * Fetches one notification with queryNetworkFlow, resolves it with resolveNotificationIntent
     * and adds the animation extras before emitting the intent.
     */
    fun getNotificationIntent(context: Context, notificationId: String): Single<Intent?> {
        val query = NotificationQuery(
            id = notificationId,
            sizeProfilePhotoS = photoSizeUtil.badgeSize,
            sizeProfilePhotoM = photoSizeUtil.posterSize,
            sizePostTeaserM = photoSizeUtil.avatarSize,
            sizeSeriesCoverS = photoSizeUtil.thumbnailSize,
            sizePhotoM = photoSizeUtil.carouselSize
        )
        return apolloClient.queryNetworkFlow(query)
            .subscribeOn(Schedulers.io())
            .map {
                // A response without the notification returns null from the mapper before anything
                // is resolved.
                val item = (it.data as NotificationQuery.Data?)?.notification?.notificationFragment ?: return@map null
                // A notification that resolves to no screen becomes an error, so subscribers see
                // it in their error path and never as a null intent.
                val intent = resolveNotificationIntent(context, item) ?: throw Exception("Unrecognized notification")
                // The four extras give a slide-in from the bottom on opening and a slide-out to
                // the bottom on closing, each paired with slide_none. The keys are plain strings,
                // so any reader must use the same spelling.
                intent.apply {
                    putExtra("ACTIVITY_OPEN_PAGE_IN_ANIMATION", R.anim.slide_in_bottom_full)
                    putExtra("ACTIVITY_OPEN_PAGE_OUT_ANIMATION", R.anim.slide_none)
                    putExtra("ACTIVITY_CLOSE_PAGE_IN_ANIMATION", R.anim.slide_none)
                    putExtra("ACTIVITY_CLOSE_PAGE_OUT_ANIMATION", R.anim.slide_out_bottom_full)
                }
            }
    }

    /**
     * Uses queryFlow without a responseFetcher argument, unlike the CacheFirst reads in
     * CachedItemRepository; missing data or a null count yields 0.
     */
    private fun fetchUnreadCount(): Single<Int> {
        val query = NotificationsCountQuery()
        return Single.fromObservable(
            apolloClient.queryFlow(query)
                .subscribeOn(Schedulers.io())
                .map { (it.data as NotificationsCountQuery.Data?)?.notifications?.count_unacknowledged ?: 0 }
        )
    }
}
