/*
 * A LinearLayout call-to-action row for a feed cover that shows a title from a string resource
 * and, when tapped, records a link stat and passes the stored content to the listener method
 * matching the action type. While its window is visible, a Runnable on a main-thread Handler
 * checks every 100 ms whether any part of the view is on screen. The first visible check starts a
 * colour animation that waits 3 s, then fades the container background from black to blue over 250
 * ms. Leaving the screen or hiding the window cancels the animation, resets the background to
 * black and clears the shown flag, so the next appearance plays it again.
 */
package com.meltatra.longtunman.common.sponsor.view

import app.analytics5.setDebouncedClickListener
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import android.animation.ArgbEvaluator as ColorEvaluator
import app.binding.FeedCoverSponsorCtaBinding
import com.branotix.sink.models.StatActionDto
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import app.stat.recordStat
import app.stat2.StatTracker
import app.brarenix.ViewData

class FeedCoverSponsorCTAView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<FeedCoverSponsorCTAView.CoverData, FeedCoverSponsorCTAView.ActionListener> {
  enum class FeedType {
    NORMAL, MULTIPLE_COLUMN
  }

  interface ActionListener {
    fun onTelephone(phone: String)

    fun onWeb(url: String)

    fun onInbox(content: String)
  }

  enum class ActionType {
    WEB, TELEPHONE, INBOX
  }

  data class ViewTag(val tag: String = "article:feed:cta")
  /**
   * A click does nothing, not even record a stat, while content is null; titleRes must be a string
   * resource id, since it goes to getString.
   */
  data class CoverData(val type: ActionType, val titleRes: Int, val content: String?, public override val statTarget: String) : ViewData

  override var daoId: String = ""

  private val viewTag = ViewTag()

  override var listener: ActionListener? = null
  private val binding = FeedCoverSponsorCtaBinding.inflate(LayoutInflater.from(context), this, true)
  override var data: CoverData? = null

  /**
   * Bound to the main looper so the polling Runnable reads visibility and changes the background
   * on the UI thread.
   */
  private val handler = Handler(Looper.getMainLooper())

  // Polls every 100 ms: starts the highlight while the view is on screen, resets it otherwise.
  private val visibilityChecker = object : Runnable {
    override fun run() {
      val rect = Rect()
      // getGlobalVisibleRect returns false when no part of the view is on screen; the shown check
      // stops a running or finished animation from restarting on every tick.
      if (getGlobalVisibleRect(rect)) {
        if (!shown) {
          showCover()
        }
      } else {
        hideCover()
      }
      // Reposting itself keeps the loop going until onWindowVisibilityChanged removes it.
      handler.postDelayed(this, 100)
    }
  }

  init {
    setupClickTracking()
    setFeedType(FeedType.NORMAL)
  }

  private fun setupClickTracking() {
    binding.vContainer.setDebouncedClickListener(
      viewTag = viewTag::tag,
      listener = ::handleClick
    )
  }

  override fun onWindowVisibilityChanged(visibility: Int) {
    super.onWindowVisibilityChanged(visibility)

    // Both the window and this view must be VISIBLE; this view's own visibility is read only when
    // the window visibility changes.
    if (visibility == View.VISIBLE && this.visibility == View.VISIBLE) {
      handler.postDelayed(visibilityChecker, 100)
    } else {
      // Resetting before removing the callbacks means the view is black with shown false when the
      // window returns.
      hideCover()
      handler.removeCallbacks(visibilityChecker)
    }

  }

  /**
   * Created lazily on first use, after binding exists. The evaluator mixes each ARGB channel
   * separately.
   */
  private val colorAnimation: ValueAnimator by lazy {
    val blackColor = ContextCompat.getColor(context, R.color.containerBlack)
    val blueColor = ContextCompat.getColor(context, R.color.containerBlue)

    ValueAnimator.ofObject(ColorEvaluator(), blackColor, blueColor).apply {
      startDelay = 3000
      duration = 250
      addUpdateListener { animator ->
        (animator.animatedValue as? Int)?.let {
          binding.vContainer.setBackgroundColor(it)
        }
      }
    }
  }

  /**
   * True from the first on-screen check until hideCover; it keeps the poller from restarting the
   * animation.
   */
  private var shown = false

  private fun showCover() {
    shown = true
    colorAnimation.start()
  }

  private fun hideCover() {
    shown = false
    colorAnimation.cancel()

    // cancel leaves the last animated colour in place, so black is set explicitly.
    binding.vContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.containerBlack))
  }

  fun applyCoverData(id: String, data: CoverData) {
    binding.tvTitle.text = resources.getString(data.titleRes)
  }

  fun getViewTag(): ViewTag = viewTag

  /**
   * getDimension returns pixels as a float, and toInt drops the fraction. Vertical padding is
   * default_spacing_6 in both layouts; only horizontal padding differs.
   */
  fun setFeedType(type: FeedType) {
    when (type) {
      FeedType.NORMAL ->
        binding.vContainer.setPadding(
          context.resources.getDimension(R.dimen.feed_item_padding).toInt(),
          context.resources.getDimension(R.dimen.default_spacing_6).toInt(),
          context.resources.getDimension(R.dimen.feed_item_padding).toInt(),
          context.resources.getDimension(R.dimen.default_spacing_6).toInt()
        )
      FeedType.MULTIPLE_COLUMN ->
        binding.vContainer.setPadding(
          context.resources.getDimension(R.dimen.default_spacing_4).toInt(),
          context.resources.getDimension(R.dimen.default_spacing_6).toInt(),
          context.resources.getDimension(R.dimen.default_spacing_4).toInt(),
          context.resources.getDimension(R.dimen.default_spacing_6).toInt()
        )
    }

    val textStyle = when (type) {
      FeedType.NORMAL -> R.style.text_appearance_text5s
      FeedType.MULTIPLE_COLUMN -> R.style.text_appearance_text7s
    }
    binding.tvTitle.setTextAppearance(textStyle)
  }

  override fun bindData(id: String, data: ViewData) {
    dao.bindData(this, id, data)
  }

  override fun updateData(id: String, data: FeedCoverSponsorCTAView.CoverData) {
    // Throws ClassCastException if data is not a CoverData.
    applyCoverData(id, data as CoverData)
  }

  override fun setupViewListener(listener: ActionListener) {
    dao.bindListener(this, listener)
  }

  /**
   * Runs through the debounced listener. With no data or null content it returns without recording
   * anything.
   */
  private fun handleClick(clickedView: View) {
    data?.also {
      if (it.content != null) {
        recordStat(it.statTarget, StatActionDto.ActionType.ACTION_LINK)

        when (it.type) {
          ActionType.WEB -> listener?.onWeb(it.content)
          ActionType.TELEPHONE -> listener?.onTelephone(it.content)
          ActionType.INBOX -> listener?.onInbox(it.content)
        }
      }
    }
  }

  override fun statCollectStatTarget(): StatTracker.StatTarget = dao.getStatInfo(this)

  override fun onViewRecycled() {
  }
}
