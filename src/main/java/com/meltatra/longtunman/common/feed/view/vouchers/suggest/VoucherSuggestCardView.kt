/*
 * Wraps one nested VoucherCardView and passes data, listener, recycling and the click tag down to
 * it. It renders nothing of its own; it only forwards. The same Data object is handed to the inner
 * card, so updates from the watcher reach it directly.
 */
package com.meltatra.longtunman.common.feed.view.vouchers.suggest

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import dao.DaoDataHolder
import app.binding.VoucherSuggestCardBinding

class VoucherSuggestCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    DaoDataHolder<VoucherCardView.Data, VoucherCardView.VoucherCardListener> {

    override var daoId: String = ""

    private val binding = VoucherSuggestCardBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Null by default. The setter pushes only non-null values to the inner card, so setting null
     * leaves the card's current tag.
     */
    var viewTag: VoucherCardView.ViewTag? = null
        set(value) {
            field = value
            value?.let { binding.voucherCard.viewTag = it }
        }

    /**
     * Event listeners.
     */
    override var listener: VoucherCardView.VoucherCardListener? = null

    override var data: VoucherCardView.Data? = null

    override fun updateData(id: String, data: VoucherCardView.Data) {
        binding.voucherCard.bindData(id, data)
    }

    override fun setupViewListener(listener: VoucherCardView.VoucherCardListener) {
        super.setupViewListener(listener)
        binding.voucherCard.setupViewListener(listener)
    }

    override fun onViewRecycled() {
        binding.voucherCard.onViewRecycled()
    }
}
