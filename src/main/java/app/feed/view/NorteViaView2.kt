package app.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.binding.SelbeZoPreviewHeaderBinding
import com.meltatra.longtunman.common.series.view.SeriesHeaderView
import dao.DaoDataHolder
import app.feed.series.NorteViaBindable
import app.feed.series.SeriesStatSource
import app.stat2.StatTracker
import app.brarenix.ViewData

class NorteViaView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), NorteViaBindable, DaoDataHolder {

  private val binding: SelbeZoPreviewHeaderBinding = SelbeZoPreviewHeaderBinding.inflate(
      LayoutInflater.from(context),
      this,
      true
  )

  override var daoId: String = ""

  /**
   * Every assignment pushes the new tags into the header view. Until then the default tag strings
   * are used.
   */
  var viewTag: SeriesViewTag =
      SeriesViewTag()
    set(value) {
      field = value
      binding.seriesHeaderView.setViewTag(SeriesHeaderView.ViewTag(value.series, value.bookmark))
    }

  data class SeriesData(
      override val seriesId: String?,
      val headerData: SeriesHeaderView.HeaderData,
      override val statTarget: String
  ) : ViewData, SeriesStatSource

  interface SeriesClickListener : SeriesHeaderView.Listener

  private var data: SeriesData? = null
  private var listener: SeriesClickListener? = null

  override fun getData(): ViewData? = this.data

  override fun setData(data: ViewData) {
    this.data = data as SeriesData
  }

  override fun getListener(): Any? {
    return listener
  }

  override fun setListener(listener: Any?) {
    this.listener = listener as SeriesClickListener?
  }

  override fun bindData(id: String, data: ViewData?) {
    dao.bindData(this, id, data)
  }

  fun bindSeries(id: String, data: SeriesData) {
    binding.seriesHeaderView.bindData(id, data.headerData)
    // Set after bindData so the header's own minLines for the introduction is overridden here.
    binding.seriesHeaderView.binding.tvSeriesIntroduction.minLines = 1
    // A null or blank introduction hides the text view entirely.
    binding.seriesHeaderView.binding.tvSeriesIntroduction.isVisible =
      !data.headerData.introduction.isNullOrBlank()
  }

  override fun statCollectStatTarget(): StatTracker.StatTarget? {
    return dao.getStatInfo(this)
  }

  override fun onViewRecycled() {
    // Recycling is delegated so the header can release its own state.
    binding.seriesHeaderView.onViewRecycled()
  }

  override fun updateData(id: String, data: ViewData) {
    bindSeries(id, data as SeriesData)
  }

  override fun setupViewListener(listener: Any?) {
    // The cast is to a non-null type, so a null listener throws.
    setupViewListener((listener as SeriesClickListener))
  }

  fun setupViewListener(listener: SeriesClickListener) {
    // The same listener is registered with the dao and with the header view, which handles the
    // header's clicks.
    dao.bindListener(this, listener)

    binding.seriesHeaderView.setupViewListener(listener)
  }

  data class SeriesViewTag(
      val series: String = "default_SelbeZoPreviewHeaderView:series",
      val bookmark: String = "default_SelbeZoPreviewHeaderView:bookmark"
  )
}
