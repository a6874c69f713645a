/*
 * A tab view that inflates a title and icon layout into itself. When built from a TabMenuData, it
 * hides the title if there is no text and hides the icon if there is no icon resource. As a
 * TabIndicatorColorProvider, it recolors its own title for the selected state and returns that
 * same color for the indicator.
 */
package com.meltatra.longtunman.common.tab.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.ImageViewCompat
import app.binding.ViewTabDefaultBinding
import androidx.core.content.ContextCompat
import app.pager.TabbedPagerFragment
import com.meltatra.longtunman.R

open class TabItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr),
    TabbedPagerFragment.TabIndicatorColorProvider {

    /**
     * Attached to this view during construction, so the binding is ready before the secondary
     * constructor body runs.
     */
    protected val binding = ViewTabDefaultBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Stays null when the view is built through the XML constructors.
     */
    protected var data: TabbedPagerFragment.TabMenuData? = null
    constructor(context: Context, menuData: TabbedPagerFragment.TabMenuData) : this(context) {
        data = menuData
        bindLabelAndIcon(menuData.title, menuData.iconDrawable, menuData.iconTintColor)
    }

    private fun bindLabelAndIcon(text: String?, iconRes: Int?, tintColor: Int?){
        binding.tvTabTitle.text = text
        binding.tvTabTitle.visibility = if(text != null) View.VISIBLE else View.GONE
        if(iconRes != null) {
            binding.imvTabIcon.visibility = View.VISIBLE
            binding.imvTabIcon.setImageResource(iconRes)
            // A null tintColor gives a null tint list, which clears any tint left from an earlier
            // bind.
            val tint =
                tintColor?.let {  ColorStateList.valueOf(ContextCompat.getColor(context, it)) }
            ImageViewCompat.setImageTintList(binding.imvTabIcon, tint)
        }else{
            binding.imvTabIcon.visibility = View.GONE
        }
    }

    /**
     * Recoloring the title is a side effect, so the title and the indicator always share the color
     * returned here.
     */
    override fun indicatorColor(isSelected: Boolean): Int {
        val textColor =  if(isSelected) R.color.textBlue else R.color.textPrimary
        val indicatorColor = ContextCompat.getColor(context, textColor)
        binding.tvTabTitle.setTextColor(indicatorColor)
        return indicatorColor
    }


}
