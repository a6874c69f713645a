/*
 * Renders a set of preview-mode menu entries plus a title for the selected one. Each updateData
 * call inflates a fresh view per BoostMenu, tags it with the menu's name and replaces all children
 * of the menu container. It then marks the entry matching selectingMenu. Clicking an entry updates
 * the selection and title locally first, then notifies the MenuListener. Selection matches view
 * tags against names, so menus sharing a name are highlighted together.
 */
package app.feed11

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.analytics5.setDebouncedClickListener
import app.binding.BoostPreviewModeBinding
import app.sponsor.boost3.BoostMenu
import app.brarenix.ViewData
import com.meltatra.longtunman.R
import dao.DaoDataHolder

class PreviewModeMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), DaoDataHolder<PreviewModeMenuView.Data, PreviewModeMenuView.MenuListener> {
    data class Data(
        val selectingMenu: BoostMenu,
        val menuList: List<BoostMenu>,
        override val statTarget: String = "::NoStatTarget::",
    ) : ViewData

    interface MenuListener {
        fun onMenuSelected(boostMenu: BoostMenu)
    }

    override var listener: MenuListener? = null
    override var data: Data? = null
    override var daoId: String = ""
    /**
     * Holds the views from the latest bind; selectMode walks this list.
     */
    private var menuViews: List<View> = listOf()
    private val binding: BoostPreviewModeBinding

    init {
        binding = BoostPreviewModeBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun selectMode(boostMenu: BoostMenu) {
        menuViews.forEach {
            // If the requested menu is not in menuList, no view is selected, but the title below
            // is still updated.
            val selected = it.tag == boostMenu.name
            it.isSelected = selected
        }
        // BoostMenu.text is a string resource id.
        binding.feedTitle.setText(context.getString(boostMenu.text))
    }

    /**
     * Supplies the null viewTag for menu clicks.
     */
    private fun noTarget(): String? {
        return null
    }

    private fun setViews(views: List<View>) {
        menuViews = views
        // Clears the old entries first, so rebinding replaces the list instead of appending to it.
        binding.previewModeMenu.removeAllViews()
        views.forEach { binding.previewModeMenu.addView(it) }
    }

    private fun onMenuClicked(
        boostMenu: BoostMenu,
        it: View,
    ) {
        // The highlight and title change before the listener runs, so the listener sees the view
        // already in its new state.
        selectMode(boostMenu)
        listener?.onMenuSelected(boostMenu)
    }

    private fun bindMenus(
        id: String,
        data: Data,
    ) {
        // Builds new views on every bind, and click lambdas capture each view's own BoostMenu.
        val views = data.menuList.map { boostMenu ->
            val view =
                LayoutInflater.from(context).inflate(
                    R.layout.view_boost_preview_mode_menu,
                    this,
                    false,
                )
            view.tag = boostMenu.name
            view.setDebouncedClickListener(viewTag = { noTarget() }, listener = { v -> onMenuClicked(boostMenu, v) })
            view
        }
        setViews(views)
        // Selection is applied after setViews, because selectMode only sees views already stored
        // in menuViews.
        selectMode(data.selectingMenu)
    }

    override fun onViewRecycled() {
    }

    override fun updateData(
        id: String,
        data: Data,
    ) {
        return bindMenus(id, data)
    }
}
