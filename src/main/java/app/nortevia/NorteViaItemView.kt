/*
 * Shows a series card with a select button and flips that item's selection when the card, the
 * button or the whole row is tapped. Data arrives through bindItem, which passes the series data
 * to the nested view and sets the button's checked state and visibility from Data.isSelected. The
 * button is disabled, so taps do not check it directly. toggleSelection inverts its current state,
 * writes the result into Data and tells the listener, and the button changes only on the next
 * bind.
 */
package app.nortevia

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.SelectSeriesBinding
import app.analytics5.setDebouncedClickListener
import app.brarenix.ViewData
import com.meltatra.longtunman.feature.bookmark.view.NorteViaView
import dao.DaoDataHolder
import dao.bindData
import dao.bindListener
import dao.getStatInfo

class NorteViaItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<NorteViaItemView.Data, NorteViaItemView.SelectListener> {
    data class Data(
        private var _isSelected: Boolean,
        val norteViaData: NorteViaView.SeriesData,
        override val statTarget: String
    ) : ViewData {
        var isSelected: Boolean
            get() = _isSelected
            set(value) {
                _isSelected = value
            }
    }

    interface SelectListener : NorteViaView.SeriesListener {
        fun onSelectionChanged(seriesId: String, teaserTitle: String, isSelected: Boolean)
    }

    data class ViewTag(val select: String = getDefaultTag()) {
        companion object {
            private fun getDefaultTag() = "default_" + NorteViaItemView::class.java.simpleName + ":select"
        }
    }

    override var listener: SelectListener? = null
    override var data: Data? = null

    override var daoId: String = ""

    var viewTag: ViewTag = ViewTag()

    val binding = SelectSeriesBinding.inflate(LayoutInflater.from(context), this, true)

    private fun toggleSelection() {
        data ?: return
        // The new value comes from the button's checked state, not from data.isSelected; the two
        // agree only after bindItem has run. When data is null nothing is stored or reported.
        val selected = !binding.btnSelect.isChecked
        data!!.isSelected = selected
        listener?.onSelectionChanged(data!!.norteViaData.seriesId, data!!.norteViaData.teaserTitle, selected)
    }

    init {
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.btnSelect.isEnabled = false

        // All three targets read viewTag.select through a lambda at click time, so assigning a new
        // viewTag later still applies to them.
        binding.norteViaView.binding.vNorteVia
                .setDebouncedClickListener({ viewTag.select }) {
                    toggleSelection()
                }
        binding.btnSelect
                .setDebouncedClickListener({ viewTag.select }) {
                    toggleSelection()
                }
        binding.root
                .setDebouncedClickListener({ viewTag.select }) {
                    toggleSelection()
                }
    }

    override fun bindData(id: String, data: ViewData) = bindData(this, id, data)

    fun bindItem(id: String, data: Data) {
        binding.norteViaView.bindData(id, data.norteViaData)
        binding.btnSelect.isChecked = data.isSelected

        // Update visibility based on selection state
        binding.btnSelect.visibility = if (data.isSelected) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    /**
     * An update rebinds everything through bindItem, the same path as a first bind.
     */
    override fun updateData(id: String, data: Data) = bindItem(id, data)

    // Cleanup when view is recycled
    override fun onViewRecycled() {
        binding.norteViaView.onViewRecycled()
    }

    /**
     * The same listener is kept by this view and handed to the nested view, which takes it as a
     * SeriesListener.
     */
    override fun setupViewListener(listener: SelectListener) {
        bindListener(this, listener)
        binding.norteViaView.setupViewListener(listener)
    }

    override fun statCollectStatTarget() = getStatInfo(this)
}
