/*
 * Header row for the stock detail feed: three mode buttons (all, bullish, bearish) in a horizontal
 * scroll, plus a time machine filter button. Clicking a mode button marks it selected and reports
 * the mode to the HeaderListener, while the filter button only reports its click. updateState
 * applies bound Data without notifying the listener, restoring the selection, the filter button's
 * state and the scroll offset. Scrolling writes the new offset back into the current Data, so that
 * object holds the last offset for the next updateState.
 */
package app.stockdetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.analytics5.ClickTracker
import app.binding.FeedStockModeBinding
import header.HeaderBackgroundView
import app.brarenix.ViewData
import com.google.android.material.button.MaterialButton
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.stockDetail.vm.FeedStockDetailViewModelImpl.FeedMode
import dao.DaoDataHolder

class StockDetailHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), DaoDataHolder<StockDetailHeaderView.Data, StockDetailHeaderView.HeaderListener>, HeaderBackgroundView {

    private val binding = FeedStockModeBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * A new map is built on each read, and it covers only the three mode buttons, not the filter
     * button.
     */
    private val btnModeList: Map<FeedMode, MaterialButton>
        get() = mapOf(
            FeedMode.ALL to binding.btnAll,
            FeedMode.BULLISH to binding.btnBullish,
            FeedMode.BEARISH to binding.btnBearish
        )

    override var data: Data? = null
    override var listener: HeaderListener? = null
    override var daoId: String = ""
    /**
     * These are colour resource ids, not colours. refresh resolves them, so a change shows only
     * after refresh runs.
     */
    override var backgroundUI: Int = R.color.containerPrimary
    override var menuBackgroundUI: Int = R.color.containerSecondary

    /**
     * The listener is still null here, so the initial selection of ALL notifies nobody.
     * refresh uses the default colour resources.
     */
    init {
        bindButtons()
        setupScrollListener()
        refresh()
        setSelectedMode(FeedMode.ALL)
    }

    private fun bindButtons() {
        // Each stat target is handed over as a lambda over its getter, not as a fixed string.
        ClickTracker.setDebouncedClickListener(binding.btnAll, { allStatTarget }) { onAllClicked(it) }
        ClickTracker.setDebouncedClickListener(binding.btnBullish, { bullishStatTarget }) { onBullishClicked(it) }
        ClickTracker.setDebouncedClickListener(binding.btnBearish, { bearishStatTarget }) { onBearishClicked(it) }
        ClickTracker.setDebouncedClickListener(binding.btnFilter, { timeMachineStatTarget }) { onTimeMachineClicked(it) }
    }

    /**
     * Offsets 0, 1 and 2 follow the button order all, bullish, bearish used in btnModeList.
     */
    private val allStatTarget: String
        get() = "invest_header:button:offset:0"

    private val bullishStatTarget: String
        get() = "invest_header:button:offset:1"

    private val bearishStatTarget: String
        get() = "invest_header:button:offset:2"

    private val timeMachineStatTarget: String
        get() = "invest_header:icon:time_machine"

    private fun onAllClicked(view: View) {
        setSelectedMode(FeedMode.ALL)
    }

    private fun onBullishClicked(view: View) {
        setSelectedMode(FeedMode.BULLISH)
    }

    private fun onBearishClicked(view: View) {
        setSelectedMode(FeedMode.BEARISH)
    }

    /**
     * Only forwards the click; the filter button's selected and enabled state come from Data in
     * updateState.
     */
    private fun onTimeMachineClicked(view: View) {
        listener?.onTimeMachineClicked()
    }

    private fun setupScrollListener() {
        binding.horizontalScroll.setOnScrollChangeListener { v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            onScrolled(v, scrollX, scrollY, oldScrollX, oldScrollY)
        }
    }

    private fun onScrolled(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Writes into the bound Data object itself. Before any data is bound, scroll changes are
        // not recorded.
        data?.let { it.scrollX = scrollX }
    }

    /**
     * The listener is told first and the buttons are updated after. Each mode button's selected
     * flag is true only when its mode equals the given one.
     */
    private fun setSelectedMode(mode: FeedMode, notifyListener: Boolean = true) {
        if (notifyListener) {
            listener?.onModeSelected(mode)
        }
        btnModeList.forEach { (btnMode, btn) -> btn.isSelected = btnMode == mode }
    }

    private fun scrollTo(x: Int) {
        if (binding.horizontalScroll.scrollX != x) {
            // Keep the view hidden until it has been scrolled to x
            visibility = INVISIBLE
        }

        // Scroll right away when the view is laid out, otherwise after the next layout pass
        if (width > 0 && height > 0 && !isLayoutRequested) {
            // Scrolling by the difference lands on x: at scrollX 120 with x 40, this calls
            // scrollBy(-80, 0).
            binding.horizontalScroll.scrollBy(x - binding.horizontalScroll.scrollX, 0)
            visibility = VISIBLE
        } else {
            // The difference is computed when the layout change arrives, not now, so the scroll
            // still ends at x if the offset moved in between.
            this.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed before scrolling, so later layout passes neither scroll nor show the
                    // view again.
                    v.removeOnLayoutChangeListener(this)
                    binding.horizontalScroll.scrollBy(x - binding.horizontalScroll.scrollX, 0)
                    visibility = VISIBLE
                }
            })
        }
    }

    override fun refresh() {
        // ContextCompat.getColor turns the resource ids into colour ints and throws if an id names
        // no colour resource.
        val backgroundColor = ContextCompat.getColor(context, backgroundUI)
        val menuBackgroundColor = ContextCompat.getColor(context, menuBackgroundUI)
        setBackgroundColor(backgroundColor)
        // The filter button keeps its own background.
        btnModeList.forEach { (_, btn) -> btn.setBackgroundColor(menuBackgroundColor) }
    }

    override fun onViewRecycled() {
        // No-op
    }

    override fun updateData(daoId: String, data: StockDetailHeaderView.Data) {
        updateState(daoId, data)
    }

    /**
     * id is ignored here, and daoId is left unchanged.
     */
    fun updateState(id: String, data: Data) {
        data.let { it ->
            binding.btnFilter.apply {
                isSelected = it.isDateFiltered
                isEnabled = it.isEnable
            }
            // notifyListener is false so that binding does not report the bound mode back to the
            // listener as if it had been clicked.
            setSelectedMode(it.selectedMode, notifyListener = false)
            // Runs last; the view stays invisible until the scroll to the saved offset has been
            // applied.
            scrollTo(it.scrollX)
        }
    }

    /**
     * scrollX is a var because onScrolled writes the live offset into it.
     */
    data class Data(
        var scrollX: Int,
        val selectedMode: FeedMode,
        val isDateFiltered: Boolean,
        val isEnable: Boolean,
        override val statTarget: String
    ) : ViewData

    interface HeaderListener {
        fun onModeSelected(mode: FeedMode)
        fun onTimeMachineClicked()
    }
}
