/*
 * Shows the article being read aloud as a footer bar with its teaser photo and title, plus open,
 * previous-block, play/pause and close controls. Each control hands its action to the listener and
 * first records a stat with statTarget when data is bound. While its window is visible, the view
 * follows the text-to-speech player state on the main thread. That state sets readingArticleId,
 * which drives the play button's selection, and keepScreenOn, and it rebinds the teaser from the
 * player's view data.
 */
package ui.miniplayer

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.analytics5.setDebouncedClickListener
import app.injection2.ApplicationHolder
import app.listener.ContextUtils
import app.stat.StatViews
import app.brarenix.ViewData
import article.tts.TtsPlayer
import app.binding.TextToSpeechPlayerBinding
import com.branotix.sink.models.StatActionDto.ActionType
import com.branotix.util.dialog.PersistentFooterView
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.feature.feed.feedFragment.activity.FeedReadingActivity
import dao.DaoDataHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

class MiniPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    PersistentFooterView.FooterViewData,
    DaoDataHolder<MiniPlayerView.Data, MiniPlayerView.MiniPlayerListener> {

    override fun updateData(id: String, data: Data) {
        binding.teaserPhoto.setPhotoInfo(data.teaserPhoto)
        binding.teaserTitle.text = data.teaserTitle
        // The play button is selected only when this article is the one the player is reading now;
        // handlePlayPause relies on this to choose between pause and play.
        binding.btnPlay.isSelected = data.articleId == readingArticleId
    }

    override fun onViewRecycled() {
    }

    data class Data(
        val articleId: String,
        val teaserPhoto: PhotoInfo?,
        val teaserTitle: String,
        override val statTarget: String
    ) : ViewData

    override var data: Data? = null

    override var listener: MiniPlayerListener? = null

    /**
     * Subscription to the player state; it is held only while the window is visible.
     */
    private var disposable: Disposable? = null
    private var readingArticleId: String? = null
    private val ttsService = ApplicationHolder.application.textToSpeechUtil

    interface MiniPlayerListener {
        fun onOpenArticle(context: Context, articleId: String, activity: FeedReadingActivity?)
        fun onPreviousBlock(activity: Activity)
        fun onPause()
        fun onPlay(activity: Activity)
        fun onClose()
    }

    /**
     * This must stay declared above the init block, because property initializers and init blocks
     * run in source order and bindViews reads binding.
     */
    private val binding = TextToSpeechPlayerBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        bindViews()
    }

    private fun disposeSubscription() {
        disposable?.dispose()
        disposable = null
    }

    private fun bindViews() = with(binding) {
        container.setDebouncedClickListener({ "tts_miniplayer" }) {
            handleOpenArticle(it)
        }
        previousBlockButton.setDebouncedClickListener({ "tts_miniplayer:before_block" }) {
            handlePreviousBlock(it)
        }
        btnPlay.setDebouncedClickListener({ "tts_miniplayer:play" }) {
            handlePlayPause(it)
        }
        closeButton.setDebouncedClickListener({ "tts_miniplayer:close" }) {
            handleClose(it)
        }
    }

    private fun handleOpenArticle(view: View) {
        val data = data ?: return
        StatViews.recordStat(this, data.statTarget, ActionType.ACTION_OTHERS)
        val listener = listener ?: return
        // The stat is recorded even when no listener is set. The activity is passed only if it is
        // a FeedReadingActivity; otherwise null is passed.
        listener.onOpenArticle(context, data.articleId, ContextUtils.getActivity(this) as? FeedReadingActivity)
    }

    private fun handlePreviousBlock(view: View) {
        val activity = ContextUtils.getActivity(this) ?: return
        val data = data ?: return
        StatViews.recordStat(this, data.statTarget, ActionType.ACTION_OTHERS)
        listener?.onPreviousBlock(activity)
    }

    private fun handlePlayPause(view: View) {
        // Unlike the other handlers, play and pause still reach the listener when no data is
        // bound; only the stat is skipped then.
        val activity = ContextUtils.getActivity(this) ?: return
        data?.statTarget?.let { statActionText -> StatViews.recordStat(this, statActionText, ActionType.ACTION_OTHERS) }
        if (binding.btnPlay.isSelected) listener?.onPause()
        else listener?.onPlay(activity)
    }

    private fun handleClose(view: View) {
        val data = data ?: return
        StatViews.recordStat(this, data.statTarget, ActionType.ACTION_OTHERS)
        listener?.onClose()
    }

    override val key = PersistentFooterView.FooterKey.TEXT_TO_SPEECH

    override var daoId: String = ""

    private fun subscribeToPlayer() {
        disposable = ttsService
            .playerStateSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                applyPlayerState(it)
            }, {
                ignoreError(it)
            })
    }

    private fun applyPlayerState(state: TtsPlayer.TextToSpeechPlayerData?) {
        var playingArticleId: String? = null
        // Only the Reading status yields an article id. Any other status, or Reading without view
        // data, clears readingArticleId and lets the screen turn off.
        if (state?.status == TtsPlayer.PlayStatus.Reading) {
            playingArticleId = state.textToSpeechPlayerViewData?.articleId
        }
        // readingArticleId is set before bindData, so any updateData reached from it compares
        // against the new state.
        readingArticleId = playingArticleId
        keepScreenOn = playingArticleId != null
        // A null state or missing textToSpeechPlayerViewData leaves the displayed data unchanged.
        state?.textToSpeechPlayerViewData?.let { bindData("", it) }
    }

    private fun ignoreError(e: Throwable) {
        // Player errors are ignored.
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Subscribing when visible and disposing otherwise keeps player updates flowing only while
        // the bar can be seen.
        if (visibility == View.VISIBLE) {
            subscribeToPlayer()
        } else {
            disposeSubscription()
        }
    }
}
