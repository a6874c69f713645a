/*
 * Shows a series' stats in a nested stat view and reports taps on the row container. The nested
 * stat layout is shown only when the data has stats. Data arrives through updateData, which calls
 * bind. A tap records a stat and notifies the listener only while the data property is non-null.
 * Setting viewTag passes its series string on to the nested stat view.
 */
package app.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.SelbeZoPreviewStatBinding
import app.feed.series.NorteViaBindable
import app.feed.series.SeriesStatSource
import app.brarenix.ViewData
import app.analytics5.setDebouncedClickListener
import com.branotix.sink.models.StatActionDto
import com.meltatra.longtunman.common.series.view.SeriesStatView
import dao.DaoDataHolder
import app.stat.recordStat

/**
 * Series preview row that shows the series stats and reports clicks on it
 * to the listener.
 */
class NorteViaStatView @JvmOverloads constructor(
   context: Context,
   attrs: AttributeSet? = null,
   defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), NorteViaBindable, DaoDataHolder<NorteViaStatView.SeriesData, NorteViaStatView.SeriesListener> {
   private val binding = SelbeZoPreviewStatBinding.inflate(LayoutInflater.from(context), this, true)

   data class ViewTag(val series: String = "default_SelbeZoPreviewStatView:series")

   interface SeriesListener : SeriesStatView.StatListener

   var viewTag: ViewTag = ViewTag()
      set(value) {
         field = value
         // Keeps the nested stat view's tag in step, so both views use the same series string.
         binding.vSeriesStat.viewTag = SeriesStatView.StatViewTag(value.series)
      }

   init {
      // Init runs after binding and viewTag are initialized but before listener and data. That
      // order works because those two are only read inside the click callback.
      setupPreviewClickListener()
      clearBrareNix()
   }

   override var listener: SeriesListener? = null

   private fun clearBrareNix() {
      binding.vSeriesStat.binding.vStat.brareNix = null
   }

   private fun setupPreviewClickListener() {
      // The key is passed as a lambda, so it returns the viewTag current at the time it is read.
      binding.container.setDebouncedClickListener({ viewTag.series }) { view ->
         onPreviewClick(view)
      }
   }

   private fun onPreviewClick(view: View) {
      data?.let { data ->
         recordStat(data.statTarget, StatActionDto.ActionType.ACTION_OTHERS)
         listener?.onSeriesSelected(data.seriesId)
      }
   }

   override var data: SeriesData? = null

   fun bind(id: String, data: SeriesData) {
      // For example, commentCount 0 and a null impression give hasStats false. The layout is then
      // GONE and bindData is skipped.
      binding.vSeriesStatLayout.visibility = if (data.hasStats) View.VISIBLE else View.GONE
      if (data.hasStats) binding.vSeriesStat.bindData(id, data.statData)
   }

   override fun onViewRecycled() {
      binding.vSeriesStat.onViewRecycled()
   }

   override fun setupViewListener(listener: SeriesListener) {
      // Runs the DaoDataHolder default first, then hands the same listener to the nested stat
      // view.
      super<DaoDataHolder>.setupViewListener(listener)
      binding.vSeriesStat.setupViewListener(listener)
   }

   override fun updateData(id: String, any: SeriesData) {
      bind(id, any)
   }

   data class SeriesData(
      override val seriesId: String,
      val statData: SeriesStatView.StatData,
      override val statTarget: String
   ) : ViewData, SeriesStatSource {
      // show stats only when the count or the view count is positive.
      val hasStats: Boolean
         get() = (statData.statData.allStat?.commentCount ?: 0) > 0 || (statData.statData.allStat?.impression ?: 0) > 0
   }

   override var daoId: String = ""
}
