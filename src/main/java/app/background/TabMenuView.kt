/*
 * Renders one removable menu tab as one of two buttons: one takes its start icon through
 * setIconStartUrl, the other from a drawable resource. updateData styles both buttons from a
 * MenuViewData, builds a title that marks unavailable entries with a deleted-topic string, and
 * shows the button that matches the icon field that is set. Only the end icon button of either
 * variant calls dispatchTabClick, which passes the held data's id to the OnTabMenuClickListener.
 */
package app.background

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.MenuRemovableBinding
import androidx.core.content.ContextCompat
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.menu.model.MenuViewData
import dao.DaoDataHolder

class TabMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): LinearLayout(context, attrs, defStyle), BackgroundUiController,
    DaoDataHolder<MenuViewData, TabMenuView.OnTabMenuClickListener> {
    private val binding: MenuRemovableBinding = MenuRemovableBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Holds a colour resource id that defaults to containerPrimary. A new value takes effect only
     * at the next updateData.
     */
    private var backgroundUI: Int = R.color.containerPrimary
    override fun setBackgroundUI(resId: Int) { backgroundUI = resId }
    override var daoId: String = ""

    override var listener: OnTabMenuClickListener? = null

    override var data: MenuViewData? = null
    interface OnTabMenuClickListener {
        fun onTabClick(id: String)
    }
    /**
     * On both buttons, enabled follows isAvailable and selected follows isActive, whichever button
     * ends up visible.
     */
    override fun updateData(id: String, menuData: MenuViewData) {
        val color = ContextCompat.getColor(context, this.backgroundUI)
        binding.btnTabBase64.setBackground(color)
        binding.btnTabResource.setBackground(color)
        binding.btnTabBase64.isEnabled = menuData.isAvailable
        binding.btnTabResource.isEnabled = menuData.isAvailable
        binding.btnTabBase64.isSelected = menuData.isActive
        binding.btnTabResource.isSelected = menuData.isActive
        // For an unavailable entry, the title becomes the argument of the deleted-topic format
        // string. For example, a title "News" with isAvailable false is shown as that string
        // formatted with "News". A localized title is resolved first and then passed in the same
        // way.
        val title = when (menuData) {
            is MenuViewData.NotSupportLocalizationData -> {
                if (menuData.isAvailable) menuData.title
                else resources.getString(R.string.article_create__deleted_topic, menuData.title)
            }
            is MenuViewData.SupportLocalizationData -> {
                if (menuData.isAvailable) resources.getString(menuData.titleRes)
                else resources.getString(R.string.article_create__deleted_topic,
                    resources.getString(menuData.titleRes))
            }
            is MenuViewData.LoadingData -> {
                ""
            }
        }
        // icon is checked before iconRes, so an entry with both shows only the first button.
        val icon = menuData.icon
        val iconRes = menuData.iconRes
        when {
            icon != null -> {
                binding.btnTabResource.visibility = View.GONE
                binding.btnTabBase64.visibility = View.VISIBLE
                binding.btnTabBase64.setText(title)
                binding.btnTabBase64.setIconStartUrl(icon)
            }
            iconRes != null -> {
                binding.btnTabBase64.visibility = View.GONE
                binding.btnTabResource.visibility = View.VISIBLE
                binding.btnTabResource.setText(title)
                binding.btnTabResource.setIconStart(iconRes)
            }
            else -> {
                // With no icon, the resource button still shows the title and both start icons are
                // hidden, so a text-only tab stays visible.
                binding.btnTabBase64.visibility = View.GONE
                binding.btnTabResource.visibility = View.VISIBLE
                binding.btnTabResource.setText(title)
                binding.btnTabBase64.hideStartUrl()
                binding.btnTabResource.hideIconStart()
            }
        }
    }
    override fun setupViewListener(listener: OnTabMenuClickListener) {
        super.setupViewListener(listener)
    }

    /**
     * A tap while data is null is dropped. Otherwise the listener gets the data's id, not daoId.
     */
    private fun dispatchTabClick() {
        val data = data ?: return
        listener?.onTabClick(data.id)
    }

    /**
     * Only the end icon button triggers the tab callback, not a tap on the rest of the button, and
     * both variants share one dispatch.
     */
    private fun bindClickListeners() {
        binding.btnTabBase64.setupOnIconEndButtonClickedListener(
            null,
            listener = { dispatchTabClick() }
        )
        binding.btnTabResource.setupOnIconEndButtonClickedListener(
            null,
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
        binding.btnTabResource.clearIconStart()
        binding.btnTabBase64.reloadStartIcon()
    }
}
