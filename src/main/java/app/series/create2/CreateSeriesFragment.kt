/*
 * Drives the create-or-edit series form on top of a generic form fragment. The view model gets the
 * form data and the name length limit from the fragment arguments, and its series list refreshes
 * on every resume. A cover tap opens a crop picker, whose result is measured and handed to the
 * host activity. Field validation also goes to the host through CreateSeriesHost, so neither works
 * unless the activity implements that interface.
 */
package app.series.create2

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ListAdapter
import app.base.BaseListViewModel
import app.feed.dao.FeedItem
import app.form.bridge.FormViewBridge
import validation.FieldError
import app.injection2.ApplicationHolder
import app.photo.PhotoInfoUtils
import app.series.create3.CreateSeriesViewModel
import app.series.layout.SeriesLayoutManager
import app.ui.grouped.GroupedContainerViewHolder
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.series.createSeries.common.activity.CreateSeriesActivity
import app.photo4.PhotoCropLauncher
import com.meltatra.longtunman.util.photoSpec.PhotoSpec

class CreateSeriesFragment : FormFragment<FeedItem, GroupedContainerViewHolder>(), FormViewBridge {

    /**
     * Null if the base class's view model is not a CreateSeriesViewModel, which turns the refresh
     * in onResume into a no-op.
     */
    private val seriesViewModel: CreateSeriesViewModel? get() = viewModel as? CreateSeriesViewModel
    private val photoSelectHelper = PhotoCropLauncher(this, ::onPhotoSelected)

    override fun onCoverTapped() {
        photoSelectHelper.launchPicker(PhotoSpec.Cover())
    }

    override fun onCloseRequested() {
        activity?.let { getCloseHandler().close(it) }
    }

    override fun onTextChanged(key: String, text: String) {
        super.onTextChanged(key, text)
    }

    override fun isBackNavigationBlocked(): Boolean {
        return false
    }

    override fun createLayoutManager(): ListAdapter<FeedItem, GroupedContainerViewHolder> {
        return SeriesLayoutManager(getAdapterConfig(), this)
    }

    override fun createViewModel(): BaseListViewModel {
        // Scoped to this fragment by the viewModels delegate; the first access on the next line
        // creates or retrieves it.
        val vm by viewModels<CreateSeriesViewModel>()
        vm.getData = getFormData()
        // Passes null when there is no argument bundle; if the bundle exists but lacks the key,
        // getInt yields 0.
        vm.setNameMaxLength(arguments?.getInt("CREATE_SERIES_SERIES_NAME_MAX_CHAR"))

        return vm
    }

    override fun hasNavigationUp(): Boolean = true

    override val screenName: String
        get() = "series_create:info"

    override fun onResume() {
        super.onResume()

        seriesViewModel?.refreshSeriesList()
    }

    fun onPhotoSelected(result: PhotoCropLauncher.CropResult?) {
        // A cancelled pick (null result or URI) or an image whose size cannot be read stops here
        // without notifying the host.
        val uri = result?.cropUri ?: return
        val imageInfo = PhotoInfoUtils.readImageSize(ApplicationHolder.getContext(), uri) ?: return

        (activity as? CreateSeriesHost)?.run {
            onPhotoInfoSelected(PhotoInfo(photoId = null, photoUri = uri, photoPixelateString = null, photoH = imageInfo.height, photoW = imageInfo.width))
        }
    }

    /**
     * Every mode other than Create gets the edit title; the result is null when there is no
     * context.
     */
    override fun getTitleText(): String? = when (getMode()) {
        CreateSeriesActivity.Mode.Create -> getSafeContext()?.getString(R.string.series__create_series_title)
        else -> getSafeContext()?.getString(R.string.series__edit_series_title)
    }

    override fun getPrimaryButtonText(): String? = when (getMode()) {
        CreateSeriesActivity.Mode.Create -> getSafeContext()?.getString(R.string.all__next)
        else -> getSafeContext()?.getString(R.string.all__save)
    }

    override fun validateValue(tag: String, value: String): FieldError? {
        return (activity as? CreateSeriesHost)?.resolveSection(tag, value)
    }

    override fun validateOnFocusLost(tag: String, value: String): FieldError? {
        return null
    }

    interface CreateSeriesHost {
        fun resolveSection(tag: String, value: String): FieldError?
        fun onPhotoInfoSelected(photoInfo: PhotoInfo)
    }

    companion object {
        fun newInstance(mode: CreateSeriesActivity.Mode, seriesMaxCharLength: Int): CreateSeriesFragment {
            val fragment = CreateSeriesFragment()
            val bundle = Bundle()
            // The mode is stored by ordinal, so reordering the Mode enum changes what existing
            // bundles mean.
            bundle.putInt("CREATE_SERIES_MODE", mode.ordinal)
            // This key must match the one read in createViewModel.
            bundle.putInt("CREATE_SERIES_SERIES_NAME_MAX_CHAR", seriesMaxCharLength)
            fragment.arguments = bundle
            return fragment
        }
    }
}
