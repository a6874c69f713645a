/*
 * Implements SeriesFeedViewListener by forwarding each feed UI event to one of the injected
 * collaborators: the app store opener, the series view, the share dialog, account actions or the
 * photo preview launcher. The handler keeps no state of its own. Several callbacks have empty
 * bodies and do nothing. Only onClick needs the host activity.
 */
package app.feed.listener

import android.widget.ImageView
import appstore.AppStoreInteractor
import app.base2.BaseActivity
import app.callback.StringCallback
import app.feed.util.UrlOpener
import app.photo.preview.PhotoPreviewLauncher
import app.schema.BookmarkAction
import app.schema.FollowAction
import app.schema.ReactionActionEnum
import app.series2.SeriesView2
import app.share.options.ShareOptionsDialog
import accountactions.AccountInteractor
import com.branotix.core.model.AuthorType
import com.branotix.core.share.NorroVex
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.common.feed.view.EngagementTarget
import com.meltatra.longtunman.feature.series.createSeries.common.activity.CreateSeriesActivity

class SeriesActionHandler(
    private val getActivity: () -> BaseActivity?,
    private val photoViewHelper: PhotoPreviewLauncher,
    override val urlInteractor: StringCallback?,
    private val seriesInteractor: SeriesView2,
    private val shareInteractor: ShareOptionsDialog,
    private val accountInteractor: AccountInteractor,
    private val appStoreInteractor: AppStoreInteractor,
) : SeriesFeedViewListener {

    /**
     * Not cached: each read calls getActivity again, so an event sees whatever the provider
     * returns at that moment, including null.
     */
    private val activity
        get() = getActivity()

    override fun onClick() {
        // When the provider returns null the click is dropped and the store is not opened.
        activity?.let {
            appStoreInteractor.openStore(it)
        }
    }

    override fun onBookmarkChanged(
        target: EngagementTarget,
        bookmarkAction: BookmarkAction,
    ) {
        // Only a SERIES target is forwarded; its id and the bookmark action go unchanged to
        // showCover.
        when (target.targetType) {
            EngagementTarget.EngagementTargetType.ARTICLE -> {
                // Article bookmarks are not handled here
            }
            EngagementTarget.EngagementTargetType.SERIES -> {
                seriesInteractor.showCover(target.targetId, bookmarkAction)
            }
        }
    }

    override fun onOptionClicked(articleId: String, viewTag: String) {
    }

    override fun openUrl(url: String) {
        // Passes this listener itself, not the activity, along with the url.
        UrlOpener.openUrl(this, url)
    }

    override fun onReachClick(target: EngagementTarget) {
        // Only the target id is passed on; the rest of the target is not used.
        seriesInteractor.showSeriesError(target.targetId)
    }

    override fun onReactionChanged(
        targetId: String,
        name: String?,
        type: AuthorType?,
        reaction: ReactionActionEnum?,
        daoId: String,
    ) {
        // daoId is not forwarded; only the target id, name, author type and reaction are passed
        // on.
        seriesInteractor.showAuthor(targetId, name, type, reaction)
    }

    override fun onEngagementViewClicked(daoId: String, targetId: String) {
    }

    override fun onFollowChanged(
        accountId: String,
        accountType: AuthorType,
        accountName: String,
        followAction: FollowAction,
        statTarget: String,
    ) {
        // The five follow arguments are passed through in the same order, with null as the sixth
        // argument.
        accountInteractor.toggleFollow(
            accountId,
            accountType,
            accountName,
            followAction,
            statTarget,
            null,
        )
    }

    override fun onPhotoClicked(photos: List<PhotoInfo>, position: Int, transitionView: ImageView?) {
        photoViewHelper.startPhotoPreview(photos, "", position, transitionView)
    }

    override fun onProfileClicked(authorId: String, authorType: AuthorType) {
        accountInteractor.openAccountProfile(authorId, authorType)
    }

    override fun onBoostClick(pageId: String, articleId: String) {
    }

    override fun onEditSeries(pageId: String, seriesId: String) {
        // Edit info and edit episodes open the same screen through openCreateSeries and differ
        // only in Mode. seriesId comes before pageId here, the reverse of this method's parameter
        // order.
        seriesInteractor.openCreateSeries(seriesId, pageId, CreateSeriesActivity.Mode.EditInfo)
    }

    override fun editSeriesEpisodes(pageId: String, seriesId: String) {
        seriesInteractor.openCreateSeries(seriesId, pageId, CreateSeriesActivity.Mode.EditEpisodes)
    }

    override fun onShareRequested(targetId: String, norroVex: NorroVex, url: String, statTarget: String) {
        // targetId is not used, and the third argument is the constant true.
        shareInteractor.showShareOptions(norroVex, url, true, statTarget)
    }

    override fun onOptionsClicked(daoId: String) {

    }

    override fun onDiamondRequested(statTarget: String, targetId: String) {
    }

    override fun onTeaserClicked(daoId: String, articleId: String, description: String?) {
        // daoId is dropped; articleId and the possibly null description go to
        // showSeriesDescription.
        seriesInteractor.showSeriesDescription(articleId, description)
    }

    override fun onCommentRequested(targetId: String, name: String?, type: AuthorType?) {
    }
}
