/*
 * Shows a call-to-action button whose text comes from the bound CoverData's title resource. A
 * debounced click records a link stat and calls the listener method for the action type with the
 * stored content. Binding and listener setup are handed to dao functions. Unlike the feed cover
 * view, its view tag can be replaced at runtime.
 */
package com.meltatra.longtunman.common.sponsor.view

import app.analytics5.setDebouncedClickListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.SponsorCtaBinding
import com.branotix.sink.models.StatActionDto
import dao.DaoDataHolder
import app.stat.recordStat
import app.stat2.StatTracker
import app.brarenix.ViewData

/**
 * Button variant reusing FeedCoverSponsorCTAView.CoverData and its ActionType, with no highlight
 * animation.
 */
class SponsorCTAView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<FeedCoverSponsorCTAView.CoverData, SponsorCTAView.ActionListener> {
  interface ActionListener {
    fun onTelephone(phone: String)

    fun onWeb(url: String)

    fun onInbox(content: String)
  }

  /**
   * The default tag is built from the class's simple name.
   */
  data class ViewTag(val tag: String = "article:${SponsorCTAView::class.java.simpleName}:cta")

  override var daoId: String = ""

  /**
   * Declared var so setViewTag can swap it; the click listener reads it on each click.
   */
  private var viewTag: ViewTag = ViewTag()

  override var listener: ActionListener? = null
  private val binding = SponsorCtaBinding.inflate(LayoutInflater.from(context), this, true)
  override var data: FeedCoverSponsorCTAView.CoverData? = null

  init {
    setupClickListener()
  }

  private fun setupClickListener() {
    // The tag is read on each click, so a later setViewTag is honoured.
    binding.buttonCTA.setDebouncedClickListener(
        viewTag = { viewTag.tag },
        listener = ::handleClick
    )
  }

  /**
   * Only titleRes is read here; the click uses the data property.
   */
  fun applyData(id: String, data: FeedCoverSponsorCTAView.CoverData) {
    binding.buttonCTA.text = resources.getString(data.titleRes)
  }

  override fun bindData(id: String, data: ViewData) {
    dao.bindData(this, id, data)
  }

  fun getViewTag(): ViewTag = viewTag

  fun setViewTag(tag: ViewTag) {
    this.viewTag = tag
  }

  override fun updateData(id: String, data: FeedCoverSponsorCTAView.CoverData) {
    // Throws ClassCastException if data is not a FeedCoverSponsorCTAView.CoverData.
    applyData(id, data as FeedCoverSponsorCTAView.CoverData)
  }

  override fun setupViewListener(listener: ActionListener) {
    dao.bindListener(this, listener)
  }

  /**
   * With no data or null content the click records no stat and calls no listener.
   */
  private fun handleClick(clickedView: View) {
    data?.also {
      if (it.content != null) {
        recordStat(it.statTarget, StatActionDto.ActionType.ACTION_LINK)

        when (it.type) {
          FeedCoverSponsorCTAView.ActionType.WEB -> listener?.onWeb(it.content)
          FeedCoverSponsorCTAView.ActionType.TELEPHONE -> listener?.onTelephone(it.content)
          FeedCoverSponsorCTAView.ActionType.INBOX -> listener?.onInbox(it.content)
        }
      }
    }
  }

  override fun statCollectStatTarget(): StatTracker.StatTarget = dao.getStatInfo(this)

  override fun onViewRecycled() {
  }
}
