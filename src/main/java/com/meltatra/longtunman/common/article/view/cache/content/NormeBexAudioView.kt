/*
 * Shows a feed block for one audio article: a thumbnail player plus an optional sponsor
 * call-to-action. While its window is visible it subscribes to the app-wide playback state on the
 * main thread, keeps the latest value and repaints the thumbnail as playing, stopped or
 * listen-now; when the window stops being visible, that subscription is disposed. Taps on the
 * thumbnail come back through the AudioListener callbacks, which record a stat and pass the audio
 * details, with a resume position, to the Listener.
 */
package com.meltatra.longtunman.common.article.view.cache.content

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.injection2.ApplicationHolder
import app.stat.recordStat
import app.stat2.StatTracker
import app.brarenix.ViewData
import app.binding.ViewNormeBexAudioBinding
import com.branotix.sink.models.StatActionDto
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.common.sponsor.view.FeedCoverSponsorCTAView
import com.meltatra.longtunman.feature.service.audio.AudioService
import com.meltatra.longtunman.feature.service.audio.playbackState
import com.meltatra.longtunman.view.media.ThumbnailAudioView
import dao.DaoDataHolder
import dao.bindData
import dao.bindListener
import dao.getStatInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

class NormeBexAudioView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
  : ConstraintLayout(context, attrs, defStyleAttr),
        DaoDataHolder<NormeBexAudioView.Data, NormeBexAudioView.Listener>,
        ThumbnailAudioView.AudioListener {

  interface Listener : FeedCoverSponsorCTAView.ActionListener {
    fun onAudioPlay(
            id: String?,
            statTarget: String,
            audioId: String,
            articleId: String,
            audioUrl: String?,
            pname: String,
            title: String?,
            thumbnail: PhotoInfo,
            playFromSecond: Long,
            audioDuration: Long
    )

    fun onAudioPlayFromPodcast(
            id: String?,
            statTarget: String,
            audioId: String,
            articleId: String,
            audioUrl: String?,
            pname: String,
            title: String,
            thumbnail: PhotoInfo,
            playFromSecond: Long,
            audioDuration: Long
    )
  }

  /**
   * Bound content for one block; thumbnail goes to the thumbnail view, while audioUrl and
   * thumbnailMini must both be non-null before either play callback fires. lastPlaySec is only a
   * fallback for the resume position stored per audioId.
   */
  data class Data(
          val articleId: String,
          val audioId: String,
          val audioUrl: String?,
          val audioDuration: Long,
          val pageName: String,
          val teaserTitle: String,
          val thumbnail: PhotoInfo?,
          val thumbnailMini: PhotoInfo?,
          val lastPlaySec: Long?,
          var sponsorCTAData: FeedCoverSponsorCTAView.CoverData?,
          override val statTarget: String
  ) : ViewData

  /**
   * Default tags come from the class name, for example podcastPlay becomes
   * "default_NormeBexAudioView:podcast_play".
   */
  data class ViewTag(
          val podcastPlay: String = "default_${NormeBexAudioView::class.java.simpleName}:podcast_play",
          val podcast: String = "default_${NormeBexAudioView::class.java.simpleName}:podcast")

  private var viewTag: ViewTag = ViewTag()

  override var listener: Listener? = null
  override var data: Data? = null
  override var daoId: String = ""
  /**
   * Inflation attaches the layout to this view; the init block reads it first, so inflation
   * happens during construction.
   */
  private val binding: ViewNormeBexAudioBinding? by lazy { ViewNormeBexAudioBinding.inflate(LayoutInflater.from(context), this, true) }
  private var disposables = CompositeDisposable()
  /**
   * Latest value from the playback stream, kept so a rebind can repaint at once instead of waiting
   * for the next emission; it stays null until the first one arrives.
   */
  private var lastPlaybackState: AudioService.AudioPlayerState? = null

  init {
    binding?.let {
      it.thumbnail.setupViewListener(this)
    }
  }

  /**
   * Subscribes each time the window becomes visible and disposes on any other visibility, so the
   * stream is observed only while the block can be seen; getDisposables supplies a live container
   * after an earlier dispose.
   */
  override fun onWindowVisibilityChanged(visibility: Int) {
    super.onWindowVisibilityChanged(visibility)
    if (visibility == View.VISIBLE) {
      getDisposables().add(ApplicationHolder.application.audioClient.playbackState
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(
                      { playbackState -> lastPlaybackState = playbackState; updatePlaybackState(playbackState) },
                      {}))
    } else {
      getDisposables().dispose()
    }
  }

  // A disposed container no longer accepts subscriptions, so a fresh one replaces it.
  private fun getDisposables(): CompositeDisposable {
    if (disposables.isDisposed) {
      disposables = CompositeDisposable()
    }
    return disposables
  }

  override fun statCollectStatTarget(): StatTracker.StatTarget {
    return getStatInfo(this)
  }

  /**
   * Runs on the thumbnail's listen-now action; nothing happens, not even the stat, when data is
   * unset or audioUrl or thumbnailMini is null.
   */
  override fun onListenNow() {
    data?.let { data ->
      if (data.audioUrl != null && data.thumbnailMini != null) {
        this.recordStat(data.statTarget, StatActionDto.ActionType.ACTION_OTHERS)
        // The resume second prefers the stored value for audioId, then data.lastPlaySec, then 0;
        // for example, with no stored entry and lastPlaySec 42, playback starts at 42.
        listener?.onAudioPlay(
                daoId,
                data.statTarget,
                data.audioId,
                data.articleId,
                data.audioUrl,
                data.pageName,
                data.teaserTitle,
                data.thumbnailMini,
                ApplicationHolder.application.audioLastPlayTimeStore.getLastPlaySec(data.audioId) ?: data.lastPlaySec ?: 0,
                data.audioDuration)
      }
    }
  }

  /**
   * Same guard, stat and resume-position rule as onListenNow, but it reports through
   * onAudioPlayFromPodcast.
   */
  override fun onPlay() {
    data?.let { data ->
      if (data.audioUrl != null && data.thumbnailMini != null) {
        this.recordStat(data.statTarget, StatActionDto.ActionType.ACTION_OTHERS)
        listener?.onAudioPlayFromPodcast(
                daoId,
                data.statTarget,
                data.audioId,
                data.articleId,
                data.audioUrl,
                data.pageName,
                data.teaserTitle,
                data.thumbnailMini,
                ApplicationHolder.application.audioLastPlayTimeStore.getLastPlaySec(data.audioId) ?: data.lastPlaySec ?: 0,
                data.audioDuration
        )
      }
    }
  }

  override fun onViewRecycled() {
    binding?.let {
      it.thumbnail.onViewRecycled()
    }
  }

  override fun bindData(id: String, data: ViewData) {
    bindData(this, id, data)
  }

  /**
   * A null state leaves the thumbnail as it is. The block counts as the playing one only when the
   * playing article id is non-null and equals data.articleId: with article A loaded but paused,
   * block A shows stopped while block B shows listen-now.
   */
  private fun updatePlaybackState(state: AudioService.AudioPlayerState?) {
    if (state != null) {
      if (state.audioPlayingInfo?.playingAudioArticleId != null && state.audioPlayingInfo?.playingAudioArticleId == data?.articleId) {
        if (state.isPlaying) {
          binding?.thumbnail?.showPlaying()
        } else {
          binding?.thumbnail?.showStopped()
        }
      } else {
        binding?.thumbnail?.showListenNow()
      }
    }
  }

  override fun updateData(id: String, data: Data) {
    bindAudioData(id, data)
  }

  /**
   * Binds the thumbnail first, then repaints the playback state against the new article.
   */
  fun bindAudioData(id: String, data: Data) {
    binding?.let { binding ->
      binding.thumbnail.bindData(id, ThumbnailAudioView.Data(
              data.articleId,
              data.audioId,
              data.thumbnail,
              data.audioDuration,
              data.lastPlaySec,
              data.statTarget
      ))
      // The current playback state is re-read on every bind: dao.bindData has already stored
      // data, and a recycled block must not keep the previous article's playing/stopped state.
      updatePlaybackState(lastPlaybackState)
      // The sponsor CTA is bound and shown only when sponsorCTAData is set; otherwise it is hidden
      // with isGone, so a recycled block does not keep an earlier sponsor.
      data.sponsorCTAData?.let {
        binding.vSponsorCTA.bindData(id, it)
        binding.vSponsorCTA.isVisible = true
      } ?: kotlin.run {
        binding.vSponsorCTA.isGone = true
      }
    }
  }

  /**
   * The same listener also receives the sponsor CTA's actions, since Listener extends its
   * ActionListener.
   */
  override fun setupViewListener(listener: Listener) {
    bindListener(this, listener)
    binding?.vSponsorCTA?.setupViewListener(listener)
  }

  fun getViewTag(): ViewTag {
    return viewTag
  }

  /**
   * Stores the tags and copies both strings into the thumbnail's own tag type, so the thumbnail
   * uses the same values.
   */
  fun setViewTag(viewTag: ViewTag) {
    this.viewTag = viewTag
    this.binding?.let { binding ->
      binding.thumbnail.viewTag = ThumbnailAudioView.ViewTag(
              podcastPlay = viewTag.podcastPlay,
              podcast = viewTag.podcast)
    }
  }
}
