/*
 * Holds the state of a photo gallery composer: a list of up to ten photos, a layout mode, an
 * optional ratio type and the shared size of every tile. Changes to the list or mode go through
 * applyMode, which clamps a ratio, derives one display size from guardWidth and resets each
 * photo's crop before the row list is rebuilt. Rows are built from the photos plus an optional add
 * button. Fields are written to and read back from the SavedStateHandle, and LiveData events ask
 * the screen to open the gallery, pick more photos or show the editor.
 */
package com.meltatra.longtunman.feature.galleryComposer.vm

import android.graphics.Rect
import android.util.Size
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.manager.PhotosUploader
import hv.GalleryComposerItemView.ItemType
import io.reactivex.Single
import java.util.Collections
import java.util.UUID
import jv.GalleryComposerListener
import kotlin.math.roundToInt
import app.base.BaseListViewModel
import kv.GalleryAddView.AddItemTarget
import kv.GalleryErrorView.ErrorItemTarget
import kv.GalleryPhotoView.PhotoItemTarget
import item.list.ui.ItemListAdapter
import lv.AddMoreEvent
import lv.AspectRatioUtil
import lv.EditPhotoEvent
import lv.GalleryMode
import lv.OpenGalleryEvent
import lv.ShowEditorEvent
import app.feed.dao.SyteVanItemContent as FeedItemData
import pm.ListItemModel
import app.auth.flow.UploadStatus
import app.analytics.ExternalAnalyticsUtil

class BditGalleryComposerVM(
    externalAnalyticsUtil: ExternalAnalyticsUtil,
    private val savedStateHandle: SavedStateHandle
) : BaseListViewModel(savedStateHandle, externalAnalyticsUtil),
    GalleryComposerListener {

    /**
     * Width in pixels used as every tile's display width; it stays 0 until set, so applyMode
     * before setGuardWidth yields a 0-wide size.
     */
    private var guardWidth = 0
    private var mode: GalleryMode = GalleryMode.ORIGINAL
    private var ratioType: GalleryComposerVM.RatioType? = null
    private var aspectRatio = Size(0, 0)
    private var displayPhotoSize = Size(0, 0)
    /**
     * Order here is the order of photo rows, and each element's id is also its row id.
     */
    private var photos: MutableList<GalleryComposerVM.GalleryPhotoData> = mutableListOf()
    /**
     * Id of the photo that replaceEditingPhoto will overwrite; set by selectPhoto, editPhoto or
     * setEditingPhotoId.
     */
    private var editingPhotoId: String? = null

    private val editPhotoEvent = MutableLiveData<EditPhotoEvent>()

    private val addMoreEvent = MutableLiveData<AddMoreEvent>()
    private val showEditorEvent = MutableLiveData<ShowEditorEvent>()
    private val openGalleryEvent = MutableLiveData<OpenGalleryEvent>()

    /**
     * Must be assigned before replaceEditingPhoto or moveItem runs, or reading this lateinit
     * property throws.
     */
    override lateinit var listUpdateHelper: ItemListAdapter.UpdateHelper

    /**
     * Placed after the field declarations so their defaults already exist when restoreState falls
     * back to them.
     */
    init {
        restoreState()
    }

    fun setMode(mode: GalleryMode) {
        this.mode = mode
    }

    fun setRatioType(ratioType: GalleryComposerVM.RatioType?) {
        this.ratioType = ratioType
    }

    fun applyMode(mode: GalleryMode, type: GalleryComposerVM.RatioType?) {
        setMode(mode)
        setRatioType(type)

        // The size is already clamped between the min and max ratio types, so the height derived
        // below stays in that range.
        val ratio =
            computeDisplaySize(photos = photos, mode = mode, ratioType = type, displayPhotoSize = displayPhotoSize)
        // The value is multiplied by guardWidth to get the height, so it acts as height per width:
        // guardWidth 1080 and a value of 1.25 give 1080x1350. If it is null, display size, aspect
        // ratio and crops keep their old values, but the rows are still reloaded.
        AspectRatioUtil.calculateRatio(ratio)?.let {
            val displayWidth = guardWidth
            val displayHeight = (guardWidth * it).roundToInt()
            displayPhotoSize = Size(displayWidth, displayHeight)

            aspectRatio = ratio

            // Each photo's crop is reset to the new ratio; the contents are replaced in place, so
            // the list object held in photos stays the same one.
            val resetPhotos = photos.map { photo -> photo.resetCroppedPhotoInfo(aspectRatio) }
            photos.clear()
            photos.addAll(resetPhotos)
        }

        reloadItems(false)
    }

    override fun loadItems(): Single<MutableList<FeedItemData>> =
        Single.just(buildItemList())

    private fun computeDisplaySize(
        photos: List<GalleryComposerVM.GalleryPhotoData>,
        mode: GalleryMode,
        ratioType: GalleryComposerVM.RatioType?,
        displayPhotoSize: Size
    ): Size = when (mode) {
        // FIXED and FREE_TRANSFORM both use the chosen ratio type's size, or 1:1 when none is set.
        GalleryMode.FIXED -> {
            ratioType?.size ?: Size(1, 1)
        }
        GalleryMode.FREE_TRANSFORM -> ratioType?.size ?: Size(1, 1)
        GalleryMode.ORIGINAL -> {
            // ORIGINAL follows the first photo whatever its upload status, so removing or
            // reordering the first photo can change every tile's shape.
            val photo = photos.firstOrNull()?.photoUploadData?.photo
            if (photo != null) {
                Size(photo.photoW, photo.photoH)
            } else {
                Size(1, 1)
            }
        }
        GalleryMode.EDIT -> {
            // EDIT follows the first fully uploaded photo and keeps the current display size while
            // none has finished.
            val ratioPhoto = photos.firstOrNull { it.photoUploadData.uploadStatus == UploadStatus.COMPLETE }
            if (ratioPhoto != null) {
                Size(ratioPhoto.photoUploadData.photo.photoW, ratioPhoto.photoUploadData.photo.photoH)
            } else {
                displayPhotoSize
            }
        }
    }
        .run {
            // A ratio outside the range of the min and max ratio types is replaced by that type's
            // size; for example, a 1000x3000 photo whose ratio 3.0 exceeds the max type's
            // heightByWidthRatio is shown at the max type's size.
            val ratio = AspectRatioUtil.calculateRatio(this)
            if (ratio != null && ratio < GalleryComposerVM.RatioType.minRatioType().heightByWidthRatio) {
                // clamp to min ratio
                return@run GalleryComposerVM.RatioType.minRatioType().size
            } else if (ratio != null && ratio > GalleryComposerVM.RatioType.maxRatioType().heightByWidthRatio) {
                // clamp to max ratio
                return@run GalleryComposerVM.RatioType.maxRatioType().size
            } else {
                this
            }
        }

    private fun buildItemList(): MutableList<FeedItemData> {
        val itemList = mutableListOf<FeedItemData>()

        val photosItemList = buildPhotoItems()
        itemList += photosItemList

        // The add button appears only below the cap: 9 photos give 10 rows, while 10 photos give
        // 10 rows with no add button.
        if (photosItemList.size < NUM_MAX_PHOTOS) {
            // A fresh random id is made on every build, so the add row never keeps its id between
            // rebuilds.
            val addBtnItem = ListItemModel(
                id = UUID.randomUUID().toString(),
                type = ItemType.ADD,
                data = AddItemTarget(
                    width = displayPhotoSize.width,
                    height = displayPhotoSize.height,
                    feedSession = "::NoStatTarget::"
                )
            )
            itemList += addBtnItem
        }

        return itemList
    }

    /**
     * Photo rows reuse the photo's id, which lets moveItem map a row back to its photo.
     */
    private fun buildPhotoItems(): List<FeedItemData> = photos.map { galleryPhotoData ->
        when (galleryPhotoData.photoUploadData.uploadStatus) {
            // Loading and finished uploads show as photos; every other status shows an error tile
            // of the same size.
            UploadStatus.LOADING, UploadStatus.COMPLETE -> {
                // The picture shown is the crop if present, else the crop's original, else the
                // uploaded photo; isOriginal is true when the photo has no photoId.
                ListItemModel(
                    id = galleryPhotoData.id,
                    type = ItemType.PHOTO,
                    data = PhotoItemTarget(
                        width = displayPhotoSize.width,
                        height = displayPhotoSize.height,
                        photo = (
                            galleryPhotoData.photoUploadData.croppedPhotoInfo?.croppedPhoto
                                ?: galleryPhotoData.photoUploadData.croppedPhotoInfo?.originalPhoto
                                ?: galleryPhotoData.photoUploadData.photo
                            ),
                        originalPhoto = galleryPhotoData.photoUploadData.photo,
                        isOriginal = (
                            galleryPhotoData.photoUploadData.photo.photoId == null
                            ),
                        feedSession = "::NoStatTarget::"
                    )
                )
            }
            else -> {
                ListItemModel(
                    id = galleryPhotoData.id,
                    type = ItemType.ERROR,
                    data = ErrorItemTarget(
                        width = displayPhotoSize.width,
                        height = displayPhotoSize.height,
                        feedSession = "::NoStatTarget::"
                    )
                )
            }
        }
    }

    /**
     * Every value must be of a type SavedStateHandle can store, including the photo list and the
     * ratio type.
     */
    override fun saveState() {
        super.saveState()
        savedStateHandle.set(KEY_GUARD_WIDTH, getGuardWidth())
        // The mode is stored as its ordinal, and restoreState indexes GalleryMode.entries with it,
        // so reordering the enum changes what a saved state restores to.
        savedStateHandle.set(KEY_MODE, getMode().ordinal)
        savedStateHandle.set(KEY_RATIO_TYPE, getRatioType())
        savedStateHandle.set(KEY_DISPLAY_PHOTO_WIDTH, displayPhotoSize.width)
        savedStateHandle.set(KEY_DISPLAY_PHOTO_HEIGHT, displayPhotoSize.height)
        savedStateHandle.set(KEY_ASPECT_RATIO_WIDTH, aspectRatio.width)
        savedStateHandle.set(KEY_ASPECT_RATIO_HEIGHT, aspectRatio.height)
        savedStateHandle.set(KEY_LIST, photos)
        savedStateHandle.set(KEY_EDITING_PHOTO_ID, editingPhotoId)
    }

    /**
     * Each field keeps its current value when its key is missing, except editingPhotoId, which
     * becomes null.
     */
    override fun restoreState() {
        super.restoreState()
        savedStateHandle.get<Int>(KEY_GUARD_WIDTH)?.let { setGuardWidth(it) }
        savedStateHandle.get<Int>(KEY_MODE)?.let { GalleryMode.entries[it] }?.let { setMode(it) }
        savedStateHandle.get<GalleryComposerVM.RatioType>(KEY_RATIO_TYPE)?.let { setRatioType(it) }
        displayPhotoSize = Size(
            savedStateHandle.get<Int>(KEY_DISPLAY_PHOTO_WIDTH) ?: displayPhotoSize.width,
            savedStateHandle.get<Int>(KEY_DISPLAY_PHOTO_HEIGHT) ?: displayPhotoSize.height
        )
        aspectRatio = Size(
            savedStateHandle.get<Int>(KEY_ASPECT_RATIO_WIDTH) ?: aspectRatio.width,
            savedStateHandle.get<Int>(KEY_ASPECT_RATIO_HEIGHT) ?: aspectRatio.height
        )
        photos = savedStateHandle.get<List<GalleryComposerVM.GalleryPhotoData>>(KEY_LIST)?.toMutableList() ?: photos
        editingPhotoId = savedStateHandle.get<String>(KEY_EDITING_PHOTO_ID)
    }

    fun getPhotos(): List<GalleryComposerVM.GalleryPhotoData> = photos

    /**
     * Takes the given list object itself, so later edits here change the caller's list too.
     */
    fun setPhotos(updatedPhotos: MutableList<GalleryComposerVM.GalleryPhotoData>) {
        photos = updatedPhotos
    }

    /**
     * An unknown id does nothing; otherwise the layout is recomputed, because the ratio may depend
     * on the first photo and crops are reset.
     */
    override fun removePhoto(id: String) {
        val removedPhotoIndex = photos.indexOfFirst { it.id == id }

        if (removedPhotoIndex != -1) {
            photos.removeAt(removedPhotoIndex)

            applyMode(mode, ratioType)
        }
    }

    /**
     * The id is stored before the event fires so the editor's result replaces this photo.
     */
    override fun selectPhoto(id: String) {
        editingPhotoId = id
        getShowEditorEvent().setValue(
            ShowEditorEvent()
        )
    }

    /**
     * The ratio is computed from the current state so the editor crops to the same shape the tiles
     * use; rect is null when no photo has this id.
     */
    override fun editPhoto(id: String, photoUriString: String) {
        val ratioSize =
            computeDisplaySize(photos = photos, mode = getMode(), ratioType = getRatioType(), displayPhotoSize = displayPhotoSize)

        editingPhotoId = id
        getEditPhotoEvent().setValue(
            EditPhotoEvent(
                photoUri = photoUriString,
                ratioSize = ratioSize,
                rect = photos.firstOrNull { photo -> photo.id == id }?.rect
            )
        )
    }

    /**
     * Each new photo gets its own random id and starts loading with no crop; every one of them
     * shares the same rect.
     */
    fun addPhotos(originalPhotoInfoList: List<PhotoInfo>, info: PhotoInfo?, rect: Rect?) {
        photos.addAll(
            originalPhotoInfoList.map { photoInfo ->
                GalleryComposerVM.GalleryPhotoData(
                    id = UUID.randomUUID().toString(),
                    rect = rect,
                    photoUploadData = PhotosUploader.PhotoUploadData(
                        photo = photoInfo,
                        uploadStatus = UploadStatus.LOADING,
                        uploadReferenceId = null,
                        croppedPhotoInfo = null
                    )
                )
            }
        )

        applyMode(mode, ratioType)
    }

    /**
     * The ratio is taken before the swap, so in ORIGINAL mode it still reflects the current first
     * photo.
     */
    fun replaceEditingPhoto(originalPhotoInfo: PhotoInfo, info: PhotoInfo?, rect: Rect?) {
        val ratioSize = computeDisplaySize(photos = photos, mode = getMode(), ratioType = getRatioType(), displayPhotoSize = displayPhotoSize)

        val editingPhotoIndex =
            photos.indexOfFirst { photo ->
                photo.id == editingPhotoId
            }
        if (editingPhotoIndex != -1) {
            // The replacement gets a new id, so editingPhotoId no longer matches any photo
            // afterwards; a crop record is kept only when a cropped photo is given.
            photos[editingPhotoIndex] = GalleryComposerVM.GalleryPhotoData(
                id = UUID.randomUUID().toString(),
                rect = rect,
                photoUploadData = PhotosUploader.PhotoUploadData(
                    photo = originalPhotoInfo,
                    uploadStatus = UploadStatus.LOADING,
                    uploadReferenceId = null,
                    croppedPhotoInfo = info?.let { croppedPhoto ->
                        PhotosUploader.CroppedPhotoInfo(
                            originalPhoto = originalPhotoInfo,
                            croppedAspectRatio = ratioSize,
                            croppedPhoto = croppedPhoto
                        )
                    }
                )
            )

            // Rows are rebuilt from the current display size without calling applyMode, so other
            // photos keep their crops.
            clearItems()
            submitItems(buildItemList())

            listUpdateHelper.notifyDataSetChanged()
        }
    }

    fun refresh() {
        applyMode(mode, ratioType)
    }

    fun getGuardWidth(): Int = guardWidth

    fun setGuardWidth(guardWidth: Int) {
        this.guardWidth = guardWidth
    }

    /**
     * Both positions must hold photo rows: the add-button row has no matching photo, and an index
     * of -1 makes the swap throw. The photos are swapped by the ids of the rows that sit at the
     * two positions after the base class has moved them.
     */
    override fun moveItem(positionFrom: Int, positionTo: Int) {
        super.moveItem(positionFrom, positionTo)

        val idFrom = currentItems()[positionFrom].id
        val idTo = currentItems()[positionTo].id

        val photoIndexFrom = photos.indexOfFirst { it.id == idFrom }
        val photoIndexTo = photos.indexOfFirst { it.id == idTo }
        Collections.swap(photos, photoIndexFrom, photoIndexTo)

        listUpdateHelper.notifyItemMoved(positionFrom, positionTo)
    }

    override fun openGallery() {
        getOpenGalleryEvent().setValue(
            OpenGalleryEvent()
        )
    }

    /**
     * Tells the picker how many slots are left: with 7 photos it may return 3 more.
     */
    override fun onAddMore() {
        getAddMoreEvent().setValue(
            AddMoreEvent(
                numMaxMorePhotos = NUM_MAX_PHOTOS - photos.size
            )
        )
    }

    fun getRatioType() = ratioType

    fun getPhotoCount(): Int = photos.size

    /**
     * Gives a 1-based number for photo rows and -1 for the add-button row after them, so position
     * 0 maps to 1.
     */
    fun getPositionNumber(viewPosition: Int): Int = if (viewPosition < photos.size) {
        viewPosition + 1
    } else {
        -1
    }

    fun setEditingPhotoId(editingPhotoId: String) {
        this.editingPhotoId = editingPhotoId
    }

    fun getMode(): GalleryMode = mode

    fun getEditPhotoEvent(): MutableLiveData<EditPhotoEvent> = editPhotoEvent

    fun getShowEditorEvent(): MutableLiveData<ShowEditorEvent> = showEditorEvent

    fun getOpenGalleryEvent(): MutableLiveData<OpenGalleryEvent> = openGalleryEvent

    fun getAddMoreEvent(): MutableLiveData<AddMoreEvent> = addMoreEvent

    override fun onCleared() {
        // do nothing
    }

    companion object {
        /**
         * Cap on photos, shared by the add-button check and the remaining-slot count.
         */
        private const val NUM_MAX_PHOTOS = 10

        /**
         * The key strings are what make saved values readable again after restore, so changing
         * them loses state saved under the old keys.
         */
        private const val KEY_GUARD_WIDTH = "SAVED_GUARD_WIDTH"
        private const val KEY_MODE = "SAVED_MODE"
        private const val KEY_RATIO_TYPE = "SAVED_RATIO_TYPE"
        private const val KEY_DISPLAY_PHOTO_WIDTH = "SAVED_DISPLAY_PHOTO_WIDTH"
        private const val KEY_DISPLAY_PHOTO_HEIGHT = "SAVED_DISPLAY_PHOTO_HEIGHT"
        private const val KEY_ASPECT_RATIO_WIDTH = "SAVED_ASPECT_RATIO_WIDTH"
        private const val KEY_ASPECT_RATIO_HEIGHT = "SAVED_ASPECT_RATIO_HEIGHT"
        private const val KEY_LIST = "SAVED_LIST"
        private const val KEY_EDITING_PHOTO_ID = "SAVED_EDITING_PHOTO_ID"
    }
}
