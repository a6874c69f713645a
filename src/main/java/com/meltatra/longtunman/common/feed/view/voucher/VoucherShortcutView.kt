/*
 * A card that shows a voucher's photo, type and unit status through three child views from an
 * inflated binding, and reports a click anywhere on the card to a listener with the voucher's code
 * and id. updateData passes each part of Data to its matching child view under the same id. The
 * click path reads the data and listener properties only when a click arrives, so a click does
 * nothing until both are set. The unit status child is fixed to its mini size during construction.
 */
package com.meltatra.longtunman.common.feed.view.voucher

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.VoucherShortcutBinding
import com.meltatra.longtunman.feature.reservation.view.VoucherPhotoPreviewPhotoView
import com.meltatra.longtunman.feature.reservation.view.VoucherPhotoPreviewTypeView
import com.meltatra.longtunman.feature.reservation.view.VoucherPhotoPreviewUnitStatusView
import dao.DaoDataHolder
import app.analytics5.ClickTracker
import app.brarenix.ViewData

class VoucherShortcutView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), DaoDataHolder<VoucherShortcutView.Data, VoucherShortcutView.Listener> {

    interface Listener {
        fun onVoucherClicked(code: String, voucherId: String)
    }

    /**
     * Inflating with attachToRoot set to true adds the layout as a child of this frame, so no
     * separate addView call is needed.
     */
    private val binding: VoucherShortcutBinding = VoucherShortcutBinding.inflate(LayoutInflater.from(context), this, true)

    override var daoId: String = ""
    override var data: Data? = null
    override var listener: Listener? = null
    /**
     * This can be replaced after construction: the click listener reads viewTag.read through a
     * lambda on each click, so a new tag applies to later clicks without registering the listener
     * again.
     */
    var viewTag = ViewTag()

    init {
        setupClickListener()

        binding.unitStatusView.setSize(VoucherPhotoPreviewUnitStatusView.StatusUnitSize.MINI)
    }

    private fun setupClickListener() {
        ClickTracker.setDebouncedClickListener(
            view = this,
            viewTag = { viewTag.read },
            listener = { view -> notifyVoucherClicked(view) }
        )
    }

    private fun notifyVoucherClicked(view: View) {
        // If either data or listener is null, the click is dropped without any callback.
        data?.let { data ->
            listener?.onVoucherClicked(data.code, data.voucherId)
        }
    }

    data class ViewTag(
        val read: String = "default_VoucherShortcutView:read"
    )

    override fun updateData(id: String, data: Data) {
        binding.photoView.bindData(id, data.photo)
        binding.typeView.bindData(id, data.type)
        binding.unitStatusView.bindData(id, data.status)
    }

    /**
     * Only the photo child is told that the view was recycled.
     */
    override fun onViewRecycled() {
        binding.photoView.onViewRecycled()
    }

    data class Data(
        val voucherId: String,

        val code: String,

        val photo: VoucherPhotoPreviewPhotoView.Data,

        val type: VoucherPhotoPreviewTypeView.Data,

        val status: VoucherPhotoPreviewUnitStatusView.Data,

        override val statTarget: String,
    ) : ViewData
}
