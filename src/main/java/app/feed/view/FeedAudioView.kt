/*
 * Renders one feed item for a podcast article: teaser text, a preview photo with an optional
 * sentiment badge, an optional sponsor call-to-action, a play button, and a progress bar with a
 * played/total time label. Bound data reaches bindArticle through dao, while FeedAudioLoader
 * watches an article preview query and rewrites the same ArticleData object in place before
 * calling back. While the window is visible, the view listens to the app's playback state and
 * keeps the play button and progress in step with it. The play button's selected state decides
 * whether a tap stops or starts audio, and which click label is reported.
 */
package app.feed.view

import android.animation.ObjectAnimator
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.account4.toAccountModel
import app.analytics5.ClickTracker
import app.article.preview.PreviewMappers
import app.coroutine.context.ApolloResponse
import app.feed12.ArticleInvestShortFragment
import app.graphql3.ArticlePreviewWatcherQuery
import app.graphql4.GraphqlClient
import app.injection2.ApplicationHolder
import app.post.PostType
import app.stat.StatViews
import app.stat2.StatTracker
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import app.binding.FeedAudioShortBinding
import com.branotix.libcommonui.ui.PreviewPhotoView
import com.branotix.sink.models.StatActionDto
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.common.sponsor.view.FeedCoverSponsorCTAView
import com.meltatra.longtunman.common.sponsor.view.SponsorCTAView
import com.meltatra.longtunman.feature.service.audio.AudioService
import com.meltatra.longtunman.feature.service.audio.playbackState
import dao.DaoDataHolder
import format.formatDuration
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.math.min

/**
 * General Audio View at Feed
 *
 *
 */
class FeedAudioView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle),
    DaoDataHolder<FeedAudioView.ArticleData, FeedAudioView.FeedAudioListener>,
    DataView {
    // Inflating with attachToParent true makes the layout's views children of this LinearLayout at
    // once, and this happens before init wires listeners to them.
    private val binding: FeedAudioShortBinding =
        FeedAudioShortBinding.inflate(LayoutInflater.from(context), this, true)

    // Stays empty until a bind sets it; invoke and onPlayClicked pass it to the listener.
    override var daoId: String = ""
    override var listener: FeedAudioListener? = null
    private var disposables: CompositeDisposable = CompositeDisposable()
    var viewTag = ViewTag()
    // Each view gets its own FeedAudioLoader, which is told about every window visibility change.
    override var brareNix: DataWatcher? = FeedAudioLoader()
    // Kept so that updateProgress can tell whether an earlier progress animation is still running.
    private var progressAnimator: ObjectAnimator? = null
    // This is the same instance that FeedAudioLoader may mutate through updateFrom; click and
    // playback handlers read it at event time.
    override var data: ArticleData? = null

    // Listeners are set once here rather than on each bind, because the handlers read data and
    // binding when the click happens.
    init {
        bindClickListeners()
        binding.vSponsorCTA.setViewTag(SponsorCTAView.ViewTag("article:podcast_feed:cta"))
    }

    // A disposed CompositeDisposable disposes anything added to it later, so a fresh one is
    // created after a hide has disposed the old one.
    private fun getDisposables(): CompositeDisposable {
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        return disposables
    }

    override fun statCollectStatTarget(): StatTracker.StatTarget {
        return dao.getStatInfo(this)
    }

    override fun onViewRecycled() {
        binding.previewPhoto.onViewRecycled()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // The loader is informed before the playback subscription is started or ended.
        brareNix?.attachView(this, visibility)
        // VISIBLE subscribes to playback; GONE and INVISIBLE end the subscription.
        when (visibility) {
            View.VISIBLE -> {
                // The saved play time for this audio, if one exists, is animated in before the
                // playback subscription starts.
                data?.let {
                    val audioId = it.audioData.audioId
                    val duration = it.audioData.duration
                    ApplicationHolder.application.audioPlayTimeStore().getLastPlayTime(audioId)?.let { lastPlayTime ->
                        updateProgress(true, lastPlayTime, duration)
                    }
                }
                // Events are observed on the main thread because the handler changes views; the
                // empty error consumer ends the stream without any other effect.
                val audioServiceDisposable =
                    ApplicationHolder.application.audioClient.playbackState
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { playbackState -> handleAudioState(this, playbackState) },
                            {},
                        )
                // Added to the shared group, which is disposed as a whole when the view is hidden.
                getDisposables().add(audioServiceDisposable)
            }
            // After this, the next VISIBLE gets a new group from getDisposables.
            View.GONE, View.INVISIBLE -> getDisposables().dispose()
        }
    }

    override fun bindData(daoId: String, data: ViewData) {
        dao.bindData(this, daoId, data)
    }

    override fun updateData(daoId: String, data: ArticleData) {
        bindArticle(daoId, data)
    }

    // Used by cover clicks: the stat is recorded first, then the listener opens the article;
    // nothing happens when no data is bound.
    private fun invoke() {
        data?.let {
            StatViews.recordStat(this, it.statTarget, StatActionDto.ActionType.ACTION_OTHERS)
            listener?.onArticleClick(daoId, it.articleId)
        }
    }

    // Progress is set without animation, preferring the locally stored play time over the
    // lastPlaySec carried in the data.
    fun bindArticle(id: String, data: ArticleData) {
        updateProgress(
            false,
            ApplicationHolder.application.audioPlayTimeStore().getLastPlayTime(data.audioData.audioId)
                ?: data.audioData.lastPlaySec,
            data.audioData.duration,
        )
        binding.teaser.text = data.teaser
        setPreviewPhoto(data)
        data.sponsorCTAData?.let {
            // With a sponsor call-to-action the teaser is limited to 3 lines, otherwise to 5.
            binding.teaser.maxLines = 3
            binding.vSponsorCTA.bindData(id, it)
            binding.vSponsorCTA.visibility = View.VISIBLE
        } ?: run {
            binding.teaser.maxLines = 5
            binding.vSponsorCTA.visibility = View.GONE
        }
    }

    override fun setupViewListener(listener: FeedAudioListener) {
        dao.bindListener(this, listener)
        // The same listener also serves the sponsor view, since FeedAudioListener extends
        // SponsorCTAView.ActionListener.
        binding.vSponsorCTA.setupViewListener(listener)
    }

    // The stat is recorded before either branch. The selected state is set by handleAudioState
    // only while this view's audio is playing, so a tap on a selected button stops playback, and
    // any other tap starts it.
    private fun onPlayClicked(mAudioView: FeedAudioView, view: View) {
        mAudioView.data?.let {
            StatViews.recordStat(mAudioView, it.statTarget, StatActionDto.ActionType.ACTION_OTHERS)

            if (mAudioView.binding.play.isSelected) {

                mAudioView.listener?.onAudioStop(it.articleId)
            } else {
                val lastPlayTime =
                    ApplicationHolder.application.audioPlayTimeStore().getLastPlayTime(it.audioData.audioId)
                        ?: it.audioData.lastPlaySec
                // The photo is the audio's mini thumbnail, else the teaser photo; if neither
                // exists, onAudioPlay is skipped, although the stat has already been recorded.
                val photo = it.audioData.teaserPhotoMini ?: it.teaserPhoto ?: return@let
                mAudioView.listener?.let { listener ->
                    listener.onAudioPlay(
                        mAudioView.daoId,
                        it.statTarget,
                        it.audioData.audioId,
                        it.articleId,
                        it.audioData.audioUrl!!,
                        it.audioData.pageName,
                        it.teaser,
                        photo,
                        lastPlayTime,
                        it.audioData.duration
                    );
                }
            }
        }
    }

    private fun onCoverClicked(audioView: FeedAudioView, view: View) {
        audioView.invoke()
    }

    // Reads the selected state when called, so the label reflects the button's current play or
    // pause state.
    private fun resolvePlayText(audioView: FeedAudioView): String {
        return if (audioView.binding.play.isSelected) audioView.viewTag.podcastPause else audioView.viewTag.podcastPlay
    }

    private fun resolveReadText(audioView: FeedAudioView): String {
        return audioView.viewTag.read
    }

    private fun bindClickListeners() {
        ClickTracker.setDebouncedClickListener(
            binding.play,
            { resolvePlayText(this) },
            { onPlayClicked(this, it) },
        )
        // The whole container acts as the cover target and opens the article.
        ClickTracker.setDebouncedClickListener(
            binding.vFeedAudioShortContainer,
            { resolveReadText(this) },
            { onCoverClicked(this, it) },
        )
    }

    private fun setPreviewPhoto(data: ArticleData) {
        val photoInfo = data.teaserPhoto

        // Badge from the invest data, if any
        val badgeData = data.invest?.let { PreviewMappers.toSentimentBadge(it) }

        // The photo view gets the podcast post type and no audio data, so only the image and the
        // optional badge come from this item.
        val previewPhotoData =
            PreviewPhotoView.Data(
                teaserPhoto = photoInfo,
                icon = badgeData,
                articleData =
                    PreviewPhotoView.ArticleData(
                        postType = PostType.PODCASTS,
                        audioData = null,
                    ),
                optionData = null,
            )
        binding.previewPhoto.bind(previewPhotoData)
    }

    // When the playing id matches this view's audio, the button follows isPlaying and the progress
    // animates to the player's position. Any other audio, no playing info, or no bound data clears
    // the button. For example, with audio "b" playing and this view holding "a", the button is
    // cleared and the progress stays as it was.
    private fun handleAudioState(audioView: FeedAudioView, playbackState: AudioService.AudioPlayerState) {
        audioView.data?.let {
            val audioInfo = playbackState.audioPlayingInfo
            audioInfo?.let { info ->
                if (info.playingAudioId == it.audioData.audioId) {
                    audioView.binding.play.isSelected = playbackState.isPlaying
                    audioView.updateProgress(true, info.lastPlaySec, info.duration)
                } else {
                    audioView.binding.play.isSelected = false
                }
            }
                ?: run { audioView.binding.play.isSelected = false }
        }
            ?: run { audioView.binding.play.isSelected = false }
    }

    private fun updateProgress(animate: Boolean, progress: Long, total: Long) {
        // Clamps progress to total; for example, progress 90000 with total 60000 shows 60000 of
        // 60000.
        val newProgress = min(total, progress)
        binding.playTime.text =
            newProgress.formatDuration() + "/" + total.formatDuration()

        // The time label above is always updated, even when the bar's animation is skipped below.
        if (animate) {
            // Leave a running animation alone
            if (progressAnimator?.isRunning == true) {
                return
            }
            binding.progress.max = total.toInt()
            progressAnimator =
                ObjectAnimator.ofInt(binding.progress, "progress", newProgress.toInt()).apply {
                    start()
                }
            return
        }
        // max is set before progress because ProgressBar clamps progress to the current max.
        binding.progress.max = total.toInt()
        binding.progress.progress = newProgress.toInt()
    }

    interface FeedAudioListener : SponsorCTAView.ActionListener {
        fun onArticleClick(daoId: String, articleId: String)

        fun onAudioPlay(
            daoId: String?,
            statTarget: String,
            audioId: String,
            articleId: String,
            audioUrl: String?,
            pageName: String,
            teaser: String?,
            teaserPhoto: PhotoInfo,
            lastPlaySec: Long,
            duration: Long,
        )

        fun onAudioStop(articleId: String)
    }

    // The default labels are built from the class's simple name; callers replace them by assigning
    // viewTag.
    data class ViewTag(
        val podcastPause: String =
            "default_" + FeedAudioView::class.java.simpleName + ":podcast_pause",
        val podcastPlay: String = "default_" + FeedAudioView::class.java.simpleName + ":podcast_play",
        val read: String = "default_" + FeedAudioView::class.java.simpleName + ":read",
    )

    // Refreshable fields are private vars exposed through read-only getters, so only updateFrom
    // can change a held instance.
    data class ArticleData(
        val articleId: String,
        private var _audioData: AudioData,
        private var _teaser: String,
        private var _teaserPhoto: PhotoInfo?,
        val sponsorCTAData: FeedCoverSponsorCTAView.CoverData?,
        val invest: ArticleInvestShortFragment?,
        override val statTarget: String,
    ) : ViewData {
        val audioData: AudioData
            get() = _audioData

        val teaser: String
            get() = _teaser

        val teaserPhoto: PhotoInfo?
            get() = _teaserPhoto

        /**
         * Only the teaser, teaser photo and audio data are copied; the other fields keep their
         * bound values.
         */
        fun updateFrom(data: ArticleData) {
            _teaser = data.teaser
            _teaserPhoto = data.teaserPhoto
            _audioData = data.audioData
        }
    }

    // When FeedAudioLoader builds this, duration and lastPlaySec hold milliseconds converted from
    // seconds.
    data class AudioData(
        val audioId: String,
        val duration: Long,
        val lastPlaySec: Long,
        val teaserPhotoMini: PhotoInfo?,
        val pageName: String,
        val audioUrl: String?,
    )

    class FeedAudioLoader : DataWatcher() {
        // True when the new item is not an article or its article id changed
        override fun areDataEqual(newData: ViewData, oldData: ViewData?): Boolean {
            val newItem = newData as? ArticleData
            val oldItem = oldData as? ArticleData
            // For example, old id "a1" with new id "a1" gives false, and new id "a2" gives true;
            // with no old item, any article gives true because the null id differs.
            return newItem == null || newItem.articleId != oldItem?.articleId
        }

        /**
         * Returns null for any item that is not ArticleData, so nothing is watched for it.
         */
        override fun subscribe(viewData: ViewData, updateCallback: () -> Unit): Disposable? {
            (viewData as? ArticleData)?.let { data ->
                val audioWatch =
                    ArticlePreviewWatcherQuery(
                        articleId = data.articleId,
                        sizeProfilePhotoS = ApplicationHolder.application.photoSizeUtil.badgeSize,
                        sizeProfilePhotoM = ApplicationHolder.application.photoSizeUtil.posterSize,
                        sizePostTeaserM = ApplicationHolder.application.photoSizeUtil.avatarSize,
                        sizePhotoM = ApplicationHolder.application.photoSizeUtil.carouselSize,
                    )
                // The query is sized from photoSizeUtil, and each response is applied on the main
                // thread; errors are ignored. The returned disposable goes to the DataWatcher
                // caller.
                val disposable =
                    GraphqlClient.observeQuery(ApplicationHolder.application.graphqlClient, audioWatch)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { applyLoadedAudio(data, updateCallback, it) },
                            {},
                        )
                return disposable
            }
            return null
        }

        private fun applyLoadedAudio(
            articleData: ArticleData,
            updateCallback: () -> Unit,
            response: ApolloResponse<ArticlePreviewWatcherQuery.Data>,
        ) {
            // A response without an article preview leaves the data unchanged and skips the
            // callback.
            val preview = response.data?.article?.articlePreviewFragment ?: return
            val audio = preview.attachment?.onArticleAttachmentAudio?.audio?.audioFragment
            // The thumbnail uses the small size, while the teaser photo below uses the medium
            // size.
            val thumbnail =
                audio?.thumbnail?.let { thumbnailFragment ->
                    PhotoInfo(
                        photoId = thumbnailFragment.id,
                        photoUri = Uri.parse(thumbnailFragment.sizeS.photoFragment.src),
                        photoPixelateString = thumbnailFragment.pixelate,
                        photoW = thumbnailFragment.sizeS.photoFragment.width,
                        photoH = thumbnailFragment.sizeS.photoFragment.height,
                    )
                }
            val teaser = preview.teaser
            val teaserPhoto =
                teaser.photo?.let { photo ->
                    PhotoInfo(
                        photoId = photo.id,
                        photoUri = Uri.parse(photo.sizeM.photoFragment.src),
                        photoPixelateString = photo.pixelate,
                        photoW = photo.sizeM.photoFragment.width,
                        photoH = photo.sizeM.photoFragment.height,
                    )
                }
            // Seconds become milliseconds, so a duration of 125 becomes 125000, and a missing
            // value becomes 0; pageName falls back to "" when the creator has no name.
            val audioData =
                AudioData(
                    audioId = audio!!.id,
                    duration = TimeUnit.SECONDS.toMillis(audio.duration?.toLong() ?: 0),
                    lastPlaySec =
                    TimeUnit.SECONDS.toMillis(
                        audio.last_played_sec?.toLong()
                            ?: 0,
                    ),
                    teaserPhotoMini = thumbnail,
                    pageName = preview.creator.accountFragment.toAccountModel().name ?: "",
                    audioUrl =audio.src
                )
            // This changes the ArticleData instance already held by the view in place, and only the
            // audio, teaser and teaser photo. articleId, sponsorCTAData, invest and statTarget
            // keep their bound values.
            articleData.updateFrom(
                articleData.copy(
                    _audioData = audioData,
                    _teaser = teaser.title ?: "",
                    _teaserPhoto = teaserPhoto,
                ),
            )
            // The callback runs after the mutation, so whatever it triggers sees the refreshed
            // fields.
            updateCallback()
        }
    }
}
