package app.article.menu

import android.view.View
import androidx.fragment.app.Fragment
import accountactions.AccountInteractor
import app.analytics.EventTracker
import app.auth.flow.ErrorDispatcher
import app.base2.BaseActivity
import app.business.data.ImageSizes
import app.callback.StringCallback
import app.error.ErrorMapper
import app.feed6.FeedFragment
import app.feed.util.LoginRedirect
import app.graphql3.CommentArticleSaveMutation
import app.graphql3.FeedbackArticleMutation
import app.graphql3.ReactionCommentArticleSaveMutation
import app.graphql4.GraphqlClient
import app.rating.RatingPrompt
import app.repository.AccountRepository
import app.schema.ArticleStatus
import app.schema.ArticleType
import app.schema.BanAction
import app.schema.BookmarkAction
import app.schema.BookmarkInput
import app.schema.FeedbackArticleReason
import app.schema.FollowAction
import app.schema.HiddenInput
import app.schema.ReactionActionEnum
import app.share.options.ShareOptionsDialog
import app.sponsor.boost3.SolviZa
import app.stat2.SinkManager
import app.ui.alert.AlertFactory
import app.coroutine.context.Optional
import app.coroutine.context.y0_2
import appstore.AppStoreInteractor
import article.tts.TtsPlayer
import com.branotix.core.authentication.AccountSource
import com.branotix.core.authentication.AuthRepository
import com.branotix.core.model.AuthorType
import com.branotix.core.share.NorroVex
import com.branotix.sink.models.StatActionDto
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.view.cache.ArticleLoadMoreCommentView
import com.meltatra.longtunman.feature.comment.activity.CommentActivity
import com.meltatra.longtunman.feature.comment.vm.CommentFragmentViewModel
import com.meltatra.longtunman.feature.commentBar.view.ArticleCommentBarCacheView
import com.meltatra.longtunman.feature.composer.post.util.Category
import com.meltatra.longtunman.feature.bookmark.activity.BookmarkActivity
import com.meltatra.longtunman.feature.feed.feedFragment.activity.FeedReadingActivity
import com.meltatra.longtunman.feature.garviTix.activity.InsightActivity
import com.meltatra.longtunman.feature.newComposer.article.activity.ComposerArticleActivity
import com.meltatra.longtunman.feature.newComposer.media.activity.ComposerMediaActivity
import com.meltatra.longtunman.feature.reaction.lannoVel.activity.LannoVelActivity
import com.meltatra.longtunman.feature.series.seriesDetail.activity.SeriesDetailActivity
import com.meltatra.longtunman.feature.service.audio.AudioService2
import com.meltatra.longtunman.feature.service.audio.startAudio
import com.meltatra.longtunman.feature.sponsor.boost.boost.activity.BoostActivity
import com.meltatra.longtunman.feature.topic.data.TopicData
import com.meltatra.longtunman.manager.data.ArticleCommentRepository
import comment.article.ArticleCommentFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import menu.AlertDialogFragment

/**
 * The app's ArticleNavigator: the article actions that a screen's presenters and menus call,
 * carried out on the screen that the providers give at the moment of the call. Each provider may
 * give null once the screen is gone, and then the action does nothing. Screens with their own
 * handling extend it (LorveToHandler, FragmentLorveToHandler, ScheduleArticleHandler, ...).
 */
open class ActionsViewModel(
    protected val currentUserProvider: AuthRepository,
    bditAlertDialog: AlertFactory,
    bditErrorDialog: ErrorDispatcher,
    protected val bditApolloClient: GraphqlClient,
    protected val modalDisplayUtil: LoginRedirect,
    articleManager: ArticleCommentRepository,
    protected val userManager: AccountRepository,
    protected val appStoreInteractor: AppStoreInteractor,
    protected val photoSizeUtil: ImageSizes,
    protected val sinkManager: SinkManager,
    activity: () -> BaseActivity?,
    fragment: (() -> Fragment?)?,
    disposables: () -> CompositeDisposable,
    protected val callback: () -> Any?,
    protected val appRatingManager: RatingPrompt,
    protected val externalAnalyticsUtil: EventTracker,
    protected val bottomSheetHelper: ShareOptionsDialog,
    protected val textToSpeechUtil: TtsPlayer,
    protected val userActionsViewModel: AccountInteractor,
    protected val customActionsFactory: AudioService2?,
    protected val inAppLinkHandler: StringCallback?,
    protected val customEventsProvider: ArticleNavigator.ActivityLaunchers?
) : ArticleNavigator {

    /** What a list screen of articles hears from its rows. */
    interface ActionListener {
        fun onMoreOptionsClick(daoId: String)

        fun onViewClick(id: String, viewTag: String)

        fun onDaoSelected(daoId: String)
    }

    protected val alertFactory: AlertFactory = bditAlertDialog
    protected val errorDispatcher: ErrorDispatcher = bditErrorDialog
    protected val articleRepository: ArticleCommentRepository = articleManager
    protected val activityProvider: () -> BaseActivity? = activity
    protected val fragmentProvider: (() -> Fragment?)? = fragment
    private val disposablesProvider: () -> CompositeDisposable = disposables

    /** Read on each use: the screen may have replaced its container since. */
    protected val disposables: CompositeDisposable get() = disposablesProvider()

    open fun getCurrentActivity(): BaseActivity? = activityProvider()

    open fun getArticleFragment(): Fragment? = fragmentProvider?.invoke()

    /** Runs block on the screen's activity; nothing happens once the screen is gone. */
    fun withActivity(block: (BaseActivity) -> Unit) {
        getCurrentActivity()?.let(block)
    }

    private fun start(intent: (BaseActivity) -> android.content.Intent) {
        getCurrentActivity()?.let { it.startActivity(intent(it)) }
    }

    private fun showError(e: Throwable) {
        getCurrentActivity()?.let { errorDispatcher.handleError(it, ErrorMapper.toErrorInfo(e)) }
    }

    private fun snackBar(message: String) {
        getCurrentActivity()?.let { alertFactory.snackBar(it, it.getContentRootView(), message) }
    }

    // Screens of one article, series or author.

    override fun openReading(daoId: String?, articleId: String, fromFollow: Boolean, withSeries: Boolean, seriesAuthId: String?, seriesAuthType: String?) {
        start { FeedReadingActivity.newIntentWithOptions(it, articleId, fromFollow, withSeries, seriesAuthId, seriesAuthType) }
    }

    override fun readArticle(articleId: String, statTarget: String) {
        getCurrentActivity()?.let { textToSpeechUtil.playArticle(it, articleId, "TITLE_BLOCK_ID", null, statTarget) }
    }

    override fun forceOpenArticle(articleId: String, withAuthor: Boolean, withSeries: Boolean, seriesAuthId: String?, seriesAuthType: String?) {
        start { FeedReadingActivity.newIntentWithOptions(it, articleId, withAuthor, withSeries, seriesAuthId, seriesAuthType) }
    }

    /**
     * The article's bookmark set or taken away (the saved items' and the article menu's bookmark): the server keeps the
     * reader's bookmark, and a new bookmark's banner opens the saved items.
     */
    override fun openDetail(articleId: String, action: BookmarkAction?) {
        runVerified {
            disposables.add(
                articleRepository.loadCommentBar(BookmarkInput(articleId, action ?: return@runVerified))
                    .subscribe({ showBookmarkBanner(action) }, { showError(it) })
            )
        }
    }

    private fun showBookmarkBanner(action: BookmarkAction) {
        val activity = getCurrentActivity() ?: return
        if (action != BookmarkAction.bookmark) return snackBar(activity.getString(R.string.banner__bookmark_removed))
        alertFactory.snackBar(
            activity, activity.getContentRootView(), activity.getString(R.string.banner__bookmarked),
            action = AlertFactory.SnackBarAction(AlertFactory.ActionButton(activity.getString(R.string.banner__button_bookmark), null), "snackbar_bookmark") {
                activity.startActivity(BookmarkActivity.createIntent(activity))
            }
        )
    }

    open fun onArticleSelected(articleId: String, seriesId: String, isArchivedSeries: Boolean) {
        start { FeedReadingActivity.newIntentWithOptions(it, articleId, false, !isArchivedSeries, null, null) }
    }

    open fun onArticleSubscribed(articleId: String, seriesId: String, isArchivedSeries: Boolean) {
        onArticleSelected(articleId, seriesId, isArchivedSeries)
    }

    open fun onSeriesClicked(seriesId: String) {
        start { SeriesDetailActivity.createIntent(it, seriesId) }
    }

    override fun openAuthorProfile(articleId: String?, authorId: String, authorType: AuthorType) {
        userActionsViewModel.openAccountProfile(authorId, authorType)
    }

    override fun openComments(
        articleId: String,
        showKeyboard: Boolean,
        goToCommentId: String?,
        goToSubCommentId: String?,
        identityId: String?,
        identityType: AuthorType?,
        blockId: String?,
        commentOn: CommentFragmentViewModel.CommentOn
    ) {
        start {
            CommentActivity.createIntent(it, articleId, blockId, commentOn, showKeyboard, goToCommentId, goToSubCommentId, identityId, identityType, it.intent)
        }
    }

    override fun openCommentComposer(targetId: String, authorId: String?, authorType: AuthorType?, reaction: ReactionActionEnum?, daoId: String?) {
        openComments(targetId, true, null, null, authorId, authorType, null, CommentFragmentViewModel.CommentOn.Article)
    }

    override fun finishScreen() {
        getCurrentActivity()?.finish()
    }

    override fun dismissAll() {
        getCurrentActivity()?.supportFragmentManager?.fragments
            ?.filterIsInstance<androidx.fragment.app.DialogFragment>()?.forEach { it.dismiss() }
    }

    // Links, text and sharing.

    override fun openLink(articleId: String?, url: String) {
        inAppLinkHandler?.accept(url)
    }

    override fun openTag(tag: String, type: String?) {
        inAppLinkHandler?.accept(tag)
    }

    /** Counts the impression of a tagged view of the article. */
    override fun copyText(articleId: String?, viewTag: String) {
        sinkManager.track(viewTag, StatActionDto.ActionType.IMPRESSION)
    }

    override fun showShareOptions(targetId: String?, origin: NorroVex, url: String, statTarget: String?, canShareWithComment: Boolean) {
        bottomSheetHelper.showShareOptions(origin, url, canShareWithComment, statTarget)
    }

    override fun openShareDialog(
        targetId: String?, articleId: String?, articleType: ArticleType?, statTarget: String?, authorType: AuthorType?,
        canShareWithComment: Boolean, origin: NorroVex, url: String
    ) {
        bottomSheetHelper.showShareOptions(origin, url, canShareWithComment, statTarget)
    }

    override fun trackNorroVex(origin: NorroVex) {
        bottomSheetHelper.shareContent(origin.type.name.lowercase(), origin)
    }

    // The article's own options.

    /** The article that the delete dialog asks about (deleteArticle), with its author. */
    private var articleToDelete: Triple<String, String, AuthorType>? = null

    /** Asks before the article goes: confirmed, it goes and a feed on screen loads again; the screens that show one article change what follows. */
    open fun showDeleteDialog() {
        val activity = getCurrentActivity() ?: return
        alertFactory.confirmDialog(
            activity,
            "feed_delete_article",
            activity.getString(R.string.article_option__dialog_delete_article_title),
            activity.getString(R.string.article_option__dialog_delete_article_detail),
            activity.getString(R.string.all__ok)
        ).onConfirm { confirmDelete { (getArticleFragment() as? FeedFragment)?.notifyActivityRefresh() } }.show()
    }

    /** The confirmed delete of the article that deleteArticle named, as its author; [onDeleted] runs once the server has it. */
    protected fun confirmDelete(onDeleted: () -> Unit) {
        val (articleId, authorId, authorType) = articleToDelete ?: return
        disposables.add(
            articleRepository.reportComment(articleId, authorId, authorType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onDeleted() }, { showError(it) })
        )
    }

    /** The article menu's delete (ArticleMenu's DELETE): asked first. */
    override fun deleteArticle(articleId: String, authorId: String?, authorType: AuthorType?, isSponsoring: Boolean) {
        articleToDelete = Triple(articleId, authorId ?: return, authorType ?: return)
        showDeleteDialog()
    }

    /** The article menu's delete (ArticleMenuProvider's DELETE). */
    override fun openEditor(articleId: String?, articleAuthorId: String?, articleAuthorType: AuthorType?, isFromCreatePromo: Boolean) {
        deleteArticle(articleId ?: return, articleAuthorId, articleAuthorType, false)
    }

    /** The article menu's preview (ArticleMenuProvider's PREVIEW): the article opens for reading. */
    override fun showMenuOption(articleId: String, menuOption: ArticleMenuOption?) {
        openReading(null, articleId, false, false, null, null)
    }

    override fun reportArticle(articleId: String, statTarget: String?) {
        val activity = getCurrentActivity() ?: return
        val options = arrayListOf(
            activity.getString(R.string.article_option__report_inappropriate),
            activity.getString(R.string.article_option__report_advertising),
            activity.getString(R.string.article_option__report_forwarded_content)
        )
        AlertDialogFragment.newInstance(null, null, options, ReportArticleOptionListener(options, activity, this, articleId), "report_article")
            .show(activity.supportFragmentManager, "report_article")
    }

    /** Sends the reader's report of the article and thanks them once the server has it. */
    fun reportArticle(articleId: String, reason: FeedbackArticleReason) {
        disposables.add(
            bditApolloClient.mutateSingle(FeedbackArticleMutation(articleId, reason))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer { getCurrentActivity()?.let { snackBar(it.getString(R.string.banner__reported_article)) } },
                    Consumer { showError(it) }
                )
        )
    }

    /** A feed's article target opens for reading. */
    override fun unfollowAuthor(articleId: String) {
        openReading(null, articleId, false, false, null, null)
    }

    override fun followAndSave(
        authorId: String, authorName: String, authorType: AuthorType, statTarget: String, action: FollowAction,
        description: String?, onComplete: (() -> Any?)?
    ) {
        userActionsViewModel.toggleFollow(authorId, authorType, authorName, action, statTarget) { onComplete?.invoke() }
    }

    open fun onDaoArticleChanged(
        daoId: String,
        articleId: String,
        isArchivedSeries: Boolean,
        isShowBanner: Boolean,
        dataCallback: String?,
        blockDailyId: String?
    ) {
        userActionsViewModel.applyDao(daoId)
    }

    // After the composer.

    /** Boost credit is left on the new article: the boost flow for it opens. */
    fun openBoostPost(articleId: String, authorId: String, availableBoostCredit: Float) {
        start { BoostActivity.articleBoostIntent(it, articleId, authorId, null, false, SolviZa.BOOST_IMPRESSION) }
    }

    /** A draft is only confirmed; an article that went out opens for reading. */
    fun handleNewArticle(articleId: String, articleStatus: ArticleStatus, isOfficialAccount: Boolean) {
        val activity = getCurrentActivity() ?: return
        when (articleStatus) {
            ArticleStatus.draft -> snackBar(activity.getString(R.string.banner__article_drafted))
            else -> openReading(null, articleId, false, false, null, null)
        }
    }

    // The schedule screen's own actions (ScheduleArticleHandler overrides them): an article deleted, or posted now,
    // under the page that wrote it; the article posted now opens for reading (onArticleSubscribed).

    open fun updateArticleIdentity(articleId: String, identityId: String, identityType: AuthorType) {}

    open fun updateArticleAuthor(articleId: String, authorId: String, authorType: AuthorType) {}

    override fun showError(type: String?, message: String) {
        snackBar(message)
    }

    override fun showLoading(articleId: String?) {
        getCurrentActivity()?.setLoading(true)
    }

    // The comment screen's own actions, handed to the comment list on screen.

    override fun showBanner(data: ArticleLoadMoreCommentView.LoadMoreCommentData) {
        (getArticleFragment() as? ArticleCommentFragment)?.showCommentMore(data)
    }

    override fun openSeriesList(identityId: String, identityType: AuthorType) {
        (getArticleFragment() as? ArticleCommentFragment)?.updateIdentity(identityId, identityType)
    }

    override fun openCommentReply(commentId: String, parentId: String?, commentAuthorName: String) =
        updateComment(commentId, parentId, commentAuthorName)

    // The comment bar's own actions: CommentBarPresenter, the comment screen's presenter, carries them out on its
    // comment view; other screens have no comment bar.

    open fun getCommentView(): ArticleCommentFragment? = null

    open fun reportComment(
        commentId: String, commentAuthorId: String, commentAuthorType: AuthorType,
        articleAuthorId: String, articleAuthorType: AuthorType, isContentOwnedByArticle: Boolean
    ) {}

    open fun refreshComments() {}

    open fun showMoreComments(commentMoreData: ArticleLoadMoreCommentView.LoadMoreCommentData) {}

    open fun switchIdentity(identityId: String, identityType: AuthorType) {}

    open fun updateComment(commentId: String, parentId: String?, commentAuthorName: String) {}

    open fun submitComment(
        newContent: String, newImage: String?, newReplyId: String?, commentMode: ArticleCommentBarCacheView.CommentMode,
        selectedIdentityId: String, selectedIdentityType: AuthorType
    ) {}

    override fun bindCommentBar(content: String?, parentId: String?, photoId: String?, mode: ArticleCommentBarCacheView.CommentMode?, identityId: String?, identityType: AuthorType?) {}

    /** Runs the action for a signed-in user; a signed-out one is asked to sign in first. */
    protected fun runVerified(ifAuthorized: () -> Unit) = withActivity { it.requireAuthen(ifAuthorized) }

    /** A new article of the type, by the author: the screens that can compose (DravaVikDelegate) open the composer. */
    override fun startCreateArticle(type: ArticleType?, authorId: String?, authorType: AuthorType?, referrer: String?, topics: Array<TopicData>?, category: Category?) {
        openComposer(type ?: return, authorId ?: return, authorType ?: return, referrer, topics, category)
    }

    open fun openComposer(
        articleType: ArticleType, authorId: String, authorType: AuthorType, category: String?,
        tags: Array<TopicData>?, socialCluster: Category?
    ) {}

    /** A comment row's tap (ArticlePresenter.onDaoIdTapped): the comment's options, on the screen that lists them (ArticleCommentFragment). */
    override fun refreshComments(daoId: String) {
        (callback() as? ActionListener)?.onMoreOptionsClick(daoId)
    }

    // Members that a screen reaches say which; those that no screen of this build reaches do nothing.

    override fun addToSeries(articleId: String?, seriesId: String?) {}

    override fun closeComments(articleId: String?) {}

    override fun removeFromSeries(articleId: String?, seriesId: String?) {}

    /** The comment menu's ban (CommentReportHandler.blockCommentAuthor): the post's author bans the comment's author. */
    override fun mentionAuthor(commentId: String?, authorId: String?, authorType: AuthorType?, name: String?, postAuthorId: String?, postAuthorType: AuthorType?, canEdit: Boolean) {
        disposables.add(
            userManager.setAuthorAction(postAuthorId ?: return, postAuthorType ?: return, authorId ?: return, authorType ?: return, BanAction.ban)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ refreshComments() }, { showError(it) })
        )
    }

    override fun openHistory(articleId: String?) {}

    /** The comment menu's hide and unhide (CommentReportHandler.toggleCommentLike): the comment is saved hidden or shown, as the identity given. */
    override fun openLikers(commentId: String?, interactable: Boolean, identityId: String?, identityType: AuthorType?) {
        val (pageId, userId) = currentUserProvider.loadAccount(AccountSource.Account(identityId ?: return, identityType ?: return))
        val mutation = CommentArticleSaveMutation(
            commentId ?: return, HiddenInput(y0_2.c(interactable)), y0_2.c(userId), y0_2.c(pageId),
            photoSizeUtil.carouselSize, photoSizeUtil.badgeSize, photoSizeUtil.posterSize
        )
        disposables.add(
            bditApolloClient.mutationFlow(mutation, pageId?.let { GraphqlClient.AuthorizationData(it, GraphqlClient.AuthType.PAGE) })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ refreshComments() }, { showError(it) })
        )
    }

    // The article menu's post-now, schedule and edit (ArticleMenuProvider's POST_NOW, SCHEDULE, EDIT).
    override fun openMention(articleId: String?, articleAuthorId: String?, articleAuthorType: AuthorType?) {}

    override fun openFollowers(articleId: String?, articleAuthorId: String?, articleAuthorType: AuthorType?) {}

    /** A paragraph's reaction, picked from its option dialog (FeedScreenPresenter.onReactionSelected); the paragraph counts it itself. */
    override fun openReaction(articleId: String?, blockId: String?, reaction: ReactionActionEnum?) {
        disposables.add(
            articleRepository.updateComment(blockId ?: return, reaction ?: return)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, { showError(it) })
        )
    }

    /** A comment's reaction, changed from its react button (ArticlePresenter.onCommentReactionChanged), as the identity given. */
    override fun openReactionList(articleId: String?, fromAuthorId: String?, fromAuthorType: AuthorType?, commentId: String?, reaction: ReactionActionEnum?) {
        val (pageId, userId) = currentUserProvider.loadAccount(AccountSource.Account(fromAuthorId ?: return, fromAuthorType ?: return))
        val mutation = ReactionCommentArticleSaveMutation(
            reaction ?: return, Optional.presentIfNotNull(commentId), Optional.presentIfNotNull(userId), Optional.presentIfNotNull(pageId),
            photoSizeUtil.badgeSize, photoSizeUtil.posterSize, photoSizeUtil.carouselSize
        )
        disposables.add(
            bditApolloClient.mutationFlow(mutation, pageId?.let { GraphqlClient.AuthorizationData(it, GraphqlClient.AuthType.PAGE) })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, { showError(it) })
        )
    }

    /** The comment menu's delete (CommentReportHandler.setCommentBlocked): the comment goes, as reportComment deletes it. */
    override fun openRepost(commentId: String?, authorId: String?, authorType: AuthorType?, postAuthorId: String?, postAuthorType: AuthorType?, canEdit: Boolean, blocked: Boolean) {
        reportComment(commentId ?: return, authorId ?: return, authorType ?: return, postAuthorId ?: return, postAuthorType ?: return, canEdit)
    }

    override fun openSearch(query: String?, type: String?, authorId: String?) {}

    override fun openTopicList(topicId: String?, status: ArticleStatus?, source: Boolean) {}

    /** The article menus' edit: the article opens in the composer of its type. */
    override fun openTopicPicker(articleId: String?, type: ArticleType?, questionId: String?) {
        articleId ?: return
        start {
            when (type) {
                ArticleType.video -> ComposerMediaActivity.editVideoIntent(it, articleId)
                ArticleType.audio -> ComposerMediaActivity.editPodcastIntent(it, articleId)
                else -> ComposerArticleActivity.createEditIntent(it, articleId)
            }
        }
    }

    override fun hideArticle(articleId: String?) {}

    override fun pinArticle(articleId: String?) {}

    /** A comment's reaction count (ArticlePresenter.onCommentSelected): who reacted to the comment. */
    override fun unpinArticle(commentId: String?) {
        commentId ?: return
        start { LannoVelActivity.newCommentIntent(it, commentId) }
    }

    override fun setBookmarked(articleId: String?, seriesId: String?, bookmarked: Boolean) {}

    override fun setFollowState(articleId: String?, seriesId: String?, followed: Boolean) {}

    /** Plays an article's audio (a feed row's play) in the app's audio service, where the screen has its client. */
    override fun shareAsImage(statTarget: String?, audioId: String?, articleId: String?, audioUrl: String?, pageName: String?, title: String?, thumbnail: PhotoInfo?, startPosition: Long, duration: Long) {
        customActionsFactory?.startAudio(statTarget.orEmpty(), audioId ?: return, articleId ?: return, audioUrl ?: return, pageName.orEmpty(), title.orEmpty(), thumbnail, startPosition, duration)
    }

    override fun sharePhoto(statTarget: String?, audioId: String?, articleId: String?, audioUrl: String?, pageName: String?, title: String?, thumbnail: PhotoInfo?, startPosition: Long, duration: Long) {}

    override fun showPopupAt(articleId: String?, anchor: View?) {}

    override fun showMoreOptions(articleId: String) {
        start { InsightActivity.createPostIntent(it, articleId) }
    }


    override fun updateReadProgress(articleId: String?, blockId: String?, progress: Float) {}
}
