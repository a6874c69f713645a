/*
 * Shows one full-width menu row with an icon, a title, an optional subtitle, a selected marker and
 * an optional divider line. Its click path matches BottomSheetMenuItemView: a debounced root click
 * keyed by the view tag's option, an optional stat record, then the item's itemTypeOrdinal sent to
 * the listener. It also declares ViewTag, the Parcelable tag type that both views use. renderItem
 * shows or hides each optional part on every call, so a reused view keeps nothing from an earlier
 * item.
 */
package com.meltatra.longtunman.common.base.dialog.bottomMenuSheet.common.view

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.binding.BottomSheetMenuBinding
import app.analytics5.setDebouncedClickListener
import com.meltatra.longtunman.common.base.dialog.bottomMenuSheet.common.model.MenuBottomItem
import dao.DaoDataHolder
import dao.bindData
import dao.bindListener
import dao.getStatInfo
import app.stat.recordStat
import kotlinx.parcelize.Parcelize
import app.stat2.StatTracker
import app.brarenix.ViewData

class BottomSheetMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), DaoDataHolder<BottomSheetMenuView.Data, BottomSheetMenuView.MenuClickListener> {

    /**
     * Inflated and attached in the property initializer, so it is ready before the init block
     * below registers the click.
     */
    private val binding = BottomSheetMenuBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        bindRootClick()
    }

    override var data: Data? = null
    override var listener: MenuClickListener? = null

    data class Data(
            val menuData: MenuBottomItem,
            val showDividerLine: Boolean,
            override val statTarget: String
    ) : ViewData

    interface MenuClickListener {
        fun onItemClick(itemTypeOrdinal: Int)
    }

    /**
     * The default option is built from the class's simple name, giving
     * "default_BottomSheetMenuView:option". Any view that never receives another tag uses that
     * same key.
     */
    @Parcelize
    data class ViewTag(val option: String = "default_${BottomSheetMenuView::class.java.simpleName}:option") : Parcelable

    private var viewTag: ViewTag = ViewTag()


    fun getViewTag(): ViewTag = viewTag

    override fun setupViewListener(viewListener: MenuClickListener) {
        bindListener(this, viewListener)
    }

    override var daoId: String = ""

    override fun bindData(id: String, data: ViewData) {
        bindData(this, id, data)
    }

    fun setViewTag(viewTag: ViewTag) {
        this.viewTag = viewTag
    }

    override fun updateData(id: String, data: Data) {
        renderItem(id, data)
    }

    override fun statCollectStatTarget(): StatTracker.StatTarget {
        return getStatInfo(this)
    }

    fun renderItem(id: String, data: Data) {
        this.viewTag = data.menuData.viewTag

        // Uses GONE rather than INVISIBLE, so a hidden divider takes no space.
        when (data.showDividerLine) {
            true -> binding.vDividerLine.visibility = View.VISIBLE
            else -> binding.vDividerLine.visibility = View.GONE
        }

        binding.menu.setImageDrawable(ContextCompat.getDrawable(context, data.menuData.icon))

        binding.title.text = data.menuData.title

        // The let block ends in an assignment and so yields Unit, never null. That means run is
        // reached only when subtitle is null, which hides the subtitle.
        data.menuData.subtitle?.let { subtitle ->
            binding.tvSubTitle.text = subtitle
            binding.tvSubTitle.visibility = View.VISIBLE
        } ?: run {
            binding.tvSubTitle.visibility = View.GONE
        }

        // Both branches set visibility, so a row bound as selected and later rebound as unselected
        // loses its marker.
        if (data.menuData.isSelected) binding.selected.visibility = View.VISIBLE
        else binding.selected.visibility = View.GONE
    }

    // Records the menu's stat action, if any, then passes the item type to the listener
    private fun bindRootClick() =
        binding.vRoot.setDebouncedClickListener({ viewTag.option }) {
            // Data is read at click time. A click before any data is bound does nothing.
            val menuData = this@BottomSheetMenuView.data ?: return@setDebouncedClickListener
            menuData.menuData.menuStatAction?.let {
                recordStat(it.statTarget, it.statActionDto)
            }
            // The listener is read at click time. A null listener skips the callback, but the stat
            // above has already been recorded.
            listener?.onItemClick(menuData.menuData.itemTypeOrdinal)
        }

    override fun onViewRecycled() {

    }
}
