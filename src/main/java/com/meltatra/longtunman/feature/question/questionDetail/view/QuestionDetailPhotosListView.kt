/*
 * Shows a horizontal strip of photo tiles for a question and turns a tap on any tile into a
 * request to open the photo viewer. updateData builds adapter items from photosSizeMList and keeps
 * only the first maxVisibleCount. When more photos exist, the last kept tile carries a "+N"
 * caption. Tiles report taps back through onPhotoClick, because this view is the
 * PhotoItemClickListener given to the adapter. That method finds the tapped id in
 * photosOriginalList and forwards the whole original list with a start index. The two lists are
 * matched only by photoId, so their order can differ.
 */
package com.meltatra.longtunman.feature.question.questionDetail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import pm.ListItemModel as ComposerItem
import dao.DaoDataHolder
import app.binding.QuestionDetailPhotosListBinding
import app.questiondetail.adapter.PhotoListAdapter
import app.brarenix.ViewData
import ui.SpacingItemDecoration

class QuestionDetailPhotosListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<QuestionDetailPhotosListView.Data, QuestionDetailPhotosListView.PhotoClickListener>,
    PhotoItemView.PhotoItemClickListener {

    interface PhotoClickListener {
        fun onPhotoSelected(
            photos: List<PhotoInfo>,
            text: String?,
            startIndex: Int,
            transitionView: View
        )
    }

    private val binding = QuestionDetailPhotosListBinding.inflate(LayoutInflater.from(context), this, true)
    override var daoId: String = ""
    override var listener: PhotoClickListener? = null
    override var data: Data? = null
    private var adapter: PhotoListAdapter? = null
    /**
     * Caps the strip at four tiles; it also decides which tile gets the overflow caption.
     */
    private val maxVisibleCount = 4

    init {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The adapter receives this view as its click listener, which routes each tile tap to
        // onPhotoClick below.
        adapter = PhotoListAdapter(this)
        binding.recyclerView.adapter = adapter

        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                context,
                0F,
                0F,
                context.resources.getDimension(R.dimen.more_v2_menu_margin_left),
                0F,
                true
            )
        )
    }

    override fun onPhotoClick(photoId: String, viewForTransitionAnimation: View) {
        val stablePayloadData = data ?: return
        // indexOfFirst returns -1 when the id is not in the original list, and takeIf turns that
        // into null, so the viewer opens at index 0.
        val startIndex = stablePayloadData.photosOriginalList.indexOfFirst { it.photoId == photoId }.takeIf { it >= 0 } ?: 0
        // The caption is always null here; the "+N" text is only for the strip, not the viewer.
        listener?.onPhotoSelected(stablePayloadData.photosOriginalList, null, startIndex, viewForTransitionAnimation)
    }

    override fun updateData(id: String, data: Data) {
        // Only the first maxVisibleCount photos are shown
        val limitedPhotos = data.photosSizeMList

        // mapIndexedNotNull drops every item whose kind is null, which removes all photos at index
        // 4 and above.
        val adapterPhotoList = limitedPhotos.mapIndexedNotNull { index, photo ->
            val kind = when {
                index < maxVisibleCount ->
                    PhotoListAdapter.ListItemKind.PHOTO
                else ->
                    null
            }
            val idx = index + 1

            // the last visible photo shows the count of hidden photos as `+moreCount`
            val moreCountText = when {
                // With 6 photos, index 3 gives idx 4, which equals the cap, and 6 > 4, so that
                // tile shows "+2"; with exactly 4 photos no tile gets a caption.
                idx == maxVisibleCount && data.photosSizeMList.size > maxVisibleCount ->
                    "+${data.photosSizeMList.size - maxVisibleCount}"
                else -> null
            }

            kind?.let { presenterKind ->
                ComposerItem(
                    photo.photoId ?: photo.toString(),
                    presenterKind,
                    PhotoItemView.Data(
                        photo,
                        moreCountText,
                        data.statTarget
                    )
                )
            }
        }

        adapter?.submitList(adapterPhotoList)
    }

    /**
     * There is nothing to release at this level.
     */
    override fun onViewRecycled() {}

    data class Data(
        val photosSizeMList: List<PhotoInfo>,
        val photosOriginalList: List<PhotoInfo>,
        override val statTarget: String
    ) : ViewData

}
