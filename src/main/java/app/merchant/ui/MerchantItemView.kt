/*
 * Shows one merchant in a selectable row: its name, either its photo or a tinted fallback icon,
 * and a stroke color that marks selection. updateData forwards to bindItem, which rewrites every
 * visual property on each call so that a reused view keeps no state from the previous item. A
 * container click reports the merchant id to the listener, but only while the data property holds
 * a value.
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
import app.fragments.PhotoImageLoader
import app.brarenix.ViewData
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import dao.DaoDataHolder

class MerchantItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<MerchantItemView.ItemData, MerchantItemView.ItemListener> {

    private val binding = MerchantItemBinding.inflate(LayoutInflater.from(context), this, true)

    override var data: ItemData? = null
    override var listener: ItemListener? = null

    override var daoId: String = ""

    init {
        setupContainerClick()
    }

    fun interface ItemListener {
        fun onItemClicked(id: String)
    }

    private fun setupContainerClick() {
        // getContainerTag runs when the lambda is invoked, so the tag reflects data at that
        // moment: id "42" gives "merchant_42", and null data gives "merchant_null".
        binding.vContainer.setDebouncedClickListener({ getContainerTag() }) {
            data?.let {
                listener?.onItemClicked(it.id)
            }
        }
    }

    fun bindItem(daoId: String, data: ItemData) {
        binding.accountName.text = data.name

        val tintColor = if (data.isSelect) R.color.textBlue else R.color.textPrimary
        val color = ContextCompat.getColor(context, tintColor)

        // Both branches set tint and padding. A photo is shown untinted with no inset, while the
        // fallback is tinted and inset by default_spacing_8. Leaving either property unset would
        // let a reused view keep the other branch's look.
        if (data.icon != null) {
            binding.vIcon.imageTintList = null
            binding.vIcon.setPadding(0)
            PhotoImageLoader.loadPhoto(binding.vIcon, data.icon, null)
        } else {
            binding.vIcon.imageTintList = ColorStateList.valueOf(color)
            binding.vIcon.setPadding(resources.getDimensionPixelSize(R.dimen.default_spacing_8))
            binding.vIcon.setImageDrawable(ContextCompat.getDrawable(context, 2131231182))
        }

        binding.accountName.setTextColor(color)

        // The stroke is textBlue when selected and linePrimary otherwise, whereas the label shares
        // the fallback icon's tint color in both cases.
        val strokeColor = if (data.isSelect) R.color.textBlue else R.color.linePrimary
        binding.photoContainer.setCornerColor(ContextCompat.getColor(context, strokeColor))
    }

    override fun updateData(daoId: String, data: MerchantItemView.ItemData) {
        bindItem(daoId, data)
    }

    override fun onViewRecycled() {
        binding.vIcon.onViewRecycled()
    }

    data class ItemData(
        val icon: PhotoInfo?,
        val name: String,
        val id: String,
        val isSelect: Boolean,
        override val statTarget: String,
    ) : ViewData

    companion object {
        /**
         * A private extension inside the companion, so only this class builds the tag, and it
         * reads the receiver's current data.
         */
        private fun MerchantItemView.getContainerTag() = "merchant_${data?.id}"
    }
}
