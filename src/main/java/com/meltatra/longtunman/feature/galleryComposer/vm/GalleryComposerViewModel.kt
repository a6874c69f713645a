/*
 * Keeps an ordered, drag-sortable list of up to MAX_COUNT gallery photos and turns it into list
 * items, appending an add-button item while there is room. Adding, replacing or deleting a photo
 * and changing the crop mode all recompute one shared display size from the crop mode, the ratio
 * tab and the photos, then rebuild the items. Taps, add clicks, upload requests and drag starts
 * from the list are passed to the screen through the LiveData fields. saveState writes every field
 * into the SavedStateHandle, and onListReset, which init also calls, reads them back.
 */
package com.meltatra.longtunman.feature.galleryComposer.vm

import android.graphics.Rect
import android.util.Size
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.analytics.EventTracker
import app.auth.flow.UploadStatus
import pm.ListItemModel as ComposerItem
import mediagrid.MediaGridAdapter.ItemType
import app.drag.DraggableListBase
import app.feature.base.FragmentContract
import app.feed.dao.FeedItem
import app.gallery.crop.AddPhotosViewData
import app.gallery.crop.AdjustPhotoViewData
import app.gallery.crop.ChangePhotoViewData
import app.gallery.crop.CropMode
import app.gallery.crop.DroppedPhotoViewData
import app.gallery.crop.aspectRatio
import pagedlist.PagedViewModel.ListCallbacks
import app.photo.ui.AddImageView
import app.photo.ui.PhotoPreviewLayout
import app.photo.ui.PhotoView2
import io.reactivex.rxjava3.core.Single
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.feature.galleryComposer.vm.GalleryComposerVM.GalleryPhotoData
import com.meltatra.longtunman.feature.galleryComposer.vm.GalleryComposerVM.RatioType
import com.meltatra.longtunman.manager.PhotosUploader
import java.util.Collections
import java.util.UUID
import kotlin.math.roundToInt

class GalleryComposerViewModel(
        externalAnalyticsUtil: EventTracker,
        private val savedStateHandle: SavedStateHandle
) : DraggableListBase(savedStateHandle, externalAnalyticsUtil), FragmentContract {

    /**
     * Width that applyMode scales the display size to. While it is 0, every item is built with a
     * 0x0 size.
     */
    var guardWidth = 0

    var mode: CropMode = CropMode.ORIGINAL

    /**
     * Stays null until applyMode is given a ratio type. With null, FREE_TRANSFORM and FIXED fall
     * back to a 1:1 size.
     */
    var ratioTab: RatioType? = null

    /**
     * Size given to every photo, error and add item. In EDIT mode it is also the fallback when no
     * photo has finished uploading.
     */
    private var displaySize = Size(0, 0)

    /**
     * Clamped ratio size from the last applyMode that produced a ratio. It is saved and restored
     * with the rest of the state.
     */
    private var aspectRatioSize = Size(0, 0)

    var photos = mutableListOf<GalleryPhotoData>()

    /**
     * Photo whose crop replaceCroppedPhoto overwrites. It is set by taps, upload requests or
     * selectEditingPhoto.
     */
    private var editingPhotoId: String? = null

    /**
     * Must be assigned before replaceCroppedPhoto or onItemMove runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listUpdateHelper: ListCallbacks

    override val view: ListCallbacks get() = listUpdateHelper

    val replacePhotoLiveData = MutableLiveData<AdjustPhotoViewData>()

    val photoSelectionLiveData = MutableLiveData<AddPhotosViewData>()

    val editPhotoLiveData = MutableLiveData<ChangePhotoViewData>()

    val refreshLiveData = MutableLiveData<DroppedPhotoViewData>()

    init {
        // Restores any saved state when the view model is created. Keys that are absent leave the
        // defaults above.
        onListReset()
    }

    fun refreshLayout() {
        // Reapplies the current mode and ratio, for example after guardWidth has changed.
        applyMode(mode, ratioTab)
    }

    fun selectEditingPhoto(editingPhotoId: String) {
        this.editingPhotoId = editingPhotoId
    }

    fun photoCount(): Int = photos.size

    fun saveState() {
        savedStateHandle[SAVED_GUARD_WIDTH] = guardWidth
        // Only the ordinal is stored, so reordering CropMode entries would restore a different
        // mode.
        savedStateHandle[SAVED_MODE] = mode.ordinal
        savedStateHandle[SAVED_RATIO_TYPE] = ratioTab
        savedStateHandle[SAVED_DISPLAY_PHOTO_WIDTH] = displaySize.width
        savedStateHandle[SAVED_DISPLAY_PHOTO_HEIGHT] = displaySize.height
        savedStateHandle[SAVED_ASPECT_RATIO_WIDTH] = aspectRatioSize.width
        savedStateHandle[SAVED_ASPECT_RATIO_HEIGHT] = aspectRatioSize.height
        savedStateHandle[SAVED_LIST] = photos
        savedStateHandle[SAVED_EDITING_PHOTO_ID] = editingPhotoId
    }

    override fun onListReset() {
        super.onListReset()
        guardWidth = savedStateHandle[SAVED_GUARD_WIDTH] ?: guardWidth
        mode = CropMode.entries[savedStateHandle[SAVED_MODE] ?: mode.ordinal]
        ratioTab = savedStateHandle[SAVED_RATIO_TYPE] ?: ratioTab
        displaySize = Size(
            savedStateHandle[SAVED_DISPLAY_PHOTO_WIDTH] ?: displaySize.width,
            savedStateHandle[SAVED_DISPLAY_PHOTO_HEIGHT] ?: displaySize.height
        )
        aspectRatioSize = Size(
            savedStateHandle[SAVED_ASPECT_RATIO_WIDTH] ?: aspectRatioSize.width,
            savedStateHandle[SAVED_ASPECT_RATIO_HEIGHT] ?: aspectRatioSize.height
        )
        // Copies the restored list into a new mutable list before it is edited.
        photos = savedStateHandle.get<List<GalleryPhotoData>>(SAVED_LIST)?.toMutableList() ?: photos
        // Has no fallback, so a missing key clears the editing photo.
        editingPhotoId = savedStateHandle[SAVED_EDITING_PHOTO_ID]
    }

    fun addPhotos(originalPhotoInfoList: List<PhotoInfo>, croppedPhotoInfo: PhotoInfo?, rect: Rect?) {
        // Each photo gets a fresh random id and LOADING status, and all of them share the same
        // rect.
        photos.addAll(originalPhotoInfoList.map { photo ->
            GalleryPhotoData(
                    UUID.randomUUID().toString(),
                    rect,
                    PhotosUploader.PhotoUploadData(
                            photo,
                            UploadStatus.LOADING,
                            null,
                            null
                    )
            )
        })
        // In ORIGINAL mode the last photo added now drives the display size.
        applyMode(mode, ratioTab)
    }

    fun replaceCroppedPhoto(originalPhotoInfo: PhotoInfo, croppedPhotoInfo: PhotoInfo?, rect: Rect?) {
        // Computed before the swap, so in ORIGINAL mode it still reflects the photo being
        // replaced.
        val ratioSize = computeDisplaySize(photos, mode, ratioTab, displaySize)

        val adjustingIndex = photos.indexOfFirst { each -> each.id == editingPhotoId }

        // The replacement gets a new id, so editingPhotoId no longer matches any photo. A second
        // call without reselecting returns here.
        if (adjustingIndex == -1) return

        photos[adjustingIndex] = GalleryPhotoData(
                UUID.randomUUID().toString(),
                rect,
                PhotosUploader.PhotoUploadData(
                        originalPhotoInfo,
                        UploadStatus.LOADING,
                        null,
                        if (croppedPhotoInfo != null) {
                            PhotosUploader.CroppedPhotoInfo(originalPhotoInfo, ratioSize, croppedPhotoInfo)
                        } else {
                            null
                        }
                )
        )

        // Rebuilds the items directly instead of calling applyMode, so displaySize and the crop
        // info of other photos stay unchanged.
        clearItems()
        addItems(buildItemsWithAddButton())
        listUpdateHelper.onDataChanged()
    }

    override fun clearView() {
        // do nothing
    }

    /**
     * Gives photo positions 1-based numbers and returns -1 for the add item. With 3 photos,
     * positions 0 to 2 give 1 to 3 and position 3 gives -1.
     */
    fun getDisplayIndex(position: Int): Int {
        return if (position < photos.size) {
            position + 1
        } else {
            -1
        }
    }

    override fun getSource(): Single<List<FeedItem>> =
            Single.just(buildItemsWithAddButton())

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        super.onItemMove(fromPosition, toPosition)
        // Maps both list positions to photo ids and swaps those entries, keeping the order of
        // photos in step with the visible list.
        val fromId = (getItems()[fromPosition] as FeedItem).id
        val toId = (getItems()[toPosition] as FeedItem).id
        val fromIndex = photos.indexOfFirst { each -> each.id == fromId }
        val toIndex = photos.indexOfFirst { each -> each.id == toId }
        Collections.swap(photos, fromIndex, toIndex)
        listUpdateHelper.onRangeChanged(fromPosition, toPosition)
    }

    override fun onDragStart() {
        refreshLiveData.value = DroppedPhotoViewData()
    }

    override fun onPhotoTapped(id: String, photoUriString: String) {
        // Sends the current clamped ratio and the stored rect to the adjust screen. The rect is
        // null if the photo has none or the id is unknown.
        val ratioSize = computeDisplaySize(photos, mode, ratioTab, displaySize)
        editingPhotoId = id
        val rect = photos.find { each -> each.id == id }?.rect
        replacePhotoLiveData.value = AdjustPhotoViewData(
                photoUriString = photoUriString,
                size = ratioSize,
                rect = rect
        )
    }

    override fun onAddClick() {
        // Asks only for the free slots. With 7 photos the limit is 3.
        photoSelectionLiveData.value = AddPhotosViewData(photoLimit = MAX_COUNT - photos.size)
    }

    override fun onUploadRequested(id: String) {
        editingPhotoId = id
        editPhotoLiveData.value = ChangePhotoViewData()
    }

    override fun onDeleteRequested(id: String) {
        val index = photos.indexOfFirst { each -> each.id == id }
        if (index != -1) {
            photos.removeAt(index)
            // Recomputes the layout, because ORIGINAL and EDIT sizes depend on which photos
            // remain.
            applyMode(mode, ratioTab)
        }
    }

    /**
     * Builds the photo items, then adds one add item only below MAX_COUNT. That item gets a new
     * random id on every build.
     */
    private fun buildItemsWithAddButton(): List<ComposerItem> {
        val items = mutableListOf<ComposerItem>().apply {
            addAll(buildPhotoItems())
        }

        if (items.size < MAX_COUNT) {
            items.add(
                    ComposerItem(
                            UUID.randomUUID().toString(),
                            ItemType.ADD,
                            AddImageView.Data(displaySize.width, displaySize.height, NO_STAT)
                    )
            )
        }

        return items
    }

    /**
     * Picks the base size by mode. FREE_TRANSFORM and FIXED use the ratio tab or 1:1, ORIGINAL
     * uses the last photo's dimensions or 1:1, and EDIT uses the first uploaded photo or the
     * previous size.
     */
    private fun computeDisplaySize(
            photos: List<GalleryPhotoData>,
            mode: CropMode,
            ratioType: RatioType?,
            previousDisplayPhotoSize: Size,
    ): Size {
        val size = when (mode) {
            CropMode.FREE_TRANSFORM, CropMode.FIXED -> ratioType?.size ?: Size(1, 1)
            CropMode.ORIGINAL -> {
                val lastImage = photos.lastOrNull()
                if (lastImage != null) {
                    val photo = lastImage.photoUploadData.photo
                    Size(photo.photoW, photo.photoH)
                } else {
                    Size(1, 1)
                }
            }
            CropMode.EDIT -> {
                val firstImage =
                        photos.find { each -> each.photoUploadData.uploadStatus == UploadStatus.COMPLETE }
                if (firstImage != null) {
                    Size(
                            firstImage.photoUploadData.photo.photoW,
                            firstImage.photoUploadData.photo.photoH
                    )
                } else {
                    previousDisplayPhotoSize
                }
            }
        }

        // clamp to the widest and tallest supported ratios
        val sizeRatio: Double? = size.aspectRatio()
        // Ratios below the landscape preset or above the portrait preset are replaced by that
        // preset's size. A null ratio passes through unchanged.
        if (sizeRatio != null && sizeRatio < RatioType.getLandscapeRatio().heightByWidthRatio) {
            return RatioType.getLandscapeRatio().size
        }
        if (sizeRatio != null && sizeRatio > RatioType.getPortraitRatio().heightByWidthRatio) {
            return RatioType.getPortraitRatio().size
        }
        return size
    }

    /**
     * Stores the mode and ratio, then scales the display size from them. The height is guardWidth
     * times the height-to-width ratio, so 1080 at 1.25 gives 1080x1350.
     */
    fun applyMode(mode: CropMode, ratioType: RatioType?) {
        this.mode = mode
        this.ratioTab = ratioType
        val ratioSize = computeDisplaySize(photos, this.mode, ratioType, displaySize)
        val ratioValue = ratioSize.aspectRatio()
        // When no ratio can be computed, the sizes and crop info stay as they were, but the list
        // is still refreshed.
        if (ratioValue != null) {
            // update display size
            val displayRatioHeight = guardWidth * ratioValue
            displaySize = Size(guardWidth, displayRatioHeight.roundToInt())

            // update photos
            aspectRatioSize = ratioSize
            // Resets each photo's crop info against the new ratio. The results are written into
            // the same list object rather than a new one.
            val updatedPhotos = photos.map { it.resetCroppedPhotoInfo(ratioSize) }
            photos.clear()
            photos.addAll(updatedPhotos)
        }
        refresh(false)
    }

    /**
     * Photos that are complete or loading become preview items, and any other status becomes an
     * error item.
     */
    private fun buildPhotoItems(): List<ComposerItem> {
        return photos.map { item ->
            when (item.photoUploadData.uploadStatus) {
                UploadStatus.COMPLETE,
                UploadStatus.LOADING -> {
                    ComposerItem(
                            item.id,
                            ItemType.PHOTO,
                            PhotoPreviewLayout.Data(
                                    displaySize.width,
                                    displaySize.height,
                                    item.photoUploadData.croppedPhotoInfo?.run { croppedPhoto }
                                            ?: item.photoUploadData.croppedPhotoInfo?.run { originalPhoto }
                                            ?: item.photoUploadData.photo,
                                    item.photoUploadData.photo,
                                    item.photoUploadData.photo.photoId == null,
                                    NO_STAT
                            )
                    )
                }
                else -> {
                    ComposerItem(
                            item.id,
                            ItemType.ERROR,
                            PhotoView2.Data(displaySize.width, displaySize.height, NO_STAT))
                }
            }
        }
    }

    companion object {
        const val MAX_COUNT = 10

        /**
         * Passed to the data of every item this class builds.
         */
        private const val NO_STAT = "::NoStatTarget::"
        private const val SAVED_MODE = "SAVED_MODE"
        private const val SAVED_RATIO_TYPE = "SAVED_RATIO_TYPE"
        private const val SAVED_DISPLAY_PHOTO_WIDTH = "SAVED_DISPLAY_PHOTO_WIDTH"
        private const val SAVED_DISPLAY_PHOTO_HEIGHT = "SAVED_DISPLAY_PHOTO_HEIGHT"
        private const val SAVED_ASPECT_RATIO_WIDTH = "SAVED_ASPECT_RATIO_WIDTH"
        private const val SAVED_ASPECT_RATIO_HEIGHT = "SAVED_ASPECT_RATIO_HEIGHT"
        private const val SAVED_GUARD_WIDTH = "SAVED_GUARD_WIDTH"
        private const val SAVED_LIST = "SAVED_LIST"
        private const val SAVED_EDITING_PHOTO_ID = "SAVED_EDITING_PHOTO_ID"
    }
}
