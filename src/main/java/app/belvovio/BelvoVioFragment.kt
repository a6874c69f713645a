package app.belvovio

import app.di.InjectedListFragment as BaseListFragment
import app.error.ErrorInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base2.BaseActivity
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.locationTag.activity.LocationTagActivity
import com.meltatra.longtunman.feature.video.createVideo.flow.BelvoVioFlowViewModel
import com.meltatra.longtunman.util.BditFileUtil
import com.meltatra.longtunman.util.photoSpec.PhotoSpec
import app.composer.adapter.ComposerItemAdapter
import app.binding.BelvoVioBinding
import app.feed.dao.FeedItem
import app.lifecycle.isFragmentDetached as isUnavailable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import sheet.InfoSheetFragment
import java.util.concurrent.TimeUnit
import androidx.recyclerview.widget.RecyclerView.ViewHolder as ListAction
import locationtag.LocationTagFragment
import app.ui.binding.ItemInfo
import com.meltatra.longtunman.util.photoSelect.PhotoSingleSelectHelper
import app.topic.editor.TopicEditorListener
import videopicker.VideoPicker as IVideoSelectHelper
import videopicker.VideoPickerLauncher
import app.composer.flow.ComposerFlowListViewModel as BelvoVioFragmentViewModel
import app.base.BaseListViewModel

/**
 * Composer screen for a video post. It reads shared flow data from the host activity through
 * FlowDataHost and forwards edits, picker results and location results to the list view model.
 */
class BelvoVioFragment : BaseListFragment<FeedItem, ListAction>(), ItemInfo {

    companion object {

        fun newInstance(): BelvoVioFragment {
            return BelvoVioFragment()
        }
    }

    /**
     * Method to be implemented by host (aka [androidx.fragment.app.FragmentActivity] of this [Fragment]) in
     * order to "serve" [BelvoVioFlowViewModel.Data] for communication across stacked [Fragment]s.
     */
    interface FlowDataHost {

        /**
         * A method to provide [BelvoVioFlowViewModel.Data] to stacked [Fragment]s by the host.
         *
         * @return [BelvoVioFlowViewModel.Data] as a data container for stacked [Fragment]s
         */
        fun getFlowData(): BelvoVioFlowViewModel.Data?

    }

    /**
     * Assigned in onCreateView. Until then it is null, so getRecyclerView and
     * getSwipeRefreshLayout return null.
     */
    private var binding: BelvoVioBinding? = null

    /**
     * Must be assigned before onVideoSelected runs, because reading a lateinit property before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var bditFileUtil: BditFileUtil

    /**
     * isSubmitEnabled reports this flag, which starts as false.
     */
    private var isLoadingEnabled = false

    override val screenName = "post_create:video"

    /**
     * Lazy, so requireActivity is not called until the first launch. At that point the fragment
     * must be attached to a BaseActivity host, or requireActivity or the !! throws.
     */
    private val videoSelectHelper: IVideoSelectHelper by lazy {
        VideoPickerLauncher((requireActivity() as? BaseActivity)!!, ::onVideoSelected)
    }

    /**
     * A [ActivityResultLauncher], used to launch the activity, responsible for location tagging.
     */
    private val locationTagLauncher = registerForActivityResult(LocationTagActivity.SelectLocationContract()) { result ->
        when (result) {
            is LocationTagActivity.SelectLocationResult.Success -> {
                // The safe cast means that if the view model is of any other type, the chosen
                // location is ignored.
                val viewModel = baseViewModel as? BelvoVioFragmentViewModel
                viewModel?.onLocationChanged(result.locationId, result.isLocationLocal)
            }
            LocationTagActivity.SelectLocationResult.Cancel -> {
                // No operation occurs when the result is cancel
            }
        }
    }

    private val photoSingleSelectHelper = PhotoSingleSelectHelper(this, ::onPhotoSelected)

    /**
     * The lambda returns this fragment only while it is not detached, and null otherwise. Adapter
     * callbacks therefore get no fragment once it has left its host.
     */
    private val topicAdapterHelper by lazy {
        TopicEditorListener {
            if (!this@BelvoVioFragment.isUnavailable()) this@BelvoVioFragment else null
        }
    }

    /**
     * Unchecked cast that throws ClassCastException on first use unless baseViewModel is a
     * BelvoVioFragmentViewModel, the type that createPresenter returns.
     */
    private val viewModel by lazy { baseViewModel as BelvoVioFragmentViewModel }

    /**
     * Live from onResume until onPause.
     */
    private var topicListSubscription: Disposable? = null

    override fun createPresenter(): BaseListViewModel {
        // The view model is scoped to this fragment. The flow data is pushed into it once, at
        // creation.
        val viewModel = viewModels<BelvoVioFragmentViewModel>().value
        // The host must implement FlowDataHost and return non-null data here, or the !! throws.
        viewModel.setVideoFlowData(flowData!!)
        return viewModel
    }

    override fun createAdapter(): ComposerItemAdapter {
        return ComposerItemAdapter(appExecutors, topicAdapterHelper)
    }

    override fun getRecyclerView(): RecyclerView? {
        return binding?.recyclerView
    }


    fun isSubmitEnabled(): Boolean = isLoadingEnabled

    /**
     * Every error is reported as handled.
     */
    override fun handleError(e: ErrorInfo): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = BelvoVioBinding.inflate(layoutInflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Disposing stops topic updates while the screen is not visible. Nulling the field lets
        // subscribeTopicList create a new subscription on the next onResume.
        topicListSubscription?.dispose()
        topicListSubscription = null
    }

    override fun onResume() {
        super.onResume()
        // Topic updates and the saved location are re-applied on every resume, so changes made
        // while paused are picked up.
        subscribeTopicList()

        restoreLocation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only on first creation, so a recreated fragment does not reopen the picker.
        if (savedInstanceState == null) {
            // A new post without a selected video opens the video picker right away.
            if (flowData?.flowData?.articleId == null && flowData?.video == null) {
                videoSelectHelper.launch()
            }
        }
    }

    fun updateTextField(id: String, newValue: CharSequence, cursorIndex: Int) {
        viewModel.onTextChanged(id, newValue, cursorIndex)
    }

    fun updateTextAfterNewLine(id: String, textAfterNewLine: String) {
        viewModel.onContentChanged(id, textAfterNewLine)
    }

    override fun getUrl(): String? {
        // Null when the fragment has no context.
        return context?.getString(R.string.all__next)
    }

    override fun getIconUrl(): String? {
        // An existing article id selects the edit title; otherwise the create title is used.
        if (flowData?.flowData?.articleId != null) {
            return getString(R.string.create_post__video_title_edit)
        }
        return getString(R.string.create_post__video_title_create)
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? = binding?.swipeRefreshLayout

    override fun getTitle(): String = "nav:next"

    /**
     * The subtitle is whatever validateDraft returns for the current draft.
     */
    override fun getSubtitle(): String? = viewModel.validateDraft()

    override fun isEnabled(): Boolean = true

    fun selectPhoto() {
        // The crop matches the video's size: a 1920x1080 video gives Custom(1920, 1080, 1920,
        // 1080, true). With no video, Default(true) is used.
        val cropSpec = flowData?.video
            ?.let { video ->
                val width = video.width
                val height = video.height
                PhotoSpec.Custom(width, height, width, height, true)
                    as PhotoSpec
            }
            ?: PhotoSpec.Default(true)

        photoSingleSelectHelper.launchPicker(cropSpec)
    }

    override fun refresh() {
        if (flowData?.flowData?.articleId == null && flowData?.video == null) {
            return // skip refresh if this is a video creation
        }

        // Reached only when editing an existing article or once a video is set.
        baseViewModel?.refresh()
    }

    fun showPickerDialog() {
        val dialog = InfoSheetFragment.newInstance()
        dialog.show(childFragmentManager, dialog.javaClass.simpleName)
    }

    fun setContent(content: String) {
        viewModel.setContentText(content)
    }

    fun openLocationTag(locationId: String?) {
        val intent = LocationTagActivity.createIntent(requireContext())
        intent.putExtras(LocationTagFragment.createArgs(locationId, LocationTagFragment.CreatingType.POST))
        locationTagLauncher.launch(intent)
    }

    fun filterTopicsById(menuId: String) {
        // Works on a copy and writes it back. For example, [a, b, a] with menuId a becomes [b]. If
        // the list is null, nothing changes.
        flowData?.flowData?.topicSelectedList?.toMutableList()?.let { list ->
            list.removeAll { it.topicId == menuId }
            flowData?.flowData?.topicSelectedList = list
        }
    }

    override fun onListRefreshed() {
        // The cursor is consumed once. Clearing it stops later refreshes from refocusing the same
        // item.
        val highlightItemEvent = viewModel.getCursor() ?: return
        viewModel.clearCursor() // reset after read
        (adapter as? ComposerItemAdapter)?.setFocusState(highlightItemEvent)
        // indexOfFirst gives -1 when the item is no longer in the list, in which case the scroll
        // and redraw are skipped.
        val idx = adapter.currentList.indexOfFirst { (it as FeedItem).id == highlightItemEvent.id }
        if (idx > -1) {
            safeRecyclerView?.scrollToPosition(idx)
            adapter.notifyItemChanged(idx)
        }
    }

    /**
     * Re-read on every access. Null when detached or when the host does not implement
     * FlowDataHost.
     */
    private val flowData get() = (activity as? FlowDataHost)?.getFlowData()

    private fun subscribeTopicList() {
        // The guard prevents stacking a second subscription when one is still active.
        if (topicListSubscription == null || topicListSubscription?.isDisposed == true) {
            topicListSubscription = flowData?.flowData?.topicListWatcher
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ topics ->
                    val viewModel = baseViewModel as? BelvoVioFragmentViewModel
                    // Emissions are delivered on the main thread. A null emission throws here.
                    // Errors reach the empty handler and are dropped.
                    viewModel?.updateTopics(topics!!)
                }, { })
        }
    }

    private fun onVideoSelected(result: IVideoSelectHelper.Result?) {
        // Results that arrive after detachment are ignored.
        val activity = activity ?: return
        when (result) {
            is IVideoSelectHelper.Result.Success -> {
                val uri = result.videoUri
                val videoInfo = bditFileUtil.getVideoInfo(activity, uri)
                // toSeconds truncates, so 5400999 ms becomes 5400 s and passes the limit, while
                // 5401000 ms becomes 5401 s and is rejected.
                val videoDurationInSeconds = TimeUnit.MILLISECONDS.toSeconds(videoInfo.duration)
                // The size is checked first, so an over-long file that is also over 2048 MB only
                // shows the size error.
                if (videoInfo.sizeMB > 2048.0) {
                    val errorMessage =
                        getString(R.string.create_post__video_error_message_exceed_maximum_video_size_gb, "2")
                    showErrorDialog(errorMessage)
                } else if (videoDurationInSeconds > 5400L) {
                    val errorMessage =
                        getString(R.string.create_post__video_error_message_exceed_maximum_video_length_minutes, "90")
                    showErrorDialog(errorMessage)
                } else {
                    setVideo(uri, videoInfo.width, videoInfo.height)
                }
            }
            // Cancelling, or receiving no result, finishes the host activity and leaves the whole
            // flow.
            IVideoSelectHelper.Result.Cancel, null -> activity.finish()
        }
    }

    private fun showErrorDialog(errorMessage: String) {
        // No dialog is shown once the fragment has no activity.
        val activity = activity ?: return
        bditErrorDialog.handleError(activity, ErrorInfo(errorMessage), true)
    }

    /**
     * Restores the location stored in the flow data.
     */
    private fun restoreLocation() {
        // Check if the user has already tagged a location before, if so use that as the selected location
        val flowData = flowData?.flowData ?: return
        // Re-applies the location id and name held in the shared flow data to the view model on
        // every resume.
        val viewModel = baseViewModel as? BelvoVioFragmentViewModel
        viewModel?.setLocation(flowData.locationId, flowData.locationName)
    }

    fun setThumbnail(thumbnail: Uri) {
        viewModel.onThumbnailPicked(thumbnail)
    }

    private fun setVideo(video: Uri, width: Int, height: Int) {
        viewModel.setVideoInfo(video, width, height)
    }

    private fun onPhotoSelected(result: PhotoSingleSelectHelper.Result?) {
        // A null result or a null crop URI returns without changing the thumbnail.
        with(result?.cropUri ?: return) {
            setThumbnail(this)
        }
    }
}
