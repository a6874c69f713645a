/*
 * Shows one home-menu button whose selected look comes from Data, and forwards taps to a listener.
 * Construction inflates the layout into this LinearLayout and wires a debounced click on the root.
 * The owner then assigns listener and calls updateData, which sets selection, border, title colour
 * and icon tint together.
 */
package com.meltatra.longtunman.common.feed.view.homeMenus.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.HomeMenusHomeBinding
import app.analytics5.ClickTracker
import androidx.core.content.ContextCompat
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import app.brarenix.ViewData

class HomeMenuButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<HomeMenuButtonView.Data, HomeMenuButtonView.HomeMenuButtonListener> {
    private val binding: HomeMenusHomeBinding

    init {
        // Passing this with attachToParent true adds the inflated views as children here, so no
        // separate addView is needed.
        binding = HomeMenusHomeBinding.inflate(LayoutInflater.from(context), this, true)

        bindRootClick()
    }

    private fun bindRootClick() {
        // The listener is read through a safe call when the tap happens, so taps before listener
        // is assigned do nothing and a later reassignment takes effect without rebinding.
        ClickTracker.setDebouncedClickListener(binding.vRoot, { null }) { listener?.onButtonClick() }
    }

    data class Data(
        val isSelect: Boolean,
        override val statTarget: String,
    ) : ViewData

    /*
    DAO Related
     */
    interface HomeMenuButtonListener {
        fun onButtonClick()
    }

    override var daoId: String = ""
    override var listener: HomeMenuButtonListener? = null
    override var data: Data? = null

    override fun updateData(
        id: String,
        data: Data,
    ) {
        // Both outcomes of each choice below are written on every call, so a view going from
        // selected back to unselected is fully reset.
        binding.vRoot.isSelected = data.isSelect
        binding.homeView.haveBorder = data.isSelect

        // Example: isSelect=true gives textBlue text and an iconPrimaryButton tint; false gives
        // textPrimary and iconPrimary.
        val textColorRes = if (data.isSelect) R.color.textBlue else R.color.textPrimary
        val iconColorRes = if (data.isSelect) R.color.iconPrimaryButton else R.color.iconPrimary
        val textColor = ContextCompat.getColor(context, textColorRes)
        val iconColor = ContextCompat.getColor(context, iconColorRes)
        binding.tvTitle.setTextColor(textColor)
        binding.ivIcon.setColorFilter(iconColor)
    }

    override fun onViewRecycled() {
        // N/A
    }
}
