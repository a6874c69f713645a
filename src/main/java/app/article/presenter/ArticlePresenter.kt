/*
 * Routes each user action raised by the article screen's views to the helper that carries it out,
 * and keeps no state of its own. Navigation, comment threads, reactions and the comment bar go to
 * the article navigator, while sponsor hiding, identity switching, the app store, speech and
 * banner ads each go to their own interactor. The host activity, comment fragment and photo crop
 * helper are fetched through lambdas on every call, so the presenter never holds them. Handlers
 * that need one of them do nothing when it is missing.
 */
package app.article.presenter

import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.android.gms.ads.AdSize
import ad.AdView
import app.ads.BannerAdInteractor
import app.article.menu.ArticleNavigator
import appstore.AppStoreInteractor
import app.base2.BaseActivity
import app.callback.StringCallback
import app.feed.util.UrlOpener
import app.photo.preview.PhotoPreviewLauncher
import app.photo4.PhotoCropLauncher
import app.schema.PageOfficialAccountTypeEnum
import app.schema.ReactionActionEnum
import lorvaren.SponsorInteractor
import accountactions.SelectIdentityInteractor
import article.tts.TtsPlayer
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.common.article.view.cache.ArticleLoadMoreCommentView
import com.meltatra.longtunman.common.feed.view.ad.FeedAdViewData
import com.meltatra.longtunman.feature.chat.chatRoom.activity.ChatRoomActivity
import com.meltatra.longtunman.feature.comment.vm.CommentFragmentViewModel
import com.meltatra.longtunman.feature.commentBar.view.ArticleCommentBarCacheView
import com.meltatra.longtunman.util.photoSpec.PhotoSpec
import comment.article.ArticleCommentFragment
import java.util.Calendar

/**
 * The three lambda parameters are called on each access rather than cached, so every handler sees
 * whatever activity, fragment or crop helper is current at that moment.
 */
class ArticlePresenter(
    private val photoViewHelper: PhotoPreviewLauncher,
    private val articleInteractor: ArticleNavigator,
    private val sponsorInteractor: SponsorInteractor,
    override val urlInteractor: StringCallback,
    private val selectIdentityInteractor: SelectIdentityInteractor,
    private val appStoreInteractor: AppStoreInteractor,
    private val textToSpeechUtil: TtsPlayer,
    private val getActivity: () -> Any?,
    private val getFragment: () -> Any?,
    private val commentPhotoSelectHelperGetter: () -> Any?,
    private val bannerAdInteractor: BannerAdInteractor
) : ArticleViewComponent {

    /**
     * Re-read on every access; the cast accepts null, and handlers use a safe call so a missing
     * activity turns them into no-ops.
     */
    private val currentActivity: BaseActivity?
        get() = getActivity() as BaseActivity?

    private val currentFragment: ArticleCommentFragment?
        get() = getFragment() as? ArticleCommentFragment

    /**
     * Handlers that use this return early when it yields null.
     */
    private fun getCurrentPhotoSelectHelper(): PhotoCropLauncher? = commentPhotoSelectHelperGetter() as PhotoCropLauncher?

    override fun onDaoIdTapped(articleId: String, daoId: String) {
        // Reloads comments keyed by the tapped dao id.
        articleInteractor.refreshComments(daoId)
    }

    override fun onReadArticle(daoId: String, feedId: String, articleId: String, statTarget: String) {
    }

    override fun onOpenComment(articleId: String, blockId: String, isCollapseEnabled: Boolean) {
        // Opens the block's thread with no target comment, type or author, so the comment screen
        // starts at the top of that block's thread; only the collapse flag comes from the caller.
        articleInteractor.openComments(
            articleId = articleId,
            isCollapseEnabled = isCollapseEnabled,
            commentId = null,
            type = null,
            commentAuthorName = null,
            commentAuthorId = null,
            blockId = blockId,
            commentOn = CommentFragmentViewModel.CommentOn.Block
        )
    }

    override fun onCommentCountClick(articleId: String, blockId: String?, isClickReaction: Boolean) {
        // A block's comment count opens that block's thread; without a block, the article's.
        articleInteractor.openComments(
            articleId = articleId,
            isCollapseEnabled = false,
            commentId = null,
            type = null,
            commentAuthorName = null,
            commentAuthorId = null,
            blockId = blockId,
            commentOn = if (blockId != null) CommentFragmentViewModel.CommentOn.Block else CommentFragmentViewModel.CommentOn.Article
        )
    }

    // The paragraph's reaction summary and the account list's id change ask nothing of the article screen.
    override fun onReactionsClick(id: String, stat: String?, sub: String?) {}

    override fun onAccountIdChanged(accountId: String) {}

    override fun onCommentPhotoOpened(articleId: String, commentFullScreenPhoto: PhotoInfo, view: View) {
        // Wraps the single photo in a list so the preview starts at index 0, and hands over the
        // tapped view.
        photoViewHelper.startPhotoPreview(listOf(commentFullScreenPhoto), "", 0, view)
    }

    override fun onCommentBlockTapped(articleId: String, blockId: String) {
        // Silently skipped when no ArticleCommentFragment is attached.
        currentFragment?.notifyNormeBex(articleId, blockId)
    }

    override fun onArticleClicked(daoId: String, articleId: String) {
        // Opens the reading screen with both trailing flags false.
        articleInteractor.openReading(daoId, articleId, false, false)
    }

    override fun onCommentReplyRequested(commentId: String, commentAuthorId: String?, commentAuthorName: String) {
        articleInteractor.openCommentReply(commentId, commentAuthorId, commentAuthorName)
    }

    override fun onEngagement(statTarget: String) {
        currentFragment?.trackStat(statTarget)
    }

    override fun onCommentReactionChanged(articleId: String, fromAuthorId: String?, fromAuthorType: AuthorType?, commentId: String, reaction: ReactionActionEnum) {
        // A reaction change on a comment opens the reaction list scoped to that comment and
        // reacting author.
        articleInteractor.openReactionList(articleId, fromAuthorId, fromAuthorType, commentId, reaction)
    }

    override fun onCancelClicked(feedId: String, sponsorId: String, monetizedSectionId: String) {
        // The sponsor is hidden by its id alone.
        sponsorInteractor.onHideRequested(sponsorId)
    }

    override fun onClick() {
        // The store launch needs the activity, so nothing happens without one.
        currentActivity?.let { appStoreInteractor.openAppStore(it) }
    }

    override fun onTelephone(tel: String) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed; the number goes into the tel: URI as given.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$tel"))
        // Started from the fragment, so the dial request is dropped when none is attached.
        currentFragment?.startActivity(intent)
    }

    override fun onReadBlock(articleId: String, blockId: String, statTarget: String) {
        // Speech playback needs the activity; with none, the request is ignored.
        currentActivity?.let {
            textToSpeechUtil.playArticle(it, articleId, blockId, null, statTarget)
        }
    }

    override fun onReactionSelected(articleId: String, blockId: String, reaction: ReactionActionEnum) {
    }

    override fun onInsertImageRequested() {
        // Without a crop helper the insert-image request is ignored.
        val crop = getCurrentPhotoSelectHelper() ?: return
        val spec = PhotoSpec.Default(true)
        crop.launchPicker(spec)
    }

    override fun onLoadMoreRequested(commentMoreData: ArticleLoadMoreCommentView.LoadMoreCommentData) {
        articleInteractor.showBanner(commentMoreData)
    }

    override fun onAction() {
        articleInteractor.finishScreen()
    }

    override fun onActionClicked(viewTag: String) {
    }

    override fun onChangeIdentityRequested(selectedAuthorId: String, selectedAuthorType: AuthorType) {
        // Passes this presenter along with the current selection to the identity switcher.
        selectIdentityInteractor.showSwitchAccount(selectedAuthorId, selectedAuthorType, this)
    }

    override fun onInbox(id: String) {
        // Either a missing fragment or a context that cannot be unwrapped ends the request before
        // any intent is built.
        val fragment = currentFragment ?: return
        val context = fragment.unwrapContext() ?: return
        fragment.startActivity(ChatRoomActivity.createTargetIntent(context, id))
    }

    /**
     * Routes web taps through openUrl so both entry points share one path.
     */
    override fun onWeb(url: String) = openUrl(url)

    override fun openUrl(url: String) {
        UrlOpener.openUrl(this, url)
    }

    override fun createAdView(id: String, adUnitId: String, adSize: AdSize): AdView? {
        // The result is nullable; the interactor decides whether a view is made.
        return bannerAdInteractor.createAdView(id, adUnitId, adSize)
    }

    override fun onAdLoaded(viewData: FeedAdViewData) {
        // The loaded ad's view data is handed back to the interactor that created the view.
        bannerAdInteractor.updateViewData(viewData)
    }

    override fun onCommentSelected(commentId: String) {
        articleInteractor.unpinArticle(commentId)
    }

    override fun onCommentAuthorOpened(articleId: String, authorId: String, authorType: AuthorType) {
        articleInteractor.openAuthorProfile(articleId, authorId, authorType)
    }

    override fun onCommunityChosen(id: String?, type: AuthorType?, name: String?, photo: PhotoInfo?, officialAccountType: PageOfficialAccountTypeEnum?, calendar: Calendar?) {
        // The elvis returns sit inside the argument list: if id or type is null, the method
        // returns before the call, e.g. id "p1" with type null opens nothing.
        articleInteractor.openSeriesList(id ?: return, type ?: return)
    }

    override fun onAnonymousSelected() {
        // Choosing the anonymous identity defers to the activity's unauthenticated handling.
        currentActivity?.handleUnauthenticated()
    }

    override fun onCommentSubmitted(newContent: String, authorId: String?, photo: PhotoInfo?, commentMode: ArticleCommentBarCacheView.CommentMode, selectedIdentityId: String, selectedIdentityType: AuthorType) {
        // Only the photo's id is forwarded; a null photo sends a null id.
        articleInteractor.bindCommentBar(newContent, authorId, photo?.photoId, commentMode, selectedIdentityId, selectedIdentityType)
    }
}
