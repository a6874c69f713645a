/*
 * Hosts a horizontal, snapping strip of photos for composing a gallery, with the photo list kept
 * in GalleryComposerViewModel. On first view creation it seeds that list from the fragment
 * arguments. It then observes one-shot LiveData events from the view model to open pickers or
 * croppers, and returns each result through addPhotos or replaceCroppedPhoto. The crop-mode
 * buttons update their selected state and call applyMode. After the first global layout, it pads
 * the list so a single photo sits centered and publishes that width as guardWidth.
 */
package com.meltatra.longtunman.feature.galleryComposer.fragment

import app.ui.alert.AlertFactory
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.net.toUri
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import util.getParcelableCompat
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.galleryComposer.vm.GalleryComposerVM
import com.meltatra.longtunman.feature.galleryComposer.vm.GalleryComposerViewModel
import com.meltatra.longtunman.manager.PhotosUploader
import com.meltatra.longtunman.util.photoCrop.IPhotoCropHelper
import com.meltatra.longtunman.util.photoCrop.PhotoCropHelperImpl
import com.meltatra.longtunman.util.photoSpec.PhotoSpec
import app.drag.DraggableAdapter
import app.feed.dao.FeedItem
import app.gallery.crop.AddPhotosViewData
import app.gallery.crop.AdjustPhotoViewData
import app.gallery.crop.ChangePhotoViewData
import app.gallery.crop.CropMode
import app.gallery.crop.DroppedPhotoViewData
import app.feature.base.FragmentContract
import java.util.UUID
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.parcelize.Parcelize
import app.ui.grouped.StatefulViewHolder
import app.feature.gallerycomposer.InjectableFragment
import mediagrid.MediaGridAdapter
import pagedlist.PagedViewModel
import app.photo.PhotoInfoUtils
import com.meltatra.longtunman.util.photoSelect.PhotoMultipleSelectHelper
import com.meltatra.longtunman.util.photoSelect.PhotoSingleSelectHelper
import ui.SpacingItemDecoration
import app.binding.GalleryComposerBinding2
import app.analytics5.setDebouncedClickListener

class GalleryComposerFragment : InjectableFragment<FeedItem, StatefulViewHolder>(),
    PagedViewModel.ListCallbacks {

    lateinit var alertDialog: AlertFactory

    private var _binding: GalleryComposerBinding2? = null
    /**
     * Reads the "IN_EX_CAN_EDIT_RATIO" argument and yields false when the arguments or the key are
     * missing; when false, the bottom menu is gone and layoutRecyclerView forces CropMode.EDIT.
     */
    private val isRatioEditable: Boolean
        get() = arguments?.getBoolean("IN_EX_CAN_EDIT_RATIO") ?: false

    /**
     * Throws NullPointerException if the data sink is null or is not a GalleryComposerViewModel,
     * so this is only usable once createDataSink has produced the sink.
     */
    private val viewModel: GalleryComposerViewModel
        get() = (dataSinkOrNull as? GalleryComposerViewModel)!!

    /**
     * Each helper sends its result to its own callback. The two PhotoSingleSelectHelper instances
     * are kept apart so that adding a single photo goes to onAddSinglePhoto, while replacing a
     * photo goes to onChangePhotos.
     */
    private val multiPhotoSelectHelper = PhotoMultipleSelectHelper(this, ::onAddPhotos)
    private val singlePhotoSelectHelper = PhotoSingleSelectHelper(this, ::onAddSinglePhoto)
    private val changePhotoSelectHelper = PhotoSingleSelectHelper(this, ::onChangePhotos)
    /**
     * Both croppers share one implementation but differ in their callback: the free-form result is
     * checked against the ratio bounds and switches the mode, while the regular result is added
     * directly.
     */
    private val cropHelper: IPhotoCropHelper = PhotoCropHelperImpl(this, ::onCropPhoto)
    private val freeFormCropHelper: IPhotoCropHelper = PhotoCropHelperImpl(this, ::onFreeFormCropPhoto)

    override val screenName: String = "post_create:article:gallery"

    /**
     * Scopes the view model to this fragment with viewModels() and observes four LiveData streams
     * with viewLifecycleOwner, which throws IllegalStateException if no view exists yet, so this
     * must run after the view is created.
     */
    override fun createDataSink(): PagedViewModel {
        val galleryComposerViewModel: GalleryComposerViewModel by viewModels()
        return galleryComposerViewModel.apply {
            listUpdateHelper = this@GalleryComposerFragment
            photoSelectionLiveData.observe(viewLifecycleOwner, this@GalleryComposerFragment::launchPhotoPicker)
            editPhotoLiveData.observe(viewLifecycleOwner, this@GalleryComposerFragment::launchChangePicker)
            replacePhotoLiveData.observe(viewLifecycleOwner, this@GalleryComposerFragment::cropNewPhoto)
            refreshLiveData.observe(viewLifecycleOwner, this@GalleryComposerFragment::onScrollRequested)
        }
    }

    override fun createAdapter(): DraggableAdapter {
        // The same view model is passed as both of the first two adapter parameters; the touch
        // listener is set only when the data sink also implements FragmentContract.
        return MediaGridAdapter(
            viewModel,
            viewModel,
            touchListener = dataSinkOrNull as? FragmentContract
        )
    }

    override fun createLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false /* reverse layout */ )
    }

    override fun getRecyclerView(): RecyclerView
        = binding.recyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = GalleryComposerBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Seeds the list only when it is empty, so a view model that survives recreation keeps its
        // edited photos. Each argument photo gets a random UUID as its id and a null crop rect.
        if (viewModel.photos.isEmpty()) {
            arguments?.getParcelableCompat("IN_EX_PHOTOS", GalleryPhoto::class.java)
                ?.let { galleryPhoto ->
                    viewModel.photos = (galleryPhoto.photosSizeM.map {
                        GalleryComposerVM.GalleryPhotoData(
                            id = UUID.randomUUID().toString(),
                            rect = null,
                            photoUploadData = it
                        )
                    }.toMutableList())
                }
        }

        // UI setup
        bindButtons()
        // updateBottomMenu and setupRecycler only need the view, while observeGlobalLayout defers
        // the sizing until the list has real width and height.
        updateBottomMenu()
        setupRecycler()
        observeGlobalLayout()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The view model persists its own state before the superclass writes the bundle.
        viewModel.saveState()
        super.onSaveInstanceState(outState)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A configuration change can change the list's width and height, so the padding and
        // guardWidth are recomputed after the next layout.
        observeGlobalLayout()
    }

    override fun onDataChanged() {
        super.onDataChanged()
        updateIndexIndicator()
    }

    /**
     * Finds the centered child with a fresh LinearSnapHelper and returns early when no child is
     * snapped, leaving the indicator unchanged. The free-form button shows only at position 0 and
     * only with photos present. For example, a display index of 2 with a photo count of 5 formats
     * "2" and "5" through all__symbol_slash, and an index of 0 or less hides the text.
     */
    private fun updateIndexIndicator() {
        val snapView = LinearSnapHelper().findSnapView(binding.recyclerView.layoutManager)
        val pos = binding.recyclerView.layoutManager?.getPosition((snapView ?: return)) ?: return
        binding.freeformButton.isVisible = pos == 0 && viewModel.photos.isNotEmpty()
        val displayIndex = viewModel.getDisplayIndex(pos)
        binding.indexText.run {
            isInvisible = displayIndex <= 0
            text = getString(
                R.string.all__symbol_slash,
                displayIndex.toString(),
                viewModel.photoCount().toString()
            )
        }
    }

    private val binding: GalleryComposerBinding2
        get() = _binding!!

    /**
     * Registers a one-shot listener that removes itself before calling layoutRecyclerView, so the
     * padding change made there does not retrigger it.
     */
    private fun observeGlobalLayout() {
        binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                layoutRecyclerView()
            }
        })
    }

    /**
     * Public entry point that passes the originals, the optional crop and its rect straight to the
     * view model.
     */
    fun addPhotos(originalPhotoInfoList: List<PhotoInfo>, croppedPhotoInfo: PhotoInfo?, rect: Rect?) {
        viewModel.addPhotos(originalPhotoInfoList, croppedPhotoInfo, rect)
    }

    /**
     * Despite its name, this replaces the cropped version of an existing photo through
     * replaceCroppedPhoto.
     */
    fun addPhoto(originalPhotoInfo: PhotoInfo, croppedPhotoInfo: PhotoInfo?, rect: Rect?) {
        viewModel.replaceCroppedPhoto(originalPhotoInfo, croppedPhotoInfo, rect)
    }

    /**
     * Returns the upload data in the current order of the view model's photos.
     */
    fun getPhotoUploadDataList(): List<PhotosUploader.PhotoUploadData> {
        return viewModel.photos.map { it.photoUploadData }
    }

    /**
     * Setting isHandle consumes the event, so the same LiveData value observed again does not
     * reopen the picker. A limit above 1 uses the multi picker; a limit of 1 or less uses the
     * single picker.
     */
    private fun launchPhotoPicker(viewData: AddPhotosViewData?) {
        if (viewData == null || viewData.isHandle) return
        viewData.isHandle = true

        if (viewData.photoLimit > 1) {
            multiPhotoSelectHelper.launchPicker(
                limit = viewData.photoLimit,
                photoSpec = PhotoSpec.Default()
            )
        } else {
            singlePhotoSelectHelper.launchPicker(
                photoSpec = PhotoSpec.Default()
            )
        }
    }

    /**
     * Null URIs and photos whose info cannot be read are dropped, so an unreadable pick shrinks
     * the list instead of failing. The crop is optional and stays null if there is no crop URI or
     * it cannot be read.
     */
    private fun onAddPhotos(result: PhotoMultipleSelectHelper.Result?) {
        if (result == null) return

        val originalPhotos = result.photosUri.filterNotNull().mapNotNull {
            PhotoInfoUtils.readPhotoInfo(requireUnwrappedContext(), it)
        }

        val croppedPhoto = result.cropUri?.let {
            PhotoInfoUtils.readPhotoInfo(requireUnwrappedContext(), it)
        }

        addPhotos(originalPhotos, croppedPhoto, result.cropRect)
    }

    private fun launchChangePicker(viewData: ChangePhotoViewData?) {
        if (viewData == null || viewData.isHandle) return
        viewData.isHandle = true

        changePhotoSelectHelper.launchPicker(photoSpec = PhotoSpec.Default())
    }

    /**
     * Aborts if the picked photo cannot be read; a missing or unreadable crop is passed on as
     * null.
     */
    private fun onChangePhotos(result: PhotoSingleSelectHelper.Result?) {
        if (result == null) return
        val uri = result.photosUri ?: return

        val photoInfo = PhotoInfoUtils.readPhotoInfo(requireUnwrappedContext(), uri) ?: return
        val croppedPhotoInfo = result.cropUri?.let {
            PhotoInfoUtils.readPhotoInfo(requireUnwrappedContext(), it)
        }

        addPhoto(photoInfo, croppedPhotoInfo, result.cropRect)
    }

    /**
     * Wraps the single result in a one-element list so that both pick paths go through
     * onAddPhotos; a null photosUri is later removed by filterNotNull.
     */
    private fun onAddSinglePhoto(result: PhotoSingleSelectHelper.Result?) {
        if (result == null) return
        val convertedResult = PhotoMultipleSelectHelper.Result(
            photosUri = listOf(result.photosUri),
            photoSpec = result.photoSpec,
            cropUri = result.cropUri,
            cropRect = result.cropRect
        )
        onAddPhotos(convertedResult)
    }

    /**
     * Uses the free-form cropper only when the snapped item is at position 1 and free form is
     * selected. Otherwise it crops with the aspect ratio taken from viewData.size. If nothing is
     * snapped, the event is consumed but no crop starts.
     */
    private fun cropNewPhoto(viewData: AdjustPhotoViewData?) {
        if (viewData == null || viewData.isHandle) return
        viewData.isHandle = true

        val snapView = LinearSnapHelper().findSnapView(binding.recyclerView.layoutManager) ?: return
        val snapPosition = binding.recyclerView.layoutManager?.getPosition(snapView)
        val isFreeForm = snapPosition == 1 && binding.freeformIcon.isSelected

        if (isFreeForm) {
            val photoSpec = PhotoSpec.Default()
            // The free-form bounds run from the landscape ratio size to the portrait ratio size,
            // and the previous rect is passed so the crop can resume from it.
            freeFormCropHelper.crop(
                photoUri = viewData.photoUriString.toUri(),
                maxWidth = photoSpec.maxWidth,
                maxHeight = photoSpec.maxHeight,
                aspectRatioX = viewData.size.width,
                aspectRatioY = viewData.size.height,
                config = IPhotoCropHelper.FreeFormCropConfig(
                    minHeightRatio = GalleryComposerVM.RatioType.getLandscapeRatio().size,
                    maxHeightRatio = GalleryComposerVM.RatioType.getPortraitRatio().size
                ),
                cropRect = viewData.rect
            )
        } else {
            val photoSpec = PhotoSpec.Default()
            cropHelper.crop(
                photoUri = viewData.photoUriString.toUri(),
                maxWidth = photoSpec.maxWidth,
                maxHeight = photoSpec.maxHeight,
                aspectRatioX = viewData.size.width,
                aspectRatioY = viewData.size.height,
                config = null,
                cropRect = viewData.rect
            )
        }
    }

    /**
     * The original photo is required; a cropped photo that cannot be read is passed on as null.
     */
    private fun onCropPhoto(result: IPhotoCropHelper.CropResult?) {
        if (result == null) return

        val photoHelper = PhotoInfoUtils

        val originalPhotoInfo = photoHelper.readPhotoInfo(requireUnwrappedContext(), result.originalPhotoUri) ?: return
        val croppedPhotoInfo = photoHelper.readPhotoInfo(requireUnwrappedContext(), result.croppedPhotoUri)

        addPhoto(originalPhotoInfo, croppedPhotoInfo, result.cropRect)
    }

    /**
     * Unlike onCropPhoto, this needs both the original and the cropped info, because the cropped
     * dimensions define the free-form ratio.
     */
    private fun onFreeFormCropPhoto(result: IPhotoCropHelper.CropResult?) {
        if (result == null) return

        val photoHelper = PhotoInfoUtils

        val originalPhotoInfo = photoHelper.readPhotoInfo(requireUnwrappedContext(), result.originalPhotoUri)
        val croppedPhotoInfo = photoHelper.readPhotoInfo(requireUnwrappedContext(), result.croppedPhotoUri)
        if (originalPhotoInfo == null || croppedPhotoInfo == null) return

        val freeFormRatioType = GalleryComposerVM.RatioType.FreeForm(
            Size(croppedPhotoInfo.photoW, croppedPhotoInfo.photoH)
        )

        // The crop is accepted when its height-to-width ratio lies within the landscape and
        // portrait bounds, with both ends included, so a ratio exactly equal to either bound
        // passes.
        val isIgnoreRatio = !(GalleryComposerVM.RatioType.getLandscapeRatio().heightByWidthRatio <= freeFormRatioType.heightByWidthRatio
                                && freeFormRatioType.heightByWidthRatio <= GalleryComposerVM.RatioType.getPortraitRatio().heightByWidthRatio)

        if (isIgnoreRatio) {
            // Outside the bounds, the mode and the photo are applied only when the user confirms;
            // dismissing the dialog leaves both unchanged.
            alertDialog.confirmDialog(
                requireActivity(),
                "",
                getString(R.string.article__photo_adjust_message),
                null,
                getString(R.string.all__confirm))
                .onConfirm {
                    updateModeSelection(CropMode.FREE_TRANSFORM, freeFormRatioType)
                    addPhoto(originalPhotoInfo, croppedPhotoInfo, result.cropRect)
                }
                .show()
            return
        }

        updateModeSelection(CropMode.FREE_TRANSFORM, freeFormRatioType)
        addPhoto(originalPhotoInfo, croppedPhotoInfo, result.cropRect)
    }

    /**
     * Re-snaps the currently centered item by its exact offset before asking the view model to
     * refresh the layout.
     */
    private fun onScrollRequested(viewData: DroppedPhotoViewData?) {
        if (viewData == null || viewData.isHandle) return
        viewData.isHandle = true

        val snapView = LinearSnapHelper().findSnapView(binding.recyclerView.layoutManager)
        val snapPosition = binding.recyclerView.layoutManager?.getPosition((snapView ?: return)) ?: return
        scrollToPosition(snapPosition)

        viewModel.refreshLayout()
    }

    /**
     * Each button gets a debounced click handler with a tooltip provider; every provider here
     * returns null.
     */
    private fun bindButtons() {
        binding.originalButton.setDebouncedClickListener({ getOriginalTooltip() }, { onOriginalClick(it) })
        binding.freeformButton.setDebouncedClickListener({ getFreeformTooltip() }, { onFreeformClick(it) })
        binding.ratio1x1Button.setDebouncedClickListener({ getRatio1x1Tooltip() }, { onRatio1x1Click(it) })
        binding.ratio16x9Button.setDebouncedClickListener({ getRatio16x9Tooltip() }, { onRatio16x9Click(it) })
        binding.ratio4x5Button.setDebouncedClickListener({ getRatio4x5Tooltip() }, { onRatio4x5Click(it) })
    }

    private fun getOriginalTooltip(): String? {
        return null
    }

    private fun onOriginalClick(it: View) {
        updateModeSelection(CropMode.ORIGINAL, null)
    }

    private fun getFreeformTooltip(): String? {
        return null
    }

    /**
     * Does nothing if free form is already selected or there are no photos. It marks the first
     * photo as being edited and opens the free-form cropper, seeded with that photo's cropped
     * width and height (null when it has no crop) and its previous rect.
     */
    private fun onFreeformClick(it: View) {
        if (binding.freeformIcon.isSelected) return

        viewModel.photos.firstOrNull()?.let {
            viewModel.selectEditingPhoto(it.id)
            val photoSpec = PhotoSpec.Default()
            freeFormCropHelper.crop(
                it.photoUploadData.photo.photoUri,
                photoSpec.maxWidth, photoSpec.maxHeight,
                it.photoUploadData.croppedPhotoInfo?.croppedPhoto?.photoW,
                it.photoUploadData.croppedPhotoInfo?.croppedPhoto?.photoH,
                config = IPhotoCropHelper.FreeFormCropConfig(
                    minHeightRatio = GalleryComposerVM.RatioType.getLandscapeRatio().size,
                    maxHeightRatio = GalleryComposerVM.RatioType.getPortraitRatio().size
                ),
                it.rect
            )
        }
    }

    private fun getRatio1x1Tooltip(): String? {
        return null
    }

    private fun onRatio1x1Click(it: View) {
        updateModeSelection(CropMode.FIXED, GalleryComposerVM.RatioType.W1H1)
    }

    private fun getRatio16x9Tooltip(): String? {
        return null
    }

    private fun onRatio16x9Click(it: View) {
        updateModeSelection(CropMode.FIXED, GalleryComposerVM.RatioType.W16H9)
    }

    private fun getRatio4x5Tooltip(): String? {
        return null
    }

    private fun onRatio4x5Click(it: View) {
        updateModeSelection(CropMode.FIXED, GalleryComposerVM.RatioType.W4H5)
    }

    /**
     * Each icon and text pair tracks one mode. At most one pair ends up selected, and
     * CropMode.EDIT, or FIXED with a null ratio, leaves all of them deselected. The view model is
     * then given the same mode and ratio.
     */
    private fun updateModeSelection(mode: CropMode, ratioType: GalleryComposerVM.RatioType?) {
        binding.run {
            originalIcon.isSelected = mode == CropMode.ORIGINAL
            originalText.isSelected = mode == CropMode.ORIGINAL

            freeformIcon.isSelected = mode == CropMode.FREE_TRANSFORM
            freeformText.isSelected = mode == CropMode.FREE_TRANSFORM

            ratio1x1Icon.isSelected = mode == CropMode.FIXED && ratioType == GalleryComposerVM.RatioType.W1H1
            ratio1x1Text.isSelected = mode == CropMode.FIXED && ratioType == GalleryComposerVM.RatioType.W1H1

            ratio16x9Icon.isSelected = mode == CropMode.FIXED && ratioType == GalleryComposerVM.RatioType.W16H9
            ratio16x9Text.isSelected = mode == CropMode.FIXED && ratioType == GalleryComposerVM.RatioType.W16H9

            ratio4x5Icon.isSelected = mode == CropMode.FIXED && ratioType == GalleryComposerVM.RatioType.W4H5
            ratio4x5Text.isSelected = mode == CropMode.FIXED && ratioType == GalleryComposerVM.RatioType.W4H5
        }

        viewModel.applyMode(mode, ratioType)
    }

    private fun setupRecycler() {
        // The item decoration adds half the margin on the left and right of each item, so
        // neighbouring photos are separated by one full margin.
        LinearSnapHelper().attachToRecyclerView(binding.recyclerView)
        val margin = resources.getDimension(R.dimen.gallery_composer_photo_margin)
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(requireUnwrappedContext(), margin / 2f, 0f, margin / 2f, 0f))

        // Every scroll step refreshes the indicator, which keeps the index and the free-form
        // button in step with the centered item.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateIndexIndicator()
            }
        })
    }

    /**
     * Caps the item width by a screen-width limit and by the portrait width that fits the
     * available height. For example, with a width of 1080 and a margin of 16, the screen limit is
     * 1080 - 108*2 - 16 = 848, and the padding is (1080 - 848 - 16) / 2 = 108 on each side, which
     * centers one item. If ratioWidth returns null, the cap becomes 1.
     */
    private fun layoutRecyclerView() {
        val availableHeight = binding.recyclerView.height - binding.recyclerView.paddingTop - binding.recyclerView.paddingBottom
        val contentWidth = binding.recyclerView.width
        val availableWidth = min(
            contentWidth - (contentWidth * 0.1).roundToInt() * 2 - resources.getDimensionPixelSize(R.dimen.gallery_composer_photo_margin),
            GalleryComposerVM.RatioType.getPortraitRatio().ratioWidth(availableHeight.toDouble())?.toInt() ?: 1
        )
        val paddingHorizontal = (contentWidth - availableWidth - resources.getDimensionPixelSize(R.dimen.gallery_composer_photo_margin)) / 2
        binding.recyclerView.setPadding(
            paddingHorizontal,
            binding.recyclerView.paddingTop,
            paddingHorizontal,
            binding.recyclerView.paddingBottom
        )

        // The computed item width is published for the view model, then the current mode is
        // reapplied.
        viewModel.guardWidth = availableWidth

        updateModeSelection(
            if (isRatioEditable) viewModel.mode else CropMode.EDIT,
            viewModel.ratioTab
        )
    }

    private fun updateBottomMenu() {
        // GONE, unlike INVISIBLE, also removes the menu's space from the layout.
        binding.bottomMenu.visibility = if (isRatioEditable) View.VISIBLE else View.GONE
    }

    /**
     * Works only when the item at the given position is currently laid out, and scrolls only
     * horizontally, by the snap helper's x distance.
     */
    private fun scrollToPosition(position: Int) {
        val lm = binding.recyclerView.layoutManager ?: return
        val snapView = lm.findViewByPosition(position) ?: return
        val distances = LinearSnapHelper().calculateDistanceToFinalSnap(lm, snapView) ?: return
        binding.recyclerView.scrollBy(distances.getOrNull(0) ?: return, 0)
    }

    /**
     * Parcelable argument carried under the "IN_EX_PHOTOS" key; only photosSizeM is read in this
     * fragment.
     */
    @Parcelize
    data class GalleryPhoto(
        val photosSizeM: List<PhotosUploader.PhotoUploadData>,
        val type: GalleryPhotoType
    ) : Parcelable {
        enum class GalleryPhotoType {
            COVER, PHOTOS
        }
    }

    companion object Factory {
        /**
         * The bundle is attached as-is; the keys read are "IN_EX_PHOTOS" and
         * "IN_EX_CAN_EDIT_RATIO".
         */
        fun newInstance(args: Bundle?): GalleryComposerFragment {
            val fragment = GalleryComposerFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
