/*
 * Shows a merchant header with the voucher name, the merchant name, and either the merchant photo
 * or a placeholder. A click anywhere on the header notifies onProfileSelected. A click on the
 * photo reports a photo statistic and then passes that single photo, start index 0, and the
 * clicked view to onPhotoSelected. updateData feeds bindHeader, while the photo handler reads the
 * data property, so it does nothing while that is null.
 */
package app.voucher.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.analytics5.setDebouncedClickListener
import app.binding.VoucherDetailHeaderProfileBinding
import com.branotix.libcommonui.ui.PreviewPhotoView
import com.branotix.sink.models.StatActionDto
import com.branotix.util.photo.PhotoInfo
import dao.DaoDataHolder
import dao.bindData
import dao.bindListener
import app.stat.reportStatTarget
import app.stat2.StatTracker
import app.brarenix.ViewData

class VoucherHeaderView2 @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<VoucherHeaderView2.Data, VoucherHeaderView2.HeaderListener> {

    interface HeaderListener {

        fun onProfileSelected()

        fun onPhotoSelected(photos: List<PhotoInfo>, startIndex: Int, view: View)
    }

    /**
     * A null merchantPhoto makes bindHeader show the placeholder instead of the photo.
     */
    data class Data(
            val voucherName: String,
            val merchantName: String,
            val merchantPhoto: PhotoInfo?,
            override val statTarget: String
    ) : ViewData

    /**
     * Declared above init so setupHeaderClicks can use it during construction.
     */
    private val binding =
            VoucherDetailHeaderProfileBinding.inflate(LayoutInflater.from(context), this, true)

    override var listener: HeaderListener? = null
    override var data: Data? = null

    init {
        setupHeaderClicks()
    }

    private fun setupHeaderClicks() {
        // The root listener covers the whole header, and the photo gets its own listener; each one
        // passes a fixed tracking-name lambda.
        binding.root.setDebouncedClickListener({trackingNameRootClick()}, {view -> onProfileClicked(view)})
        binding.vReservationPhoto.setDebouncedClickListener({trackingNameReservationPhoto()}, {view -> onPhotoClicked(view)})
    }

    //region profileClick
    private fun trackingNameRootClick() = "voucher_header_profile_clicked"
    private fun onProfileClicked(view: View) {
        listener?.onProfileSelected()
    }
    //endregion

    //region photoClick
    private fun trackingNameReservationPhoto() = "reserve:detail:merchant_photo"
    private fun onPhotoClicked(view: View) {
        // The statistic is reported whenever data is present, even with no photo, while the
        // listener is called only when a photo exists.
        data?.let { data ->
            reportStatTarget(daoId, StatTracker.StatTarget(data.statTarget,
                    StatActionDto.ActionType.ACTION_PHOTO))
            data.merchantPhoto?.let {
                // The photo is wrapped in a one-element list, so 0 is the only valid start index.
                listener?.onPhotoSelected(listOf(it), 0, view)
            }
        }
    }
    //endregion

    fun bindHeader(id: String, data: Data) {
        binding.merchantNameText.text = data.merchantName
        binding.voucherNameText.text = data.voucherName

        // With a photo, the photo view is shown, the placeholder is hidden, and the view is bound
        // with only the photo info set.
        data.merchantPhoto?.let { photoInfo ->
            binding.vReservationPhoto.visibility = View.VISIBLE
            binding.vNoMerchantPhoto.visibility = View.GONE
            binding.vReservationPhoto.bind(PreviewPhotoView.Data(photoInfo, null, null, null))
        } ?: run {
            // INVISIBLE rather than GONE keeps the photo view's layout space while the placeholder
            // is shown.
            binding.vReservationPhoto.visibility = View.INVISIBLE
            binding.vNoMerchantPhoto.visibility = View.VISIBLE
        }
    }

    //region DaoViewSupport
    final override var daoId: String = ""

    /**
     * Recycling is forwarded to the photo view, the only child here with its own recycle hook.
     */
    override fun onViewRecycled() {
        binding.vReservationPhoto.onViewRecycled()
    }

    override fun updateData(id: String, viewData: Data) {
        bindHeader(id, viewData)
    }

    override fun setupViewListener(listener: HeaderListener) {
        bindListener(this, listener)
    }

    //endregion
}
