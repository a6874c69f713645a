/*
 * Runs the podcast create screen by linking two view models: the activity-scoped
 * ComposerMediaActivityViewModel and a fragment-scoped items view model that backs the list
 * adapter. Once the view exists, coroutines run only while the view is resumed. They push
 * location, page, publish time, topics and media from the activity model into the items model, and
 * push title and content edits back the other way. onResume reloads the stored title and paragraph
 * blocks into the items model. Thumbnail, location and topic actions go to the activity model, and
 * submitState asks the items model for a validation message.
 */
package app.composer2

import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.article.composer.CursorViewState
import app.dravavik.BaseComposerActivity.ComposerFragment
import app.adapter3.DaoListManager
import app.base.ActionEvent
import app.base.ConstantsHolder
import app.base.ListLoaderViewModel
import app.binding.FragmentBaseListPrimaryBinding
import app.composer.account.ComposerAccountContract
import app.error.ErrorInfo
import app.photo4.PhotoCropLauncher
import app.profile.mapping.ProfileMapper
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.feature.composer.flow.view.ComposerAccountItemView
import com.meltatra.longtunman.feature.composer.flow.view.ComposerAccountView
import com.meltatra.longtunman.feature.locationTag.activity.LocationTagActivity
import com.meltatra.longtunman.feature.newComposer.base.viewModel.BaseComposerViewModel
import com.meltatra.longtunman.feature.newComposer.media.vm.ComposerMediaActivityViewModel
import com.meltatra.longtunman.feature.newComposer.media.vm.ComposerItemsViewModel as MediaComposerViewModel
import com.meltatra.longtunman.util.photoSpec.PhotoSpec
import composer3.ComposerAdapter
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import locationtag.LocationTagFragment
import sheet.InfoSheetFragment
import java.util.Calendar

class PodcastComposerFragment :
    HiltPresenterFragment<FragmentBaseListPrimaryBinding>(FragmentBaseListPrimaryBinding::inflate),
    ComposerFragment, ComposerAccountContract {

    val composerViewModel: ComposerMediaActivityViewModel by activityViewModels()

    override val viewModel: BaseComposerViewModel get() = composerViewModel
    /**
     * Lazy keeps the first result, even null, when the list view model is not a
     * MediaComposerViewModel. Every use goes through ?., so calls on it then do nothing.
     */
    private val mediaViewModel: MediaComposerViewModel? by lazy { findMediaViewModel() }
    private fun findMediaViewModel(): MediaComposerViewModel? {
        return getViewModelSafely() as? MediaComposerViewModel
    }

    /**
     * The mode is fixed to CREATE, so state returns the same value on every read.
     */
    private val composerMode = ComposerMediaActivityViewModel.Screen.CREATE

    override val state: ComposerMediaActivityViewModel.Screen get() {
        return composerMode;
    }


    override val screenName: String = "post_create:podcast"

    /**
     * Both launchers are created while the fragment is being constructed, because activity-result
     * callers must register before the fragment reaches the CREATED state.
     */
    private val photoSelector: PhotoCropLauncher =
        PhotoCropLauncher(this) { onPhotoSelected(it) }
    private val locationLauncher = registerForActivityResult(LocationTagActivity.SelectLocationContract()){
        handleLocationResult(it)
    }
    /**
     * viewModels scopes this model to the fragment, unlike composerViewModel, which belongs to the
     * activity.
     */
    override fun createViewModel(): ListLoaderViewModel =
        viewModels<MediaComposerViewModel>().value

    override fun createAdapter(): DaoListManager =
        ComposerAdapter(appExecutors, this)

    override fun onViewModelReady(viewModel: ListLoaderViewModel) {
    }

    override fun onRetry() {
        // onRetry does nothing if the items model or its resource is missing. A null resource.data
        // also skips the rest.
        val resource = mediaViewModel?.resource ?: return
        (resource.data as CursorViewState?)?.let {
            (adapter as? ComposerAdapter)?.setPendingFocus(it)
            // Finds the row whose id matches the cursor state. For example, ids [a, b, c] and
            // cursor id b give position 1.
            val position =
                adapter.adapter.currentList.indexOfFirst { s -> s.id == it.id  }
            // indexOfFirst returns -1 when no row matches, so nothing scrolls or rebinds then.
            if (position > -1) {
                attachedRecyclerView?.scrollToPosition(position)
                adapter.adapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * This is computed again on every read. A null message, including when the items model is
     * absent, counts as Success.
     */
    override val submitState: ComposerFragment.SubmitState get() {
        val message = mediaViewModel?.validationError(composerViewModel.getMediaType2())
        return if (message != null) {
            ComposerFragment.SubmitState.Failed(message)
        } else {
            ComposerFragment.SubmitState.Success
        }
    }

    /**
     * A null result or a null cropUri means nothing was cropped, so nothing is uploaded.
     */
    private fun onPhotoSelected(result: PhotoCropLauncher.CropResult?) {
        result?.cropUri?.let {
            uploadThumbnail(it)
        }
    }

    override fun onThumbnailClick(thumbnail: PhotoInfo) {
        uploadThumbnail(thumbnail.photoUri)
    }

    /**
     * The crop-picker path and the thumbnail-click path both end here, handing the URI to the
     * activity model.
     */
    private fun uploadThumbnail(thumbnail: Uri) {
        val context = requireUnwrappedContext()
        composerViewModel.onThumbnailSelected(context, thumbnail)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // combine emits only after all three flows have each emitted once, and then again
            // whenever any one of them changes. A missing page yields an empty id and name.
            combine(
                composerViewModel.getLocationFlow(),
                composerViewModel.getStateFlow(),
                composerViewModel.getPublishTimeFlow()
            ) { location, page, time ->
                ComposerAccountView.Data(
                    Calendar.getInstance().apply {
                        // time is in milliseconds and becomes the Calendar used as the publish
                        // time.
                        timeInMillis = time
                    },
                    ComposerAccountItemView.Data(
                        ComposerAccountItemView.Account(
                            id = page?.id ?: "",
                            type = AuthorType.PAGE,
                            name = page?.name ?: "",
                            profilePhotoSizeS = page?.let { ProfileMapper.getPhotoLarge(it) },
                            pageOfficialAccount = page?.official_account?.type,
                            accountVerifiedTime = page?.verified_time,
                        ),
                        canChangeIdentity = false,
                        statTarget = "::NoStatTarget::"
                    ),
                    locationInfo = location?.let { ComposerAccountView.LocationInfo(it.id, it.name) },
                    showTagLocation = true
                )
            }.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .collect {
                    mediaViewModel?.setAuthor(it)
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            composerViewModel.getTopicsFlow().flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .collect {
                    mediaViewModel?.setTopics(it)
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            composerViewModel.getMediaFlow().flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .collect {
                    mediaViewModel?.setMedia(it)
                }
        }

        // If mediaViewModel is null here, the ?. chain ends the coroutine at once, and title edits
        // are never collected.
        viewLifecycleOwner.lifecycleScope.launch {
            // The data flows the other way here: the items model's title edits are written into
            // the activity model's title block.
            mediaViewModel?.titleFlow?.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                ?.collect {
                    composerViewModel.setTitleBlock(it)
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            mediaViewModel?.contentFlow?.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                ?.collect {
                    composerViewModel.setParagraphBlock(it)
                }
        }
    }

    override fun onTabClick2(menuId: String) {
    }

    override fun onEditClick() {
        // The crop spec follows the current media. For a Video of 1920x1080, the maximum size and
        // aspect ratio are both 1920x1080. A Podcast gets a square crop of at most 1500x1500. With
        // no media, the default spec is used.
        val options = when (val value = mediaViewModel?.mediaFlow?.value) {
            is ComposerMediaActivityViewModel.Media.Video ->
                PhotoSpec.Custom(
                    customMaxWidth = value.width,
                    customMaxHeight = value.height,
                    customAspectRatioX = value.width,
                    customAspectRatioY = value.height,
                    customIsRequiredCrop = true
                )

            is ComposerMediaActivityViewModel.Media.Podcast ->
                PhotoSpec.Custom(
                    customMaxWidth = 1500,
                    customMaxHeight = 1500,
                    customAspectRatioX = 1,
                    customAspectRatioY = 1,
                    customIsRequiredCrop = true
                )

            null -> PhotoSpec.Default(true)
        }
        photoSelector.launchPicker(options)

    }

    override fun hasTopSpacing(): Boolean {
        return false
    }

    override fun onNewlineEntered(
        id: String,
        textAfterNewLine: String,
        textBeforeNewChar: String
    ) {
        // The row id is ignored, and the text before and after the new line is passed on in that
        // order.
        mediaViewModel?.onNewLine(
            textBeforeNewChar,
            textAfterNewLine
        )
    }

    override fun onContentChanged(content: String) {
        mediaViewModel?.setContent(content)
    }

    /**
     * Only the new text is passed on; the row id and the cursor index are not used.
     */
    override fun onSelectionChanged(
        id: String,
        newValue: CharSequence,
        cursorIndex: Int
    ) {
        mediaViewModel?.onTextChanged(newValue)
    }

    override fun shouldShowErrorDialog(e: ErrorInfo): Boolean {
        return true
    }

    override fun onAccountSelected(
        selectedAccountId: String,
        selectedAccountType: AuthorType
    ) {
    }

    override fun onTabClick(menuId: String) {
        // Drops the topic whose id matches menuId. For example, topics [t1, t2] with menuId t2
        // become [t1], and an unknown id leaves the list the same. The topics collector then sends
        // the new list to the items model.
        val topics = composerViewModel.getTopicsFlow().value.filter {
            it.topicId != menuId
        }
        composerViewModel.setTopics(topics)
    }

    override fun onFocusChanged(id: String, isFocus: Boolean, view: View) {
    }

    override fun findSwipeRefreshLayout(): SwipeRefreshLayout =
        binding.swipeRefreshLayout

    override fun isSwipeRefreshEnabled(): Boolean {
        return isReady
    }

    private var isReady: Boolean = false

    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    fun onActionChanged(action: ConstantsHolder) {
        // no-op
    }

    override fun onViewStateChanged(event: ActionEvent) {
        onActionChanged(event as ConstantsHolder)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the title and paragraph blocks that the title and content collectors stored in
        // the activity model, so the items model shows them after a return to this screen.
        mediaViewModel?.setBlocks(composerViewModel.getTitleBlock(), composerViewModel.getParagraphBlock())
    }

    override fun onTouchEvent(event: MotionEvent?) {
        super.onTouchEvent(event)
    }

    override fun onEnterBackground() {
        super.onEnterBackground()
    }

    /**
     * Opens the location picker with the current id and the POST creating type. The result comes
     * back through locationLauncher into handleLocationResult.
     */
    override fun onLocationSelected(locationId: String?) {
        val context = requireUnwrappedContext()
        val intent = LocationTagActivity.createIntent(context)
        intent.putExtras(LocationTagFragment.createArgs(
            locationId,
            LocationTagFragment.CreatingType.POST
        ))
        locationLauncher.launch(intent)
    }

    private fun handleLocationResult(result: LocationTagActivity.SelectLocationResult) {
        when (result) {
            is LocationTagActivity.SelectLocationResult.Success -> {
                val locationId = result.locationId
                val locationLocal = result.isLocationLocal
                // A location is loaded only when both the id and the local flag are present. If
                // either is null, the location is cleared, and Cancel leaves it unchanged.
                if (locationId != null && locationLocal != null)
                    composerViewModel.loadLocation(locationId, locationLocal)
                else
                    composerViewModel.clearLocation()
            }
            LocationTagActivity.SelectLocationResult.Cancel -> {}
        }
    }

    override fun onItemSelected(menuId: String, menuName: String, statTarget: String) {
        // Only the add-topic key is handled; any other menu id is ignored. The sheet is shown in
        // childFragmentManager under its class's simple name.
        when(menuId) {
            TAG_TOPICS_ADD_KEY -> {
                val fragment = InfoSheetFragment.newInstance()
                fragment.show(childFragmentManager, fragment.javaClass.simpleName)
            }
        }
    }

    override fun getSelectedText(): CharSequence? {
        return null
    }

    companion object {
        /**
         * onItemSelected compares the menu id against this key to open the info sheet.
         */
        const val TAG_TOPICS_ADD_KEY = "TAG_TOPIC_ADD"

        fun newInstance(): PodcastComposerFragment {
            return PodcastComposerFragment()
        }
    }
}
