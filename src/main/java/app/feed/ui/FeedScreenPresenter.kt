/*
 * Routes the user actions raised by feed rows to whatever handles them. These include taps on
 * posts, authors, places, vouchers, questions, ads, audio, share and follow buttons.
 * FeedScreenPresenter gets its collaborators through the constructor and reaches the host fragment
 * through a supplier. Each callback forwards its arguments to one collaborator, starts an activity
 * from the host fragment's context, or hands off to another callback in the class. The fragment,
 * its presenter and its feed screen are read at call time, so branches that depend on the screen
 * follow whatever the fragment holds at that moment. Many callbacks have empty bodies and do
 * nothing here.
 */
package app.feed.ui

import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import accountactions.AccountInteractor
import ad.AdView as BannerAdHandle
import com.google.android.gms.ads.AdSize as BannerAdSize
import app.ads.BannerAdInteractor
import app.screen.BaseActivity
import app.analytics2.AnalyticsTracker
import app.article.FileUploadInteractor
import app.article.menu.ArticleNavigator
import app.callback.StringCallback
import app.feed.actions.FeedActions
import app.feed.util.FeedActionHandler
import app.feed.view.FeedPopularSeeAllView
import app.feed.view.FeedPopularSeeAllView.Data.SeeAllMode
import app.feed6.FeedFragment
import app.injection2.ApplicationHolder
import app.invest2.InvestSecurityInteractor
import app.photo.preview.PhotoPreviewLauncher
import app.question.presenter.QuestionPresenter
import app.schema.BookmarkAction
import app.schema.FeedAction
import app.schema.FollowAction
import app.schema.PageOfficialAccountTypeEnum
import app.schema.QuestionSubscribeAction
import app.schema.QuestionVoteAction
import app.schema.ReactionActionEnum
import app.schema.TopicStatusEnum
import app.series2.SeriesView2
import app.topic.action.TopicUtil
import appstore.AppStoreInteractor
import article.tts.TtsPlayer
import com.branotix.core.model.AuthorType
import com.branotix.core.share.NorroVex
import com.branotix.util.photo.PhotoInfo
import com.branotix.util.webview.AppUrlBuilder as WebViewPage
import com.meltatra.longtunman.common.article.view.cache.ArticleLoadMoreCommentView
import com.meltatra.longtunman.common.article.viewData.CtaCaptionEnum
import com.meltatra.longtunman.common.base.dialog.bottomSheetVerifiedInfo.fragment.VerifiedInfoBottomSheetDialogFragment
import com.meltatra.longtunman.common.base.dialog.bottomSheetVerifiedInfo.fragment.VerifiedInfoFragment
import com.meltatra.longtunman.common.feed.view.EngagementTarget
import com.meltatra.longtunman.common.feed.view.ad.FeedAdViewData
import com.meltatra.longtunman.feature.bookmark.activity.BookmarkActivity
import com.meltatra.longtunman.feature.comment.vm.CommentFragmentViewModel
import com.meltatra.longtunman.feature.commentBar.view.ArticleCommentBarCacheView
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedHomeViewModelImpl
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedInvestViewModelImpl
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedPageFeedViewModelImpl
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedPopularViewModelImpl
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedQuestionDetailViewModelImpl
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedUserFeedViewModelImpl
import com.meltatra.longtunman.feature.feed.screen.Community
import com.meltatra.longtunman.feature.feed.screen.Discover
import com.meltatra.longtunman.feature.feed.screen.Home
import com.meltatra.longtunman.feature.feed.screen.Invest
import com.meltatra.longtunman.feature.feed.screen.LocationDetail
import com.meltatra.longtunman.feature.feed.screen.Nearby
import com.meltatra.longtunman.feature.feed.screen.OlderPosts
import com.meltatra.longtunman.feature.feed.screen.Popular
import com.meltatra.longtunman.feature.feed.screen.ProfilePage
import com.meltatra.longtunman.feature.feed.screen.ProfileUser
import com.meltatra.longtunman.feature.feed.screen.Question
import com.meltatra.longtunman.feature.feed.screen.QuestionDetail
import com.meltatra.longtunman.feature.feed.screen.Reading
import com.meltatra.longtunman.feature.feed.screen.SearchCommunity
import com.meltatra.longtunman.feature.feed.screen.Share
import com.meltatra.longtunman.feature.feed.screen.Starred
import com.meltatra.longtunman.feature.feed.screen.StockDetail
import com.meltatra.longtunman.feature.feed.screen.TopPick
import com.meltatra.longtunman.feature.feed.screen.Topic
import com.meltatra.longtunman.feature.feed.screen.Travel
import com.meltatra.longtunman.feature.feed.screen.Vouchers
import com.meltatra.longtunman.feature.profile.activity.PageProfileActivity
import com.meltatra.longtunman.feature.question.questionDetail.activity.QuestionDetailActivity
import com.meltatra.longtunman.feature.reservation.myVoucher.all.activity.MyVoucherActivity
import com.meltatra.longtunman.feature.reservation.myVoucher.detail.activity.MyVoucherDetailActivity
import com.meltatra.longtunman.feature.service.audio.pause
import com.meltatra.longtunman.feature.stockDetail.activity.StockDetailActivity
import com.meltatra.longtunman.feature.video.fullscreen.activity.VideoActivity
import com.meltatra.longtunman.manager.media.MediaType
import java.util.Calendar
import java.util.Objects
import app.post.PostType
import app.timer.OneSecondTimerHelper
import app.voucher.action.VoucherActions

/**
 * Keeps no mutable state of its own: every collaborator arrives through the constructor, and the
 * host fragment comes from getFragment. urlInteractor and oneSecondTimerHelper override properties
 * declared by FeedViewListeners. The class is open, and overriding members stay open in Kotlin, so
 * a subclass can replace any single callback and keep the rest of the routing. Parameters marked
 * protected are there for such subclasses to reach.
 */
open class FeedScreenPresenter(protected val photoViewHelper: PhotoPreviewLauncher,
                               private val feedInteractor: FeedActions,
                               protected val articleInteractor: ArticleNavigator,
                               private val locationInteractor: AnalyticsTracker,
                               protected val accountInteractor: AccountInteractor,
                               private val seriesInteractor: SeriesView2,
                               protected val topicInteractor: TopicUtil,
                               private val voucherInteractor: VoucherActions,
                               override val urlInteractor: StringCallback,
                               private val fileUploadInteractor: FileUploadInteractor,
                               private val textToSpeechUtil: TtsPlayer,
                               private val getFragment: () -> Any?,
                               private val appStoreInteractor: AppStoreInteractor,
                               private val questionDefaultInteractor: QuestionPresenter,
                               private val feedItemActionUtil: FeedActionHandler,
                               private val investSecurityInteractor: InvestSecurityInteractor,
                               override val oneSecondTimerHelper: OneSecondTimerHelper,
                               private val bannerAdInteractor: BannerAdInteractor) : FeedViewListeners {

    /**
     * Calls getFragment on every read instead of caching, so it always reflects what the supplier
     * returns now. A null result, or any object that is not a FeedFragment, yields null, and
     * callers then skip their work through safe calls.
     */
    protected val hostFragment: FeedFragment?
        get() {
            val fragment: Any? = getFragment.invoke()
            // A type check rather than a cast, so a supplier that returns some other object gives
            // null instead of throwing.
            if (fragment is FeedFragment) {
                return fragment
            }
            return null
        }

    /**
     * Called only from onAction on the QuestionDetail screen, with the question id held by that
     * screen's view model.
     */
    private fun handleQuestionId(id: String) {
        questionDefaultInteractor.markQuestionRead(id)
    }

    /**
     * The click-through string goes to urlInteractor unchanged. onLinkOpened, onExternalLinkClick,
     * onAffiliateSelected and onSeeMoreClick make the same call with their own url argument.
     */
    override fun onLinkClicked(clickThrough: String) {
        urlInteractor.accept(clickThrough)
    }

    override fun onReactionSelected(articleId: String, blockId: String, reaction: ReactionActionEnum) {
        articleInteractor.openReaction(articleId, blockId, reaction)
    }

    /**
     * Wraps the article id in a NorroVex of type ARTICLE and passes null as the first argument.
     * shareArticleInApp makes the same call with an extra trailing true.
     */
    override fun onShare(articleId: String, url: String, statTarget: String) {
        articleInteractor.showShareOptions(null, NorroVex.CREATOR.create(articleId, NorroVex.NorroVexType.ARTICLE), url, statTarget)
    }

    override fun unlinkArticleFromSeries(seriesId: String, articleId: String) {
        articleInteractor.setBookmarked(articleId, seriesId, false)
    }

    override fun logViewTagImpression(daoId: String, viewTag: String) {
        articleInteractor.copyText(daoId, viewTag)
    }

    /**
     * Whether there is an article id decides the route. With one, the url goes through
     * articleInteractor.openLink for that article; with null, the bare url goes to urlInteractor.
     * ctaText and caption are not used by either branch.
     */
    override fun onCtaClick(articleId: String?, ctaText: String, caption: CtaCaptionEnum?, url: String) {
        if (articleId != null) {
            articleInteractor.openLink(articleId, url)
            return
        }
        urlInteractor.accept(url)
    }

    override fun onVoucherSelected(voucherId: String) {
        voucherInteractor.openVoucher(voucherId)
    }

    /**
     * Opening the store needs an activity, so nothing happens when the fragment is gone or not
     * attached to one.
     */
    override fun onClick() {
        hostFragment?.activity?.let { appStoreInteractor.openStore(it) }
    }

    /**
     * Empty body: a page tap does nothing here unless a subclass overrides it.
     */
    override fun onPageTapped(pageId: String) {
    }

    override fun onProfileClicked(id: String, type: AuthorType) {
        accountInteractor.openAccountProfile(id, type)
    }

    /**
     * Splits on the target type and passes the same bookmark action to either collaborator:
     * ARTICLE targets go to articleInteractor, SERIES targets go to seriesInteractor.
     */
    override fun onBookmarkChanged(target: EngagementTarget, bookmarkAction: BookmarkAction) {
        when (target.targetType) {
            EngagementTarget.EngagementTargetType.ARTICLE -> articleInteractor.openDetail(target.targetId, bookmarkAction)
            EngagementTarget.EngagementTargetType.SERIES -> seriesInteractor.showCover(target.targetId, bookmarkAction)
        }
    }

    override fun onShareClicked(topicId: String, url: String, statTarget: String?) {
    }

    /**
     * Delegates straight to the feed collaborator; no screen state is touched here.
     */
    override fun resetFeed() {
        feedInteractor.clearFeedCache()
    }

    override fun onUploadCompleted() {
        feedInteractor.reloadFeed()
    }

    /**
     * The stock detail always opens. The profile opens as well only when there is a profile id and
     * no posting time. For example, profileId "p1" with postedAt null opens both, while the same
     * call with a postedAt opens only the stock detail. onSecurityClicked follows the same two
     * steps.
     */
    override fun onNewDiscussion(investSecurityId: String, profileId: String?, postedAt: Calendar?) {
        investSecurityInteractor.openStockDetail(investSecurityId)
        if (postedAt == null && profileId != null) {
            investSecurityInteractor.openProfile(profileId)
        }
    }

    /**
     * The host fragment is told about the row's dao id first, and the id may be null. Then every
     * audio argument goes unchanged to articleInteractor.shareAsImage. If the fragment is missing,
     * only the second step runs.
     */
    override fun onAudioPlay(daoId: String?, statTarget: String, audioId: String, articleId: String, audioUrl: String?, pageName: String, teaserTitle: String?, thumbnailMini: PhotoInfo, startPosition: Long, duration: Long) {
        hostFragment?.followDao(daoId)
        articleInteractor.shareAsImage(statTarget, audioId, articleId, audioUrl, pageName, teaserTitle, thumbnailMini, startPosition, duration)
    }

    /**
     * Always opens the page profile in the PODCAST mode of FeedPageFeedViewModelImpl, whichever
     * feed raised the tap.
     */
    override fun onProfileClicked(accountId: String) {
        accountInteractor.openPageProfile(accountId, FeedPageFeedViewModelImpl.FeedMode.PODCAST)
    }

    override fun onCategoryClicked(pageId: String, categoryList: List<String>) {
    }

    override fun onLocationClick(locationId: String) {
        feedInteractor.openLocation(locationId)
    }

    override fun onQuestionClicked(questionId: String) {
        // Starts QuestionDetailActivity from the fragment's unwrapped context. Nothing happens
        // when the fragment or that context is unavailable. onQuestionClick has the same body.
        hostFragment?.unwrapContext()?.let { context ->
            context.startActivity(QuestionDetailActivity.createIntent(context, questionId))
        }
    }

    override fun onLinkOpened(clickThrough: String) {
        urlInteractor.accept(clickThrough)
    }

    override fun onReadBlock(articleId: String, blockId: String, statTarget: String) {
        // playArticle takes the activity as its first argument, so the block is read aloud only
        // when the fragment has one. The fourth argument is null, and the row's block id selects
        // where reading starts.
        val activity: FragmentActivity? = hostFragment?.activity.takeIf { Objects.nonNull(it) }
        if (activity != null) {
            textToSpeechUtil.playArticle(activity, articleId, blockId, null, statTarget)
        }
    }

    /**
     * Same two steps as onNewDiscussion: the stock detail always opens, and the profile opens only
     * for a non-null profile id with a null postedAt.
     */
    override fun onSecurityClicked(investSecurityId: String, profileId: String?, postedAt: Calendar?) {
        investSecurityInteractor.openStockDetail(investSecurityId)
        if (postedAt == null && profileId != null) {
            investSecurityInteractor.openProfile(profileId)
        }
    }

    /**
     * Only a published community opens its detail screen. The removing, removed and UNKNOWN__
     * statuses go to onTopicStatus together with the status and the stat target, so the
     * collaborator gets to handle those states instead of a detail screen opening.
     */
    override fun onTopicProfileClick(communityId: String, topicStatus: TopicStatusEnum, statTarget: String) {
        when (topicStatus) {
            TopicStatusEnum.published -> {
                topicInteractor.openTopicDetail(communityId)
            }
            TopicStatusEnum.removing, TopicStatusEnum.removed, TopicStatusEnum.UNKNOWN__ -> {
                topicInteractor.onTopicStatus(communityId, topicStatus, statTarget)
            }
        }
    }

    override fun onAuthorUpdated(id: String, type: AuthorType, name: String, photo: PhotoInfo?, officialAccountType: PageOfficialAccountTypeEnum?, verifiedAt: Calendar?) {
    }

    override fun onScrollToTop() {
    }

    /**
     * Same two steps as onAudioPlay, in the same order. The fragment is told about the dao id
     * first, then shareAsImage gets every argument unchanged.
     */
    override fun onAudioPlayFromPodcast(daoId: String?, statTarget: String, audioId: String, articleId: String, audioUrl: String?, pageName: String, teaserTitle: String, thumbnailMini: PhotoInfo, startPosition: Long, duration: Long) {
        hostFragment?.followDao(daoId)
        articleInteractor.shareAsImage(statTarget, audioId, articleId, audioUrl, pageName, teaserTitle, thumbnailMini, startPosition, duration)
    }

    /** An audio row's pause while it plays: the app's audio client pauses the player. */
    override fun onAudioStop(articleId: String) {
        // A chain of safe calls: with no fragment or no audio client, nothing is paused. The
        // article id is not used.
        hostFragment?.audioClient?.pause()
    }

    override fun onTimeMachineClicked() {
    }

    override fun onVoucherClicked(code: String, voucherId: String) {
        // The detail intent is built from the voucher code alone, and voucherId is not passed on.
        // The activity starts from the fragment rather than from the context.
        hostFragment?.let { fragment ->
            fragment.unwrapContext()?.let {
                fragment.startActivity(MyVoucherDetailActivity.createIntent(it, code))
            }
        }
    }

    override fun bookmarkLocation(locationId: String) {
        // Marks the location by calling setFlag with true. openLocation and the LOCATION branch of
        // onBookmarkClicked make the same call.
        locationInteractor.setFlag(locationId, true)
    }

    override fun onArticleClicked(daoId: String, articleId: String) {
        articleInteractor.openReading(daoId, articleId, false, false)
    }

    override fun onArticleShown(articleId: String, viewTag: String) {
    }

    override fun onSectionShown(statTarget: String) {
    }

    override fun onLocationSelected(locationId: String) {
        // onLocationReviewsClicked reaches here too, so review taps and selections both end in
        // logShare. onLocationShareClicked and onLocationShared make the same call.
        locationInteractor.logShare(locationId)
    }

    /** A place's reviews summary: the place's reviews. */
    override fun onLocationReviewsClicked(locationId: String) = onLocationSelected(locationId)

    override fun onLocationShareClicked(locationId: String) {
        locationInteractor.logShare(locationId)
    }

    override fun onOptionSelected(daoId: String) {
        // The single-argument form of the post menu. onArticleLongPressed and onHideArticle lead
        // here, while onLorveToClicked and onOptionClick use the two-argument overload below.
        hostFragment?.showDaoOptions(daoId)
    }

    /** A post's menu, from its author row's button (reportInfo is the button's view tag). */
    override fun onOptionSelected(daoId: String, reportInfo: String) {
        // The view tag is handed on as the second argument so the menu knows which button opened
        // it.
        hostFragment?.showDaoOptions(daoId, reportInfo)
    }

    /** A post's card (FeedMultiColumnArticleView, as the home and page feeds draw posts) long pressed: the post's menu. */
    override fun onArticleLongPressed(daoId: String, articleId: String) = onOptionSelected(daoId)

    /** A video card (FeedMultiColumnArticleVideoView) long pressed: the post's menu, as the photo card's. */
    override fun onHideArticle(daoId: String, articleId: String) = onArticleLongPressed(daoId, articleId)

    /** A video card's cover tapped: the post's video. */
    override fun onArticleAction(daoId: String, articleId: String, statTarget: String?) = onVideoClick(daoId, articleId, statTarget.orEmpty())

    /** A hidden author's photo card, Unhide. */
    override fun onAuthorClicked(feedId: String, authorId: String, authorType: AuthorType) = onUnhideRequested(feedId, authorId, authorType)

    /** A hidden author's video card, Unhide. */
    override fun onAuthorClick(feedId: String, authorId: String, authorType: AuthorType) = onUnhideRequested(feedId, authorId, authorType)

    override fun openPopularFeed() {
        // A plain forward to the feed collaborator with no arguments.
        feedInteractor.openPopularFeed()
    }

    override fun onVoteRequested(questionId: String, action: QuestionVoteAction, doThisIfAuthen: () -> Unit) {
        // The doThisIfAuthen lambda goes to runAuthenticated unchanged; whether and when it runs
        // is decided there, not here.
        questionDefaultInteractor.runAuthenticated(questionId, action, doThisIfAuthen)
    }

    override fun createAdView(id: String, adUnitId: String, adSize: BannerAdSize): BannerAdHandle? {
        // Returns whatever the banner collaborator creates, which may be null. BannerAdSize and
        // BannerAdHandle are the import aliases for AdSize and AdView.
        return bannerAdInteractor.createAdView(id, adUnitId, adSize)
    }

    override fun onVoucherClicked(voucherId: String) {
        voucherInteractor.openVoucher(voucherId)
    }

    override fun showTargetOptions(target: EngagementTarget) {
        // The same split by target type as onBookmarkChanged, but calling each collaborator's
        // options method with only the target id.
        when (target.targetType) {
            EngagementTarget.EngagementTargetType.ARTICLE -> articleInteractor.showMoreOptions(target.targetId)
            EngagementTarget.EngagementTargetType.SERIES -> seriesInteractor.showSeriesError(target.targetId)
        }
    }

    override fun onFollowToggle(accountId: String, accountType: AuthorType, accountName: String, action: FollowAction, statTarget: String) {
        // The sixth argument is always null from this class. updatePageFollow, followPage,
        // onFollowClicked and onFollowChanged make the same call.
        accountInteractor.toggleFollow(accountId, accountType, accountName, action, statTarget, null)
    }

    /** A page profile's Follow button. */
    override fun onFollowAction(id: String, type: AuthorType, name: String?, action: FollowAction, statTarget: String) =
        onFollowToggle(id, type, name.orEmpty(), action, statTarget)

    /** A page profile's Message button (and a place header's): the account's inbox for one who reads it, else a chat with it. */
    override fun onInboxAction(id: String, type: AuthorType, canSend: Boolean, canRead: Boolean, canEdit: Boolean) {
        // The three permission flags go through in order, so the fragment decides between inbox
        // and chat from them. onInboxClick reaches here with canSend false and canRead true.
        hostFragment?.openAccountOptions(id, type, canSend, canRead, canEdit)
    }

    /** A user's own profile's Inbox button, shown to one who reads that inbox. */
    override fun onInboxClick(userId: String, authorType: AuthorType, canEdit: Boolean) = onInboxAction(userId, authorType, false, true, canEdit)

    override fun onShareRequested(norroVex: NorroVex, url: String, statTarget: String) {
        // A question share keeps the caller's NorroVex, unlike onShare, which builds one of type
        // ARTICLE.
        questionDefaultInteractor.shareQuestion(norroVex, url, statTarget)
    }

    override fun onSubscribeChanged(questionId: String, questionSubscribeActionEnum: QuestionSubscribeAction) {
        // updateSubscription receives true as its third argument here and in onSubscribeRequested.
        questionDefaultInteractor.updateSubscription(questionId, questionSubscribeActionEnum, true)
    }

    override fun onExternalLinkClick(linkText: String, externalLinkUrl: String) {
        urlInteractor.accept(externalLinkUrl)
    }

    override fun openInbox(pageId: String, isFollowing: Boolean) {
        // A followed page gets notifications switched on for AuthorType.PAGE. A page that is not
        // followed goes to hideAccount instead. The return keeps the two branches exclusive.
        if (isFollowing) {
            feedInteractor.setNotifications(pageId, AuthorType.PAGE, true)
            return
        }
        feedInteractor.hideAccount(pageId)
    }

    override fun hideArticle(articleId: String) {
        articleInteractor.hideArticle(articleId)
    }

    override fun onBookmarkClicked(daoId: String, id: String, postType: PostType) {
        // Each post type picks its collaborator. Articles, videos and podcasts open in reading
        // with both flags false, series go to showLoading, and locations are flagged with true.
        when (postType) {
            PostType.ARTICLES, PostType.VIDEOS, PostType.PODCASTS -> articleInteractor.openReading(daoId, id, false, false)
            PostType.SERIES -> seriesInteractor.showLoading(id)
            PostType.LOCATION -> locationInteractor.setFlag(id, true)
        }
    }

    override fun onBannerAdClick(feedId: String, sponsorId: String, monetizedSectionId: String) {
        // The three ids go on unchanged in the same order.
        feedInteractor.openSponsorSection(feedId, sponsorId, monetizedSectionId)
    }

    override fun onDraftClick(id: String) {
        // Both draft and schedule taps go to the host fragment and are dropped when it is missing.
        hostFragment?.openDrafts(id)
    }

    override fun onScheduleClick(id: String) {
        hostFragment?.openSchedule(id)
    }

    override fun onFilterClicked(id: String) {
    }

    override fun toggleArticleInSeries(seriesId: String, articleId: String) {
        // The article id comes before the series id, with false as the third argument.
        // unlinkArticleFromSeries keeps the same order but calls setBookmarked.
        articleInteractor.setFollowState(articleId, seriesId, false)
    }

    override fun onArticleOpened(daoId: String, articleId: String) {
        // The dao id is not forwarded, unlike most openReading paths; both flags are false.
        articleInteractor.forceOpenArticle(articleId, false, false)
    }

    override fun onModeSelected(feedUserMode: FeedUserFeedViewModelImpl.FeedUserMode) {
    }

    override fun onResumeView() {
    }

    override fun onQuestionSelected(questionId: String) {
        // Opens the question's detail through the question collaborator, while onQuestionClicked
        // starts QuestionDetailActivity directly.
        questionDefaultInteractor.openDetailScreen(questionId)
    }

    override fun logItemViewTag(itemId: String, viewTag: String) {
        // logItemAction makes the identical call with the same two arguments.
        questionDefaultInteractor.notifyTagListener(itemId, viewTag)
    }

    override fun onOfficialAccountClicked(pageOfficialAccount: PageOfficialAccountTypeEnum) {
        // Only the enum value is passed on; no account id is involved.
        feedInteractor.setPageOfficialAccount(pageOfficialAccount)
    }

    /** A community's settings, from its header (shown to those who may edit it). */
    override fun onSettingClicked(topicId: String) {
        // The edit check is not done here; the topic collaborator receives only the id.
        topicInteractor.openTopicSettings(topicId)
    }

    /** A community's header, More: the community's report menu. */
    override fun onMoreClicked(topicId: String) {
        // Dropped silently when there is no host fragment.
        hostFragment?.showTopicMenu(topicId)
    }

    /** The diamonds sheet for the post whose engagement row asked for it. */
    override fun onDiamondRequested(statTarget: String, targetId: String) {
        // The stat target is passed before the target id, matching the parameter order.
        hostFragment?.showDiamondSending(statTarget, targetId)
    }

    /** An own post's Boost row: the boost of the post. */
    override fun onBoostClick(pageId: String, articleId: String) {
        // The article id is passed before the page id, with 0f as the third argument. Both the
        // fragment and its articleNavigator must be present for the call to run.
        hostFragment?.articleNavigator?.openBoostPost(articleId, pageId, 0f)
    }

    /** A stock feed's more-posts row: the stock's posts are unlocked with energy. */
    override fun onUnlockClicked() {
        // No stock id is passed; the fragment uses its own state.
        hostFragment?.unlockStock()
    }

    override fun onPullToRefresh() {
    }

    override fun onLocationShared(locationId: String) {
        // The same logShare call as onLocationShareClicked and onLocationSelected.
        locationInteractor.logShare(locationId)
    }

    override fun onLocationClicked(locationId: String, locationName: String) {
        // Both the id and the display name go to logSearch, while the single-argument
        // onLocationClicked opens the location instead.
        locationInteractor.logSearch(locationId, locationName)
    }

    override fun onRetryClicked() {
    }

    override fun openVoucherBySlug(slug: String, name: String) {
        // The slug and name go through unchanged.
        voucherInteractor.openVoucherBySlug(slug, name)
    }

    override fun onTitleClick(daoId: String, articleId: String) {
        // Like most taps on a post, this opens reading with the row's dao id and both flags false.
        articleInteractor.openReading(daoId, articleId, false, false)
    }

    override fun onViewMoreClicked() {
        // BookmarkActivity starts from the context itself, not from the fragment. The
        // argument-less onSeeAllClicked has the same body.
        hostFragment?.unwrapContext()?.let { context ->
            context.startActivity(BookmarkActivity.createIntent(context))
        }
    }

    override fun onPageClicked(pageId: String) {
    }

    override fun openArticle(daoId: String, feedId: String?, articleId: String, statTarget: String) {
        // When feedId is null, nothing opens. statTarget is not used.
        if (feedId != null && articleId != null) {
            articleInteractor.openReading(daoId, articleId, false, false)
        }
    }

    override fun onMenuChanged(menuId: String) {
    }

    override fun onOpenComment(articleId: String, blockId: String, autoFocus: Boolean) {
        // Comments scoped to one block: the four nulls fill the slots between autoFocus and
        // blockId, and CommentOn.Block selects block comments. onCommentRequested uses the same
        // method for a whole article with CommentOn.Article.
        articleInteractor.openComments(articleId, autoFocus, null, null, null, null, blockId, CommentFragmentViewModel.CommentOn.Block)
    }

    /** A paragraph's comment count: the paragraph's comments, as a quote's count opens them. */
    override fun onCommentCountClick(articleId: String, blockId: String?, isClickReaction: Boolean) {
        // A null block id does nothing. Otherwise the block's comments open without autoFocus, and
        // isClickReaction is ignored.
        blockId?.let { onOpenComment(articleId, it, false) }
    }

    override fun refreshFeedScreen() {
        // Only closes the fragment's options; no feed reload happens here.
        hostFragment?.closeOptions()
    }

    override fun onHeaderClick(seriesId: String) {
        // onSeriesSelected and onMoreEpisodeClicked make the same call.
        seriesInteractor.showLoading(seriesId)
    }

    override fun onCommentSubmitted(newContent: String, parentCommentId: String?, photo: PhotoInfo?, commentMode: ArticleCommentBarCacheView.CommentMode, selectedIdentityId: String, selectedIdentityType: AuthorType) {
    }

    override fun openProfile(pageId: String) {
        // The account type is fixed to PAGE; openPageProfile and onPageNameClicked make the same
        // call.
        accountInteractor.openAccountProfile(pageId, AuthorType.PAGE)
    }

    override fun openPopularArticle(daoId: String, targetId: String) {
        // Picks one of two actions from the host fragment's current presenter. pinArticle runs
        // unless the presenter is a popular view model in DISCOVER_PODCAST mode or a home view
        // model on the AUDIO tab. Only those two cases fall through to openReading. A cast that
        // fails gives null, and null differs from either mode, so any other presenter, such as a
        // topic feed's, takes the pinArticle branch. Nothing happens without a fragment.
        hostFragment?.let { fragment ->
            val popularVm: FeedPopularViewModelImpl? = fragment.presenter as? FeedPopularViewModelImpl
            if (popularVm?.mode != FeedPopularViewModelImpl.FeedPopularMode.DISCOVER_PODCAST) {
                val homeVm: FeedHomeViewModelImpl? = fragment.presenter as? FeedHomeViewModelImpl
                if (homeVm?.menuData?.mode != FeedHomeViewModelImpl.FeedHomeTab.AUDIO) {
                    articleInteractor.pinArticle(targetId)
                    return
                }
            }
            articleInteractor.openReading(daoId, targetId, false, false)
        }
    }

    override fun onActionClicked(viewTag: String) {
        // Matches exact view tag strings; any other tag falls through the when and does nothing.
        when (viewTag) {
            "feed_series_suggest:button:see_all" -> seriesInteractor.showEmptyState()
            "feed_invest_suggest:button:see_all" -> {
                // The invest url, sorted by Latest, is built by the application's url builder and
                // opened like any link. openPremiumLink builds the same url.
                val url: String = ApplicationHolder.getApplication().getUrlBuilder().investUrl(WebViewPage.SortOrder.Latest)
                urlInteractor.accept(url)
            }
            "feed_reserve_suggest:button:see_all" -> feedInteractor.openFeedVouchers()
        }
    }

    override fun onTopicShown(topicId: String) {
    }

    override fun onAction() {
        // Branches on the fragment's feedScreen, with nothing done when either the fragment or its
        // screen is null. Each branch casts the presenter to the view model its screen uses, so a
        // cast that fails turns that branch into a no-op. Inside the branches, hostFragment is
        // fetched again through the supplier rather than reusing it.
        hostFragment?.let {
            it.feedScreen?.let { screen ->
                when (screen) {
                    Home -> {
                        val homeVm: FeedHomeViewModelImpl? = hostFragment?.presenter as? FeedHomeViewModelImpl
                        // Acts only on the AUDIO tab, opening the popular podcast explore url. On
                        // the other home tabs the action does nothing.
                        if (homeVm?.menuData?.mode == FeedHomeViewModelImpl.FeedHomeTab.AUDIO) {
                            val url: String = ApplicationHolder.getApplication().getUrlBuilder().discoverUrl(WebViewPage.ExploreFeed.PopularPodcast)
                            urlInteractor.accept(url)
                        }
                    }
                    QuestionDetail -> {
                        val questionVm: FeedQuestionDetailViewModelImpl? = hostFragment?.presenter as? FeedQuestionDetailViewModelImpl
                        // Marks the question read only when the view model holds a question id.
                        questionVm?.questionId?.let { handleQuestionId(it) }
                    }
                    ProfileUser -> {
                        val userVm: FeedUserFeedViewModelImpl? = hostFragment?.presenter as? FeedUserFeedViewModelImpl
                        userVm?.let {
                            // createEmptyFeedItem is used here only for the id of the feed item,
                            // which removeHiddenAccount needs together with the user id and USER
                            // type.
                            feedInteractor.removeHiddenAccount(it.createEmptyFeedItem().id, it.userId, AuthorType.USER)
                        }
                    }
                    ProfilePage -> {
                        val pageVm: FeedPageFeedViewModelImpl? = hostFragment?.presenter as? FeedPageFeedViewModelImpl
                        pageVm?.let {
                            // The same unhide step as the ProfileUser branch, using the page id
                            // and PAGE type.
                            feedInteractor.removeHiddenAccount(it.createEmptyFeedItem().id, it.pageId, AuthorType.PAGE)
                        }
                    }
                    // Every remaining screen is listed by name with an empty body rather than
                    // caught by an else. OfficialAccountAccount is matched with is, as a type that
                    // has instances, while the other entries are matched by equality.
                    Community, Discover, Reading, Invest.Favorite, is Invest.OfficialAccount.OfficialAccountAccount, Invest.OfficialAccount.OfficialAccountAll, Invest.Popular, Invest.Latest, Invest.Post, Invest.Question, LocationDetail, Nearby, OlderPosts, Popular, Question, SearchCommunity, Share, Starred, StockDetail, TopPick, Topic, Travel, Vouchers -> {
                    }
                }
            }
        }
    }

    override fun openPageProfile(pageId: String) {
        // Has the same body as openProfile(pageId).
        accountInteractor.openAccountProfile(pageId, AuthorType.PAGE)
    }

    override fun onPageBound(pageId: String) {
    }

    override fun hideSponsoredFeed(feedId: String, sponsorId: String) {
        // The third argument is null. hideSponsorArticle makes the identical call.
        feedInteractor.showLorvaRenMenu(feedId, sponsorId, null)
    }

    override fun cancelFileUpload(daoId: String) {
        // Only the dao id goes to the upload collaborator.
        fileUploadInteractor.notifyDaoChanged(daoId)
    }

    override fun onReactionSelected(targetId: String, authorId: String?, type: AuthorType?, reaction: ReactionActionEnum?, daoId: String) {
        // onReactionChanged has the same body. authorId, type and reaction may be null and pass
        // through as they are.
        articleInteractor.openCommentComposer(targetId, authorId, type, reaction, daoId)
    }

    override fun updatePageFollow(pageId: String, pageName: String, action: FollowAction, statTarget: String) {
        // Same toggleFollow call as followPage, with the type fixed to PAGE and a null last
        // argument.
        accountInteractor.toggleFollow(pageId, AuthorType.PAGE, pageName, action, statTarget, null)
    }

    override fun onMoreClick() {
        // hostFragment is read twice: the context comes from the first read, and startActivity is
        // called on the second. If the second read yields null, no activity starts.
        // onMyVouchersClicked has the same body.
        hostFragment?.unwrapContext()?.let { context ->
            val intent: Intent = MyVoucherActivity.createIntent(context)
            hostFragment?.startActivity(intent)
        }
    }

    override fun onAutoPlayChanged(enabled: Boolean) {
    }

    override fun setAccountNotifications(accountId: String, accountType: AuthorType, enabled: Boolean) {
        // The enabled flag goes straight through; updateAccountVisibility and openInbox reach the
        // same setNotifications.
        feedInteractor.setNotifications(accountId, accountType, enabled)
    }

    override fun onLocationClicked(locationId: String) {
        // The same call as onLocationClick. The two-argument overload logs a search instead.
        feedInteractor.openLocation(locationId)
    }

    override fun onNearbyClicked() {
        // A plain forward to the feed collaborator with no arguments.
        feedInteractor.openNearbyFeed()
    }

    override fun onPageLoaded(pageId: String) {
    }

    override fun onEngagementViewClicked(daoId: String, targetId: String) {
        // Opens reading for the target id, with both flags false.
        articleInteractor.openReading(daoId, targetId, false, false)
    }

    override fun openReserveList() {
        // The same call as the reserve see-all tag in onActionClicked.
        feedInteractor.openFeedVouchers()
    }

    override fun onAccountSelected(accountId: String, accountType: AuthorType) {
        // onAccountMuted is the opposite call with the same two arguments.
        feedInteractor.unmuteAccount(accountId, accountType)
    }

    override fun onAffiliateSelected(locationAffiliateUrl: String) {
        // The affiliate url is opened like any other link.
        urlInteractor.accept(locationAffiliateUrl)
    }

    override fun onPageResumed(pageId: String) {
    }

    override fun hideQuestion(questionId: String) {
        questionDefaultInteractor.openDetailScreen(questionId)
    }

    override fun onPhotoLayoutClicked(photo: PhotoInfo, view: View) {
    }

    override fun onArticleDismissed(daoId: String, articleId: String, statTarget: String) {
        // The same hideArticle call as hideArticle. daoId and statTarget are not passed on.
        articleInteractor.hideArticle(articleId)
    }

    override fun onReplay() {
    }

    override fun onUserIdReceived(userId: String) {
    }

    override fun openLocation(locationId: String) {
        // Calls setFlag with true, like bookmarkLocation.
        locationInteractor.setFlag(locationId, true)
    }

    override fun onOptionsSelected(viewTag: String) {
        // The view tag is the only argument passed on.
        locationInteractor.logLogin(viewTag)
    }

    override fun onStockClick(stockId: String) {
        // StockDetailActivity.newInstance builds the intent from the unwrapped context, and the
        // fragment starts it. Nothing happens without both.
        hostFragment?.let { hf ->
            hf.unwrapContext()?.let { context ->
                hf.startActivity(StockDetailActivity.newInstance(context, stockId))
            }
        }
    }

    override fun playAudioStream(daoId: String, statTarget: String, audioId: String, articleId: String, audioUrl: String, pageName: String, teaserTitle: String, thumbnailMini: PhotoInfo, startPosition: Long, duration: Long) {
        // Unlike onAudioPlay, the fragment gets onDaoUpdated and the collaborator gets sharePhoto.
        // Every argument here is non-null.
        hostFragment?.onDaoUpdated(daoId)
        articleInteractor.sharePhoto(statTarget, audioId, articleId, audioUrl, pageName, teaserTitle, thumbnailMini, startPosition, duration)
    }

    override fun onSeeAllClick() {
        topicInteractor.openFollowingTopics()
    }

    override fun onFollowClicked(accountId: String, accountType: AuthorType, accountName: String, followAction: FollowAction, statTarget: String?) {
        // A null stat target becomes an empty string before toggleFollow.
        accountInteractor.toggleFollow(accountId, accountType, accountName, followAction, statTarget.orEmpty(), null)
    }

    /** A mode bar's chip: the place's feed, or the community's (its screen's onMenuSelected), in that mode. */
    override fun onItemSelected(menuId: String, menuName: String, statTarget: String) {
        // Returns early unless the host activity is a BaseActivity. Then two independent casts
        // follow. A location detail presenter switches mode with the activity and menu id, and a
        // TopicDetailActivity host gets onMenuSelected. Either, both or neither may apply.
        // menuName and statTarget are not used.
        val activity = hostFragment?.activity as? app.screen.BaseActivity ?: return
        (hostFragment?.presenter as? com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedLocationDetailViewModelImpl)?.selectMode(activity, menuId)
        (activity as? com.meltatra.longtunman.feature.topic.detail.activity.TopicDetailActivity)?.onMenuSelected(menuId)
    }

    override fun shareArticleInApp(articleId: String, url: String, statTarget: String) {
        // Identical to onShare except for the extra trailing true.
        articleInteractor.showShareOptions(null, NorroVex.CREATOR.create(articleId, NorroVex.NorroVexType.ARTICLE), url, statTarget, true)
    }

    override fun onArticleClick(daoId: String, articleId: String) {
        // The single-argument onArticleClick goes to the voucher list instead of reading.
        articleInteractor.openReading(daoId, articleId, false, false)
    }

    override fun onEmptyStateShown() {
    }

    override fun onPhotoSelected(photosOriginal: List<PhotoInfo>, photoCaption: String?, position: Int, view: View) {
        // A null caption becomes an empty string before the preview starts. onPhotoClick passes
        // its non-null caption and an ImageView directly.
        photoViewHelper.startPhotoPreview(photosOriginal, photoCaption.orEmpty(), position, view)
    }

    override fun onLocationBookmarkChanged(locationId: String, bookmarkAction: BookmarkAction) {
        // The bookmark action is passed on with the location id.
        locationInteractor.logPurchase(locationId, bookmarkAction)
    }

    override fun onReadMore(daoId: String, targetId: String) {
        articleInteractor.openReading(daoId, targetId, false, false)
    }

    override fun onAuthorClicked(authorId: String, authorType: AuthorType) {
        // onAccountClicked, onAccountNameClicked, onProfileTapped and onAccountHeaderClicked make
        // the same call.
        accountInteractor.openAccountProfile(authorId, authorType)
    }

    override fun onAccountClicked(accountId: String, accountType: AuthorType) {
        accountInteractor.openAccountProfile(accountId, accountType)
    }

    override fun onAccountNameClicked(accountId: String, accountType: AuthorType) {
        accountInteractor.openAccountProfile(accountId, accountType)
    }

    override fun onMyVouchersClicked() {
        hostFragment?.unwrapContext()?.let { context ->
            val intent: Intent = MyVoucherActivity.createIntent(context)
            hostFragment?.startActivity(intent)
        }
    }

    override fun onTelephone(tel: String) {
        // Builds an android.intent.action.DIAL intent for a tel: uri. This shows the dialer with
        // the number filled in and does not place the call. Uri.parse gets the string made by
        // prepending tel: to the number as given. Nothing starts without a fragment.
        val intent = Intent("android.intent.action.DIAL", Uri.parse("tel:$tel"))
        hostFragment?.startActivity(intent)
    }

    override fun onAccountMuted(accountId: String, accountType: AuthorType) {
        // onAccountSelected reverses this with unmuteAccount.
        feedInteractor.muteAccount(accountId, accountType)
    }

    override fun openPageArticle(pageId: String, articleId: String) {
        // The page id comes before the article id.
        articleInteractor.openArticleOfPage(pageId, articleId)
    }

    override fun onCoverPhotoClicked(photo: PhotoInfo, view: View) {
    }

    override fun onSeriesSelected(seriesId: String) {
        // The same showLoading call as onHeaderClick and onMoreEpisodeClicked.
        seriesInteractor.showLoading(seriesId)
    }

    override fun onArticleCoverClicked(daoId: String, articleId: String) {
        articleInteractor.openReading(daoId, articleId, false, false)
    }

    override fun followPage(pageId: String, pageName: String, followAction: FollowAction, statTarget: String) {
        // The same body as updatePageFollow.
        accountInteractor.toggleFollow(pageId, AuthorType.PAGE, pageName, followAction, statTarget, null)
    }

    override fun onProfileSelected(topicId: String) {
        // onProfileClick, onTopicClicked and onMenuSelected also open the topic detail.
        topicInteractor.openTopicDetail(topicId)
    }

    override fun logArticleViewTag(itemId: String, viewTag: String) {
        // The same call as logViewTagImpression, with the item id first.
        articleInteractor.copyText(itemId, viewTag)
    }

    override fun openFeedArticle(daoId: String, feedId: String, articleId: String, statTarget: String) {
        // onReadArticle has the same body, with all four ids in the same order.
        feedInteractor.openFeedItem(daoId, feedId, articleId, statTarget)
    }

    override fun onShareRequested(targetId: String, norroVex: NorroVex, url: String, statTarget: String) {
        // Unlike onShare, the caller supplies both the first argument and the NorroVex.
        articleInteractor.showShareOptions(targetId, norroVex, url, statTarget)
    }

    override fun shareUserFeed(userId: String, shareUrl: String, statTarget: String) {
        // Wraps the user id in a NorroVex of type USER. The fragment, not the article
        // collaborator, shows the share options, so nothing happens without it.
        val origin: NorroVex = NorroVex.CREATOR.create(userId, NorroVex.NorroVexType.USER)
        hostFragment?.showShareOptions(origin, shareUrl, statTarget)
    }

    override fun onProfileClick(topicId: String) {
        topicInteractor.openTopicDetail(topicId)
    }

    override fun onPhotoLongClicked(photo: PhotoInfo, view: View) {
    }

    override fun onFollowSelected(topicId: String, topicName: String, statTarget: String?) {
        // Always sends FollowAction.follow, an empty fourth argument and a null last one. The
        // four-argument onFollowClicked for topics passes the caller's action instead.
        topicInteractor.followOrUnfollow(topicId, topicName, FollowAction.follow, "", statTarget.orEmpty(), null)
    }

    override fun onPageClick(pageId: String) {
        // PageProfileActivity starts from the fragment, built with the unwrapped context.
        hostFragment?.let { fragment ->
            fragment.unwrapContext()?.let { context ->
                fragment.startActivity(PageProfileActivity.createIntent(context, pageId))
            }
        }
    }

    override fun onAdLoaded(viewData: FeedAdViewData) {
        // The loaded ad's view data goes back to the banner collaborator that created the view.
        bannerAdInteractor.updateViewData(viewData)
    }

    override fun onHomeVisibilityChanged(visible: Boolean) {
    }

    override fun onShareClicked(norroVex: NorroVex) {
        // The NorroVex goes to the feed collaborator unchanged.
        feedInteractor.openNorroVex(norroVex)
    }

    override fun onStarredClicked() {
        feedInteractor.openStarredFeed()
    }

    override fun onUrlClicked(url: String) {
        // Builds the in-app link intent with the fragment's inAppLink and starts it through
        // modalDisplayUtil.startWithLoginCheck. The start therefore passes that helper's login
        // check rather than going straight to startActivity.
        hostFragment?.let { fragment ->
            fragment.unwrapContext()?.let { context ->
                val intent: Intent = fragment.inAppLink.createIntent(context, url)
                fragment.modalDisplayUtil.startWithLoginCheck(context, intent)
            }
        }
    }

    override fun openFeedAccount(feedId: String, accountId: String, accountType: AuthorType) {
        // The same call as onUnhideRequested.
        feedInteractor.removeHiddenAccount(feedId, accountId, accountType)
    }

    override fun onReactionChanged(targetId: String, authorId: String?, type: AuthorType?, reaction: ReactionActionEnum?, daoId: String) {
        articleInteractor.openCommentComposer(targetId, authorId, type, reaction, daoId)
    }

    override fun onPageIdEmpty(pageId: String) {
    }

    override fun onReadArticle(daoId: String, feedId: String, articleId: String, statTarget: String) {
        // The same body as openFeedArticle.
        feedInteractor.openFeedItem(daoId, feedId, articleId, statTarget)
    }

    override fun onBookmarkClick(seriesId: String, action: BookmarkAction) {
        // The series id and action go straight to showCover, as the SERIES branch of
        // onBookmarkChanged does.
        seriesInteractor.showCover(seriesId, action)
    }

    override fun onProfileClicked2(id: String, type: AuthorType) {
        accountInteractor.openAccountProfile(id, type)
    }

    open fun openUserQuestions(userId: String) {
        // Open, so a subclass can change where a user's questions lead. onSeeAllClicked calls it
        // for FEED_USER_QUESTION_PREVIEW.
        feedInteractor.openUserProfile(userId, FeedUserFeedViewModelImpl.FeedUserMode.QUESTION)
    }

    override fun onSectionClicked(statTarget: String) {
    }

    override fun onDiscussionClick(investSecurityId: String, investSecuritySymbol: String, feedItemId: String?, postedAt: Calendar?, priceChange: Double?) {
        // All five values pass through unchanged; feedItemId, postedAt and priceChange may be
        // null.
        investSecurityInteractor.openComposerWithSecurity(investSecurityId, investSecuritySymbol, feedItemId, postedAt, priceChange)
    }

    override fun openFeedTargetType(daoId: String, targetId: String, targetType: EngagementTarget.EngagementTargetType) {
        // Only ARTICLE targets do anything. It uses the same presenter test as openPopularArticle.
        // unfollowAuthor runs unless the popular presenter is in DISCOVER_PODCAST mode or the home
        // presenter is on the AUDIO tab, and in those two cases reading opens.
        if (targetType == EngagementTarget.EngagementTargetType.ARTICLE) {
            hostFragment?.let { fragment ->
                val popularVm: FeedPopularViewModelImpl? = fragment.presenter as? FeedPopularViewModelImpl
                if (popularVm?.mode != FeedPopularViewModelImpl.FeedPopularMode.DISCOVER_PODCAST) {
                    val homeVm: FeedHomeViewModelImpl? = fragment.presenter as? FeedHomeViewModelImpl
                    if (homeVm?.menuData?.mode != FeedHomeViewModelImpl.FeedHomeTab.AUDIO) {
                        articleInteractor.unfollowAuthor(targetId)
                        return
                    }
                }
                articleInteractor.openReading(daoId, targetId, false, false)
            }
        }
    }

    override fun onTopicLongClicked(topicId: String) {
    }

    override fun onMenuShown(menuId: String) {
    }

    override fun onArticleRemoved(daoId: String, articleId: String, statTarget: String) {
        // The article is hidden first, then the fragment gets the dao id. Without a fragment, only
        // the hide happens.
        articleInteractor.hideArticle(articleId)
        hostFragment?.setDaoId2(daoId)
    }

    override fun onSeeAllClick(accountId: String?) {
        // With an account id, that page opens in SERIES mode. With null, seriesInteractor shows
        // its empty state, as the series see-all tag in onActionClicked does.
        if (accountId != null) {
            feedInteractor.openPageProfile(accountId, FeedPageFeedViewModelImpl.FeedMode.SERIES)
            return
        }
        seriesInteractor.showEmptyState()
    }

    override fun onOlderPostsClicked() {
        // A plain forward to the feed collaborator with no arguments.
        feedInteractor.openOlderPosts()
    }

    override fun onDaoRemoved(daoId: String) {
        accountInteractor.applyDao(daoId)
    }

    override fun onSeeMoreClick(seeMoreUrl: String) {
        urlInteractor.accept(seeMoreUrl)
    }

    override fun onSeeAllClicked(mode: SeeAllMode, payload: FeedPopularSeeAllView.Data.QuestionPreviewData?) {
        // Each SeeAllMode picks a destination. Four branches open web urls from the application's
        // url builder: popular explore, questions, for-you explore and invest posts. Two branches
        // call feed navigation. The user question preview needs payload.userId, so a null payload
        // or id makes it a no-op.
        when (mode) {
            SeeAllMode.FEED_POPULAR_PREMIUM -> {
                val url: String = ApplicationHolder.getApplication().getUrlBuilder().discoverUrl(WebViewPage.ExploreFeed.Popular)
                urlInteractor.accept(url)
            }
            SeeAllMode.FEED_POPULAR_TOPICS -> {
                feedInteractor.openIxdeRex()
            }
            SeeAllMode.FEED_POPULAR_TOP_PICK -> {
                feedInteractor.openTopPick()
            }
            SeeAllMode.FEED_USER_QUESTION_PREVIEW -> {
                payload?.userId?.let { openUserQuestions(it) }
            }
            // Two modes share one branch and open the same questions url.
            SeeAllMode.FEED_POPULAR_POPULAR_QUESTION, SeeAllMode.FEED_QUESTION_POPULAR_QUESTION -> {
                val url: String = ApplicationHolder.getApplication().getUrlBuilder().questionsUrl()
                urlInteractor.accept(url)
            }
            SeeAllMode.FEED_ARTICLE_SUGGEST -> {
                val url: String = ApplicationHolder.getApplication().getUrlBuilder().discoverUrl(WebViewPage.ExploreFeed.ForYou)
                urlInteractor.accept(url)
            }
            SeeAllMode.FEED_INVEST_EXPLORE_SUGGEST -> {
                val url: String = ApplicationHolder.getApplication().getUrlBuilder().investUrl(WebViewPage.SortOrder.Posts)
                urlInteractor.accept(url)
            }
        }
    }

    override fun openCommentTarget(parentId: String?, targetId: String) {
        // parentId may be null and is passed as it is.
        articleInteractor.openTarget(parentId, targetId)
    }

    override fun onHideAccountClicked(id: String) {
        // The same hideAccount call used by openInbox and updateAccountVisibility.
        feedInteractor.hideAccount(id)
    }

    override fun onProfileTapped(accountId: String, accountType: AuthorType) {
        accountInteractor.openAccountProfile(accountId, accountType)
    }

    override fun onOptionSelected(subscribed: Boolean, itemCount: Boolean, isSubscribed: Boolean, viewTag: String?) {
        // The three flags and the optional view tag pass through in order.
        questionDefaultInteractor.notifyStatusChanged(subscribed, itemCount, isSubscribed, viewTag)
    }

    override fun logItemAction(itemId: String, viewTag: String) {
        questionDefaultInteractor.notifyTagListener(itemId, viewTag)
    }

    override fun onSeeAllClicked() {
        // The same body as onViewMoreClicked.
        hostFragment?.unwrapContext()?.let { context ->
            context.startActivity(BookmarkActivity.createIntent(context))
        }
    }

    override fun onSubscribeRequested(questionId: String, action: QuestionSubscribeAction, statTarget: String) {
        // statTarget is not passed on; the third argument is true, as in onSubscribeChanged.
        questionDefaultInteractor.updateSubscription(questionId, action, true)
    }

    override fun openPremiumLink() {
        val url: String = ApplicationHolder.getApplication().getUrlBuilder().investUrl(WebViewPage.SortOrder.Latest)
        urlInteractor.accept(url)
    }

    override fun onFollowChanged(id: String, type: AuthorType, name: String, action: FollowAction, statTarget: String) {
        // The caller's type is used, unlike followPage, which fixes it to PAGE.
        accountInteractor.toggleFollow(id, type, name, action, statTarget, null)
    }

    override fun onDaoRetryClicked(daoId: String) {
        // Only the dao id is needed to open the single item.
        feedInteractor.openSingleItem(daoId)
    }

    override fun onUnhideRequested(feedId: String, accountId: String, accountType: AuthorType) {
        // onAuthorClicked and onAuthorClick for hidden authors lead here, and so do
        // openFeedAccount's identical call.
        feedInteractor.removeHiddenAccount(feedId, accountId, accountType)
    }

    override fun followAccount(articleId: String, accountId: String, accountType: AuthorType, accountName: String, followAction: FollowAction, statTarget: String) {
        // The argument order changes: followAndSave takes the name before the type and the stat
        // target before the action. articleId is not passed on.
        articleInteractor.followAndSave(accountId, accountName, accountType, statTarget, followAction, null)
    }

    override fun onReadClick(articleId: String, statTarget: String) {
        // Starts reading at the block named by the literal TITLE_BLOCK_ID with a null fourth
        // argument, unlike onReadBlock, which uses the row's block id.
        hostFragment?.activity?.let { activity ->
            textToSpeechUtil.playArticle(activity, articleId, "TITLE_BLOCK_ID", null, statTarget)
        }
    }

    override fun onQuestionClick(questionId: String) {
        hostFragment?.unwrapContext()?.let { context ->
            context.startActivity(QuestionDetailActivity.createIntent(context, questionId))
        }
    }

    /** A video block's tap: the article's video full screen. */
    override fun onVideoClick(daoId: String, articleId: String, statTarget: String) {
        // VideoActivity starts from the unwrapped context. onArticleAction reaches here after
        // turning a null stat target into an empty string.
        hostFragment?.unwrapContext()?.let { context ->
            context.startActivity(VideoActivity.createIntent(context, articleId, statTarget))
        }
    }

    override fun onPipRequested(articleId: String, view: View) {
        // The view is passed so the popup can be placed at it.
        articleInteractor.showPopupAt(articleId, view)
    }

    override fun onPageNameClicked(pageId: String) {
        // The same call as openPageProfile.
        accountInteractor.openAccountProfile(pageId, AuthorType.PAGE)
    }

    override fun onVisible() {
        // Without a fragment the visible views are not marked.
        hostFragment?.markVisibleQuarantinedViews()
    }

    override fun onSubmitClicked() {
    }

    override fun onFavoriteChanged(investSecurityId: String, action: FollowAction?, explicitFollow: Boolean, statTarget: String) {
        // action may be null and explicitFollow is passed as it is.
        investSecurityInteractor.updateFollowState(investSecurityId, action, explicitFollow, statTarget)
    }

    override fun onActionClick(action: FeedAction) {
        // performAction takes the fragment as its first argument, so the action is dropped when
        // there is none.
        hostFragment?.let {
            feedItemActionUtil.performAction(it, action)
        }
    }

    override fun onRelatedArticleClicked(daoId: String, articleId: String) {
        // Opens reading with both flags false.
        articleInteractor.openReading(daoId, articleId, false, false)
    }

    override fun onTopicClicked(topicId: String) {
        // The same call as onMenuSelected and onProfileSelected.
        topicInteractor.openTopicDetail(topicId)
    }

    /** A community chip under an expanded post (TopicButtonView) or under a question (QuestionTopicListView): the community. */
    override fun onMenuSelected(menuId: String) {
        topicInteractor.openTopicDetail(menuId)
    }

    override fun setFeedDate(date: Calendar?) {
        // The possibly null date goes to setScheduledTime. onFeedDateChanged has the same body.
        feedInteractor.setScheduledTime(date)
    }

    override fun onArticleTeaserClicked(daoId: String, articleId: String) {
        // onTeaserClicked leads here after dropping its series id.
        articleInteractor.openReading(daoId, articleId, false, false)
    }

    override fun onMoreCommentsLoaded(commentMoreData: ArticleLoadMoreCommentView.LoadMoreCommentData) {
    }

    override fun onFollowClicked(topicId: String, topicName: String, followAction: FollowAction, statTarget: String?) {
        // The caller's follow action is used, with an empty fourth argument and a null last one. A
        // null stat target becomes empty.
        topicInteractor.followOrUnfollow(topicId, topicName, followAction, "", statTarget.orEmpty(), null)
    }

    override fun openProfile(articleId: String, authorId: String, authorType: AuthorType) {
        // The article id is passed as well as the author.
        articleInteractor.openAuthorProfile(articleId, authorId, authorType)
    }

    override fun onArticleClick(articleId: String) {
        // Despite the overload's shape, this goes to the article's voucher list rather than to
        // reading.
        feedInteractor.openArticleVouchers(articleId)
    }

    override fun onFeedDateChanged(date: Calendar?) {
        feedInteractor.setScheduledTime(date)
    }

    override fun updateAccountVisibility(accountId: String, accountType: AuthorType, hide: Boolean, isFollowing: Boolean, notify: Boolean) {
        // hide wins: the account is hidden and nothing else happens. Otherwise notifications are
        // set to notify, and only for a followed account, so an account that is neither hidden nor
        // followed causes no call. For example, hide false, isFollowing true and notify false
        // turns notifications off.
        if (hide) {
            feedInteractor.hideAccount(accountId)
            return
        }
        if (isFollowing) {
            feedInteractor.setNotifications(accountId, accountType, notify)
        }
    }

    override fun onPhotoClick(photosOriginal: List<PhotoInfo>, photoCaption: String, position: Int, view: ImageView) {
        // The caption here is already non-null, unlike onPhotoSelected.
        photoViewHelper.startPhotoPreview(photosOriginal, photoCaption, position, view)
    }

    override fun onCommunityClicked() {
        // onVideoClicked and onPodcastClicked open the other two discover feeds.
        feedInteractor.openDiscoverCommunityFeed()
    }

    override fun onVideoClicked() = feedInteractor.openDiscoverVideoFeed()

    override fun onPodcastClicked() = feedInteractor.openDiscoverPodcastFeed()

    /** The home menu's Home button: the home feed's posts. */
    override fun onButtonClick() = switchHomeTab(FeedHomeViewModelImpl.FeedHomeTab.HOME)

    /** The home menu's Audio button: the home feed's audio posts. */
    override fun onPodcastClick() = switchHomeTab(FeedHomeViewModelImpl.FeedHomeTab.AUDIO)

    /**
     * Casts the presenter to the home view model and the activity to BaseActivity. A failed
     * presenter cast skips the switch, while a failed activity cast passes null to switchTab. The
     * third argument is null.
     */
    private fun switchHomeTab(tab: FeedHomeViewModelImpl.FeedHomeTab) {
        (hostFragment?.presenter as? FeedHomeViewModelImpl)?.switchTab(hostFragment?.activity as? BaseActivity, tab, null)
    }

    override fun openSharedPost(daoId: String, norroVex: NorroVex, targetId: String) {
        // Uses the same presenter test as openPopularArticle. In the usual case trackNorroVex
        // receives the shared NorroVex. Only the podcast or audio case opens reading of targetId.
        hostFragment?.let { fragment ->
            val popularVm: FeedPopularViewModelImpl? = fragment.presenter as? FeedPopularViewModelImpl
            if (popularVm?.mode != FeedPopularViewModelImpl.FeedPopularMode.DISCOVER_PODCAST) {
                val homeVm: FeedHomeViewModelImpl? = fragment.presenter as? FeedHomeViewModelImpl
                if (homeVm?.menuData?.mode != FeedHomeViewModelImpl.FeedHomeTab.AUDIO) {
                    articleInteractor.trackNorroVex(norroVex)
                    return
                }
            }
            articleInteractor.openReading(daoId, targetId, false, false)
        }
    }

    override fun onArticleRead(daoId: String, articleId: String) {
        // onParagraphAction, onQuoteAction and onAuthorSelected for shared posts lead here.
        articleInteractor.openReading(daoId, articleId, false, false)
    }

    /** A shared original post's paragraph (ParagraphView): the post. */
    override fun onParagraphAction(daoId: String, articleId: String) = onArticleRead(daoId, articleId)

    /** A shared original post's quote (NormeBexQuoteLayout): the post. */
    override fun onQuoteAction(daoId: String, articleId: String) = onArticleRead(daoId, articleId)

    /** A shared original post's author row (ArticleAuthorBlockView hands on its author view's row id and post id): the post. */
    override fun onAuthorSelected(daoId: String, articleId: String) = onArticleRead(daoId, articleId)

    /** An episode row of a page's series (FeedArticlePreviewView): the episode's post. */
    override fun onTeaserClicked(daoId: String, articleId: String, seriesId: String?) = onArticleTeaserClicked(daoId, articleId)

    /** A page's or a user's verified badge: the sheet that tells since when the account is verified. */
    override fun onVerifiedClicked(verifiedTime: Calendar?) {
        // Shows a bottom sheet in the fragment's child fragment manager, tagged with the dialog's
        // simple class name. The verified time may be null and passes as it is, with the literal
        // ::NoStatTarget:: in both stat target slots.
        hostFragment?.let {
            VerifiedInfoBottomSheetDialogFragment.newInstance(VerifiedInfoBottomSheetDialogFragment.Data(VerifiedInfoFragment.Data(verifiedTime, "::NoStatTarget::"), "::NoStatTarget::"))
                .show(it.childFragmentManager, VerifiedInfoBottomSheetDialogFragment::class.java.simpleName)
        }
    }

    /**
     * Both verified callbacks share one body.
     */
    override fun onVerifiedClick(accountVerifiedTime: Calendar?) = onVerifiedClicked(accountVerifiedTime)

    /** The Invest tab's official accounts row, its All card: the posts of all official accounts. */
    override fun onSelectClicked() {
        // Needs the fragment, its activity and an invest view model presenter. Any of them missing
        // means nothing opens. The screen passed is OfficialAccountAll.
        hostFragment?.let { fragment ->
            fragment.activity?.let { (fragment.presenter as? FeedInvestViewModelImpl)?.openInvestScreen(it, Invest.OfficialAccount.OfficialAccountAll) }
        }
    }

    /** A community's question or post row, its options button: the item's menu. */
    override fun onLorveToClicked(daoId: String, viewTag: String) = onOptionSelected(daoId, viewTag)

    /**
     * The same target as onLorveToClicked: the two-argument onOptionSelected with the tag.
     */
    override fun onOptionClick(daoId: String, optionTag: String) = onOptionSelected(daoId, optionTag)

    /** The suggested communities banner's Join: the communities to join. */
    override fun onJoinClicked() = feedInteractor.openIxdeRex()

    /** A sponsored post's Inbox button: a chat with its page. */
    override fun onInbox(pageId: String) = feedInteractor.openChatRoom(pageId)

    /** A place's vouchers, See all (the row's header, and its last card): all the place's vouchers. */
    override fun onSeeAllClicked2(locationId: String) = feedInteractor.openLocationVouchers(locationId)

    /**
     * Both see-all overloads that take a location end in openLocationVouchers.
     */
    override fun onSeeAllClicked(locationId: String) = onSeeAllClicked2(locationId)

    /** A shared account's card (NormeBexAccountView): the account's profile. */
    override fun onShareClicked(accountId: String, accountType: AuthorType) = onAccountClicked(accountId, accountType)

    override fun onAccountHeaderClicked(accountId: String, accountType: AuthorType) {
        // The same call as the other account taps.
        accountInteractor.openAccountProfile(accountId, accountType)
    }

    override fun onAuthorSelected(selectedAuthorId: String, selectedAuthorType: AuthorType) {
    }

    override fun onTargetTitleClicked(daoId: String, targetId: String) {
        // Opens reading for the target id with both flags false.
        articleInteractor.openReading(daoId, targetId, false, false)
    }

    override fun onArticleOpened(daoId: String, articleId: String, source: String?) {
        // This overload passes two extra nulls to openReading and ignores source.
        articleInteractor.openReading(daoId, articleId, false, false, null, null)
    }

    override fun onArticleMenuShown(daoId: String, articleId: String, statTarget: String) {
    }

    override fun onArticleSummaryClicked(daoId: String, articleId: String) {
        // Opens reading with both flags false, like the other post taps.
        articleInteractor.openReading(daoId, articleId, false, false)
    }

    override fun onMoreEpisodeClicked(seriesId: String) {
        // The same showLoading call as onSeriesSelected.
        seriesInteractor.showLoading(seriesId)
    }

    override fun onMotionEvent(event: MotionEvent) {
    }

    override fun onPageSwipe(pageId: String) {
    }

    override fun onCancelClicked(feedId: String, articleId: String, sponsorId: String) {
        // All three ids go to the snooze dialog in order.
        feedInteractor.showSponsorSnoozeDialog(feedId, articleId, sponsorId)
    }

    override fun onCommentRequested(targetId: String, authorId: String?, type: AuthorType?) {
        // Comments for a whole article: autoFocus false, a null block id, and the author id and
        // type in the fifth and sixth slots.
        articleInteractor.openComments(targetId, false, null, null, authorId, type, null, CommentFragmentViewModel.CommentOn.Article)
    }

    override fun hideSponsorArticle(feedId: String, sponsorId: String) {
        // Identical to hideSponsoredFeed.
        feedInteractor.showLorvaRenMenu(feedId, sponsorId, null)
    }

    override fun onAuthorClick(authorId: String, authorType: AuthorType) {
        // The same call as onAuthorClicked with two arguments.
        accountInteractor.openAccountProfile(authorId, authorType)
    }

    override fun onMediaSelected(articleId: String, mediaType: MediaType) {
        // The article id and media type go to the picker unchanged.
        fileUploadInteractor.openAttachmentPicker(articleId, mediaType)
    }

    override fun onAccountShown(accountId: String, accountType: AuthorType) {
    }
}
