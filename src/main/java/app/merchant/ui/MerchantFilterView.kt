package app.merchant.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.setPadding
import app.analytics5.setDebouncedClickListener
import app.binding.MerchantItemBinding
import color.ColorResolver
import app.stat2.StatTracker
import app.brarenix.ViewData
import com.bumptech.glide.Glide
import com.meltatra.longtunman.R
import dao.DaoDataHolder

class MerchantFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder {

    /**
     * Padding and the "all" label are set once here, and bindFilter never changes them.
     */
    private val binding = MerchantItemBinding.inflate(LayoutInflater.from(context), this, true).apply {
        vIcon.setPadding(resources.getDimensionPixelSize(R.dimen.default_spacing_8))
        accountName.text = resources.getString(R.string.voucher__menu_all)
    }

    private var data: FilterData? = null
    private var listener: FilterListener? = null

    override var daoId: String = ""

    /**
     * The click handler is installed once and reads data and listener only when tapped, so later
     * setData or setListener calls take effect without reinstalling it.
     */
    init {
        setupContainerClick()
    }

    fun interface FilterListener {
        fun onFilterClicked()
    }

    override fun bindData(daoId: String, data: ViewData) {
        dao.bindData(this, daoId, data)
    }

    private fun setupContainerClick() {
        binding.vContainer.setDebouncedClickListener({ allTag }) {
            // Taps are ignored until data has been set, even if a listener is present.
            data?.let {
                listener?.onFilterClicked()
            }
        }
    }

    fun bindFilter(daoId: String, data: FilterData) {
        // Fall back to the default icon when there is no image to load
        if (data.icon == null || Glide.with(context).load(data.icon).into(binding.vIcon) == null) {
            binding.vIcon.setImageDrawable(ColorResolver.resolveDrawable(context, 2131231182))
        }

        // A selected filter gets a blue stroke and a blue icon and label. Otherwise the stroke
        // uses the line color and the icon and label use the primary text color.
        val strokeColor = if (data.isSelect) R.color.textBlue else R.color.linePrimary
        binding.photoContainer.setCornerColor(ColorResolver.resolveColor(context, strokeColor))

        val tintColor = if (data.isSelect) R.color.textBlue else R.color.textPrimary
        val color = ColorResolver.resolveColor(context, tintColor)
        // The tint applies to whatever image ends up in vIcon, whether loaded or the fallback.
        binding.vIcon.imageTintList = ColorStateList.valueOf(color)
        binding.accountName.setTextColor(color)
    }

    override fun getData(): FilterData? = data

    fun setData(data: FilterData?) {
        this.data = data
    }

    override fun setData(data: ViewData?) {
        setData(data as FilterData?)
    }

    override fun getListener(): Any? = listener

    fun setListener(listener: FilterListener?) {
        this.listener = listener
    }

    /**
     * The cast throws ClassCastException for a listener that is not a FilterListener.
     */
    override fun setListener(listener: Any?) {
        setListener(listener as FilterListener?)
    }

    override fun updateData(daoId: String, data: ViewData) {
        bindFilter(daoId, data as FilterData)
    }

    override fun setupViewListener(listener: Any?) {
        dao.bindListener(this, listener)
    }

    override fun statCollectStatTarget(): StatTracker.StatTarget {
        return dao.getStatInfo(this)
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
        /**
         * The same constant tag is used for every click on this view.
         */
        private val allTag get() = "merchant_all"
    }
}
