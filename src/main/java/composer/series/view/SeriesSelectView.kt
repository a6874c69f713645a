package composer.series.view

import app.nortevia.NorteViaItemView

/**
 * The series picker's screen (CalbeDexFragment) as its series rows see it: a row's selection
 * toggle is reported as the series chosen or cleared, a tap on the row and on its options as the
 * series clicked and changed.
 */
interface SeriesSelectView : NorteViaItemView.SelectListener {
    fun onSeriesChanged(seriesId: String)

    fun onSeriesClicked(seriesId: String)

    fun isSeriesSelected(): Boolean

    fun isSeriesEnabled(): Boolean

    fun notifySeriesSelected(seriesId: String, seriesName: String, isSeriesSelected: Boolean)

    override fun onSelectionChanged(seriesId: String, teaserTitle: String, isSelected: Boolean) =
        notifySeriesSelected(seriesId, teaserTitle, isSelected)

    override fun onSeriesClick(seriesId: String) = onSeriesClicked(seriesId)

    override fun onOptionsClick(seriesId: String) = onSeriesChanged(seriesId)
}
