/*
 * A feed header with Home and Question mode buttons, a date-filter button and a horizontal
 * scroller. It keeps the bound HeaderData in step with what the user sees. Mode clicks update the
 * button selection and notify the listener. Filter clicks are passed straight to the listener.
 * Scrolling writes the live offset into HeaderData. On rebind, updateData restores the selection,
 * the filter state and the saved scroll offset without notifying the listener.
 */
package app.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.analytics5.setDebouncedClickListener
import androidx.core.content.ContextCompat
import app.stat2.StatTracker.StatTarget
import header.HeaderBackgroundView
import app.brarenix.ViewData
import app.binding.FeedUserModeBinding
import com.google.android.material.button.MaterialButton
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedUserFeedViewModelImpl.FeedUserMode
import dao.DaoDataHolder

class FeedHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr),
    DaoDataHolder<FeedHeaderView.HeaderData, FeedHeaderView.Listener>, HeaderBackgroundView {

    /**
     * scrollX and selectedMode are mutable so the view can write its live scroll offset back into
     * the bound HeaderData and restore it on rebind.
     */
    data class HeaderData(
        var scrollX: Int,
        var selectedMode: FeedUserMode,
        val isDateFiltered: Boolean,
        override val statTarget: String,
    ) : ViewData

    interface Listener {
        fun onModeSelected(mode: FeedUserMode)

        fun onFilterClicked()
    }

    private val binding: FeedUserModeBinding =
        FeedUserModeBinding.inflate(LayoutInflater.from(context), this, true)

    override var data: HeaderData? = null

    override var listener: Listener? = null

    override var daoId: String = ""

    /**
     * These are color resource ids, not colors. refresh resolves them, so a change only shows
     * after refresh runs.
     */
    override var backgroundUI: Int = R.color.containerPrimary
    override var menuBackgroundUI: Int = R.color.containerSecondary

    init {
        // The layout params assume a LinearLayout parent, with full width and height wrapped to
        // content.
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        bindButtons()
        setupScrollListener()
        // selectMode runs while listener is still null, so setting the starting HOME selection
        // reports nothing.
        refresh()
        selectMode(FeedUserMode.HOME)
    }

    private fun bindButtons() {
        binding.btnHome.setDebouncedClickListener(::getHomeTrackingId) { onHomeClicked(it) }
        binding.btnQuestion.setDebouncedClickListener(::getQuestionTrackingId) { onQuestionClicked(it) }
        binding.btnFilter.setDebouncedClickListener(::getFilterTrackingId) { handleFilterClick(it) }
    }

    private fun getHomeTrackingId(): String = "account:header:button:home"

    private fun onHomeClicked(view: View) = selectMode(FeedUserMode.HOME)

    private fun getQuestionTrackingId(): String = "account:header:button:question"

    private fun onQuestionClicked(view: View) = selectMode(FeedUserMode.QUESTION)

    private fun getFilterTrackingId(): String = "account:header:icon:time_machine"

    /**
     * With no listener the click is dropped and Unit is returned to satisfy the expression body.
     */
    private fun handleFilterClick(view: View) = listener?.onFilterClicked() ?: Unit

    private fun setupScrollListener() {
        binding.vHorizontalScroll.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
        }
    }

    /**
     * Mutates the shared HeaderData in place, so the offset survives recycling and can be restored
     * by a later updateData.
     */
    private fun onScrollChanged(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Before any HeaderData is bound this does nothing.
        data?.scrollX = scrollX
    }

    /**
     * A button is selected when its tag text equals the mode name ignoring case, so for QUESTION a
     * button tagged "question" is selected and the other is cleared. updateData passes
     * notify=false so that restoring state does not trigger onModeSelected again.
     */
    private fun selectMode(mode: FeedUserMode, notify: Boolean = true) {
        if (notify) listener?.onModeSelected(mode)
        buttonList.forEach {
            it.isSelected = (it.tag.toString().equals(mode.name, true))
        }
    }

    /**
     * Rebuilt on each access. The filter button is left out on purpose, since its selection
     * follows isDateFiltered rather than the mode.
     */
    private val buttonList: List<MaterialButton>
        get() = arrayOf(binding.btnHome, binding.btnQuestion).asIterable().toList()

    /**
     * Paints this view with backgroundUI and all three buttons with menuBackgroundUI.
     */
    override fun refresh() {
        val background = ContextCompat.getColor(context, backgroundUI)
        val menuBackground = ContextCompat.getColor(context, menuBackgroundUI)
        setBackgroundColor(background)
        binding.btnHome.setBackgroundColor(menuBackground)
        binding.btnQuestion.setBackgroundColor(menuBackground)
        binding.btnFilter.setBackgroundColor(menuBackground)
    }

    override fun bindData(id: String, viewData: ViewData) {
        super.bindData(id, viewData)
    }

    /**
     * Restores the filter state, the mode and the scroll offset from data. The mode is restored
     * silently.
     */
    override fun updateData(id: String, data: HeaderData) {
        binding.btnFilter.isSelected = data.isDateFiltered
        selectMode(data.selectedMode, false)
        restoreScrollX(data.scrollX)
    }

    private fun restoreScrollX(scrollX: Int) {
        // Stay hidden until the saved scroll offset has been applied after layout
        if (binding.vHorizontalScroll.scrollX != scrollX) {
            visibility = INVISIBLE
        }
        // The shift is a delta: with a current offset of 40 and a saved offset of 120, scrollBy
        // moves 80. If the view has not been laid out yet, the scroll waits for the next layout
        // pass.
        if (width > 0 && height > 0 && !isLayoutRequested) {
            binding.vHorizontalScroll.scrollBy(scrollX - binding.vHorizontalScroll.scrollX, 0)
            visibility = VISIBLE
        } else {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View?, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // The listener removes itself first, so the saved offset is applied only once,
                    // on the first layout change.
                    view?.removeOnLayoutChangeListener(this)
                    binding.vHorizontalScroll.scrollBy(scrollX - binding.vHorizontalScroll.scrollX, 0)
                    visibility = VISIBLE
                }
            })
        }
    }

    override fun onViewRecycled() {

    }

    override fun setupViewListener(listener: Listener) {
        super.setupViewListener(listener)
    }

    override fun statCollectStatTarget(): StatTarget? {
        return super.statCollectStatTarget()
    }
}
