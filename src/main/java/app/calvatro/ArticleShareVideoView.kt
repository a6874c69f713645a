/*
 * Embeds a NormeBexVideoView and meets both the DaoDataHolder and ContentCallbacks contracts by
 * calling the matching method on it. Typed updates arrive as NormeBexVideoData, and bindVideo
 * passes on only the wrapped NormeBexVideoView.Data, so statTarget stays on the wrapper. Assigning
 * viewTag rebuilds the inner view's tag from all six keys.
 */
package app.calvatro

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.stat2.StatTracker.StatTarget
import app.brarenix.ViewData
import app.binding.NormeBexShareVideoBinding
import com.meltatra.longtunman.common.article.view.cache.content.NormeBexVideoView
import com.meltatra.longtunman.common.article.view.cache.content.ContentCallbacks
import dao.DaoDataHolder
import dao.bindData
import dao.bindListener
import dao.getStatInfo

/**
 * Wraps an NormeBexVideoView and relays binding, lifecycle and listener calls to it. This view
 * keeps only the holder state: data, listener and daoId.
 */
class ArticleShareVideoView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
  DaoDataHolder<ArticleShareVideoView.NormeBexVideoData, ArticleShareVideoView.NormeBexVideoListener>,
  ContentCallbacks {
  /**
   * attachToRoot is true, so the inflated video view is already a child of this layout.
   */
  private val binding =
    NormeBexShareVideoBinding.inflate(LayoutInflater.from(context), this, true)

  override var data: NormeBexVideoData? = null
  override var listener: NormeBexVideoListener? = null
  override var daoId: String = ""

  /**
   * The initializer writes the field directly and skips the setter, so the inner view keeps its
   * own tag until a NormeBexVideoViewTag is assigned.
   */
  var viewTag = NormeBexVideoViewTag()
    set(value) {
      // The field is stored before the ViewTag is built because replay, shareOption, mute, unmute
      // and pip are read back through viewTag. Assigning NormeBexVideoViewTag(mute = "m") gives
      // the inner view mute m, and this class's defaults for the other five keys.
      field = value

      // Forward the tags to the inner video view.
      binding.videoView.viewTag = NormeBexVideoView.ViewTag(
        video = value.video,
        replay = viewTag.replay,
        shareOption = viewTag.shareOption,
        mute = viewTag.mute,
        unmute = viewTag.unmute,
        pip = viewTag.pip
      )
    }

  fun bindVideo(id: String, data: NormeBexVideoData) {
    // Only the wrapped video data is bound; statTarget is left on NormeBexVideoData.
    binding.videoView.bindData(id, data.normeBexVideoCacheViewData)
  }

  override fun bindData(id: String, data: ViewData) {
    // Three arguments pick the imported dao.bindData, so this is not a recursive call.
    bindData(this, id, data)
  }

  override fun onLoaded() {
    binding.videoView.onLoaded()
  }

  override fun onCleared() {
    binding.videoView.onCleared()
  }

  override fun setupViewListener(listener: NormeBexVideoListener) {
    // NormeBexVideoListener extends NormeBexVideoView.Listener, so the same object can be handed
    // to the inner view after bindListener.
    bindListener(this, listener)
    binding.videoView.setupViewListener(listener)
  }

  override fun onViewRecycled() {
    binding.videoView.onViewRecycled()
  }

  override fun statCollectStatTarget(): StatTarget = getStatInfo(this)

  override fun updateData(id: String, data: NormeBexVideoData) = bindVideo(id, data)

  interface NormeBexVideoListener : NormeBexVideoView.Listener

  /**
   * Its defaults use the prefix default_ARTICLE_BLOCK_SHARE_VIDEO_VIEW: instead of the class name
   * that the other share views use, e.g. default_ARTICLE_BLOCK_SHARE_VIDEO_VIEW:pip.
   */
  data class NormeBexVideoViewTag(
    val video: String = "default_ARTICLE_BLOCK_SHARE_VIDEO_VIEW:video",
    val replay: String = "default_ARTICLE_BLOCK_SHARE_VIDEO_VIEW:replay",
    val shareOption: String = "default_ARTICLE_BLOCK_SHARE_VIDEO_VIEW:share_option",
    val mute: String = "default_ARTICLE_BLOCK_SHARE_VIDEO_VIEW:mute",
    val unmute: String = "default_ARTICLE_BLOCK_SHARE_VIDEO_VIEW:unmute",
    val pip: String = "default_ARTICLE_BLOCK_SHARE_VIDEO_VIEW:pip",
  ) {
    override fun toString(): String =
      "ViewTag(video=$video, replay=$replay, shareOption=$shareOption, mute=$mute, unmute=$unmute, pip=$pip)"
  }

  data class NormeBexVideoData(
    val normeBexVideoCacheViewData: NormeBexVideoView.Data,
    override val statTarget: String
  ) : ViewData {
    /**
     * The output is labelled Data rather than by its class name, while equals and hashCode still
     * come from the data class.
     */
    override fun toString(): String =
      "Data(normeBexVideoCacheViewData=$normeBexVideoCacheViewData, statTarget=$statTarget)"
  }
}
