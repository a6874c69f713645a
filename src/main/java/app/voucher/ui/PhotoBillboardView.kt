/*
 * A voucher photo pager with a status summary below it. appExecutors must be set before
 * updateData, because its setter creates the BillboardAdapter, attaches it to the ViewPager2 and
 * wires the tab indicator. Until then, submitList goes to a null adapter and no photos appear.
 * While the window is visible, a page-change callback stores the current page in Data.position and
 * reports a photo stat when the page actually changes. Photo taps report the same stat and pass
 * the whole photo list plus the tapped index to the Listener.
 */
package app.voucher.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.viewpager2.widget.ViewPager2
import app.billboard.FeedBillboardView
import app.binding.VoucherDetailPhotosBinding
import app.detail.adapter.BillboardAdapter
import app.executor2.AppExecutors
import app.schema.VoucherStatus
import app.stat.StatViews.reportStatTarget
import app.stat2.StatTracker
import app.brarenix.ViewData
import com.branotix.sink.models.StatActionDto
import com.google.android.material.tabs.TabLayoutMediator
import com.meltatra.longtunman.common.feed.view.billboard.FeedBillboardPhotoView
import com.meltatra.longtunman.feature.reservation.view.VoucherPhotoPreviewStatusSummaryView
import pm.ListItemModel as ComposerItem
import dao.DaoDataHolder

class PhotoBillboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), DaoDataHolder<PhotoBillboardView.Data, PhotoBillboardView.Listener>, FeedBillboardView {

    private val binding = VoucherDetailPhotosBinding.inflate(LayoutInflater.from(context), this, true)
    override var data: Data? = null

    var appExecutors: AppExecutors? = null
        set(executorsData) {
            field = executorsData
            // Each non-null assignment builds a new adapter, with this view as its photo callback,
            // and attaches a new mediator. Assigning null keeps the current adapter. The tab
            // lambda is empty, so tabs get no labels.
            executorsData?.let { executors ->
                val adapter = BillboardAdapter(executors, this)
                pagerAdapter = adapter
                binding.viewPager.adapter = adapter
                TabLayoutMediator(binding.vTabLayout, binding.viewPager) { _, _ ->
                }.attach()
            }
        }
    private var pagerAdapter: BillboardAdapter? = null

    override var listener: Listener? = null
    override var daoId: String = ""

    init {
        binding.vVoucherPhotoPreviewStatusSummary.setSize(VoucherPhotoPreviewStatusSummaryView.StatusSummarySize.MEDIUM)
    }

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            data?.let { voucher ->
                if (voucher.position != position) {
                    reportStatTarget(
                        this@PhotoBillboardView,
                        daoId,
                        StatTracker.StatTarget(voucher.statTarget, StatActionDto.ActionType.ACTION_PHOTO)
                    )
                }
                voucher.position = position
            }
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Page tracking runs only while the window is visible. Page changes made while it is
        // hidden are neither reported nor saved to position.
        if (visibility == View.VISIBLE) {
            binding.viewPager.registerOnPageChangeCallback(pageChangeListener)
        } else {
            binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
        }
    }

    override fun onPhotoClick(data: FeedBillboardPhotoView.Data, imageView: ImageView) {
        openPhotoViewer(data, imageView)
    }

    override fun onZoomClosed() {}

    private fun openPhotoViewer(photoData: FeedBillboardPhotoView.Data, imageView: ImageView) {
        data?.let { data ->
            reportStatTarget(
                this@PhotoBillboardView,
                daoId,
                StatTracker.StatTarget(data.statTarget, StatActionDto.ActionType.ACTION_PHOTO)
            )
            // The index comes from matching photoId. If no photo matches, indexOfFirst gives -1,
            // and if IDs repeat, the first match's index is sent.
            listener?.onPhotoClick(
                data.photoViewDataList.map { photo -> photo.teaserPhoto },
                data.photoViewDataList.indexOfFirst { it.teaserPhoto.photoId == photoData.teaserPhoto.photoId }
                ,
                imageView
            )
        }
    }

    private fun bindPhotos(data: Data) {
        val photos = data.photoViewDataList
        if (photos.isNotEmpty()) {
            binding.ivNoCover.isGone = true
            // The tab indicator needs at least two photos; with exactly one photo it is hidden.
            val isShow = photos.size > 1
            binding.vTabLayout.isGone = !isShow

            // Each item's key is its index as a string ("0", "1", …), so keys follow position
            // rather than photo identity.
            val photoComposer = photos.mapIndexed { i, photoData -> ComposerItem(i.toString(), BillboardAdapter.ViewType.PHOTO, photoData) }
            pagerAdapter?.submitList(photoComposer)
            // Jumps without animation to the page saved in Data, which keeps the page across
            // rebinds.
            binding.viewPager.setCurrentItem(data.position, false)
        } else {
            // An empty list only shows the placeholder; it submits nothing and does not change the
            // pager's current items.
            binding.ivNoCover.isGone = false
        }
    }

    override fun updateData(id: String, data: Data) {
        // Photos are bound first, then the status summary receives the same id and a Data built
        // from the voucher fields.
        bindPhotos(data)
        binding.vVoucherPhotoPreviewStatusSummary.bindData(
            id,
            VoucherPhotoPreviewStatusSummaryView.Data(
                voucherStatusSummary = data.voucherStatusSummary,
                soldOut = data.soldOut,
                active = data.active,
                statTarget = data.statTarget
            )
        )
    }

    override fun onViewRecycled() {}

    interface Listener {
        fun onPhotoClick(photos: List<*>, position: Int, imageView: ImageView)
    }

    /**
     * position is a mutable var, so the page-change callback can write the current page back into
     * the bound Data.
     */
    data class Data(
        var position: Int = 0,
        val photoViewDataList: List<FeedBillboardPhotoView.Data>,
        val voucherStatusSummary: VoucherStatus,
        val soldOut: Boolean,
        val active: Boolean,
        override val statTarget: String
    ) : ViewData
}
