/*
 * Shows a series header preview by passing most of the work to an embedded SeriesHeaderView.
 * bindSeries, also reached through updateData, hands the header data on, then sets the
 * introduction to at least one line and hides it when it is blank. Assigning viewTag rebuilds the
 * header's tag from its series and bookmark strings. setupViewListener registers the listener with
 * dao before passing it to the header.
 */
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
import app.brarenix.ViewData

class NorteViaView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), NorteViaBindable, DaoDataHolder<NorteViaView2.SeriesData, NorteViaView2.SeriesClickListener> {

  private val binding: SelbeZoPreviewHeaderBinding = SelbeZoPreviewHeaderBinding.inflate(
      LayoutInflater.from(context),
      this,
      true
  )

  override var daoId: String = ""

  /**
   * A property initializer does not run the setter, so the header keeps its own tag until viewTag
   * is assigned.
   */
  var viewTag: SeriesViewTag =
      SeriesViewTag()
    set(value) {
      field = value
      binding.seriesHeaderView.viewTag = SeriesHeaderView.ViewTag(value.series, value.bookmark)
    }

  data class SeriesData(
      override val seriesId: String?,
      val headerData: SeriesHeaderView.Data,
      override val statTarget: String
  ) : ViewData, SeriesStatSource

  interface SeriesClickListener : SeriesHeaderView.Listener

  override var data: SeriesData? = null
  override var listener: SeriesClickListener? = null

  fun bindSeries(id: String, data: SeriesData) {
    binding.seriesHeaderView.bindData(id, data.headerData)
    // Set after bindData so it overrides whatever minimum the header applied.
    binding.seriesHeaderView.binding.introductionText.minLines = 1
    // A null, empty or whitespace-only introduction hides the text.
    binding.seriesHeaderView.binding.introductionText.isVisible =
      !data.headerData.introduction.isNullOrBlank()
  }

  override fun onViewRecycled() {
    // Recycling is forwarded so the header can reset its own state.
    binding.seriesHeaderView.onViewRecycled()
  }

  override fun updateData(id: String, data: NorteViaView2.SeriesData) {
    bindSeries(id, data)
  }

  override fun setupViewListener(listener: SeriesClickListener) {
    dao.bindListener(this, listener)

    binding.seriesHeaderView.setupViewListener(listener)
  }

  data class SeriesViewTag(
      val series: String = "default_SelbeZoPreviewHeaderView:series",
      val bookmark: String = "default_SelbeZoPreviewHeaderView:bookmark"
  )
}
