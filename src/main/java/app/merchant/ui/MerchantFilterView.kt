/*
 * Shows the single "all" entry of a merchant filter row: a fixed label with an icon whose stroke
 * and tint switch between blue and neutral colors by the selection flag. updateData, from the
 * DaoDataHolder contract, forwards to bindFilter. A click on the container calls the listener only
 * while the data property holds a value. Padding and label text are set once at inflation and
 * binding never changes them.
 */
package app.merchant.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.setPadding
import app.analytics5.setDebouncedClickListener
import app.binding.MerchantItemBinding
import androidx.core.content.ContextCompat
import app.brarenix.ViewData
import com.bumptech.glide.Glide
import com.meltatra.longtunman.R
import dao.DaoDataHolder

class MerchantFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<MerchantFilterView.FilterData, MerchantFilterView.FilterListener> {

    /**
     * Inflated with attachToParent true, so the item layout is added as a child of this
     * LinearLayout rather than returned detached.
     */
    private val binding = MerchantItemBinding.inflate(LayoutInflater.from(context), this, true).apply {
        vIcon.setPadding(resources.getDimensionPixelSize(R.dimen.default_spacing_8))
        accountName.text = resources.getString(R.string.voucher__menu_all)
    }

    override var data: FilterData? = null
    override var listener: FilterListener? = null

    override var daoId: String = ""

    init {
        setupContainerClick()
    }

    fun interface FilterListener {
        fun onFilterClicked()
    }

    private fun setupContainerClick() {
        // The tag lambda returns the constant from allTag, so every click on this view is reported
        // under the same tag.
        binding.vContainer.setDebouncedClickListener({ allTag }) {
            // The listener fires only when data is non-null; bindFilter does not assign data, so
            // it has to be set separately for clicks to reach onFilterClicked.
            data?.let {
                listener?.onFilterClicked()
            }
        }
    }

    fun bindFilter(daoId: String, data: FilterData) {
        // Fall back to the default icon when there is no image to load
        if (data.icon == null || Glide.with(context).load(data.icon).into(binding.vIcon) == null) {
            binding.vIcon.setImageDrawable(ContextCompat.getDrawable(context, 2131231182))
        }

        // Selection drives both colors: when selected, stroke and tint are both textBlue; when
        // unselected, the stroke is linePrimary and the icon and label are textPrimary.
        val strokeColor = if (data.isSelect) R.color.textBlue else R.color.linePrimary
        binding.photoContainer.setCornerColor(ContextCompat.getColor(context, strokeColor))

        val tintColor = if (data.isSelect) R.color.textBlue else R.color.textPrimary
        val color = ContextCompat.getColor(context, tintColor)
        // The tint is reapplied on every bind so that a reused view drops the previous selection's
        // color.
        binding.vIcon.imageTintList = ColorStateList.valueOf(color)
        binding.accountName.setTextColor(color)
    }

    override fun updateData(daoId: String, data: MerchantFilterView.FilterData) {
        bindFilter(daoId, data)
    }

    override fun onViewRecycled() {
        binding.vIcon.onViewRecycled()
    }

    data class FilterData(
        val icon: String?,
        val isSelect: Boolean,
        override val statTarget: String,
    ) : ViewData

    companion object {
        private val allTag get() = "merchant_all"
    }
}
