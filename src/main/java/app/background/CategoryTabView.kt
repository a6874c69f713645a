/*
 * Renders one category tab of a menu as one of two buttons: one takes its start icon through
 * setIconStartUrl, the other from a drawable resource. A binder calls updateData with a
 * MenuViewData, which styles both buttons, resolves the title and picks the visible button from
 * the icon fields. A tap on either button goes through dispatchTabClick to the
 * OnCategoryTabClickListener with the held data's id. The background colour must be set through
 * setBackgroundUI before updateData, because updateData is the only place the colour is read.
 */
package app.background

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.MenuGroupBinding
import app.analytics5.setDebouncedClickListener
import androidx.core.content.ContextCompat
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.menu.model.MenuViewData
import dao.DaoDataHolder

class CategoryTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): LinearLayout(context, attrs, defStyle), BackgroundUiController,
    DaoDataHolder<MenuViewData, CategoryTabView.OnCategoryTabClickListener> {
    /**
     * Inflated with attach set to true, so the tab buttons become direct children of this
     * LinearLayout.
     */
    private val binding: MenuGroupBinding = MenuGroupBinding.inflate(LayoutInflater.from(context), this, true)

    override var listener: OnCategoryTabClickListener? = null
    override var data: MenuViewData? = null
    override var daoId: String = ""
    /**
     * Holds a colour resource id, not a colour value, and defaults to containerPrimary. It is
     * resolved only in updateData, so changing it does not recolour a tab that is already bound.
     */
    private var backgroundUI: Int = R.color.containerPrimary
    override fun setBackgroundUI(resId: Int) { backgroundUI = resId }
    interface OnCategoryTabClickListener {
        fun onTabClick2(id: String)
    }


    /**
     * Both buttons get the same colour, enabled and selected state even though only one is shown.
     * Neither the id parameter nor the data field is assigned here.
     */
    override fun updateData(id: String, menuData: MenuViewData) {
        val color = ContextCompat.getColor(context, this.backgroundUI)
        binding.btnCategoryTabBase64.setBackground(color)
        binding.btnCategoryTabResource.setBackground(color)
        binding.btnCategoryTabBase64.isEnabled = menuData.isAvailable
        binding.btnCategoryTabResource.isEnabled = menuData.isAvailable
        binding.btnCategoryTabBase64.isSelected = menuData.isActive
        binding.btnCategoryTabResource.isSelected = menuData.isActive
        // Loading data yields an empty title. A localized title is looked up from its string
        // resource with this view's context each time the tab is bound.
        val title = when (menuData) {
            is MenuViewData.NotSupportLocalizationData -> {
                menuData.title
            }
            is MenuViewData.SupportLocalizationData -> {
                context.getString(
                    menuData.titleRes
                )
            }
            is MenuViewData.LoadingData -> {
                ""
            }
        }
        val icon = menuData.icon
        val iconRes = menuData.iconRes
        // A non-null icon wins over iconRes: when both are set, only the first button is shown and
        // iconRes is ignored.
        when {
            icon != null -> {
                binding.btnCategoryTabResource.visibility = View.GONE
                binding.btnCategoryTabBase64.visibility = View.VISIBLE
                binding.btnCategoryTabBase64.setText(title)
                binding.btnCategoryTabBase64.setIconStartUrl(icon)
            }
            iconRes != null -> {
                binding.btnCategoryTabBase64.visibility = View.GONE
                binding.btnCategoryTabResource.visibility = View.VISIBLE
                binding.btnCategoryTabResource.setText(title)
                binding.btnCategoryTabResource.setIconStart(iconRes)
            }
            else -> {
                binding.btnCategoryTabBase64.hideStartUrl()
                binding.btnCategoryTabResource.hideIconStart()
            }
        }
    }

    override fun setupViewListener(listener: OnCategoryTabClickListener) {
        super.setupViewListener(listener)
    }

    /**
     * Returns without notifying while data is null, so a tap before data is assigned is dropped.
     * The listener receives the data's id, not daoId.
     */
    private fun dispatchTabClick() {
        val data = data ?: return
        listener?.onTabClick2(data.id)
    }

    /**
     * Both buttons call the same dispatch, so the listener cannot tell which variant was tapped.
     */
    private fun bindClickListeners() {
        binding.btnCategoryTabBase64.setDebouncedClickListener(
            viewTag = { null },
            listener = { dispatchTabClick() }
        )

        binding.btnCategoryTabResource.setDebouncedClickListener(
            viewTag = { null },
            listener = { dispatchTabClick() }
        )
    }

    init {
        bindClickListeners()
    }

    /**
     * On recycling, the resource button's start icon is cleared and the other button's start icon
     * is reloaded.
     */
    override fun onViewRecycled() {
        binding.btnCategoryTabResource.clearIconStart()
        binding.btnCategoryTabBase64.reloadStartIcon()
    }
}
