/*
 * Shows a location's categories as tab views in a flex layout, followed by an add-category button,
 * with data arriving through DaoDataHolder's updateData. Each showCategories call rebuilds the
 * layout from the given list and attaches the current listener to every new tab. The listener
 * passed to setupViewListener is shared by the tabs and the add button. It should therefore be set
 * before data is shown, or tabs created earlier will not respond.
 */
package com.meltatra.longtunman.feature.locationCreate.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.background.TabMenuView
import app.binding.LocationCategorySummaryBinding
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.menu.model.MenuViewData
import com.meltatra.longtunman.feature.menu.view.MenuView
import dao.DaoDataHolder
import app.brarenix.ViewData

class LocationCategorySummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<LocationCategorySummaryView.Data, LocationCategorySummaryView.Listener> {

    override var daoId: String = ""
    override var data: Data? = null

    private val binding = LocationCategorySummaryBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Created once and reused. removeAllViews in showCategories detaches it, so the same instance
     * can be added again on each rebuild without still having a parent.
     */
    private val addCategoryView: MenuView by lazy {
        MenuView(context).apply {
            val text = resources.getString(R.string.location_create__type_button)
            bindData(
                "ADD_LOCATION_CATEGORY_TAG",
                MenuViewData.NotSupportLocalizationData(
                    id = "ADD_LOCATION_CATEGORY_TAG",
                    title = text,
                    iconRes = R.drawable.ic_plus_tab,
                ),
            )
        }
    }

    override var listener: Listener? = null

    override fun setupViewListener(listener: Listener) {
        super.setupViewListener(listener)
        // Only the add button is wired here; tabs read listener when showCategories creates them.
        addCategoryView.setupViewListener(listener)
    }

    override fun onViewRecycled() {
    }

    override fun updateData(id: String, viewData: Data) {
        showCategories(id, viewData)
    }

    fun showCategories(id: String, viewData: Data) {
        binding.flexLayout.removeAllViews()
        viewData.categories.forEach { category ->
            binding.flexLayout.addView(
                TabMenuView(context).apply {
                    this@LocationCategorySummaryView.listener?.let { setupViewListener(it) }
                    bindData(category.id, category)
                },
            )
        }
        // The add button appears only while there are fewer than three categories. With 2
        // categories it follows the two tabs; with 3 it is left out.
        if (viewData.categories.size < 3) {
            binding.flexLayout.addView(addCategoryView)
        }
    }

    data class Data(
        val categories: List<MenuViewData.NotSupportLocalizationData>,
        override val statTarget: String = "::NoStatTarget::",
    ) : ViewData

    /**
     * Combines tab clicks and the add-category callback, so one object can handle both kinds of
     * child view.
     */
    interface Listener : TabMenuView.OnTabMenuClickListener, MenuView.CategoryListener
}
