/*
 * Shows a billboard teaser photo and reports taps on it to a PhotoListener. It also passes its
 * preview to PopupHelper.showPopup each time its window visibility changes, together with whether
 * it is now visible. A tap reaches onPhotoClick only while the data property is set, and bindPhoto
 * only loads the photo without assigning data.
 */
package com.meltatra.longtunman.common.feed.view.billboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.analytics5.setDebouncedClickListener
import com.branotix.libcommonui.ui.PreviewPhotoView
import com.branotix.util.photo.PhotoInfo
import dao.DaoDataHolder
import app.feed.util.PopupHelper
import app.binding.BillboardPhotoBinding
import app.brarenix.ViewData
import app.listener.ContextUtils.findActivity

class FeedBillboardPhotoView @JvmOverloads constructor(
        context: Context,
        attrs : AttributeSet? = null,
        defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr),
        DaoDataHolder<FeedBillboardPhotoView.Data, FeedBillboardPhotoView.PhotoListener> {

    private val binding = BillboardPhotoBinding.inflate(LayoutInflater.from(context), this, true)

    data class Data(
            val teaserPhoto: PhotoInfo,
            val viewTag: String? = null,
            override var statTarget: String,

            ) : ViewData

    override var data: Data? = null

    override var listener: PhotoListener? = null

    override var daoId: String = ""


    init {
        setupPreviewListener()
    }

    private fun setupPreviewListener() {
        binding.ivPreview.setDebouncedClickListener(
                viewTag = { data?.viewTag },
                listener = {
                    data?.let { data ->
                        listener?.onPhotoClick(data, view = binding.ivPreview.imageView)
                    }
                }
        )
    }

    private fun setupPinchZoomViewListener(attached: Boolean) {
        // Without a hosting activity nothing is passed to PopupHelper.
        findActivity(this)?.let { hostingActivity ->
            // Taps on the zoomed view are forwarded as clicks on that view.
            PopupHelper.showPopup(
                    hostingActivity,
                    binding.ivPreview,
                    attached,
                    { view -> view.callOnClick() },
                    { listener?.onZoomClosed() }
            )
        }
    }

    fun bindPhoto(id: String, data: Data) {
        // Only the teaser photo is passed. The other three PreviewPhotoView fields and the id are
        // left out.
        binding.ivPreview.bind(PreviewPhotoView.Data(data.teaserPhoto, null, null, null))
    }

    override fun updateData(id: String, data: Data) {
        bindPhoto(id, data)
    }

    override fun onViewRecycled() {
        binding.ivPreview.onViewRecycled()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Runs on every window visibility change and passes true only for VISIBLE, so INVISIBLE
        // and GONE both count as not attached.
        setupPinchZoomViewListener(visibility == View.VISIBLE)
    }

    interface PhotoListener {
        fun onZoomClosed()
        fun onPhotoClick(data: Data, view: ImageView)
    }


}
